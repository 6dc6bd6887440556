/*
 * Defines a Room row for one audio item, holding its text details, media location and counters,
 * plus two mutable flags.
 */
package com.lanlemex.spotlightontheword.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * No table name is given, so Room names the table after the class, and Serializable lets a whole
 * row travel as one object.
 */
@Entity
data class Audio(
    @PrimaryKey val id: String,
    val title: String,
    val desc: String,
    val img: String,
    val preacher: String,
    val admin: String,
    val url: String,
    val extension: String,
    val views: Long,
    val duration: Long,
    val size: Long,
    val dor: Long,
    val status: Int,
    val type: Int,
    var isFavorite: Boolean,
    var isPlaying: Boolean
) : Serializable {
}
