/*
 * Builds the home screen: a story pager fed by up to three approved notifications, and four
 * horizontal or vertical lists of the latest approved videos, quotes, articles and audio, each
 * filled from an AppVM LiveData query observed with the view's lifecycle. The host context must
 * implement both HomeFragmentCallbacks and FragmentStartCallBack, since onAttach casts to each.
 * onViewCreated wires the pager first, then each list, and every list gets a click listener that
 * opens an activity or dialog or reports a section key to the host. Tapping next or previous on a
 * story moves the pager with an animated fake drag. The fields prevDragPosition and currentPage
 * hold the drag and page state shared between the pager listeners and fakeDrag.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlemex.spotlightontheword.adapters.ArticleAdapter
import com.lanlemex.spotlightontheword.adapters.AudioAdapter
import com.lanlemex.spotlightontheword.adapters.QuoteAdapter
import com.lanlemex.spotlightontheword.adapters.VidAdapter
import com.lanlemex.spotlightontheword.callbacks.FragmentStartCallBack
import com.lanlemex.spotlightontheword.callbacks.HomeFragmentCallbacks
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.model.Story
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.FragmentHomeBinding
import com.lanlemex.spotlightontheword.ui.QuotePreviewActivity
import com.lanlemex.spotlightontheword.ui.VideoPreviewActivity
import com.lanlemex.spotlightontheword.utils.PostDisplayType
import com.lanlemex.spotlightontheword.utils.PostStatus
import com.lanlemex.spotlightontheword.view.storyview.StoryPagerAdapter
import com.lanlemex.spotlightontheword.view.storyview.ui.PageChangeListener
import com.lanlemex.spotlightontheword.view.storyview.ui.StoryDisplayFragment
import com.lanlemex.spotlightontheword.view.storyview.util.CubeOutTransformer

class HomeFragment : Fragment() {

    /**
     * Inflated anew in each onCreateView, so every view-bound call below uses the current view's
     * binding.
     */
    private lateinit var binding: FragmentHomeBinding
    private lateinit var appVM: AppVM
    /**
     * Last value applied by the fake-drag animator; 0 doubles as the "no drag running" flag
     * checked by fakeDrag.
     */
    private var prevDragPosition = 0
    private lateinit var homeFragmentCallbacks: HomeFragmentCallbacks
    private lateinit var fragmentStartCallBack: FragmentStartCallBack
    private lateinit var pagerAdapter: StoryPagerAdapter
    /**
     * Updated by onPageSelected and read by currentFragment to find the story page on screen.
     */
    private var currentPage = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach time if the host does not implement the interface.
        homeFragmentCallbacks = context as HomeFragmentCallbacks
        fragmentStartCallBack = context as FragmentStartCallBack
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the host is told "Home" again each time this fragment becomes
        // visible.
        fragmentStartCallBack.onFragmentStarted("Home")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's own ViewModelStore, so the instance survives configuration
        // changes but is not the activity's.
        appVM = ViewModelProvider(this)[AppVM::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentHomeBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All loaders observe with viewLifecycleOwner, so their observers are dropped when the
        // view is destroyed and re-added on recreation.
        setUpPager()
        loadVideos()
        loadQuote()
        loadArticles()
        loadAudios()
    }

    private fun setUpPager() {
        appVM.getLiveNotifyWithLimit(3, PostStatus.APPROVED)
            .observe(viewLifecycleOwner) {
                // An empty emission changes nothing, leaving whatever adapter an earlier emission
                // installed.
                if (it.isNotEmpty()) {
                    val notifyData = arrayListOf<Story>()
                    it.forEach { notify ->
                        notifyData.add(Story(notify.id, notify.title, notify.img))
                    }

                    // Each non-empty emission builds a new adapter; childFragmentManager is used
                    // because story pages are fragments nested in this one.
                    pagerAdapter = StoryPagerAdapter(childFragmentManager, notifyData)
                    binding.viewPager.adapter = pagerAdapter
                    // true draws pages in reverse order, which the cube transform relies on for
                    // overlap.
                    binding.viewPager.setPageTransformer(true, CubeOutTransformer())
                    // the listener of an earlier emission goes with its adapter
                    binding.viewPager.clearOnPageChangeListeners()
                    binding.viewPager.addOnPageChangeListener(object :
                        PageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            currentPage = position
                        }

                        // When a user drag is abandoned, the story on the current page continues.
                        override fun onPageScrollCanceled() {
                            currentFragment()?.resumeCurrentStory()
                        }
                    })

                    pagerAdapter.setStoryClickListener(object :
                        StoryPagerAdapter.StoryClickListener {
                        override fun onPreviewClick() {
                            // Going back is only attempted from the second story onward; on the
                            // first story the tap does nothing.
                            if (binding.viewPager.currentItem > 0) {
                                // Any exception from starting or driving the fake drag is printed
                                // and swallowed, so a tap never propagates it.
                                try {
                                    fakeDrag(false)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        override fun onNextClick() {
                            // With 3 stories, positions 0 and 1 drag forward; at position 2 the
                            // pager is sent back to 0 by setting currentItem instead.
                            if (binding.viewPager.currentItem + 1 < (binding.viewPager.adapter?.count ?: 0)) {
                                try {
                                    fakeDrag(true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                binding.viewPager.currentItem = 0
                            }
                        }

                        override fun onClick(story: Story) {
                            // The flag is false for stories, while the article list passes true
                            // for the same dialog.
                            ArticlePrevFragment.newInstance(false, story.id)
                                .show(parentFragmentManager, "info")
                        }

                    })
                }
            }
    }

    /**
     * Asks the adapter for the fragment at currentPage and casts it; the cast fails if that page
     * is not a StoryDisplayFragment.
     */
    private fun currentFragment(): StoryDisplayFragment {
        return pagerAdapter.findFragmentByPosition(
            binding.viewPager,
            currentPage
        ) as StoryDisplayFragment
    }

    private fun loadVideos() {
        val adapter = VidAdapter(PostDisplayType.GRID_SIZED)
        adapter.setVidClickListener(object : VidAdapter.VidClickListener {
            override fun onVidClick(vid: Vid) {
                startActivity(
                    Intent(
                        requireContext(),
                        VideoPreviewActivity::class.java
                    ).putExtra("id", vid.id)
                )
            }
        })

        // Horizontal, not reversed, so videos scroll sideways in list order.
        val vLayout = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvVideo.setHasFixedSize(true)
        binding.rvVideo.layoutManager = vLayout
        binding.rvVideo.adapter = adapter

        // Requests at most 10 approved videos; each emission replaces the list.
        appVM.getLatestVids(10, PostStatus.APPROVED).observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // The progress bar is hidden only once a non-empty list arrives, so it stays visible
            // while the result is empty.
            if (it.isNotEmpty()) {
                binding.vidProgressBar.visibility = View.INVISIBLE
            }
        }

        binding.llVidHeader.setOnClickListener {
            // The section key "vid" tells the host which full list to open.
            homeFragmentCallbacks.onItemClick("vid")
        }
    }

    private fun loadQuote() {
        val adapter = QuoteAdapter(true)
        adapter.setQuoteClickListener(object : QuoteAdapter.QuoteClickListener {
            override fun onQuoteClick(position: Int, quote: Quote) {
                startActivity(
                    Intent(
                        requireContext(),
                        QuotePreviewActivity::class.java
                    ).putExtra("position", position).putExtra("data", quote)
                )
            }
        })
        val vLayout = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvQuote.setHasFixedSize(true)
        binding.rvQuote.layoutManager = vLayout
        binding.rvQuote.adapter = adapter
        // Same pattern as videos: up to 10 approved quotes, progress bar hidden on the first
        // non-empty list.
        appVM.getLatestQuotes(10, PostStatus.APPROVED).observe(viewLifecycleOwner) {
            adapter.submitList(it)
            if (it.isNotEmpty()) {
                binding.quoteProgressBar.visibility = View.INVISIBLE
            }
        }
        binding.llQuoteHeader.setOnClickListener {
            homeFragmentCallbacks.onItemClick("quote")
        }
    }

    private fun loadArticles() {

        val adapter = ArticleAdapter(0)
        adapter.setArticleClickListener(object : ArticleAdapter.ArticleClickListener {
            override fun onArticleView(article: Article) {
                ArticlePrevFragment.newInstance(true, article.id).show(parentFragmentManager, "info")
            }
        })

        // Default orientation is vertical, so articles stack down the page.
        val vLayout = LinearLayoutManager(requireContext())
        binding.rvArticles.layoutManager = vLayout
        binding.rvArticles.adapter = adapter
        // Unlike videos and quotes, no progress bar is toggled here.
        appVM.getLatestArticles(10, PostStatus.APPROVED).observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        binding.llArticleHeader.setOnClickListener {
            homeFragmentCallbacks.onItemClick("article")
        }
    }

    private fun loadAudios() {

        val adapter = AudioAdapter()
        adapter.setAudioClickListener(object : AudioAdapter.AudioClickListener {
            override fun onAudioClick(audio: Audio) {
                // The audio item is handed directly to the player dialog, shown under the "player"
                // tag.
                PlayerSheetFragment.newInstance(false, audio)
                    .show(parentFragmentManager, "player")
            }
        })

        // Vertical list; fixed size is set as for the horizontal sections.
        val vLayout = LinearLayoutManager(requireContext())
        binding.rvAudio.setHasFixedSize(true)
        binding.rvAudio.layoutManager = vLayout
        binding.rvAudio.adapter = adapter
        appVM.getLatestAudio(10, PostStatus.APPROVED).observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        binding.llAudioHeader.setOnClickListener {
            homeFragmentCallbacks.onItemClick("audio")
        }
    }

    private fun fakeDrag(forward: Boolean) {
        // A tap while a drag is still animating is ignored, since prevDragPosition is non-zero
        // until the animation ends or is cancelled.
        if (prevDragPosition == 0) {
            if (binding.viewPager.beginFakeDrag()) {
                // Animates from 0 to one pager width over 400 ms; the sum of the per-frame offsets
                // equals exactly one page width.
                val fakeDragAnimator = ValueAnimator.ofInt(0, binding.viewPager.width)
                fakeDragAnimator.duration = 400

                fakeDragAnimator.interpolator = FastOutSlowInInterpolator()
                fakeDragAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Both end and cancel tear down the same way: stop updates, finish the
                        // drag so the pager settles on a page, and reset the flag.
                        fakeDragAnimator.removeAllUpdateListeners()
                        if (binding.viewPager.isFakeDragging) {
                            binding.viewPager.endFakeDrag()
                        }
                        // Resetting to 0 reopens the guard for the next tap and makes the next
                        // drag's first offset start from 0.
                        prevDragPosition = 0
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        fakeDragAnimator.removeAllUpdateListeners()
                        if (binding.viewPager.isFakeDragging) {
                            binding.viewPager.endFakeDrag()
                        }
                        prevDragPosition = 0
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                fakeDragAnimator.addUpdateListener { valueAnimator ->
                    if (!binding.viewPager.isFakeDragging) {
                        return@addUpdateListener
                    }
                    val dragPosition = valueAnimator.animatedValue as Int
                    // For example, with width 1080, values 0, 150, 420 give offsets 150 then 270.
                    val dragOffset = dragPosition - prevDragPosition
                    prevDragPosition = dragPosition
                    // Forward negates the offset so the content moves left toward the next page;
                    // backward moves it right.
                    binding.viewPager.fakeDragBy((dragOffset * if (forward) -1f else 1f))
                }
                fakeDragAnimator.start()
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so a single int-to-int map is shared by every instance and
         * lives for the whole process.
         */
        val progressState = SparseIntArray()
    }

}
