package app.data2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.i_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import q3.c_2;
import q3.d_2;

import u3.f_2;

import app.entity.DateConverter;
import app.entity.RecentSearchItem;

public final class SearchedItemDaoImpl implements SearchedItemDao {
  private final i_2 __db;

  private final d_2<RecentSearchItem> __insertionAdapterOfRecentSearchItem;

  private final c_2<RecentSearchItem> __deletionAdapterOfRecentSearchItem;

  public SearchedItemDaoImpl(final i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchItem = new d_2<RecentSearchItem>(__db) {
      @Override
      public String d() {
        // OR REPLACE overwrites a row with the same key, and nullif maps an id of 0 to NULL so the
        // database assigns a new id.
        return "INSERT OR REPLACE INTO `searched_item` (`user_id`,`item_id`,`type`,`content_type`,`content_sub_type`,`title`,`date`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void g(final f_2 statement, final RecentSearchItem entity) {
        statement.e(1, entity.getUserId());
        statement.e(2, entity.getItemId());
        statement.e(3, entity.getType());
        statement.e(4, entity.getContentType());
        statement.e(5, entity.getContentSubType());
        // A null title is stored as SQL NULL.
        if (entity.getTitle() == null) {
          statement.k(6);
        } else {
          statement.b(6, entity.getTitle());
        }
        // The date is stored as a long timestamp, and a null date is stored as NULL.
        final Long _tmp = DateConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.k(7);
        } else {
          statement.e(7, _tmp);
        }
        // Passing 0 here makes this an insert with a new id instead of a replace.
        statement.e(8, entity.getId());
      }
    };
    this.__deletionAdapterOfRecentSearchItem = new c_2<RecentSearchItem>(__db) {
      @Override
      public String d() {
        // Matches on id only, so an entity with an id not yet saved deletes nothing.
        return "DELETE FROM `searched_item` WHERE `id` = ?";
      }

      @Override
      public void g(final f_2 statement, final RecentSearchItem entity) {
        statement.e(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final RecentSearchItem recentSearchItem) {
    // Checks access is allowed before the transaction begins.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfRecentSearchItem.h(recentSearchItem);
      // The write is kept only when it is marked successful; if the insert throws, the finally
      // block ends the transaction and rolls it back.
      __db.u();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final RecentSearchItem recentSearchItem) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfRecentSearchItem.h(recentSearchItem);
      __db.u();
    } finally {
      __db.g();
    }
  }

  @Override
  public LiveData<List<RecentSearchItem>> loadRecent(final int limit) {
    final String _sql = "select * from searched_item order by date DESC LIMIT ?";
    // One bind argument: the LIMIT value.
    final q3.f_2 _statement = q3.f_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.e(_argIndex, limit);
    // Tracks the searched_item table so the query reruns after inserts and deletes; false means no
    // transaction is used.
    return __db.j().d(new String[]{"searched_item"}, false, new Callable<List<RecentSearchItem>>() {
      @Override
      public List<RecentSearchItem> call() throws Exception {
        final Cursor _cursor = s3.c_2.b(__db, _statement, false, null);
        try {
          // Columns are found by name, so the SELECT * column order does not matter.
          final int _cursorIndexOfUserId = s3.b_2.c(_cursor, "user_id");
          final int _cursorIndexOfItemId = s3.b_2.c(_cursor, "item_id");
          final int _cursorIndexOfType = s3.b_2.c(_cursor, "type");
          final int _cursorIndexOfContentType = s3.b_2.c(_cursor, "content_type");
          final int _cursorIndexOfContentSubType = s3.b_2.c(_cursor, "content_sub_type");
          final int _cursorIndexOfTitle = s3.b_2.c(_cursor, "title");
          final int _cursorIndexOfDate = s3.b_2.c(_cursor, "date");
          final int _cursorIndexOfId = s3.b_2.c(_cursor, "id");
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
            // NULL is checked first because getLong would turn NULL into 0.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.fromTimestamp(_tmp);
            final RecentSearchItem _item = new RecentSearchItem(_tmpUserId,_tmpItemId,_tmpType,_tmpContentType,_tmpContentSubType,_tmpTitle,_tmpDate);
            // The id is set after construction because the constructor does not take it.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping fails, so the cursor never leaks.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected, because the
        // query may rerun many times.
        _statement.p();
      }
    });
  }
}
