/*
 * Defines the video row that Room stores under its id. It is also Serializable, so a whole row can
 * be passed around as one object.
 */
package com.lanlemex.spotlightontheword.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class Vid(
        @PrimaryKey val id: String,
        val title: String,
        val desc: String,
        val preacher: String,
        val vidid: String,
        val admin: String,
        val dor: Long,
        val views: Long,
        val status: Int,
        val type: Int,
        var isFavorite: Boolean,
        val isPlaying: Boolean
) : Serializable
