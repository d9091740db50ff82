/*
 * Stores and reads face-auth records (path, status, name, idNumber, createTime, id) in
 * face_auth_table through one shared RoomDatabase. The constructor builds two write adapters once:
 * an INSERT OR REPLACE adapter used by insert, inserts and update, and a delete-by-id adapter used
 * by delete. Each write runs inside a transaction that rolls back if it throws. Each read acquires
 * a pooled RoomSQLiteQuery on the calling thread, then runs it in a Callable that maps cursor rows
 * to beans and frees the cursor and query in finally. Every DAO method hands its result back
 * through the given Continuation.
 */
package com.pribevel.ps.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pribevel.ps.database.entity.FaceAuthBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over table face_auth_table (written by hand in the form Room 2.4.2 generates); every call
 * suspends and runs on Room's executors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FaceAuthDao_Impl implements FaceAuthDao {
  // Every adapter, transaction, query and cursor below uses this one database.
  private final RoomDatabase __db;

  // Built once and reused, so insert, inserts and update all write with the same REPLACE
  // behaviour.
  private final EntityInsertionAdapter<FaceAuthBean> __insertionAdapterOfFaceAuthBean;

  // Matches rows by id only, so the bean's other fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<FaceAuthBean> __deletionAdapterOfFaceAuthBean;

  public FaceAuthDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceAuthBean = new EntityInsertionAdapter<FaceAuthBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid, while any
        // other id replaces the row with that id; e.g. a new bean with id 0 might be stored as id
        // 12, but a bean with id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `face_auth_table` (`path`,`status`,`name`,`idNumber`,`createTime`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceAuthBean value) {
        // Bind indexes are 1-based and must follow the column order in createQuery; changing one
        // side alone puts values in the wrong columns.
        stmt.bindString(1, value.getPath());
        stmt.bindLong(2, value.getStatus());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getIdNumber());
        stmt.bindLong(5, value.getCreateTime());
        // Index 6 is the nullif(?, 0) slot, which is how an id of 0 turns into an auto-assigned
        // key.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfFaceAuthBean = new EntityDeletionOrUpdateAdapter<FaceAuthBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `face_auth_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceAuthBean value) {
        // An id with no matching row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final FaceAuthBean bean, final Continuation<? super Long> continuation) {
    // The true flag marks this as a transactional write, so Room runs the Callable on its
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          // Returns the stored row's rowid: the new auto id when the bean's id was 0, or the
          // bean's own id when it replaced a row.
          long _result = __insertionAdapterOfFaceAuthBean.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object inserts(final List<FaceAuthBean> faceAuthBeans, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so one failing bean rolls back all of them; an
          // empty list writes nothing.
          __insertionAdapterOfFaceAuthBean.insert(faceAuthBeans);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FaceAuthBean[] bean, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes through the INSERT OR REPLACE adapter, so each bean replaces the row with its
          // id, and a bean whose id is 0 is added as a new row instead.
          __insertionAdapterOfFaceAuthBean.insert(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FaceAuthBean[] bean, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete statement once per bean inside this one transaction, so on an
          // exception none of the deletions are kept.
          __deletionAdapterOfFaceAuthBean.handleMultiple(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<FaceAuthBean>> continuation) {
    // Highest id first; rows with ids 1, 2 and 5 come back as 5, 2, 1.
    final String _sql = "SELECT * FROM face_auth_table ORDER BY id DESC";
    // Zero bind arguments; the pooled statement is returned by release() in the Callable's
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside a transaction; the cancellation signal goes to Room along
    // with the Callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FaceAuthBean>>() {
      @Override
      public List<FaceAuthBean> call() throws Exception {
        // The cursor and the statement are both freed in finally, even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, not position; a missing column throws
          // before any row is read.
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "idNumber");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<FaceAuthBean> _result = new ArrayList<FaceAuthBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaceAuthBean _item;
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIdNumber;
            _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor takes no id, so setId must follow it or the bean would keep its
            // default id.
            _item = new FaceAuthBean(_tmpPath,_tmpStatus,_tmpName,_tmpIdNumber,_tmpCreateTime);
            _item.setId(_tmpId);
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

  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    // COUNT(*) always returns exactly one non-null row (0 for an empty table), so this query never
    // reaches the null branches below.
    final String _sql = "SELECT COUNT(*) FROM face_auth_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  @Override
  public Object getAllByIds(final int[] ids, final Continuation<? super List<FaceAuthBean>> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds "IN (" plus one placeholder per id and ")"; ids {3, 8, 11} give "IN (?,?,?)", with 3,
    // 8 and 11 bound at indexes 1, 2 and 3.
    _stringBuilder.append("SELECT * FROM face_auth_table WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens here on the calling thread, before the Callable runs on Room's executor.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FaceAuthBean>>() {
      @Override
      public List<FaceAuthBean> call() throws Exception {
        // There is no ORDER BY, so row order is up to SQLite; a repeated id still matches its row
        // once, and ids with no row are simply left out.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "idNumber");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<FaceAuthBean> _result = new ArrayList<FaceAuthBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaceAuthBean _item;
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIdNumber;
            _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new FaceAuthBean(_tmpPath,_tmpStatus,_tmpName,_tmpIdNumber,_tmpCreateTime);
            _item.setId(_tmpId);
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

  // Returns an empty list because every column maps directly to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
