/*
 * Room access interface for the preacher table. It has a replace-on-conflict insert and lookups by
 * id or name. Reads keep rows whose status is above zero, oldest first by dor, as a paging factory
 * or a capped LiveData list.
 */
package com.lanlemex.spotlightontheword.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanlemex.spotlightontheword.data.model.Preacher

@Dao
interface PreacherDao {
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insertPreachers (preacher:Preacher)

    @Query("Select * From preacher Where id = :id Limit 1")
    suspend fun getPreacherByID(id:String):Preacher

    @Query("Select * From preacher Where status>0 order by dor asc")
    fun getLivePreachers():DataSource.Factory<Int,Preacher>

    /**
     * Uses the same filter and order as getLivePreachers, but stops after the first 13 rows and
     * returns them as one LiveData list.
     */
    @Query("Select * From preacher Where status>0 order by dor asc limit 13 ")
    fun getLivePreachersList():LiveData<List<Preacher>>

    @Query("Select * From preacher Where id = :id Limit 1")
    fun getLivePreacherByID(id:String):LiveData<Preacher>

    /**
     * Name is not the key, so if names repeat, one of the matching rows is returned.
     */
    @Query("Select * From preacher Where name = :name Limit 1")
    suspend fun getPreacherByName(name:String):Preacher

    @Query("Delete From preacher")
    suspend fun clearPreachers()
}
