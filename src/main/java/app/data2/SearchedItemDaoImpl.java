/*
 * Room-style data access for the searched_item table, built around one RoomDatabase handle that
 * every method shares. The constructor prepares two statement adapters: one writes all eight
 * columns with insert-or-replace, and one deletes by id. Insert and delete each run inside their
 * own transaction. loadRecent binds its row limit once and returns LiveData that re-runs the same
 * prepared query whenever the table is invalidated. Each run maps every cursor row back into a
 * RecentSearchItem.
 */
package app.data2;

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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;
import app.entity.RecentSearchItem;

public final class SearchedItemDaoImpl implements SearchedItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchItem> __insertionAdapterOfRecentSearchItem;

  private final EntityDeletionOrUpdateAdapter<RecentSearchItem> __deletionAdapterOfRecentSearchItem;

  public SearchedItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds positions 1 to 8 in the same order as the column list in createQuery, so any column
    // change must be made in both places.
    this.__insertionAdapterOfRecentSearchItem = new EntityInsertionAdapter<RecentSearchItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique key. nullif(?, 0) stores NULL
        // instead of an id of 0, so an item that was never saved, with id 0, is not written with
        // the literal key 0.
        return "INSERT OR REPLACE INTO `searched_item` (`user_id`,`item_id`,`type`,`content_type`,`content_sub_type`,`title`,`date`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentSearchItem entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getItemId());
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getContentType());
        statement.bindLong(5, entity.getContentSubType());
        // A null title is bound as SQL NULL, because bindString does not take null.
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        // The date is stored as a Long timestamp via DateConverter, and a null result becomes a
        // NULL column.
        final Long _tmp = DateConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        statement.bindLong(8, entity.getId());
      }
    };
    this.__deletionAdapterOfRecentSearchItem = new EntityDeletionOrUpdateAdapter<RecentSearchItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to remove, so the other fields of the passed item do not
        // matter.
        return "DELETE FROM `searched_item` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentSearchItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final RecentSearchItem recentSearchItem) {
    // Rejects the call when the current thread is inside a suspending (coroutine) transaction,
    // before a blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The change is committed only if setTransactionSuccessful is reached. If the insert throws,
      // endTransaction in finally rolls it back.
      __insertionAdapterOfRecentSearchItem.insert(recentSearchItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentSearchItem recentSearchItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity. An id with no matching row deletes nothing and
      // raises no error.
      __deletionAdapterOfRecentSearchItem.handle(recentSearchItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecentSearchItem>> loadRecent(final int limit) {
    final String _sql = "select * from searched_item order by date DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, and later re-queries reuse it. For example, a limit of 5
    // yields at most the 5 newest dates.
    _statement.bindLong(_argIndex, limit);
    // The query is tied to searched_item, so any insert or delete on that table triggers a new
    // call. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"searched_item"}, false, new Callable<List<RecentSearchItem>>() {
      @Override
      public List<RecentSearchItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, and each lookup throws if the column is
          // missing from the result set.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfContentSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_sub_type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is pre-sized to the row count. An empty table yields an empty list, not null.
          final List<RecentSearchItem> _result = new ArrayList<RecentSearchItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final int _tmpContentSubType;
            _tmpContentSubType = _cursor.getInt(_cursorIndexOfContentSubType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Date _tmpDate;
            final Long _tmp;
            // A NULL date column becomes a null Long, which DateConverter turns back into a Date.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            // The constructor does not take the id, so it is read and set separately afterwards.
            final RecentSearchItem _item = new RecentSearchItem(_tmpUserId,_tmpItemId,_tmpType,_tmpContentType,_tmpContentSubType,_tmpTitle,_tmpDate);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, while the prepared statement stays
          // alive for the next re-query.
          _cursor.close();
        }
      }

      // The shared statement goes back to Room's pool only when this callable is
      // garbage-collected, because every re-query reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
