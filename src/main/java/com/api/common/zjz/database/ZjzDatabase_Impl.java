/*
 * Implements ZjzDatabase for Room. createOpenHelper builds the SQLite open helper, whose delegate
 * creates, drops, validates and opens t_zjz_album; createInvalidationTracker watches that table;
 * and albumDao builds one AlbumDao_Impl on first use. When a connection opens, onOpen stores it in
 * mDatabase and starts the tracker before any registered callbacks run. The identity hash written
 * into room_master_table must equal the hashes passed to RoomOpenHelper.
 */
package com.api.common.zjz.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.api.common.zjz.database.dao.AlbumDao;
import com.api.common.zjz.database.dao.AlbumDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of the ID-photo module (written by hand in the form Room 2.4.2 generates).
 * Schema version 1: table t_zjz_album.
 */
public final class ZjzDatabase_Impl extends ZjzDatabase {
  /**
   * volatile, so the unlocked first check in albumDao sees a DAO that another thread has fully
   * built.
   */
  private volatile AlbumDao _albumDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version; a file stored at another version is handled by
    // Room's migration path rather than by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops the ids of deleted rows from being reused; the photoSize_ columns
        // are nullable, so an album without a size stores three NULLs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_zjz_album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoSize_name` TEXT, `photoSize_width` INTEGER, `photoSize_height` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, keyed 42, that holds the identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1196556ed160fd1e83878654db56b8d1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_zjz_album`");
        // mCallbacks is null when no RoomDatabase.Callback was registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first because the tracker is initialised on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column lists its name, SQL type, not-null flag, primary-key position (1
        // for id, 0 otherwise) and default value.
        final HashMap<String, TableInfo.Column> _columnsTZjzAlbum = new HashMap<String, TableInfo.Column>(4);
        _columnsTZjzAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTZjzAlbum.put("photoSize_name", new TableInfo.Column("photoSize_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTZjzAlbum.put("photoSize_width", new TableInfo.Column("photoSize_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTZjzAlbum.put("photoSize_height", new TableInfo.Column("photoSize_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTZjzAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTZjzAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTZjzAlbum = new TableInfo("t_zjz_album", _columnsTZjzAlbum, _foreignKeysTZjzAlbum, _indicesTZjzAlbum);
        final TableInfo _existingTZjzAlbum = TableInfo.read(_db, "t_zjz_album");
        // Any difference from the file's layout, e.g. a missing photoSize_height column, fails
        // validation with both layouts in the message.
        if (! _infoTZjzAlbum.equals(_existingTZjzAlbum)) {
          return new RoomOpenHelper.ValidationResult(false, "t_zjz_album(com.api.common.zjz.database.entity.Album).\n"
                  + " Expected:\n" + _infoTZjzAlbum + "\n"
                  + " Found:\n" + _existingTZjzAlbum);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1196556ed160fd1e83878654db56b8d1", "1196556ed160fd1e83878654db56b8d1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // t_zjz_album is the only observed table; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_zjz_album");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the delete and the
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a transaction removes either all rows or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_zjz_album`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, moving the write-ahead log into the main
      // file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AlbumDao_Impl needs no type converters, so its list is empty.
    _typeConvertersMap.put(AlbumDao.class, AlbumDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AlbumDao albumDao() {
    // Double-checked: once the DAO is built, the unlocked read skips the lock, and the second
    // check under the lock stops two threads from each creating a DAO.
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDao_Impl(this);
        }
        return _albumDao;
      }
    }
  }
}
