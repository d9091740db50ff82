/*
 * Maps PsAlbum objects to and from the t_ps_album table through Room. The constructor builds three
 * statement adapters (insert, delete by id, update by id) that bind an album's seven fields to SQL
 * parameters. Each write method runs one adapter inside its own transaction on the calling thread.
 * The three finders return LiveData from Room's invalidation tracker, which re-runs the query and
 * rebuilds the list whenever t_ps_album changes. The cut and faceSwapper flags are stored as 1 or
 * 0 and read back with any nonzero value meaning true.
 */
package com.pribevel.ps.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pribevel.ps.database.entity.PsAlbum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PsAlbumDao_Impl implements PsAlbumDao {
  /**
   * Shared by every adapter and query here; all writes and reads go through this one database and
   * its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every addAlbum call.
   */
  private final EntityInsertionAdapter<PsAlbum> __insertionAdapterOfPsAlbum;

  private final EntityDeletionOrUpdateAdapter<PsAlbum> __deletionAdapterOfPsAlbum;

  /**
   * Kept separate from the deletion adapter because the two bind different parameter lists against
   * different SQL.
   */
  private final EntityDeletionOrUpdateAdapter<PsAlbum> __updateAdapterOfPsAlbum;

  public PsAlbumDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPsAlbum = new EntityInsertionAdapter<PsAlbum>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can choose the key. Any other id
        // is inserted as given. For example, a new album whose id is 0 is stored with a key chosen
        // by the database, and that key comes back from addAlbum. OR ABORT makes a constraint
        // conflict fail the statement.
        return "INSERT OR ABORT INTO `t_ps_album` (`id`,`path`,`createTime`,`createDay`,`updateTime`,`cut`,`faceSwapper`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsAlbum value) {
        // Parameter positions 1 to 7 must follow the column order in the INSERT above; reordering
        // either side silently swaps the stored fields.
        stmt.bindLong(1, value.getId());
        // A null path is stored as SQL NULL rather than as a string; the finders turn it back into
        // null.
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getCreateTime());
        if (value.getCreateDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateDay());
        }
        stmt.bindLong(5, value.getUpdateTime());
        final int _tmp;
        // The flag is written as 1 or 0, the same form the finders compare against and decode.
        _tmp = value.getCut() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFaceSwapper() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__deletionAdapterOfPsAlbum = new EntityDeletionOrUpdateAdapter<PsAlbum>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed album do not affect which row
        // is removed.
        return "DELETE FROM `t_ps_album` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsAlbum value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPsAlbum = new EntityDeletionOrUpdateAdapter<PsAlbum>(__db) {
      @Override
      public String createQuery() {
        // The eighth parameter is the WHERE id. The id column is also set, to the same value, so
        // the row keeps its key. If no row has that id, nothing is changed.
        return "UPDATE OR ABORT `t_ps_album` SET `id` = ?,`path` = ?,`createTime` = ?,`createDay` = ?,`updateTime` = ?,`cut` = ?,`faceSwapper` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsAlbum value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getCreateTime());
        if (value.getCreateDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateDay());
        }
        stmt.bindLong(5, value.getUpdateTime());
        final int _tmp;
        _tmp = value.getCut() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFaceSwapper() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The old id is reused here, so an album is always located by the id it currently carries.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long addAlbum(final PsAlbum album) {
    // Rejects a call made while a suspending transaction is active, because this method blocks the
    // thread on a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert aborts, the exception skips setTransactionSuccessful, and the finally block
      // rolls the transaction back.
      long _result = __insertionAdapterOfPsAlbum.insertAndReturnId(album);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only when the transaction was marked successful; otherwise the change is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlbum(final PsAlbum album) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so deleting an album with no
      // matching row passes without notice.
      __deletionAdapterOfPsAlbum.handle(album);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAlbum(final PsAlbum album) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPsAlbum.handle(album);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PsAlbum>> findAlbum() {
    // Keeps only rows whose faceSwapper is stored as false (0), listed from largest id to
    // smallest.
    final String _sql = "select * from t_ps_album where faceSwapper=false order by id DESC";
    // The statement comes from Room's pool with no bound arguments. It is not released after one
    // run, because the LiveData may re-run it many times; finalize below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which writes should trigger a re-query. The
    // false flag means the query is not wrapped in a transaction. The Callable runs while the
    // LiveData is observed, and again after each change to t_ps_album.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_ps_album"}, false, new Callable<List<PsAlbum>>() {
      @Override
      public List<PsAlbum> call() throws Exception {
        // Runs the statement without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order of columns returned
          // by select * does not matter. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCreateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "createDay");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCut = CursorUtil.getColumnIndexOrThrow(_cursor, "cut");
          final int _cursorIndexOfFaceSwapper = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSwapper");
          // Sized to the row count. When no rows match, an empty list is returned, not null.
          final List<PsAlbum> _result = new ArrayList<PsAlbum>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PsAlbum _item;
            _item = new PsAlbum();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPath;
            // A NULL path is checked first, so the album gets a null path rather than a value read
            // from a NULL cell.
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpCreateDay;
            if (_cursor.isNull(_cursorIndexOfCreateDay)) {
              _tmpCreateDay = null;
            } else {
              _tmpCreateDay = _cursor.getString(_cursorIndexOfCreateDay);
            }
            _item.setCreateDay(_tmpCreateDay);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final boolean _tmpCut;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCut);
            // Any nonzero value reads as true. For example, a stored 1 gives true and a stored 0
            // gives false.
            _tmpCut = _tmp != 0;
            _item.setCut(_tmpCut);
            final boolean _tmpFaceSwapper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFaceSwapper);
            _tmpFaceSwapper = _tmp_1 != 0;
            _item.setFaceSwapper(_tmpFaceSwapper);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when reading a row throws, so a failed run does not leave it
          // open.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected, which is the only point where the shared
      // statement is no longer needed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PsAlbum>> findFaceSwapperAlbum() {
    // Same mapping as findAlbum, but keeps only rows whose faceSwapper is stored as true.
    final String _sql = "select * from t_ps_album where faceSwapper=true order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_ps_album"}, false, new Callable<List<PsAlbum>>() {
      @Override
      public List<PsAlbum> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCreateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "createDay");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCut = CursorUtil.getColumnIndexOrThrow(_cursor, "cut");
          final int _cursorIndexOfFaceSwapper = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSwapper");
          final List<PsAlbum> _result = new ArrayList<PsAlbum>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PsAlbum _item;
            _item = new PsAlbum();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpCreateDay;
            if (_cursor.isNull(_cursorIndexOfCreateDay)) {
              _tmpCreateDay = null;
            } else {
              _tmpCreateDay = _cursor.getString(_cursorIndexOfCreateDay);
            }
            _item.setCreateDay(_tmpCreateDay);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final boolean _tmpCut;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCut);
            _tmpCut = _tmp != 0;
            _item.setCut(_tmpCut);
            final boolean _tmpFaceSwapper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFaceSwapper);
            _tmpFaceSwapper = _tmp_1 != 0;
            _item.setFaceSwapper(_tmpFaceSwapper);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PsAlbum>> findCutAlbum(final boolean cut) {
    final String _sql = "select * from t_ps_album where cut=? order by id DESC";
    // This statement is acquired with one argument slot, for the cut filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The argument is bound once, before the LiveData is created, so every re-run uses the value
    // passed in this call. Observing a different value needs a new call.
    _tmp = cut ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_ps_album"}, false, new Callable<List<PsAlbum>>() {
      @Override
      public List<PsAlbum> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCreateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "createDay");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCut = CursorUtil.getColumnIndexOrThrow(_cursor, "cut");
          final int _cursorIndexOfFaceSwapper = CursorUtil.getColumnIndexOrThrow(_cursor, "faceSwapper");
          final List<PsAlbum> _result = new ArrayList<PsAlbum>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PsAlbum _item;
            _item = new PsAlbum();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpCreateDay;
            if (_cursor.isNull(_cursorIndexOfCreateDay)) {
              _tmpCreateDay = null;
            } else {
              _tmpCreateDay = _cursor.getString(_cursorIndexOfCreateDay);
            }
            _item.setCreateDay(_tmpCreateDay);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final boolean _tmpCut;
            // Named _tmp_1 because _tmp in the enclosing method already holds the bound argument.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCut);
            _tmpCut = _tmp_1 != 0;
            _item.setCut(_tmpCut);
            final boolean _tmpFaceSwapper;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFaceSwapper);
            _tmpFaceSwapper = _tmp_2 != 0;
            _item.setFaceSwapper(_tmpFaceSwapper);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every field mapped here is a long, a string or a boolean, which
   * need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
