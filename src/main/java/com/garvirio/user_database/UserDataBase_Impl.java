/*
 * Room database implementation for the single `user_info` table. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates that table and forwards create, open
 * and destructive-migration events to any registered callbacks. The invalidation tracker watches
 * only `user_info`, so DAO observers hear of changes to it. clearAllTables empties the table in a
 * transaction, then checkpoints and vacuums. getUserInfoDao lazily builds one DAO per database
 * instance, shared through a volatile field and double-checked locking.
 */
package com.garvirio.user_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.UserDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation backed by the {@code user_info} table.
 */
public final class UserDataBase_Impl extends UserDataBase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block in getUserInfoDao is seen
     * fully built by threads that read it on the lock-free fast path.
     */
    private volatile UserDao userInfoDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so the tracker observes
        // `user_info` alone.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with version 4. The two hash strings passed after it describe the
        // expected schema, and the first one must equal the hash that createAllTables writes into
        // room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // `email` is the primary key and NOT NULL, and `marketing_opt_in` is NOT NULL.
                // Every other column is nullable. Any change here must be mirrored in
                // onValidateSchema, or opening an existing database fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` TEXT, `email` TEXT NOT NULL, `user_name` TEXT, `is_connected` INTEGER, `is_data_capture_answered` INTEGER, `is_terms_conditions_accepted` INTEGER, `name` TEXT, `nickname` TEXT, `picture_url` TEXT, `email_verified` INTEGER, `given_name` TEXT, `family_name` TEXT, `subject_areas` TEXT, `year_of_study` TEXT, `organisation_names` TEXT, `user_roles` TEXT, `marketing_opt_in` INTEGER NOT NULL, `opt_in_ask_me_later_date` TEXT, `created_at` INTEGER, `address` TEXT, PRIMARY KEY(`email`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE under the fixed id 42 keeps a single identity row, even if
                // creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4138254be6e248957efe23fc15912566')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only `user_info` is dropped. Callbacks are then told of the destructive
                // migration so they can react before the table is recreated.
                db.execSQL("DROP TABLE IF EXISTS `user_info`");
                // mCallbacks is null when no callbacks were registered, so the loop is skipped
                // rather than failing.
                if (UserDataBase_Impl.this.mCallbacks != null) {
                    int _size = UserDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // Lets registered callbacks run their own setup on a freshly created database.
                if (UserDataBase_Impl.this.mCallbacks != null) {
                    int _size = UserDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDataBase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the tracker is initialised and callbacks run,
                // so both work against this connection.
                UserDataBase_Impl.this.mDatabase = db;
                UserDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (UserDataBase_Impl.this.mCallbacks != null) {
                    int _size = UserDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDataBase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are dropped before migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 20 matches the 20 columns. Each Column takes the name, the type, a
                // not-null flag, the primary-key position (0 for none) and a default of null. For
                // example, `email` is ("TEXT", true, 1): not null and the first key column.
                final HashMap<String, TableInfo.Column> _columnsUserInformationEntity = new HashMap<String, TableInfo.Column>(20);
                _columnsUserInformationEntity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                _columnsUserInformationEntity.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("is_connected", new TableInfo.Column("is_connected", "INTEGER", false, 0, null, 1));
                _columnsUserInformationEntity.put("is_data_capture_answered", new TableInfo.Column("is_data_capture_answered", "INTEGER", false, 0, null, 1));
                _columnsUserInformationEntity.put("is_terms_conditions_accepted", new TableInfo.Column("is_terms_conditions_accepted", "INTEGER", false, 0, null, 1));
                _columnsUserInformationEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("picture_url", new TableInfo.Column("picture_url", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("email_verified", new TableInfo.Column("email_verified", "INTEGER", false, 0, null, 1));
                _columnsUserInformationEntity.put("given_name", new TableInfo.Column("given_name", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("subject_areas", new TableInfo.Column("subject_areas", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("year_of_study", new TableInfo.Column("year_of_study", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("organisation_names", new TableInfo.Column("organisation_names", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("user_roles", new TableInfo.Column("user_roles", "TEXT", false, 0, null, 1));
                // `marketing_opt_in` is the only non-key column marked not null, matching the NOT
                // NULL in the CREATE statement.
                _columnsUserInformationEntity.put("marketing_opt_in", new TableInfo.Column("marketing_opt_in", "INTEGER", true, 0, null, 1));
                _columnsUserInformationEntity.put("opt_in_ask_me_later_date", new TableInfo.Column("opt_in_ask_me_later_date", "TEXT", false, 0, null, 1));
                _columnsUserInformationEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
                _columnsUserInformationEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserInformationEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserInformationEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserInformationEntity = new TableInfo("user_info", _columnsUserInformationEntity, _foreignKeysUserInformationEntity, _indicesUserInformationEntity);
                // The table's actual columns, foreign keys and indices are read from the open
                // database and compared with the expected description. Any difference rejects the
                // schema.
                final TableInfo _existingUserInformationEntity = TableInfo.read(db, "user_info");
                if (!_infoUserInformationEntity.equals(_existingUserInformationEntity)) {
                    // The failure message includes both the expected and the found table
                    // descriptions, so the mismatching column can be located.
                    return new RoomOpenHelper.ValidationResult(false, "user_info(com.garvirio.user_database.entitities.UserInformationRoomEntity).\n"
                            + " Expected:\n" + _infoUserInformationEntity + "\n"
                            + " Found:\n" + _existingUserInformationEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4138254be6e248957efe23fc15912566", "4b0b7390ec31fdaebc82b7d63296f3d1");
        // The helper is configured with the database name from the configuration. The
        // RoomOpenHelper is its callback, so SQLite lifecycle events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory supplied in the configuration decides which SQLite helper implementation is
        // used.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming can block, so calling this on the main thread is rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete goes through Room's own transaction methods, so when the transaction ends
            // the invalidation tracker can notify observers of `user_info`.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs after endTransaction, so the full checkpoint flushes the write-ahead log
            // into the main file before VACUUM reclaims the space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped if an outer transaction is
            // still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao getUserInfoDao() {
        // The fast path returns the cached DAO without taking the lock.
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            synchronized (this) {
                // The field is re-checked under the lock because another thread may have created
                // the DAO between the first check and entering the block. Without this, two
                // instances could be created.
                if (userInfoDao == null) {
                    userInfoDao = new UserInfoDao(this);
                }
                return userInfoDao;
            }
        }
    }
}
