/*
 * Integer display-mode codes passed to post adapters such as VidAdapter.
 */
package com.lanlemex.spotlightontheword.utils

object PostDisplayType {
    const val LIST = 0
    const val GRID_FULL = 1
    const val GRID_SIZED = 2
}
