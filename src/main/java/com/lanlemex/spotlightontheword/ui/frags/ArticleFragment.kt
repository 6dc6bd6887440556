/*
 * Shows the approved articles as a paged, scrolling list and opens a bottom-sheet preview when one
 * is tapped. The host activity must implement FragmentStartCallBack: onAttach casts the context to
 * it, and onStart reports the "Articles" title through it. The view model is fetched in onCreate
 * and the binding inflated in onCreateView, and loadArticles in onViewCreated needs both. Each
 * paged list the view model emits either goes to the adapter or, when empty, swaps the list for
 * the empty-state layout.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlemex.spotlightontheword.adapters.ArticleAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.utils.PostStatus

class ArticleFragment:Fragment() {
    private lateinit var binding: LytRecyclerviewBinding
    private lateinit var appVM: AppVM
    private lateinit var fragmentStartCallBack:FragmentStartCallBack

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException at attach time if the host does not implement
        // FragmentStartCallBack, so the fault shows before onStart uses it.
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        fragmentStartCallBack.onFragmentStarted(title = "Articles")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // the activity or the preview sheet.
        appVM = ViewModelProvider(this).get(AppVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LytRecyclerviewBinding.inflate(LayoutInflater.from(requireContext()),container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArticles()
    }

    private fun loadArticles() {
        val adapter = ArticleAdapter(0)
        adapter.setArticleClickListener(object : ArticleAdapter.ArticleClickListener{
            override fun onArticleView(article: Article) {
                // Opens the preview in article mode (true) with the tapped article's id, so
                // ArticlePrevFragment observes the article through its view model and not the
                // notification table.
                val previewInfoFragment = ArticlePrevFragment.newInstance(true,article.id)
                previewInfoFragment.show(parentFragmentManager,"info")
            }
        })
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callback only touches the binding while it belongs to a live view.
        appVM.getLiveArticles(PostStatus.APPROVED).observe(viewLifecycleOwner, object : Observer<PagedList<Article>> {
            override fun onChanged(pagedList: PagedList<Article>?) {
                // An empty list shows llEmpty and hides the RecyclerView without calling
                // submitList, so the adapter keeps whatever list it held before.
                if (pagedList!!.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.GONE
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    adapter.submitList(pagedList)
                }
            }
        })

    }
}
