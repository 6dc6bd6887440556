/*
 * Room access interface for the articles table. Inserts replace by primary key, and update and
 * delete find their row by primary key. Reads keep the caller's status and sort newest first by
 * dor, as a suspend list or paging factories. The latest query also skips the single newest row
 * through OFFSET 1, so a limit of 5 returns the rows ranked second to sixth.
 */
package com.lanlemex.spotlightontheword.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanlemex.spotlightontheword.data.model.Article

@Dao
interface ArticleDao {
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insertArticles (articleList:Article)

    @Update
    suspend fun updateArticle(article:Article)

    @Delete
    suspend fun removeArticle(article:Article)

    @Query("Select * From articles Where status=:status order by dor desc")
    suspend fun getArticleList(status:Int):List<Article>

    @Query("Select * From articles Where status=:status order by dor desc")
    fun getLiveArticles(status:Int):DataSource.Factory<Int,Article>

    /**
     * Same id match as a suspend lookup would use, wrapped in LiveData so observers get the row
     * again after any change to the table.
     */
    @Query("Select * From articles Where id = :id Limit 1")
    fun getLiveArticleByID(id:String):LiveData<Article>

    /*It starts from 1 by specifying offset */
    @Query("Select * From articles Where status=:status order by dor desc limit :limit OFFSET 1")
    fun getLatestArticles(limit:Int,status:Int):DataSource.Factory<Int,Article>

    @Query("Select * From articles Where preacher = :preacher  And status=:status order by dor desc")
    fun getLiveArticlesByPreacher(status:Int,preacher:String):DataSource.Factory<Int,Article>

    /**
     * Favorites are not filtered by status; rows of every status come back, grouped by ascending
     * status.
     */
    @Query("Select * From articles Where isFavorite=1 order by status asc")
    fun getFavoriteArticles():DataSource.Factory<Int,Article>

    /**
     * Substring match on body or title, newest first; an empty input becomes '%%' and matches
     * every article.
     */
    @Query("Select * From articles Where body Like '%' || :input  || '%' Or title Like '%' || :input  || '%' Order By dor desc")
    fun searchArticle(input:String):DataSource.Factory<Int,Article>

    @Query("Delete From articles")
    suspend fun clearArticles()
}
