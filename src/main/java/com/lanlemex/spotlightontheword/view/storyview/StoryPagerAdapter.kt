/*
 * Supplies one StoryDisplayFragment per Story in storyList to a ViewPager, and relays each page's
 * back, next and click events to a single StoryClickListener. Pages receive the shared operator
 * when they are instantiated. The operator calls the listener only when an event fires, so
 * setStoryClickListener must run before the first event.
 */
package com.lanlemex.spotlightontheword.view.storyview

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.lanlemex.spotlightontheword.data.model.Story
import com.lanlemex.spotlightontheword.view.storyview.ui.PageViewOperator
import com.lanlemex.spotlightontheword.view.storyview.ui.StoryDisplayFragment

class StoryPagerAdapter(fragmentManager: FragmentManager, private val storyList:ArrayList<Story>
):FragmentStatePagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

     private val TAG = "StoryPagerAdapter"
     /**
      * Uninitialized until setStoryClickListener runs, so any page event before then throws.
      */
     private lateinit var storyClickListener: StoryClickListener

     interface StoryClickListener{
         fun onNextClick()
         fun onPreviewClick()
         fun onClick(story: Story)
     }

    override fun getItem(position: Int): Fragment {
        val story =  storyList[position]

        // The position is passed along so that the page can key its saved progress by it.
        return StoryDisplayFragment.newInstance(position,story)
    }

    /**
     * Every page gets the operator here, both a new one from getItem and one restored from saved
     * state, which comes back without getItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as StoryDisplayFragment).setPageViewOperatorListener(operator)

    // The pages' operator forwards to whatever listener the adapter holds when the event fires.
    private val operator = object : PageViewOperator{
            override fun backPageView() {

                storyClickListener.onPreviewClick()

            }

            override fun nextPageView() {

                storyClickListener.onNextClick()
            }

            override fun clickPageView(story: Story) {

              storyClickListener.onClick(story)
            }

        }

    override fun getCount(): Int {

       return storyList.size
    }


    /**
     * Returns the fragment the adapter already holds for position, or creates and adds one.
     * finishUpdate in the finally block commits any transaction that instantiateItem opened, even
     * when the cast yields null.
     */
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? {
        try {
            return instantiateItem(viewPager, position) as? Fragment
        } finally {
            finishUpdate(viewPager)
        }
    }


    fun setStoryClickListener(storyClickListener: StoryClickListener){

        this.storyClickListener = storyClickListener
    }
}
