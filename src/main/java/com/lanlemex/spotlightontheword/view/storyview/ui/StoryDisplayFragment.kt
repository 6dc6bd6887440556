/*
 * Shows one Story page: it loads the story's image and title, drives a StoriesProgressView, and
 * turns touches on three overlay views into back, next and click requests sent through the
 * PageViewOperator the adapter installs. The progress index counter is saved to and restored from
 * HomeFragment.progressState under this page's position, so progress survives the page being
 * destroyed and rebuilt. Progress starts in onResume and is abandoned in onPause. A press pauses
 * it and a release resumes it.
 */
package com.lanlemex.spotlightontheword.view.storyview.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.lanlemex.spotlightontheword.R
import com.lanlemex.spotlightontheword.data.model.Story
import com.lanlemex.spotlightontheword.databinding.FragmentStoryDisplayBinding
import com.lanlemex.spotlightontheword.ui.frags.HomeFragment
import com.lanlemex.spotlightontheword.utils.loadPostImg
import com.lanlemex.spotlightontheword.view.storyview.StoriesProgressView
import com.lanlemex.spotlightontheword.view.storyview.util.OnSwipeTouchListener
import kotlinx.android.synthetic.main.fragment_story_display.*
import kotlinx.android.synthetic.main.fragment_story_display.view.*

class StoryDisplayFragment : Fragment(),StoriesProgressView.StoriesListener {

     private lateinit var binding:FragmentStoryDisplayBinding
      // Defaults to 0 when no arguments are set, and keys this page's entry in progressState.
      private val position by lazy {
          arguments?.getInt(EXTRA_POSITION) ?: 0
      }
      // Needs the arguments from newInstance, because the cast to a non-null Story throws if the
      // entry is missing.
      private val story by lazy {
          arguments?.getParcelable(EXTRA_STORY_USER) as Story
      }
      // Index of the current segment in the progress view; onPrev never takes it below 0.
      private var counter = 0
      // Set in the first onResume and never cleared, so resumeCurrentStory does nothing for a
      // release that comes before the page was first resumed.
      private var onResumeCalled = false

      // Press length in milliseconds; a longer press makes onTouchView report the release as
      // consumed.
      private var limit = 500L
      private var pressTime = 0L
      // Null until the adapter sets it, and taps and completion are dropped while it is null.
      private var pageViewOperator: PageViewOperator? = null


      companion object{
          private const val EXTRA_POSITION = "EXTRA_POSITION"
          private const val EXTRA_STORY_USER = "EXTRA_STORY_USER"

          fun newInstance(position:Int,story: Story):StoryDisplayFragment{
             val fragment =  StoryDisplayFragment()
              val args = Bundle()
              args.putInt(EXTRA_POSITION,position)
              args.putParcelable(EXTRA_STORY_USER,story)
              fragment.arguments = args

              return fragment
          }
      }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoryDisplayBinding.inflate(
            LayoutInflater.from(requireContext()),container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateStory calls requireView, so it can only run once the view exists, as it does here.
        updateStory()
        setUpUi()
    }

    fun setPageViewOperatorListener(pageViewOperator: PageViewOperator):StoryDisplayFragment{
        this.pageViewOperator = pageViewOperator
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onStart() {
        super.onStart()

        // Reloads the saved index every time the page starts, before onResume decides where
        // progress begins.
        counter = restorePosition()
    }


    override fun onResume() {
        super.onResume()
        onResumeCalled = true

        // A saved index of 0 starts progress from the beginning; any other index starts it there,
        // so a saved 2 calls startStories(2).
        when(counter){
            0 -> {

                storiesProgressView?.startStories()
            }

            else -> {
                counter = HomeFragment.progressState.get(arguments?.getInt(EXTRA_POSITION) ?: 0)
                storiesProgressView?.startStories(counter)
            }
        }

    }

    override fun onPause() {
        super.onPause()

        // Runs when the page stops being current, so only the visible page advances its progress.
        storiesProgressView?.abandon()

    }


    override fun onComplete() {
       // When the progress view finishes, asks the host to move to the next page.
       pageViewOperator?.nextPageView()
    }

    override fun onPrev() {

        // At counter 0 a back step is ignored: the counter stays 0 and nothing is saved.
        if ((counter - 1) < 0) return

        counter--

        savePosition(counter)

        updateStory()
    }

    override fun onNext() {

        // Each forward step is saved at once, so restorePosition sees it when the page starts
        // again.
        counter++

        savePosition(counter)

       updateStory()
    }

    private fun updateStory() {

        // The image is sized to the image view's current width and height, with the logo as
        // placeholder; loadPostImg then loads into the same view.
        Glide.with(requireContext()).load(story.img)
            .placeholder(R.drawable.logo)
            .override(requireView().storiesImageView.width,requireView().storiesImageView.height)
            .into(requireView().storiesImageView)

        loadPostImg(requireContext(),story.id,story.img,
            requireView().storiesImageView)



    }


    private fun setUpUi() {


        // One listener serves all three overlay views, and onClick tells them apart by the view
        // passed in.
        val gestureListener = object : OnSwipeTouchListener(requireActivity()){

            override fun onLongClick() {

            }

            override fun onSwipeTop() {
            }

            override fun onSwipeBottom() {
            }

            override fun onClick(v: View) {

                when (v) {

                    binding.storiesNext -> {

                        pageViewOperator?.nextPageView()
                    }

                    binding.storiesPrevious -> {

                        pageViewOperator?.backPageView()
                    }

                    binding.storiesClick ->{

                            pageViewOperator?.clickPageView(story)
                    }
                }


            }

            override fun onTouchView(view: View, motionEvent: MotionEvent): Boolean {
                super.onTouchView(view, motionEvent)

                when (motionEvent.action) {

                    // A press records its start time and pauses progress; returning false leaves
                    // the event unconsumed.
                    MotionEvent.ACTION_DOWN -> {
                        pressTime = System.currentTimeMillis()
                        pauseCurrentStory()

                        return false
                    }

                    MotionEvent.ACTION_UP -> {

                        resumeCurrentStory()
                        // A release resumes progress and returns true only for presses longer than
                        // limit: a 700 ms hold gives true, a 200 ms tap gives false.
                        return limit < System.currentTimeMillis() - pressTime
                    }
                }

                return false
            }
        }

        binding.storiesPrevious.setOnTouchListener(gestureListener)
        binding.storiesNext.setOnTouchListener(gestureListener)
        binding.storiesClick.setOnTouchListener(gestureListener)

        storiesProgressView?.setStoriesCountDebug(1,arguments?.getInt(EXTRA_POSITION)?: -1)
        storiesProgressView?.setAllStoryDuration(4000L)
        storiesProgressView?.setStoriesListener(this)

        binding.tvStoriesTitle.text = story.title

    }
    private fun savePosition(pos : Int) {
        // Keyed by page position, so each page keeps its own index in the shared state.
        HomeFragment.progressState.put(position, pos)
    }

    private fun restorePosition(): Int {
        return HomeFragment.progressState.get(position)
    }


    fun pauseCurrentStory() {
        view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.pause()
    }

    fun resumeCurrentStory() {
        // Guarded by onResumeCalled, so a press and release before the first onResume leaves the
        // progress view alone.
        if (onResumeCalled) view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.resume()
    }
}
