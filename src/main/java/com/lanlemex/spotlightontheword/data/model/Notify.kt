package com.lanlemex.spotlightontheword.data.model

import java.io.Serializable

/**
 * Every property is immutable and a serializable type, so instances serialize whole.
 */
data class Notify (
    val id: String,
    val title: String,
    val msg: String,
    val img: String,
    val dor: Long,
    val status: Int,
    val viewed: Int
) : Serializable{

}
