/*
 * Inserts and reads rows of the viewedContent table, which links an IdContent, a VersionContent
 * and an IdUser under an IdViewedContent. insertViewedContent binds an entity through the
 * insertion adapter inside a transaction. getViewedContentIds runs a pooled query and collects one
 * column into a list. Both reach the caller through the continuation given to
 * CoroutinesRoom.execute.
 */
package app.content7;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import we.ViewedContentEntity;

public final class ViewedContentDaoImpl implements ViewedContentDao {
  private final RoomDatabase __db;

  /**
   * Binds all four ViewedContentEntity fields by position, following the column list in its
   * INSERT. Each field is nullable and is bound as NULL when null. The OR ABORT clause makes a
   * constraint conflict throw, which leaves insertViewedContent's transaction uncommitted.
   */
  private final EntityInsertionAdapter<ViewedContentEntity> __insertionAdapterOfViewedContentEntity;

  public ViewedContentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedContentEntity = new EntityInsertionAdapter<ViewedContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `viewedContent` (`IdViewedContent`,`VersionContent`,`IdContent`,`IdUser`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ViewedContentEntity entity) {
        if (entity.getIdViewedContent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIdViewedContent());
        }
        if (entity.getVersionContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getVersionContent());
        }
        if (entity.getIdContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getIdContent());
        }
        if (entity.getIdUser() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIdUser());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM viewedContent";
        return _query;
      }
    };
  }

  @Override
  public Object insertViewedContent(final ViewedContentEntity viewedContentEntity,
      final Continuation<? super Unit> arg1) {
    // Runs the insert in one transaction. The inserted row id is not returned; Unit is returned
    // once the transaction is marked successful. If the insert throws, the finally block ends the
    // transaction without marking it, so nothing is committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfViewedContentEntity.insert(viewedContentEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Selects IdContent for rows with this content id and user, so every element equals
   * seenContentId. The list's size is the number of view rows recorded for that pair, and an empty
   * list means none. A null userIdentifier binds NULL and matches nothing.
   */
  @Override
  public Object getViewedContentIds(final int seenContentId, final String userIdentifier,
      final Continuation<? super List<Integer>> arg2) {
    final String _sql = "SELECT IdContent FROM viewedContent WHERE IdContent= ? AND IdUser=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seenContentId);
    _argIndex = 2;
    if (userIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userIdentifier);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before release returns the query to the pool only after its results
          // are no longer read. The finally block does this even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }
}
