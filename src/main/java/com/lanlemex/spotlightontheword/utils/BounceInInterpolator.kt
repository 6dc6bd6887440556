/*
 * Eases animation time through getPowIn, with 2.0 as the second argument.
 */
package com.lanlemex.spotlightontheword.utils

import android.view.animation.Interpolator

object BounceInInterpolator : Interpolator {
    override fun getInterpolation(time: Float): Float =
        getPowIn(time, 2.0)
}
