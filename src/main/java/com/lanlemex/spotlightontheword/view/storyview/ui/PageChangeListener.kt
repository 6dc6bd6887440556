/*
 * Reports a drag that settles on the page it started from. DRAGGING clears the selection flag,
 * onPageSelected sets it, and IDLE after a drag with no selection calls onPageScrollCanceled.
 * Subclasses that override onPageSelected or onPageScrollStateChanged must call super, or the
 * flags stop tracking.
 */
package com.lanlemex.spotlightontheword.view.storyview.ui

import androidx.viewpager.widget.ViewPager

/**
 * Tells, besides the selected page, when a drag ends back on the page it started from.
 */
abstract class PageChangeListener : ViewPager.OnPageChangeListener {
    private var selectedDuringDrag = false
    private var dragging = false

    abstract fun onPageScrollCanceled()

    override fun onPageSelected(position: Int) {
        selectedDuringDrag = true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                dragging = true
                selectedDuringDrag = false
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                if (dragging && !selectedDuringDrag) onPageScrollCanceled()
                dragging = false
            }
        }
    }
}
