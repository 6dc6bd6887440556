/*
 * Keeps one quote as a Room row in the quotes table.
 */
package com.lanlemex.spotlightontheword.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * isFavorite is the only var here, so it can be toggled on a loaded quote, while other fields
 * change only through copy().
 */
@Entity(tableName = "quotes")
data class Quote(
    @PrimaryKey val id: String,
    val img: String,
    val admin: String,
    val views: Long,
    val dor: Long,
    val status: Int,
    val type: Int,
    var isFavorite: Boolean,
    val isUpdated: Long
) :Serializable{

}
