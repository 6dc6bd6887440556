/*
 * Declares the Room database over seven entity tables and exposes seven DAO accessors that Room
 * implements. getInstance lazily builds one shared database file named sotw, using double-checked
 * locking. Destructive fallback is enabled, so a version change without a matching migration drops
 * and recreates the tables and loses their stored rows.
 */
package com.lanlemex.spotlightontheword.data.repo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanlemex.spotlightontheword.data.dao.AdminDao
import com.lanlemex.spotlightontheword.data.dao.ArticleDao
import com.lanlemex.spotlightontheword.data.dao.AudioDao
import com.lanlemex.spotlightontheword.data.dao.NotifyDao
import com.lanlemex.spotlightontheword.data.dao.PreacherDao
import com.lanlemex.spotlightontheword.data.dao.QuoteDao
import com.lanlemex.spotlightontheword.data.dao.VidDao
import com.lanlemex.spotlightontheword.data.model.Admin
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Notify
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.model.Vid

@Database(entities = arrayOf(Vid::class, Audio::class, Article::class, Quote::class, Admin::class, Notify::class, Preacher::class), version = 2, exportSchema = false)
abstract class AppDB : RoomDatabase() {
    abstract val vidDao: VidDao
    abstract val audioDao: AudioDao
    abstract val articleDao: ArticleDao
    abstract val adminDao: AdminDao
    abstract val quoteDao: QuoteDao
    abstract val notifyDao: NotifyDao
    abstract val preacherDao: PreacherDao

    companion object {
        @Volatile
        private var INSTANCE: AppDB? = null
        fun getInstance(context: Context): AppDB {
            if (INSTANCE == null)
                synchronized(this)
                {
                    // re-check under the lock so concurrent callers share one database
                    if (INSTANCE == null)
                        // Using applicationContext keeps the long-lived singleton from holding an
                        // Activity in memory.
                        INSTANCE = Room.databaseBuilder(context.applicationContext,
                                AppDB::class.java, "sotw")
                                .fallbackToDestructiveMigration().build()
                }
            // The value is non-null here because each path above either found an instance or
            // assigned one.
            return INSTANCE!!
        }
    }

}
