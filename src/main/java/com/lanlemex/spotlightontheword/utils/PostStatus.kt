/*
 * Integer post status codes; the video fragment requests APPROVED, which is 1.
 */
package com.lanlemex.spotlightontheword.utils

object PostStatus{
    const val PENDING =0
    const val APPROVED =1
    const val REJECTED =2
    const val DELETED =3
    const val DEACTIVATED =4
}
