/*
 * Adapts a track for a player library by passing its fields into the ASong base and making it
 * Parcelable.
 */
package com.lanlemex.spotlightontheword.data.model

import android.os.Parcelable
import com.android.player.model.ASong
import kotlinx.parcelize.Parcelize

@Parcelize
data class Song(var id: Int, var songName: String?, var path: String, var artistName: String?,
                var albumArt: String?, var duration: String?, var type: Int = 0) : ASong(id, songName, albumArt, artistName, path, type, duration), Parcelable
