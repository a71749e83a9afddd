/*
 * Stores and reads favorite items in the favorite_item table through a Room database. The
 * constructor prepares a reusable insert that binds an item's eight columns, and a shared delete
 * keyed on item_id. Each write asserts it is not in a suspending transaction and runs in its own
 * transaction. getFavorites returns LiveData that reruns a title-sorted query whenever the table
 * changes.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import converter.DateConverter;
import app.content6.FavoriteItem;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDaoImpl implements FavoriteDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<FavoriteItem> insertAdapter;

    // One compiled statement shared across calls; each caller acquires it and must release it so
    // the next call can reuse it.
    private final SharedSQLiteStatement deleteAdapter;

    public FavoriteDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<FavoriteItem>(database) {
            @Override
            public String createQuery() {
                // A key conflict replaces the existing row instead of failing. nullif(?, 0) turns
                // a position of 0 into NULL for id, so position 0 binds NULL while position 5
                // binds 5.
                return "INSERT OR REPLACE INTO `favorite_item` (`user_id`,`item_id`,`type`,`content_type`,`content_sub_type`,`title`,`date`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getItemId());
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getContentType());
                stmt.bindLong(5, value.getContentSubType());
                if (value.getTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitle());
                }

                // The Date is stored as a Long through DateConverter, and a null result is bound
                // as SQL NULL rather than a number.
                final Long _tmp = DateConverter.toTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                stmt.bindLong(8, value.getPosition());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on item_id, not the id column, so every row with that item_id is
                // removed, and nothing when no row matches.
                return "DELETE  FROM favorite_item WHERE item_id = ? ";
            }
        };
    }

    @Override
    public void deleteById(int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Without an earlier setTransactionSuccessful, as after an exception, ending the
            // transaction rolls the delete back.
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }

    @Override
    public void insert(FavoriteItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<FavoriteItem>> getFavorites() {
        // Takes zero bind arguments; this one pooled query serves every rerun of the LiveData
        // below and is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_item order by title COLLATE nocase", 0);
        // Watching favorite_item means writes through insert or deleteById mark the data stale and
        // rerun call() while the LiveData is observed.
        return database.getInvalidationTracker().createLiveData(new String[]{"favorite_item"}, false, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name once per run; a missing column throws instead
                    // of reading the wrong field.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfContentSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_sub_type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final int _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final int _tmpContentSubType = _cursor.getInt(_cursorIndexOfContentSubType);
                        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Long _tmp;
                        // Checked first because getLong on a NULL column returns 0, which
                        // DateConverter would turn into a real date; this keeps a missing date
                        // null.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final Date _tmpDate = DateConverter.toDate(_tmp);
                        final FavoriteItem _item = new FavoriteItem(_tmpUserId, _tmpItemId, _tmpType, _tmpContentType, _tmpContentSubType, _tmpTitle, _tmpDate);
                        // The constructor takes no id, so the stored id is set afterwards as the
                        // item's position.
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfPosition);
                        _item.setPosition(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once this Callable is garbage collected, since every
                // rerun of the LiveData reuses it until then.
                _statement.release();
            }
        });
    }

}
