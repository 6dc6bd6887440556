/*
 * Room entity for the admin table, which also implements Serializable. The primary key is id. The
 * column names given here, such as status, dor, uuid and email, are the ones AdminDao's SQL uses,
 * so renaming one means changing those queries as well.
 */
package com.lanlemex.spotlightontheword.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "admin")
data class Admin(
    @PrimaryKey @ColumnInfo(name = "id") val id:String,
    @ColumnInfo(name = "name") val name:String,
    @ColumnInfo(name = "phone") val phone:String,
    @ColumnInfo(name = "email") val email:String,
    @ColumnInfo(name = "status") val status:Int,
    @ColumnInfo(name = "role") val role:Int,
    @ColumnInfo(name = "dor") val dor:Long,
    @ColumnInfo(name = "token") val token:String,
    @ColumnInfo(name = "uuid") val uuid:String,
    @ColumnInfo(name = "img") val img:String,
    @ColumnInfo(name = "lastseen") val lastseen:Long,
    @ColumnInfo(name = "isNew") val isNew:Boolean):Serializable
