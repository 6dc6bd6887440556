/*
 * Stores a preacher as a Room row with a name, image and status.
 */
package com.lanlemex.spotlightontheword.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Rows are keyed only by id, so two preachers with equal id map to one row.
 */
@Entity(tableName = "preacher")
data class Preacher (
    @PrimaryKey val id: String,
    val name: String,
    val img: String,
    val dor: Long,
    val status: Int
) : Serializable{

}
