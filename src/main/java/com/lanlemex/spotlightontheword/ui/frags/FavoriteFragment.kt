/*
 * Shows the user's favorite articles, audio, quotes and videos in one list under four tabs. The
 * host activity must implement FragmentStartCallBack, because onAttach casts the context to it,
 * and onStart reports the "Favorites" title to it. Choosing a tab calls one of the show methods.
 * Each show method drops the observer on the previous tab's LiveData, builds a new adapter and
 * layout manager, and observes that tab's paged favorites from AppVM. The tabList field links
 * these calls: each show method stores the LiveData it observes there, so the next tab switch can
 * stop it. An empty list swaps the RecyclerView for the llEmpty view.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.lanlemex.spotlightontheword.adapters.QuoteAdapter
import com.lanlemex.spotlightontheword.adapters.VidAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.FragmentFavoriteBinding
import com.lanlemex.spotlightontheword.ui.QuotePreviewActivity
import com.lanlemex.spotlightontheword.ui.VideoPreviewActivity
import com.lanlemex.spotlightontheword.utils.PostDisplayType

class FavoriteFragment : Fragment() {

    private lateinit var binding: FragmentFavoriteBinding
    private lateinit var appVM: AppVM
    // the list of the tab shown; another tab's list stops updating the screen
    private var tabList: LiveData<*>? = null
    private lateinit var fragmentStartCallBack: FragmentStartCallBack

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement FragmentStartCallBack, this cast throws
        // ClassCastException when the fragment attaches.
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the host gets the title
        // again after each return.
        fragmentStartCallBack.onFragmentStarted("Favorites")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this scopes AppVM to this fragment, so it outlives configuration changes but is
        // not the activity's instance.
        appVM = ViewModelProvider(this).get(AppVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        binding = FragmentFavoriteBinding.inflate(LayoutInflater.from(requireContext()),container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these tabs sets positions 0 to 3, and onTabSelected relies on that order.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Article"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Audio"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Quote"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Video"))


        // The listener is added after the tabs, so the first tab's automatic selection from addTab
        // fires no callback; the explicit showArticles call below makes up for that.
        binding.tabLayout.addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This switches on selectedTabPosition rather than the tab argument; a position
                // outside 0 to 3 does nothing.
                when (binding.tabLayout.selectedTabPosition) {
                    0 -> {
                        showArticles()
                    }
                    1 -> {
                        showAudios()
                    }
                    2 -> {
                        showQuotes()
                    }
                    3 -> {
                        showVideos()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Tapping the current tab again does nothing, so the list is not rebuilt.
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        });

        // Tab 0 is already selected, so the articles list is shown to match it.
        showArticles()
    }

  private fun showAudios() {
        // On the first call tabList is null and nothing is removed. Without this step, the old
        // tab's list would keep toggling llEmpty while another tab is shown.
        tabList?.removeObservers(viewLifecycleOwner)
        // A new adapter is made on each tab switch, so it starts empty and the previous adapter is
        // dropped.
        val adapter = AudioAdapter()

        adapter.setAudioClickListener(object : AudioAdapter.AudioClickListener {
            override fun onAudioClick(audio: Audio) {
                PlayerSheetFragment.newInstance(false, audio).show(
                    parentFragmentManager, "player"
                )
            }
        });

        val manager = LinearLayoutManager(requireContext())

        // The RecyclerView is reused across tabs, so setHasFixedSize and the layout manager are
        // set again in every show method.
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = manager
        binding.recyclerview.adapter = adapter

        // The also block stores the LiveData in tabList before observing it, so the next tab
        // switch can remove this observer. Observing with viewLifecycleOwner ends the subscription
        // when the view is destroyed.
        appVM.getFavoriteAudio().also { tabList = it }.observe(viewLifecycleOwner, object : Observer<PagedList<Audio>> {
            override fun onChanged(audios: PagedList<Audio>) {
                if (audios.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.GONE
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    // The list is given to the adapter only when it is not empty; an empty list
                    // only changes which view is visible.
                    adapter.submitList(audios)
                }
            }
        })
    }

    private fun showVideos() {
        tabList?.removeObservers(viewLifecycleOwner)
        // GRID_SIZED matches the two-column GridLayoutManager set below.
        val adapter = VidAdapter(PostDisplayType.GRID_SIZED)

        adapter.setVidClickListener(object : VidAdapter.VidClickListener {
            override fun onVidClick(vid: Vid) {
                // Only the video id is sent in the Intent, under the key "id".
                startActivity(
                    Intent(
                        requireContext(),
                        VideoPreviewActivity::class.java
                    ).putExtra("id", vid.id)
                )
            }
        });

        binding.recyclerview.setHasFixedSize(true)
        // Videos appear two per row, while articles and audio use a single-column
        // LinearLayoutManager.
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerview.adapter = adapter

        appVM.getFavoriteVideo().also { tabList = it }.observe(viewLifecycleOwner, object : Observer<PagedList<Vid>> {
            override fun onChanged(videos: PagedList<Vid>) {
                if (videos.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.GONE
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    adapter.submitList(videos)
                }
            }
        })
    }

    private fun showArticles() {
        tabList?.removeObservers(viewLifecycleOwner)
        val adapter = ArticleAdapter(0)

        adapter.setArticleClickListener(object : ArticleAdapter.ArticleClickListener {
            override fun onArticleView(article: Article) {
                 // The dialog gets only the article id, and it is shown with the tag "info".
                 ArticlePrevFragment.newInstance(true, article.id).show(
                      parentFragmentManager, "info"
                )
            }
        });

        val manager = LinearLayoutManager(requireContext())

        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = manager
        binding.recyclerview.adapter = adapter

        appVM.getFavoriteArticle().also { tabList = it }.observe(viewLifecycleOwner, object : Observer<PagedList<Article>> {
            override fun onChanged(articles: PagedList<Article>) {
                if (articles.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.GONE
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    adapter.submitList(articles)
                }
            }
        })
    }

    private fun showQuotes() {
        tabList?.removeObservers(viewLifecycleOwner)
        // Each quote tab switch builds a new QuoteAdapter with false, in the same way as the other
        // adapters.
        val adapter = QuoteAdapter(false)

        adapter.setQuoteClickListener(object : QuoteAdapter.QuoteClickListener {
            override fun onQuoteClick(position: Int, quote: Quote) {
                // The whole Quote object goes in as the "data" extra, along with its adapter
                // position, so Quote must be a type that putExtra accepts, such as Parcelable or
                // Serializable.
                startActivity(
                    Intent(
                        requireContext(),
                        QuotePreviewActivity::class.java
                    ).putExtra("position", position)
                        .putExtra("data", quote)
                )
            }
        });

        binding.recyclerview.setHasFixedSize(true)
        // Quotes use a three-column grid, the densest layout of the four tabs.
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerview.adapter = adapter

        appVM.getFavoriteQuotes().also { tabList = it }.observe(viewLifecycleOwner, object : Observer<PagedList<Quote>> {
            override fun onChanged(quotes: PagedList<Quote>) {
                if (quotes.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.GONE
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    adapter.submitList(quotes)
                }
            }
        })
    }


}
