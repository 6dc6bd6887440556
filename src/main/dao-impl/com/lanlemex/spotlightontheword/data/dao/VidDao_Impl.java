/*
 * Stores, changes and reads Vid rows in a Room SQLite table named vid, and maps its twelve columns
 * to and from Vid objects. The constructor builds four reusable write statements against the
 * shared RoomDatabase, so it must finish before any method runs. Each suspending write hands a
 * Callable to CoroutinesRoom.execute, which opens its own transaction on that database. Paged
 * reads bind their arguments once and return a DataSource.Factory whose LimitOffsetDataSource
 * turns each page into Vid objects. getLiveVidByID returns LiveData that is queried again whenever
 * the vid table changes, and getVidList reads every matching row once inside a coroutine.
 */
package com.lanlemex.spotlightontheword.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanlemex.spotlightontheword.data.model.Vid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VidDao_Impl implements VidDao {
  // The one database that every adapter, shared statement and query in this class runs against. It
  // also supplies the transactions used by the writes and the invalidation tracker that the paging
  // sources and the LiveData watch.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement. A row that would break a key or uniqueness
  // constraint is skipped silently instead of throwing.
  private final EntityInsertionAdapter<Vid> __insertionAdapterOfVid;

  // Deletes by id alone. The other fields of the Vid passed in play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<Vid> __deletionAdapterOfVid;

  // Rewrites all twelve columns of the row whose id matches the given Vid's id.
  private final EntityDeletionOrUpdateAdapter<Vid> __updateAdapterOfVid;

  // Holds one DELETE-all statement that clearVids acquires before use and releases afterwards, so
  // later calls can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfClearVids;

  // Only builds the adapters and the shared statement here; no SQL runs until one of the DAO
  // methods is called.
  public VidDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVid = new EntityInsertionAdapter<Vid>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind positions: bind must fill parameters 1 to
        // 12 in exactly this order, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `Vid` (`id`,`title`,`desc`,`preacher`,`vidid`,`admin`,`dor`,`views`,`status`,`type`,`isFavorite`,`isPlaying`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the twelve parameters from the Vid. Each String field is checked first, so a null
      // value is stored as SQL NULL and bindString is only ever given a non-null value.
      @Override
      public void bind(SupportSQLiteStatement stmt, Vid value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        if (value.getPreacher() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreacher());
        }
        if (value.getVidid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVidid());
        }
        if (value.getAdmin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdmin());
        }
        // dor, views, status and type are all bound as integers; status and type are ints widened
        // to long.
        stmt.bindLong(7, value.getDor());
        stmt.bindLong(8, value.getViews());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getType());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0; the readers below turn any
        // nonzero value back into true.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPlaying() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__deletionAdapterOfVid = new EntityDeletionOrUpdateAdapter<Vid>(__db) {
      @Override
      public String createQuery() {
        // Matches on the id column only. A Vid whose id is null binds NULL, and `id = NULL` is
        // never true in SQL, so that call deletes nothing.
        return "DELETE FROM `Vid` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vid value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVid = new EntityDeletionOrUpdateAdapter<Vid>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes SQLite undo this statement's changes and report an error if a
        // constraint fails. If no row has the given id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `Vid` SET `id` = ?,`title` = ?,`desc` = ?,`preacher` = ?,`vidid` = ?,`admin` = ?,`dor` = ?,`views` = ?,`status` = ?,`type` = ?,`isFavorite` = ?,`isPlaying` = ? WHERE `id` = ?";
      }

      // Binds the twelve new column values in the same order as the insert, then binds the id a
      // second time for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Vid value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        if (value.getPreacher() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreacher());
        }
        if (value.getVidid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVidid());
        }
        if (value.getAdmin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdmin());
        }
        stmt.bindLong(7, value.getDor());
        stmt.bindLong(8, value.getViews());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getType());
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPlaying() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // Parameter 13 is the WHERE id. It comes from the same getter as parameter 1, so an update
        // can never move a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearVids = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row from the table. The lowercase name vid refers to the same table as
        // `Vid` in the other statements, because SQLite table names are case-insensitive.
        final String _query = "DELETE FROM vid";
        return _query;
      }
    };
  }

  // Inserts one Vid as a suspending call. The true flag passed to CoroutinesRoom.execute marks the
  // work as a transaction, so it runs off the caller's thread and resumes the continuation with
  // Unit when done.
  @Override
  public Object insertVid(final Vid vidList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
        // endTransaction in the finally block rolls the insert back before the exception reaches
        // the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVid.insert(vidList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose id matches the given Vid, inside its own transaction, and suspends until
  // the delete is done.
  @Override
  public Object removeVids(final Vid vid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is dropped here, so a call for a
          // missing id completes the same way as a successful one.
          __deletionAdapterOfVid.handle(vid);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the stored row that has the same id with every field of the given Vid, inside its
  // own transaction.
  @Override
  public Object updateVideo(final Vid vid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVid.handle(vid);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every Vid row as one transaction and suspends until it commits.
  @Override
  public Object clearVids(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens. It is released in the finally
        // block only after endTransaction, so it goes back for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVids.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearVids.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a paging factory over rows with the given status, newest dor first. For example, with
  // status 1 and rows (status 1, dor 30), (status 2, dor 50) and (status 1, dor 40), it pages the
  // dor 40 row and then the dor 30 row.
  @Override
  public DataSource.Factory<Integer, Vid> getLiveVids(final int status) {
    final String _sql = "SELECT * FROM vid WHERE status =? ORDER BY dor DESC";
    // The statement is acquired and bound once, when this method is called. Every source the
    // factory creates reuses it, so a later call is needed to page with a different status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    return new DataSource.Factory<Integer, Vid>() {
      @Override
      public LimitOffsetDataSource<Vid> create() {
        // LimitOffsetDataSource counts the query's rows and loads each page by wrapping the query
        // in its own LIMIT and OFFSET. The false argument means pages are not read inside a
        // transaction. Naming "vid" makes the source invalid whenever that table changes, after
        // which the paging library calls create for a fresh one.
        return new LimitOffsetDataSource<Vid>(__db, _statement, false, "vid") {
          @Override
          protected List<Vid> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfVidid = CursorUtil.getColumnIndexOrThrow(cursor, "vidid");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            // The list is presized to the page's row count, and an empty page yields an empty
            // list.
            final List<Vid> _result = new ArrayList<Vid>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Vid _item;
              final String _tmpId;
              // getString returns null for a NULL column, so the nullable String fields come back
              // as null.
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpVidid;
              _tmpVidid = cursor.getString(_cursorIndexOfVidid);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              // Any nonzero stored value reads as true; this mirrors the 1 or 0 written by the
              // adapters.
              _tmpIsFavorite = _tmp != 0;
              final boolean _tmpIsPlaying;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsPlaying);
              _tmpIsPlaying = _tmp_1 != 0;
              // The arguments must follow the parameter order of Vid's constructor; a mismatched
              // order would mix up fields of the same type without any error.
              _item = new Vid(_tmpId,_tmpTitle,_tmpDesc,_tmpPreacher,_tmpVidid,_tmpAdmin,_tmpDor,_tmpViews,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages the rows with the given status whose preacher equals the given name exactly, newest dor
  // first.
  @Override
  public DataSource.Factory<Integer, Vid> getLiveVidsByPreacher(final int status,
      final String preacher) {
    final String _sql = "SELECT * FROM vid WHERE status =? AND preacher =? ORDER BY dor DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null preacher is bound as NULL, and `preacher = NULL` is never true in SQL, so a null
    // argument pages no rows at all.
    if (preacher == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preacher);
    }
    return new DataSource.Factory<Integer, Vid>() {
      @Override
      public LimitOffsetDataSource<Vid> create() {
        return new LimitOffsetDataSource<Vid>(__db, _statement, false, "vid") {
          @Override
          protected List<Vid> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfVidid = CursorUtil.getColumnIndexOrThrow(cursor, "vidid");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Vid> _result = new ArrayList<Vid>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Vid _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpVidid;
              _tmpVidid = cursor.getString(_cursorIndexOfVidid);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final boolean _tmpIsPlaying;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsPlaying);
              _tmpIsPlaying = _tmp_1 != 0;
              _item = new Vid(_tmpId,_tmpTitle,_tmpDesc,_tmpPreacher,_tmpVidid,_tmpAdmin,_tmpDor,_tmpViews,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages at most limit rows with the given status, newest first, after skipping the single newest
  // one. With limit 3 and dor values 50, 40, 30, 20 and 10, it pages 40, 30 and 20.
  @Override
  public DataSource.Factory<Integer, Vid> getLatestVids(final int limit, final int status) {
    // OFFSET 1 drops the first row in dor order. The inner LIMIT caps the whole result, and the
    // paging source then applies its own page LIMIT and OFFSET within those rows. In SQLite a
    // negative limit means no limit.
    final String _sql = "SELECT * FROM vid WHERE status =? ORDER BY dor DESC LIMIT? OFFSET 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return new DataSource.Factory<Integer, Vid>() {
      @Override
      public LimitOffsetDataSource<Vid> create() {
        return new LimitOffsetDataSource<Vid>(__db, _statement, false, "vid") {
          @Override
          protected List<Vid> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfVidid = CursorUtil.getColumnIndexOrThrow(cursor, "vidid");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Vid> _result = new ArrayList<Vid>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Vid _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpVidid;
              _tmpVidid = cursor.getString(_cursorIndexOfVidid);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final boolean _tmpIsPlaying;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsPlaying);
              _tmpIsPlaying = _tmp_1 != 0;
              _item = new Vid(_tmpId,_tmpTitle,_tmpDesc,_tmpPreacher,_tmpVidid,_tmpAdmin,_tmpDor,_tmpViews,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages up to limit randomly chosen rows with the given status, leaving out the row whose id is
  // currentVidID.
  @Override
  public DataSource.Factory<Integer, Vid> getRandomVids(final String currentVidID, final int limit,
      final int status) {
    // The status is bound twice because it appears in both the outer query and the subquery. The
    // subquery chooses the ids, and the outer query has no ORDER BY, so SQLite decides the order
    // of the rows it returns. RANDOM() is evaluated afresh each time the statement runs, including
    // every reload after the vid table changes, so different runs can pick different rows.
    final String _sql = "SELECT * FROM vid WHERE status =? AND id IN (SELECT id FROM vid WHERE status =? and id !=? ORDER BY RANDOM() LIMIT ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    // A null currentVidID binds NULL, and `id != NULL` is never true in SQL, so the subquery then
    // chooses no ids and nothing is paged.
    if (currentVidID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentVidID);
    }
    _argIndex = 4;
    // limit fills the fourth parameter, the subquery's LIMIT. For example, limit 5 picks at most
    // five ids even when more rows qualify.
    _statement.bindLong(_argIndex, limit);
    return new DataSource.Factory<Integer, Vid>() {
      @Override
      public LimitOffsetDataSource<Vid> create() {
        return new LimitOffsetDataSource<Vid>(__db, _statement, false, "vid") {
          @Override
          protected List<Vid> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfVidid = CursorUtil.getColumnIndexOrThrow(cursor, "vidid");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Vid> _result = new ArrayList<Vid>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Vid _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpVidid;
              _tmpVidid = cursor.getString(_cursorIndexOfVidid);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final boolean _tmpIsPlaying;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsPlaying);
              _tmpIsPlaying = _tmp_1 != 0;
              _item = new Vid(_tmpId,_tmpTitle,_tmpDesc,_tmpPreacher,_tmpVidid,_tmpAdmin,_tmpDor,_tmpViews,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Reads every row with the given status once, in no stated order, as a suspending call. The
  // false flag means the read runs without a transaction.
  @Override
  public Object getVidList(final int status, final Continuation<? super List<Vid>> continuation) {
    final String _sql = "SELECT * FROM vid WHERE status =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Vid>>() {
      @Override
      public List<Vid> call() throws Exception {
        // The false argument keeps the cursor as it is rather than copying it into memory, and the
        // null means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(_cursor, "preacher");
          final int _cursorIndexOfVidid = CursorUtil.getColumnIndexOrThrow(_cursor, "vidid");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(_cursor, "dor");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          // When no row matches, the loop never runs and the caller gets an empty list rather than
          // null.
          final List<Vid> _result = new ArrayList<Vid>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vid _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpPreacher;
            _tmpPreacher = _cursor.getString(_cursorIndexOfPreacher);
            final String _tmpVidid;
            _tmpVidid = _cursor.getString(_cursorIndexOfVidid);
            final String _tmpAdmin;
            _tmpAdmin = _cursor.getString(_cursorIndexOfAdmin);
            final long _tmpDor;
            _tmpDor = _cursor.getLong(_cursorIndexOfDor);
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpIsPlaying;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPlaying);
            _tmpIsPlaying = _tmp_1 != 0;
            _item = new Vid(_tmpId,_tmpTitle,_tmpDesc,_tmpPreacher,_tmpVidid,_tmpAdmin,_tmpDor,_tmpViews,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Pages rows whose title matches input with SQL LIKE. input is bound as given, so the caller
  // supplies any % or _ wildcards. For example, "%grace%" matches any title containing grace,
  // while "grace" matches only a title equal to it, ignoring ASCII case, which is SQLite's default
  // for LIKE.
  @Override
  public DataSource.Factory<Integer, Vid> searchVideo(final String input) {
    final String _sql = "SELECT * FROM vid WHERE title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null input binds NULL, and a LIKE against NULL is never true, so no rows are paged.
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    return new DataSource.Factory<Integer, Vid>() {
      @Override
      public LimitOffsetDataSource<Vid> create() {
        return new LimitOffsetDataSource<Vid>(__db, _statement, false, "vid") {
          @Override
          protected List<Vid> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfVidid = CursorUtil.getColumnIndexOrThrow(cursor, "vidid");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Vid> _result = new ArrayList<Vid>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Vid _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpVidid;
              _tmpVidid = cursor.getString(_cursorIndexOfVidid);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final boolean _tmpIsPlaying;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsPlaying);
              _tmpIsPlaying = _tmp_1 != 0;
              _item = new Vid(_tmpId,_tmpTitle,_tmpDesc,_tmpPreacher,_tmpVidid,_tmpAdmin,_tmpDor,_tmpViews,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns LiveData for the row with the given id. Room reruns the Callable while the LiveData is
  // observed, once at first and again each time the vid table changes, so observers see inserts,
  // updates and deletes of that row.
  @Override
  public LiveData<Vid> getLiveVidByID(final String id) {
    final String _sql = "SELECT * FROM vid WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The String array names the tables whose changes start a requery. The false flag runs the
    // query without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vid"}, false, new Callable<Vid>() {
      @Override
      public Vid call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(_cursor, "preacher");
          final int _cursorIndexOfVidid = CursorUtil.getColumnIndexOrThrow(_cursor, "vidid");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(_cursor, "dor");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final Vid _result;
          // moveToFirst picks the first matching row. If there is none, the LiveData emits null
          // instead of throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpPreacher;
            _tmpPreacher = _cursor.getString(_cursorIndexOfPreacher);
            final String _tmpVidid;
            _tmpVidid = _cursor.getString(_cursorIndexOfVidid);
            final String _tmpAdmin;
            _tmpAdmin = _cursor.getString(_cursorIndexOfAdmin);
            final long _tmpDor;
            _tmpDor = _cursor.getLong(_cursorIndexOfDor);
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpIsPlaying;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPlaying);
            _tmpIsPlaying = _tmp_1 != 0;
            _result = new Vid(_tmpId,_tmpTitle,_tmpDesc,_tmpPreacher,_tmpVidid,_tmpAdmin,_tmpDor,_tmpViews,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only when this Callable is garbage-collected, because every
      // requery until then reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages every favourite row whatever its status. The query has no ORDER BY, so SQLite decides
  // the row order.
  @Override
  public DataSource.Factory<Integer, Vid> getFavoriteVideos() {
    // Favourites are matched on the stored value 1, which is what the adapters write for a true
    // isFavorite.
    final String _sql = "SELECT * FROM vid WHERE isFavorite = 1";
    // The statement has no parameters, so nothing is bound before the factory is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Vid>() {
      @Override
      public LimitOffsetDataSource<Vid> create() {
        return new LimitOffsetDataSource<Vid>(__db, _statement, false, "vid") {
          @Override
          protected List<Vid> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfVidid = CursorUtil.getColumnIndexOrThrow(cursor, "vidid");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Vid> _result = new ArrayList<Vid>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Vid _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpVidid;
              _tmpVidid = cursor.getString(_cursorIndexOfVidid);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final boolean _tmpIsPlaying;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsPlaying);
              _tmpIsPlaying = _tmp_1 != 0;
              _item = new Vid(_tmpId,_tmpTitle,_tmpDesc,_tmpPreacher,_tmpVidid,_tmpAdmin,_tmpDor,_tmpViews,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Room's AppDB_Impl asks every DAO implementation for the type converters it needs: none here.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared list that cannot be modified, so callers must not try
    // to add to it.
    return Collections.emptyList();
  }
}
