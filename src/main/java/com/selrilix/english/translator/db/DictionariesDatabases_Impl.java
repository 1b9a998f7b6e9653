/*
 * Room database implementation for the translate table. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates the table and its phrase index and checks the schema found on disk
 * against the expected one. The delegate also forwards create, open and destructive-migration
 * events to the callbacks registered on the builder, such as the seed callback. The open helper
 * itself comes from the factory set on the builder. The invalidation tracker watches translate,
 * clearAllTables empties it, and the DAO is created lazily once per database instance.
 */
package com.selrilix.english.translator.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.words.core.base.data.dao.DictionaryDao;
import app.words.core.base.data.dao.DictionaryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DictionariesDatabases_Impl extends DictionariesDatabases {
  private volatile DictionaryDao _dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4 must match the @Database version; the two strings after the delegate are
    // identity hashes that RoomOpenHelper compares with the value stored in room_master_table when
    // the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translate` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `phrase` TEXT, `translates` TEXT, `desc` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `phrase_index` ON `translate` (`phrase`)");
        // room_master_table keeps the identity hash, so a later open can tell whether the file's
        // schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40415fb625b69f93fda11de8714022ca')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `translate`");
        // Callbacks learn of a destructive migration only after the table has been dropped.
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so queries made
        // in a callback go through a fully initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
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
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTranslate = new HashMap<String, TableInfo.Column>(5);
        // The 1 marks _id as the first primary-key column, 0 marks the other columns as outside
        // the key, and only _id is NOT NULL.
        _columnsTranslate.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("phrase", new TableInfo.Column("phrase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("translates", new TableInfo.Column("translates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslate = new HashSet<TableInfo.Index>(1);
        _indicesTranslate.add(new TableInfo.Index("phrase_index", false, Arrays.asList("phrase")));
        final TableInfo _infoTranslate = new TableInfo("translate", _columnsTranslate, _foreignKeysTranslate, _indicesTranslate);
        final TableInfo _existingTranslate = TableInfo.read(_db, "translate");
        // A mismatch, such as a missing phrase_index or a changed column type, returns a failed
        // result carrying both descriptions, which Room reports as an error instead of opening the
        // database.
        if (! _infoTranslate.equals(_existingTranslate)) {
          return new RoomOpenHelper.ValidationResult(false, "translate(com.selrilix.english.translator.db.entity.DictionaryEntity).\n"
                  + " Expected:\n" + _infoTranslate + "\n"
                  + " Found:\n" + _existingTranslate);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "40415fb625b69f93fda11de8714022ca", "6785c302c2a34c492f7bfe3ae323966b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides how the file is opened; DictionariesDatabases supplies a
    // SafeHelperFactory built from the database password.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `translate`");
      super.setTransactionSuccessful();
    } finally {
      // After the delete commits, a full WAL checkpoint writes it into the main file. VACUUM runs
      // only when no outer transaction is still open, since SQLite cannot vacuum inside a
      // transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DictionaryDao getDictionaryDao() {
    // Double-checked locking on the volatile field makes concurrent first calls share one
    // DictionaryDao_Impl.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new DictionaryDao_Impl(this);
        }
        return _dao;
      }
    }
  }
}
