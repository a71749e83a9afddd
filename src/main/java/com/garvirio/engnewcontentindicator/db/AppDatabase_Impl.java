/*
 * Concrete Room database for two tables, Content and viewedContent, at schema version 7.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema. It then hands that callback to the SQLite helper factory from DatabaseConfiguration. The
 * invalidation tracker watches both tables so observers hear of writes, and clearAllTables empties
 * both in one transaction. The two DAO getters build their implementations on first use, pass them
 * this database and cache them for later calls.
 */
package com.garvirio.engnewcontentindicator.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.content7.ContentDaoImpl;
import app.content7.RemoteContentDao;
import app.content7.ViewedContentDao;
import app.content7.ViewedContentDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until the first getContentDao call; it is volatile so the getter's unlocked
   * null check sees a fully published instance.
   */
  private volatile RemoteContentDao contentDao;

  private volatile ViewedContentDao viewedContentDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views; only the
    // two named tables are tracked for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Content", "viewedContent");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate version 7 is the schema version that Room compares with the version stored in the
    // file to decide whether migrations run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match onValidateSchema exactly, or the next
        // open fails validation; in Content, Parent is the only nullable column besides the
        // autoincrement key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`IdContent` INTEGER PRIMARY KEY AUTOINCREMENT, `NameContent` TEXT NOT NULL, `VersionContent` INTEGER NOT NULL, `Parent` INTEGER, `HasSubContent` INTEGER NOT NULL, `AppName` TEXT NOT NULL, `IsSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewedContent` (`IdViewedContent` INTEGER PRIMARY KEY AUTOINCREMENT, `VersionContent` INTEGER, `IdContent` INTEGER, `IdUser` TEXT)");
        // Room's bookkeeping table: the hash stored in row 42 must equal the identity hash passed
        // to RoomOpenHelper below, or opening the file reports a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64b5527fe18ceaf2bd810806c6014916')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Runs on destructive migration: both tables are dropped before the callbacks hear
        // onDestructiveMigration, and createAllTables then rebuilds them.
        _db.execSQL("DROP TABLE IF EXISTS `Content`");
        _db.execSQL("DROP TABLE IF EXISTS `viewedContent`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run, so any
        // query a callback makes already feeds table invalidation.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers after migrating; onPreMigrate has no work to do for
        // this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Builds the expected Content layout. Each Column takes name, affinity, notNull,
        // primary-key position, default and origin, so IdContent is key position 1 and nullable,
        // while NameContent must be non-null.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(7);
        _columnsContent.put("IdContent", new TableInfo.Column("IdContent", "INTEGER", false, 1, null, 1));
        _columnsContent.put("NameContent", new TableInfo.Column("NameContent", "TEXT", true, 0, null, 1));
        _columnsContent.put("VersionContent", new TableInfo.Column("VersionContent", "INTEGER", true, 0, null, 1));
        _columnsContent.put("Parent", new TableInfo.Column("Parent", "INTEGER", false, 0, null, 1));
        _columnsContent.put("HasSubContent", new TableInfo.Column("HasSubContent", "INTEGER", true, 0, null, 1));
        _columnsContent.put("AppName", new TableInfo.Column("AppName", "TEXT", true, 0, null, 1));
        _columnsContent.put("IsSelected", new TableInfo.Column("IsSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("Content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "Content");
        // The first table that differs stops validation and returns a message showing both
        // layouts; viewedContent is checked only when Content matches.
        if (!_infoContent.equals(_existingContent)) {
          return new RoomOpenHelper.ValidationResult(false, "Content(com.garvirio.engnewcontentindicator.db.entity.ContentEntity).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // All four viewedContent columns are nullable, matching its CREATE statement, and
        // IdViewedContent is the single primary-key column.
        final HashMap<String, TableInfo.Column> _columnsViewedContent = new HashMap<String, TableInfo.Column>(4);
        _columnsViewedContent.put("IdViewedContent", new TableInfo.Column("IdViewedContent", "INTEGER", false, 1, null, 1));
        _columnsViewedContent.put("VersionContent", new TableInfo.Column("VersionContent", "INTEGER", false, 0, null, 1));
        _columnsViewedContent.put("IdContent", new TableInfo.Column("IdContent", "INTEGER", false, 0, null, 1));
        _columnsViewedContent.put("IdUser", new TableInfo.Column("IdUser", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewedContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewedContent = new TableInfo("viewedContent", _columnsViewedContent, _foreignKeysViewedContent, _indicesViewedContent);
        final TableInfo _existingViewedContent = TableInfo.read(_db, "viewedContent");
        if (!_infoViewedContent.equals(_existingViewedContent)) {
          return new RoomOpenHelper.ValidationResult(false, "viewedContent(com.garvirio.engnewcontentindicator.db.entity.ViewedContent).\n"
                  + " Expected:\n" + _infoViewedContent + "\n"
                  + " Found:\n" + _existingViewedContent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "64b5527fe18ceaf2bd810806c6014916", "a97ada06f1c411a24a60f51764f4b490");
    // Only the database name and the open callback are taken from the configuration; the
    // configured factory decides the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any write happens.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so on failure neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Content`");
      _db.execSQL("DELETE FROM `viewedContent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction. A full WAL checkpoint comes first, then VACUUM, which is
      // skipped while an outer transaction is still open because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RemoteContentDao getContentDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and the second
    // null check inside synchronized keeps two racing threads from building two instances.
    if (contentDao != null) {
      return contentDao;
    } else {
      synchronized(this) {
        if(contentDao == null) {
          contentDao = new ContentDaoImpl(this);
        }
        return contentDao;
      }
    }
  }

  @Override
  public ViewedContentDao getViewedContentDao() {
    // Uses the same once-only creation as getContentDao, guarded by the same monitor on this
    // database.
    if (viewedContentDao != null) {
      return viewedContentDao;
    } else {
      synchronized(this) {
        if(viewedContentDao == null) {
          viewedContentDao = new ViewedContentDaoImpl(this);
        }
        return viewedContentDao;
      }
    }
  }
}
