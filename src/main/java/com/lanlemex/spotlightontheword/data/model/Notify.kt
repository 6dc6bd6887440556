/*
 * Holds one notice as a Room row in the notify table.
 */
package com.lanlemex.spotlightontheword.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Every field is a val, so a changed notice needs copy(), and id alone decides which row it is.
 */
@Entity(tableName = "notify")
data class Notify (
    @PrimaryKey val id: String,
    val title: String,
    val msg: String,
    val img: String,
    val dor: Long,
    val status: Int,
    val viewed: Int,
    val type: Int,
    val dol: Long
) : Serializable{

}
