package com.lanlemex.spotlightontheword.data.model

import java.io.Serializable

/**
 * Mutable isFavorite is part of equals and hashCode, so toggling it changes equality.
 */
data class Quote(
    val id: String,
    val img: String,
    val admin: String,
    val views: Long,
    val dor: Long,
    val status: Int,
    val type: Int,
    var isFavorite: Boolean
) :Serializable{

}
