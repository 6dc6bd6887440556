/*
 * Room entity for the articles table, Serializable and keyed by id. isFavorite is the only var, so
 * it can change on an existing instance. Room stores it as 0 or 1, and ArticleDao's isFavorite=1
 * filter reads that value; dor sets the order of ArticleDao's status queries.
 */
package com.lanlemex.spotlightontheword.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "articles")
data class Article(
    @PrimaryKey @ColumnInfo(name = "id") val id:String,
    @ColumnInfo(name = "title") val title:String,
    @ColumnInfo(name = "body") val body:String,
    @ColumnInfo(name = "preacher") val preacher:String,
    @ColumnInfo(name = "admin") val admin:String,
    @ColumnInfo(name = "dor") val dor:Long,
    @ColumnInfo(name = "views") val views:Long,
    @ColumnInfo(name = "img") val img:String,
    @ColumnInfo(name = "status") val status:Int,
    @ColumnInfo(name = "type") val type:Int,
    @ColumnInfo(name = "isFavorite") var isFavorite:Boolean):Serializable
