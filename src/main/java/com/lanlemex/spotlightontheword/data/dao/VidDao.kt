/*
 * Room access interface for the vids table. SkipQueryVerification turns off Room's compile-time
 * SQL check. Writes are a replace-on-conflict insert and an update and delete matched by key.
 * Reads keep the caller's status and sort newest first by dor. They come as a suspend list,
 * LiveData by id, or paging factories by preacher, latest, random, favorite and search. The latest
 * query skips the newest row through OFFSET 1.
 */
package com.lanlemex.spotlightontheword.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import com.lanlemex.spotlightontheword.data.model.Vid

// The queries run by the hand-written implementation in src/main/dao-impl.
@Dao
@SkipQueryVerification
interface VidDao {
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insertVid (vidList:Vid)

    @Update
    suspend fun updateVideo(vid:Vid)

    @Delete
    suspend fun removeVids(vid:Vid)

    @Query("Select * From vids Where status=:status order by dor desc")
    suspend fun getVidList(status:Int):List<Vid>

    @Query("Select * From vids Where status=:status order by dor desc")
    fun getLiveVids(status:Int):DataSource.Factory<Int,Vid>

    @Query("Select * From vids Where preacher = :preacher  And status=:status order by dor desc")
    fun getLiveVidsByPreacher(status:Int,preacher:String):DataSource.Factory<Int,Vid>

    @Query("Select * From vids Where id = :id Limit 1")
    fun getLiveVidByID(id:String):LiveData<Vid>

    /*It starts from 1 by specifying offset */
    @Query("Select * From vids Where status=:status order by dor desc limit :limit OFFSET 1")
    fun getLatestVids(limit:Int,status:Int):DataSource.Factory<Int,Vid>

    /**
     * Leaves out the given id with NOT LIKE, which compares the whole string when there are no
     * wildcards. It then shuffles with random() and keeps limit rows, so each run of the query can
     * give a different set.
     */
    @Query("Select * From vids Where status=:status And id not like :currentVidID order by random() limit :limit")
    fun getRandomVids(currentVidID:String, limit:Int,status:Int):DataSource.Factory<Int,Vid>

    /**
     * Favorites of every status, sorted by status and then by isUpdated descending.
     */
    @Query("Select * From vids Where isFavorite=1 order by status asc, isUpdated desc")
    fun getFavoriteVideos():DataSource.Factory<Int,Vid>

    /**
     * Substring match over four text columns, newest first; an empty input becomes '%%' and
     * matches every row.
     */
    @Query("Select * From vids Where preacher Like '%' || :input  || '%' Or title Like '%' || :input  || '%' Or description Like '%' || :input  || '%' Or tags Like '%' || :input  || '%' Order by dor desc")
    fun searchVideo(input:String):DataSource.Factory<Int,Vid>

    @Query("Delete From vids")
    suspend fun clearVids()
}
