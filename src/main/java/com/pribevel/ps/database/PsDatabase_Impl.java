/*
 * Implements PsDatabase for Room over three tables. The open helper built in createOpenHelper
 * creates, drops and validates t_ps_album, face_template_table and face_auth_table; the
 * invalidation tracker watches all three; and each DAO getter lazily builds one implementation per
 * database object. When a connection opens, onOpen stores it in mDatabase and starts the tracker
 * before any registered callbacks run. Validation compares every column, default value and index
 * the code expects against the file's own layout, and the first table that does not match stops
 * the open with both layouts in the message. The identity hash in room_master_table must equal the
 * two hashes passed to RoomOpenHelper.
 */
package com.pribevel.ps.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pribevel.ps.database.dao.FaceAuthDao;
import com.pribevel.ps.database.dao.FaceAuthDao_Impl;
import com.pribevel.ps.database.dao.FaceTemplateDao;
import com.pribevel.ps.database.dao.FaceTemplateDao_Impl;
import com.pribevel.ps.database.dao.PsAlbumDao;
import com.pribevel.ps.database.dao.PsAlbumDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's Room database (written by hand in the form Room 2.4.2 generates). Schema version 1:
 * t_ps_album, face_template_table, face_auth_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PsDatabase_Impl extends PsDatabase {
  // The three DAO fields are volatile, so the unlocked first check in each getter sees a fully
  // built DAO.
  private volatile PsAlbumDao _psAlbumDao;

  private volatile FaceTemplateDao _faceTemplateDao;

  private volatile FaceAuthDao _faceAuthDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1; a file at another version goes through Room's
    // migration path instead of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // createDay is the only nullable column here, and no column has a default, so an insert
        // must supply every other value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_ps_album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `createDay` TEXT, `updateTime` INTEGER NOT NULL, `cut` INTEGER NOT NULL, `faceSwapper` INTEGER NOT NULL)");
        // DEFAULT 0 lets a row inserted without createTime or defaultTemplate still meet NOT NULL;
        // these defaults must stay equal to the "0" values checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face_template_table` (`path` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `defaultTemplate` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The path index is not unique, so several templates may share a path.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_face_template_table_path` ON `face_template_table` (`path`)");
        // Only createTime has a default here; path, status, name and idNumber must always be
        // given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face_auth_table` (`path` TEXT NOT NULL, `status` INTEGER NOT NULL, `name` TEXT NOT NULL, `idNumber` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_face_auth_table_path` ON `face_auth_table` (`path`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, keyed 42, that holds the identity hash compared on
        // every open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0baccd62af08331fdd747781fdb3ffed')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table has foreign keys, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `t_ps_album`");
        _db.execSQL("DROP TABLE IF EXISTS `face_template_table`");
        _db.execSQL("DROP TABLE IF EXISTS `face_auth_table`");
        // mCallbacks is null when no RoomDatabase.Callback was registered; callbacks hear of the
        // destructive migration only after all three tables are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks see onCreate after createAllTables has built the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised on it, and the callbacks run
        // last.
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
        // Drops any FTS sync triggers left in the file before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns list their name, SQL type, not-null flag, primary-key position (1 for
        // id, 0 otherwise) and default value; the map is sized for seven.
        final HashMap<String, TableInfo.Column> _columnsTPsAlbum = new HashMap<String, TableInfo.Column>(7);
        _columnsTPsAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPsAlbum.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPsAlbum.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPsAlbum.put("createDay", new TableInfo.Column("createDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPsAlbum.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPsAlbum.put("cut", new TableInfo.Column("cut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPsAlbum.put("faceSwapper", new TableInfo.Column("faceSwapper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPsAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPsAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPsAlbum = new TableInfo("t_ps_album", _columnsTPsAlbum, _foreignKeysTPsAlbum, _indicesTPsAlbum);
        // TableInfo.read takes the layout actually stored in the file.
        final TableInfo _existingTPsAlbum = TableInfo.read(_db, "t_ps_album");
        // Tables are checked in the order t_ps_album, face_template_table, face_auth_table; the
        // first mismatch returns at once, naming the entity class and showing both layouts.
        if (! _infoTPsAlbum.equals(_existingTPsAlbum)) {
          return new RoomOpenHelper.ValidationResult(false, "t_ps_album(com.pribevel.ps.database.entity.PsAlbum).\n"
                  + " Expected:\n" + _infoTPsAlbum + "\n"
                  + " Found:\n" + _existingTPsAlbum);
        }
        final HashMap<String, TableInfo.Column> _columnsFaceTemplateTable = new HashMap<String, TableInfo.Column>(4);
        _columnsFaceTemplateTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A default of "0" here matches DEFAULT 0 in createAllTables; changing one without the
        // other makes validation fail for tables this code created.
        _columnsFaceTemplateTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceTemplateTable.put("defaultTemplate", new TableInfo.Column("defaultTemplate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceTemplateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceTemplateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceTemplateTable = new HashSet<TableInfo.Index>(1);
        // The index is expected by name, non-unique, over path alone; an index that is missing or
        // renamed in the file fails validation.
        _indicesFaceTemplateTable.add(new TableInfo.Index("index_face_template_table_path", false, java.util.Arrays.asList("path")));
        final TableInfo _infoFaceTemplateTable = new TableInfo("face_template_table", _columnsFaceTemplateTable, _foreignKeysFaceTemplateTable, _indicesFaceTemplateTable);
        final TableInfo _existingFaceTemplateTable = TableInfo.read(_db, "face_template_table");
        if (! _infoFaceTemplateTable.equals(_existingFaceTemplateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "face_template_table(com.pribevel.ps.database.entity.FaceTemplateBean).\n"
                  + " Expected:\n" + _infoFaceTemplateTable + "\n"
                  + " Found:\n" + _existingFaceTemplateTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFaceAuthTable = new HashMap<String, TableInfo.Column>(6);
        _columnsFaceAuthTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthTable.put("idNumber", new TableInfo.Column("idNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceAuthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceAuthTable = new HashSet<TableInfo.Index>(1);
        // The same index check as for templates, on face_auth_table.
        _indicesFaceAuthTable.add(new TableInfo.Index("index_face_auth_table_path", false, java.util.Arrays.asList("path")));
        final TableInfo _infoFaceAuthTable = new TableInfo("face_auth_table", _columnsFaceAuthTable, _foreignKeysFaceAuthTable, _indicesFaceAuthTable);
        final TableInfo _existingFaceAuthTable = TableInfo.read(_db, "face_auth_table");
        if (! _infoFaceAuthTable.equals(_existingFaceAuthTable)) {
          return new RoomOpenHelper.ValidationResult(false, "face_auth_table(com.pribevel.ps.database.entity.FaceAuthBean).\n"
                  + " Expected:\n" + _infoFaceAuthTable + "\n"
                  + " Found:\n" + _existingFaceAuthTable);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0baccd62af08331fdd747781fdb3ffed", "0baccd62af08331fdd747781fdb3ffed");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the concrete helper for the configured file name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All three tables are observed, so a write to any of them notifies that table's observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_ps_album","face_template_table","face_auth_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and the
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_ps_album`");
      _db.execSQL("DELETE FROM `face_template_table`");
      _db.execSQL("DELETE FROM `face_auth_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, moving the write-ahead log into the main
      // file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports its own converter list, keyed by the DAO interface.
    _typeConvertersMap.put(PsAlbumDao.class, PsAlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceTemplateDao.class, FaceTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceAuthDao.class, FaceAuthDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PsAlbumDao psAlbumDao() {
    // Double-checked: once the DAO is built, the unlocked read skips the lock, and the second
    // check under the lock stops two threads from each creating a DAO.
    if (_psAlbumDao != null) {
      return _psAlbumDao;
    } else {
      // All three getters lock on this database object, so building one DAO briefly blocks the
      // others.
      synchronized(this) {
        if(_psAlbumDao == null) {
          _psAlbumDao = new PsAlbumDao_Impl(this);
        }
        return _psAlbumDao;
      }
    }
  }

  @Override
  public FaceTemplateDao faceTemplateDao() {
    // The same lazy pattern, for the template DAO.
    if (_faceTemplateDao != null) {
      return _faceTemplateDao;
    } else {
      synchronized(this) {
        if(_faceTemplateDao == null) {
          _faceTemplateDao = new FaceTemplateDao_Impl(this);
        }
        return _faceTemplateDao;
      }
    }
  }

  @Override
  public FaceAuthDao faceAuthDao() {
    // The same lazy pattern, for the auth DAO.
    if (_faceAuthDao != null) {
      return _faceAuthDao;
    } else {
      synchronized(this) {
        if(_faceAuthDao == null) {
          _faceAuthDao = new FaceAuthDao_Impl(this);
        }
        return _faceAuthDao;
      }
    }
  }
}
