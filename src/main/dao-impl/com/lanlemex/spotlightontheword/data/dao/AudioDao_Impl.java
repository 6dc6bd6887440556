/*
 * Maps rows of the SQLite table audio to Audio objects and back, implementing AudioDao on top of
 * one RoomDatabase. Writes (insert, delete, update, clearing the playing flag, emptying the table)
 * each run in their own transaction through CoroutinesRoom.execute, so Kotlin callers suspend
 * until the work is done. Reads come in two forms: one-shot lookups that also go through
 * CoroutinesRoom.execute and return a list or a single Audio, and DataSource.Factory objects whose
 * LimitOffsetDataSource loads pages by position and is invalidated when the audio table changes.
 * Statement helpers for the writes are built once in the constructor and reused. Every reader
 * rebuilds an Audio with the same sixteen-column mapping that the insert and update binders write.
 */
package com.lanlemex.spotlightontheword.data.dao;

import android.database.Cursor;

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

import com.lanlemex.spotlightontheword.data.model.Audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds only final fields set in the constructor: the database and five statement helpers. Every
 * method works through them and keeps no other state between calls.
 */
@SuppressWarnings("unchecked")
public final class AudioDao_Impl implements AudioDao {
  /**
   * The database behind all operations. It provides the transactions, the executors CoroutinesRoom
   * runs on, and the table change tracking that the paged sources listen to.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE statement defined below. insert(value) binds one Audio through bind
   * and runs it.
   */
  private final EntityInsertionAdapter<Audio> __insertionAdapterOfAudio;

  /**
   * Deletes by id alone: handle(value) binds only the Audio's id, so the object's other fields
   * play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Audio> __deletionAdapterOfAudio;

  /**
   * Rewrites all sixteen columns of the row whose id equals the Audio's id. See the index 17
   * binding below.
   */
  private final EntityDeletionOrUpdateAdapter<Audio> __updateAdapterOfAudio;

