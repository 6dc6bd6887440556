/*
 * Integer post type codes, from AUDIO at 0 to NOTIFICATION at 4.
 */
package com.lanlemex.spotlightontheword.utils

object PostType{
    const val AUDIO =0
    const val QUOTE=1
    const val VIDEO=2
    const val ARTICLE=3
    const val NOTIFICATION=4
}
