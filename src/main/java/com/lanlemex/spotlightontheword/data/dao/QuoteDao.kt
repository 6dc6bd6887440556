/*
 * Room access interface for the quotes table. It has a replace-on-conflict insert, update and
 * delete matched by key, and reads filtered by the caller's status.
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
import com.lanlemex.spotlightontheword.data.model.Quote

@Dao
interface QuoteDao {
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insertQuotes (quotes:Quote)

    @Update
    suspend fun updateQuote(quotes:Quote)

    @Delete
    suspend fun removeQuote(quotes:Quote)

    /**
     * Oldest first by dor, capped at 13 rows, as one LiveData list.
     */
    @Query("Select * From quotes Where status=:status order by dor asc  limit 13")
    fun getQuotesLiveData(status:Int):LiveData<List<Quote>>

    @Query("Select * From quotes Where status=:status order by dor asc")
    fun getLiveQuotes(status:Int):DataSource.Factory<Int,Quote>

    /**
     * Newest first, but OFFSET 1 skips the newest row, so a limit of 4 returns ranks two to five.
     */
    @Query("Select * From quotes Where status=:status order by dor desc limit :limit OFFSET 1")
    fun getLatestQuotes(limit:Int,status:Int):DataSource.Factory<Int,Quote>

    /**
     * Favorites of every status, sorted by status and then by isUpdated descending.
     */
    @Query("Select * From quotes Where isFavorite=1 order by status asc, isUpdated desc")
    fun getFavoriteQuotes():DataSource.Factory<Int,Quote>


    @Query("Delete From quotes")
    suspend fun clearQuotes()
}
