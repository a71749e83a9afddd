/*
 * Opens the searched-item database through RoomOpenHelper at schema version 2: its delegate
 * creates the searched_item table and unique item_id index, drops them on destructive migration
 * and checks the live table against the expected layout before use. The invalidation tracker
 * watches searched_item, so writes reach Room observers. clearAllTables empties the table, then
 * checkpoints and compacts the file. searchDao builds one DAO per database instance on first use
 * and shares it across threads.
 */
package com.garvirio.searchmodule.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data2.SearchedItemDao;
import app.data2.SearchedItemDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDatabase_Impl extends SearchDatabase {
  // Cached DAO; volatile so a thread reading it outside the lock in searchDao sees a fully built
  // instance.
  private volatile SearchedItemDao _searchedItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives schema version 2, the callbacks below and the two hashes at the end
    // of this call, and drives the create, migrate, validate and open steps through them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL; id is the AUTOINCREMENT primary key, so SQLite never hands out
        // the id of a deleted row again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searched_item` (`user_id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `content_sub_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unique index: at most one row per item_id, so a second row for the same item violates
        // it; how a conflicting insert behaves depends on the DAO.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searched_item_item_id` ON `searched_item` (`item_id`)");
        // The master row stores the identity hash that RoomOpenHelper compares on later opens with
        // the first hash passed at the end of this call; the two literals must stay identical or
        // opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5341f179d4e0b920f337566020d218ae')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only on destructive migration; registered callbacks are told after the table is
        // gone, and Room then recreates it through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `searched_item`");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before callbacks run, so callback code
        // can already use the database and its observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers left behind after a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema is rebuilt in code and compared with the opened file; Column
        // arguments are name, type, not-null, primary-key position (0 means not in the key) and
        // default value.
        final HashMap<String, TableInfo.Column> _columnsSearchedItem = new HashMap<String, TableInfo.Column>(8);
        _columnsSearchedItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchedItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchedItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchedItem.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchedItem.put("content_sub_type", new TableInfo.Column("content_sub_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchedItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchedItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the only primary-key column.
        _columnsSearchedItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchedItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchedItem = new HashSet<TableInfo.Index>(1);
        _indicesSearchedItem.add(new TableInfo.Index("index_searched_item_item_id", true, Arrays.asList("item_id")));
        final TableInfo _infoSearchedItem = new TableInfo("searched_item", _columnsSearchedItem, _foreignKeysSearchedItem, _indicesSearchedItem);
        // TableInfo.read inspects the live table, so any drift in column type, nullability, key or
        // index makes the equality fail.
        final TableInfo _existingSearchedItem = TableInfo.read(_db, "searched_item");
        if (! _infoSearchedItem.equals(_existingSearchedItem)) {
          // A false result makes Room refuse to open the database; the message lists the expected
          // and found layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "searched_item(com.garvirio.searchmodule.data.model.RecentSearchItem).\n"
                  + " Expected:\n" + _infoSearchedItem + "\n"
                  + " Found:\n" + _existingSearchedItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5341f179d4e0b920f337566020d218ae", "ff8012ee5f68d106f459814a1c2ad1a4");
    // The platform helper is built from the context and file name in the configuration, with the
    // RoomOpenHelper as its callback so Room's steps run when the file opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only writes to searched_item notify observers such as LiveData
    // queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searched_item");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db, so Room's own transaction
      // handling, including invalidation, applies to the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `searched_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint and VACUUM run after the transaction ends; VACUUM is skipped while an outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchedItemDao searchDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock keeps two threads from each building one.
    if (_searchedItemDao != null) {
      return _searchedItemDao;
    } else {
      synchronized(this) {
        if(_searchedItemDao == null) {
          _searchedItemDao = new SearchedItemDaoImpl(this);
        }
        return _searchedItemDao;
      }
    }
  }
}