  /**
   * Shared statement for clearing the playing flag. acquire hands out the compiled statement and
   * release must give it back, which setIsNotPlaying does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetIsNotPlaying;

  /**
   * Uses the same acquire/release pattern, for the statement that deletes every row of audio.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAudio;

  /**
   * Only creates the helper objects. No SQL is run here; each statement is used only when a DAO
   * method calls it.
   */
  public AudioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudio = new EntityInsertionAdapter<Audio>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indexes used below: 1 id, 2 title, 3 desc, 4 img, 5
        // preacher, 6 admin, 7 url, 8 extension, 9 views, 10 duration, 11 size, 12 dor, 13 status,
        // 14 type, 15 isFavorite, 16 isPlaying. With OR IGNORE, a row that would break a table
        // constraint is skipped without an exception, so any existing row is left as it was
        // instead of being replaced.
        return "INSERT OR IGNORE INTO `Audio` (`id`,`title`,`desc`,`img`,`preacher`,`admin`,`url`,`extension`,`views`,`duration`,`size`,`dor`,`status`,`type`,`isFavorite`,`isPlaying`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Audio value) {
        // Text columns 1 to 8 each get an explicit NULL when the getter returns null, so
        // bindString is only ever given a non-null value.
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
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getPreacher() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreacher());
        }
        if (value.getAdmin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdmin());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtension());
        }
        // These getters are bound with no null check. views, duration, size and dor are read back
        // as long, and status and type as int.
        stmt.bindLong(9, value.getViews());
        stmt.bindLong(10, value.getDuration());
        stmt.bindLong(11, value.getSize());
        stmt.bindLong(12, value.getDor());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getType());
        // Booleans are stored as integers, true as 1 and false as 0. getFavoriteAudio's isFavorite
        // = 1 filter and setIsNotPlaying's isPlaying = 1 filter depend on this encoding.
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPlaying() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
      }
    };
    // The delete adapter reuses the id binding at index 1, with no other columns.
    this.__deletionAdapterOfAudio = new EntityDeletionOrUpdateAdapter<Audio>(__db) {
      @Override
      public String createQuery() {
        // Only id selects the row. A null id binds NULL, and id = NULL is never true in SQL, so
        // nothing is deleted in that case.
        return "DELETE FROM `Audio` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Audio value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update adapter binds the same sixteen columns in the same order as the insert adapter,
    // plus the key at the end.
    this.__updateAdapterOfAudio = new EntityDeletionOrUpdateAdapter<Audio>(__db) {
      @Override
      public String createQuery() {
        // The first sixteen placeholders set every column and the seventeenth selects the row. OR
        // ABORT makes a constraint violation stop the statement with an exception; in updateAudio
        // that exception skips setTransactionSuccessful, so endTransaction rolls the change back.
        return "UPDATE OR ABORT `Audio` SET `id` = ?,`title` = ?,`desc` = ?,`img` = ?,`preacher` = ?,`admin` = ?,`url` = ?,`extension` = ?,`views` = ?,`duration` = ?,`size` = ?,`dor` = ?,`status` = ?,`type` = ?,`isFavorite` = ?,`isPlaying` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Audio value) {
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
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        if (value.getPreacher() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreacher());
        }
        if (value.getAdmin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdmin());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtension());
        }
        // Numeric and flag columns are bound exactly as in the insert adapter, so a written row
        // reads back the same way.
        stmt.bindLong(9, value.getViews());
        stmt.bindLong(10, value.getDuration());
        stmt.bindLong(11, value.getSize());
        stmt.bindLong(12, value.getDor());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getType());
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPlaying() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        // Index 17 takes the same id as index 1. The row is therefore found by the Audio's current
        // id, and its id column is rewritten with that same value, so an update never moves a row
        // to a different id. For example, an Audio with id "a1" changes only the row whose id is
        // "a1"; if no such row exists, zero rows change and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // The query has no placeholders, so acquire returns a statement with nothing to bind.
    this.__preparedStmtOfSetIsNotPlaying = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows currently flagged are touched. With three rows at 1 and five at 0, three rows
        // change, and afterwards no row has isPlaying = 1.
        final String _query = "UPDATE audio SET isPlaying = 0 WHERE isPlaying = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfClearAudio = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, favourites included.
        final String _query = "DELETE FROM audio";
        return _query;
      }
    };
  }

  /**
   * Inserts the single Audio passed in, whatever the parameter name suggests. The Object return
   * and Continuation parameter are the Java form of a Kotlin suspend function: the call returns
   * either the coroutine suspension marker or Unit once finished.
   */
  @Override
  public Object insertAudios(final Audio audioList, final Continuation<? super Unit> continuation) {
    // Passing true asks CoroutinesRoom to run the Callable as a transactional write, away from the
    // calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every write method here follows the same pattern: begin, run, mark successful, end in
        // finally. If the statement throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the work back before the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          // A row skipped by OR IGNORE still ends successfully. The caller gets Unit either way
          // and cannot tell from this method whether a row was added.
          __insertionAdapterOfAudio.insert(audioList);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspend function returning Unit resumes with.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes at most the row whose id matches the Audio's id. If no row matches, the call still
   * succeeds.
   */
  @Override
  public Object removeAudio(final Audio audio, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, and that count is dropped here.
          __deletionAdapterOfAudio.handle(audio);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Replaces every column of the stored row with the Audio's values. To change one field, a caller
   * must pass an Audio that carries the current values of all the other fields, for example one
   * first read with getAudioByID.
   */
  @Override
  public Object updateAudio(final Audio audio, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has this id, nothing changes and the call still returns Unit.
          __updateAdapterOfAudio.handle(audio);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Clears the playing flag across the whole table and sets no flag itself. Marking an item as
   * playing takes a separate write, such as updateAudio, made after this call so this one does not
   * clear it.
   */
  @Override
  public Object setIsNotPlaying(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it is handed back even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsNotPlaying.acquire();
        __db.beginTransaction();
        try {
          // The number of rows changed is returned by executeUpdateDelete and ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Handing the statement back lets later calls reuse the one compiled statement instead
          // of preparing a new one.
          __preparedStmtOfSetIsNotPlaying.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties the audio table in one transaction. Paged sources built by this class watch that
   * table, so they are invalidated and their reload finds no rows.
   */
  @Override
  public Object clearAudio(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses the same acquire-before, release-in-finally order as setIsNotPlaying.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAudio.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAudio.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Builds a paging factory for rows with the given status, largest dor first; for example, dor
   * values 300, 100, 200 come out as 300, 200, 100. The status is bound once into _statement, and
   * every source that create returns shares that bound statement, so a different status needs a
   * new call to this method.
   */
  @Override
  public DataSource.Factory<Integer, Audio> getLiveAudios(final int status) {
    final String _sql = "SELECT * FROM audio WHERE status =? ORDER BY dor DESC";
    // The second argument is the number of placeholders and must match the ? marks in _sql; here
    // that is one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // The paging library calls create again each time the previous source is invalidated, giving a
    // fresh source over the same query.
    return new DataSource.Factory<Integer, Audio>() {
      @Override
      public LimitOffsetDataSource<Audio> create() {
        // false means pages are not loaded inside a transaction. "audio" names the table whose
        // changes invalidate the source. LimitOffsetDataSource wraps _statement with its own limit
        // and offset to load each page by position.
        return new LimitOffsetDataSource<Audio>(__db, _statement, false, "audio") {
          @Override
          protected List<Audio> convertRows(Cursor cursor) {
            // Column positions are looked up by name for each page converted, so the mapping holds
            // whatever column order SELECT * returns. A column missing from the table throws
            // instead of silently reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(cursor, "img");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            // The list is sized from the cursor's row count. A page with no rows gives an empty
            // list, never null.
            final List<Audio> _result = new ArrayList<Audio>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Audio _item;
              final String _tmpId;
              // getString gives null for a NULL column, matching the NULL the binders write for
              // absent text.
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpImg;
              _tmpImg = cursor.getString(_cursorIndexOfImg);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final String _tmpUrl;
              _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              final String _tmpExtension;
              _tmpExtension = cursor.getString(_cursorIndexOfExtension);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final long _tmpDuration;
              _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
              final long _tmpSize;
              _tmpSize = cursor.getLong(_cursorIndexOfSize);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              // Any nonzero value reads as true, so 1 gives true, 0 gives false, and a stray 2
              // would also give true. This mirrors the 1/0 encoding written by bind.
              _tmpIsFavorite = _tmp != 0;
              final boolean _tmpIsPlaying;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsPlaying);
              _tmpIsPlaying = _tmp_1 != 0;
              // Arguments follow table column order, id first and isPlaying last, and must stay in
              // the order of the Audio constructor's parameters.
              _item = new Audio(_tmpId,_tmpTitle,_tmpDesc,_tmpImg,_tmpPreacher,_tmpAdmin,_tmpUrl,_tmpExtension,_tmpViews,_tmpDuration,_tmpSize,_tmpDor,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Works like getLiveAudios, narrowed to one preacher by exact equality. A null preacher binds
   * NULL, and preacher = NULL matches nothing, so that factory yields no rows.
   */
  @Override
  public DataSource.Factory<Integer, Audio> getLiveAudiosByPreacher(final int status,
      final String preacher) {
    final String _sql = "SELECT * FROM audio WHERE status =? AND preacher =? ORDER BY dor DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind indexes follow the placeholder order in _sql: 1 is status, 2 is preacher.
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    if (preacher == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preacher);
    }
    return new DataSource.Factory<Integer, Audio>() {
      @Override
      public LimitOffsetDataSource<Audio> create() {
        // The source watches the audio table and is invalidated on any write to it, just as in
        // getLiveAudios.
        return new LimitOffsetDataSource<Audio>(__db, _statement, false, "audio") {
          @Override
          protected List<Audio> convertRows(Cursor cursor) {
            // The row mapping is the same as in getLiveAudios: columns are found by name and flags
            // are read as nonzero-is-true.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(cursor, "img");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Audio> _result = new ArrayList<Audio>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Audio _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpImg;
              _tmpImg = cursor.getString(_cursorIndexOfImg);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final String _tmpUrl;
              _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              final String _tmpExtension;
              _tmpExtension = cursor.getString(_cursorIndexOfExtension);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final long _tmpDuration;
              _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
              final long _tmpSize;
              _tmpSize = cursor.getLong(_cursorIndexOfSize);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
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
              _item = new Audio(_tmpId,_tmpTitle,_tmpDesc,_tmpImg,_tmpPreacher,_tmpAdmin,_tmpUrl,_tmpExtension,_tmpViews,_tmpDuration,_tmpSize,_tmpDor,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * One-shot read that returns every row with the status as a List. There is no ORDER BY, so row
   * order is whatever SQLite produces. No match gives an empty list.
   */
  @Override
  public Object getAudioList(final int status, final Continuation<? super List<Audio>> continuation) {
    final String _sql = "SELECT * FROM audio WHERE status =?";
    // The statement is acquired and bound here, outside the Callable, and released inside it once
    // the query is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // false runs the read without a transaction. The caller suspends until the list is built.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Audio>>() {
      @Override
      public List<Audio> call() throws Exception {
        // false asks DBUtil not to copy the cursor's rows first, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(_cursor, "preacher");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(_cursor, "dor");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          // This list holds every matching row at once, unlike the paged sources, which load page
          // by page.
          final List<Audio> _result = new ArrayList<Audio>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Audio _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpPreacher;
            _tmpPreacher = _cursor.getString(_cursorIndexOfPreacher);
            final String _tmpAdmin;
            _tmpAdmin = _cursor.getString(_cursorIndexOfAdmin);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDor;
            _tmpDor = _cursor.getLong(_cursorIndexOfDor);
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
            _item = new Audio(_tmpId,_tmpTitle,_tmpDesc,_tmpImg,_tmpPreacher,_tmpAdmin,_tmpUrl,_tmpExtension,_tmpViews,_tmpDuration,_tmpSize,_tmpDor,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned in finally, whether the read succeeds
          // or fails. The released statement is not used again, so each call acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Paged rows with the status, sorted by dor descending, skipping the newest row and taking up to
   * limit rows after it. For example, dor values 900, 800, 700, 600 with limit 2 give the rows
   * with 800 and 700; with only one matching row the result is empty.
   */
  @Override
  public DataSource.Factory<Integer, Audio> getLatestAudio(final int limit, final int status) {
    // Placeholder order is status first, then limit, matching bind indexes 1 and 2 below. In
    // SQLite a negative LIMIT means no upper bound, so then only the first, newest row is dropped.
    final String _sql = "SELECT * FROM audio WHERE status =? ORDER BY dor DESC LIMIT? OFFSET 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // limit fixes the total size of the window. Page loads made by the source then move within
    // that window, not across the whole table.
    _statement.bindLong(_argIndex, limit);
    return new DataSource.Factory<Integer, Audio>() {
      @Override
      public LimitOffsetDataSource<Audio> create() {
        // Any write to audio invalidates this source, so a newly added row with the highest dor
        // becomes the skipped one on reload.
        return new LimitOffsetDataSource<Audio>(__db, _statement, false, "audio") {
          @Override
          protected List<Audio> convertRows(Cursor cursor) {
            // The row mapping is the same as in getLiveAudios.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(cursor, "img");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Audio> _result = new ArrayList<Audio>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Audio _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpImg;
              _tmpImg = cursor.getString(_cursorIndexOfImg);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final String _tmpUrl;
              _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              final String _tmpExtension;
              _tmpExtension = cursor.getString(_cursorIndexOfExtension);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final long _tmpDuration;
              _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
              final long _tmpSize;
              _tmpSize = cursor.getLong(_cursorIndexOfSize);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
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
              _item = new Audio(_tmpId,_tmpTitle,_tmpDesc,_tmpImg,_tmpPreacher,_tmpAdmin,_tmpUrl,_tmpExtension,_tmpViews,_tmpDuration,_tmpSize,_tmpDor,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Matches titles with LIKE using input exactly as given, with no % wildcards added. A substring
   * search must pass something like "%grace%"; plain "grace" matches only a title equal to it,
   * ignoring ASCII case. A null input matches nothing. There is no ORDER BY, so result order is
   * not fixed.
   */
  @Override
  public DataSource.Factory<Integer, Audio> searchAudio(final String input) {
    final String _sql = "SELECT * FROM audio WHERE title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the null case is special: it binds SQL NULL, and title LIKE NULL is never true.
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    return new DataSource.Factory<Integer, Audio>() {
      @Override
      public LimitOffsetDataSource<Audio> create() {
        // This search source is also invalidated by any write to audio, so results refresh after
        // inserts or updates.
        return new LimitOffsetDataSource<Audio>(__db, _statement, false, "audio") {
          @Override
          protected List<Audio> convertRows(Cursor cursor) {
            // The row mapping is the same as in getLiveAudios.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(cursor, "img");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Audio> _result = new ArrayList<Audio>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Audio _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpImg;
              _tmpImg = cursor.getString(_cursorIndexOfImg);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final String _tmpUrl;
              _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              final String _tmpExtension;
              _tmpExtension = cursor.getString(_cursorIndexOfExtension);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final long _tmpDuration;
              _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
              final long _tmpSize;
              _tmpSize = cursor.getLong(_cursorIndexOfSize);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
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
              _item = new Audio(_tmpId,_tmpTitle,_tmpDesc,_tmpImg,_tmpPreacher,_tmpAdmin,_tmpUrl,_tmpExtension,_tmpViews,_tmpDuration,_tmpSize,_tmpDor,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paged rows whose isFavorite column is exactly 1, the value bind stores for true. There is no
   * ORDER BY.
   */
  @Override
  public DataSource.Factory<Integer, Audio> getFavoriteAudio() {
    final String _sql = "SELECT * FROM audio WHERE isFavorite = 1";
    // The query has no placeholders, so the count is zero and nothing is bound before the factory
    // is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Audio>() {
      @Override
      public LimitOffsetDataSource<Audio> create() {
        // The favourites source is invalidated by any write to audio, so toggling a flag through
        // updateAudio makes it reload.
        return new LimitOffsetDataSource<Audio>(__db, _statement, false, "audio") {
          @Override
          protected List<Audio> convertRows(Cursor cursor) {
            // The row mapping is the same as in getLiveAudios.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(cursor, "img");
            final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(cursor, "preacher");
            final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "admin");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(cursor, "dor");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
            final List<Audio> _result = new ArrayList<Audio>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Audio _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDesc;
              _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              final String _tmpImg;
              _tmpImg = cursor.getString(_cursorIndexOfImg);
              final String _tmpPreacher;
              _tmpPreacher = cursor.getString(_cursorIndexOfPreacher);
              final String _tmpAdmin;
              _tmpAdmin = cursor.getString(_cursorIndexOfAdmin);
              final String _tmpUrl;
              _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              final String _tmpExtension;
              _tmpExtension = cursor.getString(_cursorIndexOfExtension);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              final long _tmpDuration;
              _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
              final long _tmpSize;
              _tmpSize = cursor.getLong(_cursorIndexOfSize);
              final long _tmpDor;
              _tmpDor = cursor.getLong(_cursorIndexOfDor);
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
              _item = new Audio(_tmpId,_tmpTitle,_tmpDesc,_tmpImg,_tmpPreacher,_tmpAdmin,_tmpUrl,_tmpExtension,_tmpViews,_tmpDuration,_tmpSize,_tmpDor,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns the row with this id, or null when none matches. A null id binds NULL, and id = NULL
   * is never true, so the result is then null as well.
   */
  @Override
  public Object getAudioByID(final String id, final Continuation<? super Audio> continuation) {
    final String _sql = "SELECT * FROM audio WHERE id = ?";
    // One placeholder, for the id, which is bound before the Callable is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Audio>() {
      @Override
      public Audio call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(_cursor, "preacher");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(_cursor, "dor");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final Audio _result;
          // moveToFirst reads only the first row. If more than one row shared the id, the rest
          // would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpPreacher;
            _tmpPreacher = _cursor.getString(_cursorIndexOfPreacher);
            final String _tmpAdmin;
            _tmpAdmin = _cursor.getString(_cursorIndexOfAdmin);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDor;
            _tmpDor = _cursor.getLong(_cursorIndexOfDor);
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
            _result = new Audio(_tmpId,_tmpTitle,_tmpDesc,_tmpImg,_tmpPreacher,_tmpAdmin,_tmpUrl,_tmpExtension,_tmpViews,_tmpDuration,_tmpSize,_tmpDor,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
          } else {
            // An empty cursor resumes the Kotlin caller with a null Audio.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, on both the found and
          // not-found paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Matches on title alone, whatever the method name suggests; no url is compared. Returns the
   * first row with exactly this title, or null. When several rows share a title, which one comes
   * first is not fixed, since there is no ORDER BY.
   */
  @Override
  public Object getAudioByTitleAndUrl(final String title, final Continuation<? super Audio> continuation) {
    final String _sql = "SELECT * FROM audio WHERE title = ?";
    // One placeholder, for the title. A null title binds NULL and so matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Audio>() {
      @Override
      public Audio call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfPreacher = CursorUtil.getColumnIndexOrThrow(_cursor, "preacher");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDor = CursorUtil.getColumnIndexOrThrow(_cursor, "dor");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final Audio _result;
          // Only the first matching row is mapped; any further rows with the same title are not
          // read.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpPreacher;
            _tmpPreacher = _cursor.getString(_cursorIndexOfPreacher);
            final String _tmpAdmin;
            _tmpAdmin = _cursor.getString(_cursorIndexOfAdmin);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDor;
            _tmpDor = _cursor.getLong(_cursorIndexOfDor);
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
            _result = new Audio(_tmpId,_tmpTitle,_tmpDesc,_tmpImg,_tmpPreacher,_tmpAdmin,_tmpUrl,_tmpExtension,_tmpViews,_tmpDuration,_tmpSize,_tmpDor,_tmpStatus,_tmpType,_tmpIsFavorite,_tmpIsPlaying);
          } else {
            // No row with this title gives a null result to the caller.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, as in getAudioByID, so
          // neither outlives the call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room's AppDB_Impl asks every DAO implementation for the type converters it needs: none here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
