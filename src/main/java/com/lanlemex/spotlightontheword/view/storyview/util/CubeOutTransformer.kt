package com.lanlemex.spotlightontheword.view.storyview.util

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns the pages like the outside of a cube: each page rotates up to 90 degrees about the edge
 * it shares with its neighbour.
 */
class CubeOutTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }
}
