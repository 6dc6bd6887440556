/*
 * Room access interface for the notify table. Inserts take a whole list and replace rows by
 * primary key, and delete matches by key. Rows can be read by id, as suspend or LiveData, or as
 * status-filtered paging factories. The unread count is LiveData, so Room runs it again whenever
 * the table changes, including after setViewed.
 */
package com.lanlemex.spotlightontheword.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanlemex.spotlightontheword.data.model.Notify

@Dao
interface NotifyDao {
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insertNotify (notifyList:List<Notify>)

    /**
     * Same replace-on-conflict list insert as insertNotify.
     */
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insertDeleteNotify (notifyList:List<Notify>)

    @Delete
    suspend fun removeNotify(notify: Notify)

    @Query("Select * From notify Where id = :id Limit 1")
    suspend fun getNotifyByID(id:String):Notify

    @Query("Select * From notify Where id = :id Limit 1")
    fun getLiveNotifyByID(id:String):LiveData<Notify>

    /**
     * Marks every row as viewed, which brings getNotificationCount to zero.
     */
    @Query("Update notify Set viewed = 1")
    suspend fun setViewed()

    @Query("Select * From notify Where status = :status")
    fun getLiveNotify(status:Int):DataSource.Factory<Int,Notify>

    @Query("SELECT COUNT(*) FROM notify WHERE viewed=0 And status = 30")
    fun getNotificationCount(): LiveData<Int>

    /**
     * Only rows with positive status and the fixed type are kept, newest first by dol, and at most
     * limit of them.
     */
    @Query("Select * From notify Where status>0 And type=9001 order by dol desc Limit :limit")
    fun getLiveNotifyWithLimit(limit:Int):DataSource.Factory<Int,Notify>

    @Query("Delete From notify")
    suspend fun clearNotify()
}
