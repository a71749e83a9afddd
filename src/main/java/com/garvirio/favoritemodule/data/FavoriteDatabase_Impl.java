/*
 * Concrete Room database for favorites, built around a single favorite_item table.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens that
 * table, then hands the callback to the configured SQLite helper factory. The identity hash
 * written into room_master_table is the first hash passed to RoomOpenHelper, which compares the
 * two when the database opens. The invalidation tracker watches the same table, and clearAllTables
 * empties it inside a transaction. getFavoriteDao lazily builds one DAO that all callers share.
 */
package com.garvirio.favoritemodule.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.favorite.data.FavoriteDao;
import app.favorite.data.FavoriteDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  /**
   * Volatile so the unlocked first check in getFavoriteDao sees a fully built DAO published by
   * another thread.
   */
  private volatile FavoriteDao _favoriteDao;
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version that this helper opens and migrates to.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only key and is assigned by SQLite. All other columns are NOT NULL, so every
        // insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_item` (`user_id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `content_sub_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index covers item_id alone, not user_id, so one item_id can appear in at most
        // one row across all users.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_item_item_id` ON `favorite_item` (`item_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under the fixed row id 42 so it can be compared with the
        // expected hash on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28c68da9fe052a15f7be0b66393ccfe8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After dropping the table, each registered callback is told that a destructive migration
        // happened.
        _db.execSQL("DROP TABLE IF EXISTS `favorite_item`");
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
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works on this open database.
        FavoriteDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema mirrors createAllTables. In each Column, the fourth argument is the
        // primary-key position, so only id, with position 1, is part of the key.
        final HashMap<String, TableInfo.Column> _columnsFavoriteItem = new HashMap<String, TableInfo.Column>(8);
        _columnsFavoriteItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFavoriteItem.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, 1));
        _columnsFavoriteItem.put("content_sub_type", new TableInfo.Column("content_sub_type", "INTEGER", true, 0, null, 1));
        _columnsFavoriteItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFavoriteItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsFavoriteItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteItem = new HashSet<TableInfo.Index>(1);
        _indicesFavoriteItem.add(new TableInfo.Index("index_favorite_item_item_id", true, Arrays.asList("item_id")));
        final TableInfo _infoFavoriteItem = new TableInfo("favorite_item", _columnsFavoriteItem, _foreignKeysFavoriteItem, _indicesFavoriteItem);
        final TableInfo _existingFavoriteItem = TableInfo.read(_db, "favorite_item");
        // Any difference in columns, index or foreign keys between the expected and the on-disk
        // table yields an invalid result carrying both descriptions, and RoomOpenHelper then
        // refuses to open.
        if (! _infoFavoriteItem.equals(_existingFavoriteItem)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_item(com.garvirio.favoritemodule.data.model.FavoriteItem).\n"
                  + " Expected:\n" + _infoFavoriteItem + "\n"
                  + " Found:\n" + _existingFavoriteItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "28c68da9fe052a15f7be0b66393ccfe8", "75b52ac85239b4cd6d18d29adde1a808");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> map = new HashMap<>(0);
    HashMap<String, Set<String>> set = new HashMap<>(0);
    // Only favorite_item is tracked, with no shadow tables and no views.
    return new InvalidationTracker(this, map, set,"favorite_item");
  }

  @Override
  public void clearAllTables() {
    // Fails fast if called on the main thread, because the delete, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction, even when the delete failed. VACUUM
      // cannot run inside a transaction, so it is skipped while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteDao getFavoriteDao() {
    // Double-checked locking: the lock is taken only while the DAO is unset, and it is checked
    // again inside so that only one instance is ever created.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
