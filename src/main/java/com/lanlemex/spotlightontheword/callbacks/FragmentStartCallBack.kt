/*
 * Single-method listener that is handed a title string when called.
 */
package com.lanlemex.spotlightontheword.callbacks

interface FragmentStartCallBack {
    fun onFragmentStarted(title:String)
}
