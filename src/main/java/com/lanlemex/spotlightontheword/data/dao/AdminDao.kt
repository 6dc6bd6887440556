/*
 * Room access interface for the admin table. The insert replaces any row with the same primary
 * key. Lookups return one row by id, uuid or email. Lists hold only rows whose status is above
 * zero, oldest first by dor. The id lookup also comes as LiveData, which Room re-emits whenever
 * the admin table changes.
 */
package com.lanlemex.spotlightontheword.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanlemex.spotlightontheword.data.model.Admin

@Dao
interface AdminDao {
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insertAdmin (admins:Admin)

    @Query("Select * From admin Where id = :id Limit 1")
    suspend fun getAdminByID(id:String):Admin

    @Query("Select * From admin Where uuid = :uuid Limit 1")
    suspend fun getAdminByUUID(uuid:String):Admin

    @Query("Select * From admin Where email = :email Limit 1")
    suspend fun getAdminByEmail(email:String):Admin

    @Query("Select * From admin Where id = :id Limit 1")
    fun getLiveAdminByID(id:String):LiveData<Admin>

    @Query("Select * From admin Where status>0 order by dor asc")
    suspend fun getAdminList():List<Admin>

    /**
     * Uses the same filter and order as getAdminList, but as a paging factory instead of one
     * suspend list.
     */
    @Query("Select * From admin Where status>0 order by dor asc")
    fun getLiveAdmins():DataSource.Factory<Int,Admin>

    @Query("Delete From admin")
    suspend fun clearAdmins()
}
