/*
 * Single-method listener that is handed the chosen option as a string.
 */
package com.lanlemex.spotlightontheword.callbacks

interface HomeFragmentCallbacks {
    fun onItemClick(option:String)

}
