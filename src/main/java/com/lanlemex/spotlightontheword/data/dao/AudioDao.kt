/*
 * Room access interface for the audios table. SkipQueryVerification turns off Room's compile-time
 * check of the SQL strings against the schema, so a wrong column name only shows up when the query
 * runs. Like the article and video interfaces, it has a replace-on-conflict insert, update and
 * delete matched by key, status-filtered reads newest first by dor, and paging factories for
 * preacher, latest, favorite and search results.
 */
package com.lanlemex.spotlightontheword.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import com.lanlemex.spotlightontheword.data.model.Audio

// The queries run by the hand-written implementation in src/main/dao-impl.
@Dao
@SkipQueryVerification
interface AudioDao {
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insertAudios (audioList:Audio)

    @Update
    suspend fun updateAudio(audio:Audio)

    @Delete
    suspend fun removeAudio(audio:Audio)

    @Query("Select * from audios Where status = :status order by dor desc")
    fun getLiveAudios(status:Int):DataSource.Factory<Int,Audio>

    /**
     * Sets isPlaying to 0 on every row where it is 1, so afterwards no audio is marked as playing.
     */
    @Query("Update audios set isPlaying = 0 Where isPlaying = 1")
    suspend fun setIsNotPlaying()

    @Query("Select * From audios Where id = :id Limit 1")
    suspend fun getAudioByID(id:String):Audio

    /**
     * Matches on title only; if titles repeat, Limit 1 with no ordering returns one of them with
     * no set rule.
     */
    @Query("Select * from audios Where title=:title LIMIT 1")
    suspend fun getAudioByTitleAndUrl(title:String):Audio

    @Query("Select * From audios Where status=:status order by dor desc")
    suspend fun getAudioList(status:Int):List<Audio>

    @Query("Select * From audios Where preacher = :preacher  And status=:status order by dor desc")
    fun getLiveAudiosByPreacher(status:Int,preacher:String):DataSource.Factory<Int,Audio>

    /**
     * OFFSET 1 skips the newest row: with limit 3, the rows ranked second to fourth by dor come
     * back.
     */
    @Query("Select * From audios Where status=:status order by dor desc limit :limit OFFSET 1")
    fun getLatestAudio(limit:Int,status:Int):DataSource.Factory<Int,Audio>

    @Query("Select * From audios Where isFavorite=1 order by status asc, isUpdated desc")
    fun getFavoriteAudio():DataSource.Factory<Int,Audio>

    /**
     * Substring match over preacher, title or tags, with no ORDER BY, so the row order is not
     * fixed.
     */
    @Query("Select * From audios Where preacher Like '%' || :input  || '%' Or title Like '%' || :input  || '%' Or tags Like '%' || :input  || '%'")
    fun searchAudio(input:String):DataSource.Factory<Int,Audio>

    @Query("Delete From audios")
    suspend fun clearAudio()
}
