/*
 * Runs the two AlbumDao queries through CoroutinesRoom, which suspends the caller and completes
 * the given Continuation. insert binds an Album into a cached INSERT inside a write transaction,
 * and findById reads at most one row and rebuilds the Album with its embedded PhotoSize. The order
 * of the binds in bind must match the placeholders in createQuery.
 */
package com.api.common.zjz.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.api.common.zjz.database.entity.Album;
import com.api.common.zjz.database.entity.PhotoSize;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO over table t_zjz_album (written by hand in the form Room 2.4.2 generates). The photo
 * size is embedded in the photoSize_* columns; all of them NULL means no size.
 */
public final class AlbumDao_Impl implements AlbumDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insert.
   */
  private final EntityInsertionAdapter<Album> __insertionAdapterOfAlbum;

  public AlbumDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbum = new EntityInsertionAdapter<Album>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns the next id; any other id is kept,
        // and a duplicate aborts the insert with an exception.
        return "INSERT OR ABORT INTO `t_zjz_album` (`id`,`photoSize_name`,`photoSize_width`,`photoSize_height`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Album value) {
        // Index 1 is the id; indices 2 to 4 follow the photoSize_ columns in the order name,
        // width, height.
        stmt.bindLong(1, value.getId());
        final PhotoSize _tmpPhotoSize = value.getPhotoSize();
        if (_tmpPhotoSize != null) {
          stmt.bindString(2, _tmpPhotoSize.getName());
          stmt.bindLong(3, _tmpPhotoSize.getWidth());
          stmt.bindLong(4, _tmpPhotoSize.getHeight());
        } else {
          // A null size binds NULL to all three columns, which findById reads back as a null size.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
      }
    };
  }

  @Override
  public Object insert(final Album album, final Continuation<? super Long> continuation) {
    // true runs the call on Room's transaction dispatcher, as a write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id, e.g. 1 for the first album ever saved with id 0.
          long _result = __insertionAdapterOfAlbum.insertAndReturnId(album);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Without setTransactionSuccessful, ending the transaction rolls it back, so a failed
          // insert leaves no row.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final long id, final Continuation<? super Album> continuation) {
    final String _sql = "SELECT * FROM t_zjz_album WHERE id = ?";
    // Takes a pooled statement with one argument slot; it is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancelling the coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Album>() {
      @Override
      public Album call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are found by name and throw if a column is missing, so the column order of
          // SELECT * does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoSize_name");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photoSize_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photoSize_height");
          final Album _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final PhotoSize _tmpPhotoSize;
            // The size is null only when all three columns are NULL; if any of them has a value, a
            // PhotoSize is built, a NULL name becomes "", and a NULL width or height reads as 0.
            if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpPhotoSize = new PhotoSize();
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = "";
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpPhotoSize.setName(_tmpName);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              _tmpPhotoSize.setWidth(_tmpWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpPhotoSize.setHeight(_tmpHeight);
            } else {
              _tmpPhotoSize = null;
            }
            _result = new Album(_tmpId, _tmpPhotoSize);
          } else {
            // No row with that id gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
