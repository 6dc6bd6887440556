/*
 * Searches articles, audio or videos by the text typed into a box, one content type per tab, and
 * shows the matches in one shared list or an empty-state view. Every edit and every tab change
 * calls the filter method for the selected tab. That method drops the previous result's observers,
 * builds a fresh adapter and layout manager, and observes a paged query from the view model. The
 * tab index kept in a field routes the text changes, so it must stay in step with the tab order
 * set up when the view is created.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lanlemex.spotlightontheword.adapters.ArticleAdapter
import com.lanlemex.spotlightontheword.adapters.AudioAdapter
import com.lanlemex.spotlightontheword.adapters.VidAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.FragmentSearchBinding
import com.lanlemex.spotlightontheword.ui.VideoPreviewActivity
import com.lanlemex.spotlightontheword.utils.PostDisplayType

class SearchFragment : Fragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is obtained in onCreate and
     * is not the host activity's instance.
     */
    private lateinit var appVM: AppVM
    /**
     * Position of the current tab: 0 is Article, 1 Audio, 2 Video, matching the order the tabs are
     * added in onViewCreated.
     */
    private var selectedIndex = 0
    // the results of the latest search; an older search stops updating the screen
    private var searchResults: LiveData<*>? = null
    private lateinit var binding: FragmentSearchBinding
    private lateinit var fragmentStartCallBack: FragmentStartCallBack
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FragmentStartCallBack; any other host makes this cast throw
        // ClassCastException when the fragment attaches.
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        // Reports the screen name on every start, including a return from the back stack.
        fragmentStartCallBack.onFragmentStarted("Search")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appVM = ViewModelProvider(this).get(AppVM::class.java)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when branches below rely on this order, so reordering the tabs means changing both
        // selectors as well.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Article"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Audio"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Video"))
        // A recreated view starts on the first tab again, so the index follows it.
        selectedIndex = binding.tabLayout.selectedTabPosition

        binding.tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedIndex = binding.tabLayout.selectedTabPosition
                // Switching tab reruns the search with the text already in the box, so the list
                // changes type without retyping.
                when(selectedIndex){
                    0 -> filterArticle(binding.etSearch.text.toString())
                    1 -> filterAudio(binding.etSearch.text.toString())
                    2 -> filterVideo(binding.etSearch.text.toString())
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.etSearch.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int){}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Runs on every edit, so each keystroke starts a new query: typing "ab" searches
                // for "a" and then for "ab", and the second call drops the first one's observers.
                when(selectedIndex){
                    0 -> filterArticle(editable.toString())
                    1 -> filterAudio(editable.toString())
                    2 -> filterVideo(editable.toString())
                }
            }
        })

        binding.ivClear.setOnClickListener(object:View.OnClickListener{
            override fun onClick(clicked: View?) {
                // Setting empty text fires the watcher above, which calls the current tab's filter
                // with an empty key and so also stops observing the last search.
                binding.etSearch.setText("")
                binding.recyclerview.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            }
        })
    }

    private fun filterAudio(key:String){
        // Stops the previous search, of any content type, first, so its later pages cannot replace
        // this list or flip the empty view back.
        searchResults?.removeObservers(viewLifecycleOwner)
        // An empty key shows the empty view without running a query.
        if(key.isEmpty()){
            binding.recyclerview.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        }else{
            // A new adapter on each call keeps rows from the previous query or another tab out of
            // this list.
            val mAdapter = AudioAdapter()
            mAdapter.setAudioClickListener(object:AudioAdapter.AudioClickListener{
                override fun onAudioClick(audio:Audio) {
                    val playerSheet = PlayerSheetFragment.newInstance(false, audio)
                    playerSheet.show(parentFragmentManager, "player")
                }
            })
            val mLayoutManager = LinearLayoutManager(requireContext())
            binding.recyclerview.apply {
                setHasFixedSize(true)
                layoutManager = mLayoutManager
                adapter = mAdapter
            }
            // The key is wrapped in % on each side, e.g. "psalm" is sent as "%psalm%". The
            // LiveData is saved before observing so the next call can remove its observer. Tying
            // it to viewLifecycleOwner also ends the subscription when the view is destroyed.
            appVM.searchAudio("%${key}%").also { searchResults = it }.observe(viewLifecycleOwner, object : Observer<PagedList<Audio>> {
                override fun onChanged(audios: PagedList<Audio>?) {
                    // An empty result shows the empty view and submits nothing to the adapter.
                    if (audios!!.isEmpty()) {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.recyclerview.visibility = View.GONE
                    } else {
                        binding.llEmpty.visibility = View.GONE
                        binding.recyclerview.visibility = View.VISIBLE
                        mAdapter.submitList(audios)
                    }
                }
            })
        }
    }

    private fun filterArticle(key:String){
        searchResults?.removeObservers(viewLifecycleOwner)
        if(key.isEmpty()){
            binding.recyclerview.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        }else{
            // Built like the audio search, but a click opens an article preview sheet for the
            // article's id.
            val mAdapter = ArticleAdapter(0)
            mAdapter.setArticleClickListener(object:ArticleAdapter.ArticleClickListener{
                override fun onArticleView(article:Article){
                    val artSheet = ArticlePrevFragment.newInstance(true, article.id)
                    artSheet.show(parentFragmentManager, "info")
                }
            })
            val mLayoutManager = LinearLayoutManager(requireContext())
            binding.recyclerview.apply {
                setHasFixedSize(true)
                layoutManager = mLayoutManager
                adapter = mAdapter
            }
            appVM.searchArticle("%${key}%").also { searchResults = it }.observe(viewLifecycleOwner, object : Observer<PagedList<Article>> {
                override fun onChanged(articles: PagedList<Article>?) {
                    if (articles!!.isEmpty()) {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.recyclerview.visibility = View.GONE
                    } else {
                        binding.llEmpty.visibility = View.GONE
                        binding.recyclerview.visibility = View.VISIBLE
                        mAdapter.submitList(articles)
                    }
                }
            })
        }
    }

    private fun filterVideo(key:String){
        searchResults?.removeObservers(viewLifecycleOwner)
        if(key.isEmpty()){
            binding.recyclerview.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        }else{
            // Video results use a sized grid item and a two-column grid instead of a single-column
            // list.
            val mAdapter = VidAdapter(PostDisplayType.GRID_SIZED)
            mAdapter.setVidClickListener(object:VidAdapter.VidClickListener{
                override fun onVidClick(vid:Vid){
                    // The preview screen gets the chosen video's id under the "id" extra key.
                    val preview = Intent(requireContext(), VideoPreviewActivity::class.java)
                    preview.putExtra("id", vid.id)
                    startActivity(preview)
                }
            })
            val mLayoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerview.apply {
                setHasFixedSize(true)
                layoutManager = mLayoutManager
                adapter = mAdapter
            }
            appVM.searchVideo("%${key}%").also { searchResults = it }.observe(viewLifecycleOwner, object : Observer<PagedList<Vid>> {
                override fun onChanged(videos: PagedList<Vid>?) {
                    if (videos!!.isEmpty()) {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.recyclerview.visibility = View.GONE
                    } else {
                        binding.llEmpty.visibility = View.GONE
                        binding.recyclerview.visibility = View.VISIBLE
                        mAdapter.submitList(videos)
                    }
                }
            })
        }
    }
}
