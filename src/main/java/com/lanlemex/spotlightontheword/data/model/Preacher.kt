package com.lanlemex.spotlightontheword.data.model

import java.io.Serializable

/**
 * Every property is immutable and a serializable type, so instances serialize whole.
 */
data class Preacher (
    val id: String,
    val name: String,
    val img: String,
    val dor: Long
) : Serializable{

}
