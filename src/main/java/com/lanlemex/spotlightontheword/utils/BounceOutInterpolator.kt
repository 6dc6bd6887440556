/*
 * Eases animation time through getPowOut, with 2.0 as the second argument.
 */
package com.lanlemex.spotlightontheword.utils

import android.view.animation.Interpolator

object BounceOutInterpolator : Interpolator {
    override fun getInterpolation(time: Float): Float =
        getPowOut(time, 2.0)
}
