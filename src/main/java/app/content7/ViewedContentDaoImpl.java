package app.content7;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kj.z_2;

import q3.g_2;

import u3.f_2;

import we.ViewedContentEntity;

public final class ViewedContentDaoImpl implements ViewedContentDao {
  private final RoomDatabase __db;

  private final q3.d_2<ViewedContentEntity> __insertionAdapterOfViewedContentEntity;

  public ViewedContentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the four columns in the order listed in the INSERT text. A null in any field is bound
    // as SQL NULL.
    this.__insertionAdapterOfViewedContentEntity = new q3.d_2<ViewedContentEntity>(__db) {
      @Override
      public String d() {
        return "INSERT OR ABORT INTO `viewedContent` (`IdViewedContent`,`VersionContent`,`IdContent`,`IdUser`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final f_2 statement,
          final ViewedContentEntity entity) {
        if (entity.getIdViewedContent() == null) {
          statement.k(1);
        } else {
          statement.e(1, entity.getIdViewedContent());
        }
        if (entity.getVersionContent() == null) {
          statement.k(2);
        } else {
          statement.e(2, entity.getVersionContent());
        }
        if (entity.getIdContent() == null) {
          statement.k(3);
        } else {
          statement.e(3, entity.getIdContent());
        }
        if (entity.getIdUser() == null) {
          statement.k(4);
        } else {
          statement.b(4, entity.getIdUser());
        }
      }
    };
    // Built but not kept, so no method here can run this DELETE.
    new g_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM viewedContent";
        return _query;
      }
    };
  }

  @Override
  public Object insertViewedContent(final ViewedContentEntity viewedContentEntity,
      final nj.d_2<? super z_2> arg1) {
    // Runs the insert in one transaction. The inserted row id is not returned; z_2.a is returned
    // once the transaction is marked successful. If the insert throws, the finally block ends the
    // transaction without marking it, so nothing is committed.
    return q3.a_2.a(__db, true, new Callable<z_2>() {
      @Override
      public z_2 call() throws Exception {
        __db.c();
        try {
          __insertionAdapterOfViewedContentEntity.h(viewedContentEntity);
          __db.u();
          return z_2.a;
        } finally {
          __db.g();
        }
      }
    }, arg1);
  }

  @Override
  public Object getViewedContentIds(final int seenContentId, final String userIdentifier,
      final nj.d_2<? super List<Integer>> arg2) {
    // The selected IdContent always equals the seenContentId argument, so the list only shows how
    // many matching rows exist. An empty list means no row for this content and user, and a null
    // user never matches.
    final String _sql = "SELECT IdContent FROM viewedContent WHERE IdContent= ? AND IdUser=?";
    final q3.f_2 _statement = q3.f_2.f(_sql, 2);
    int _argIndex = 1;
    _statement.e(_argIndex, seenContentId);
    _argIndex = 2;
    if (userIdentifier == null) {
      _statement.k(_argIndex);
    } else {
      _statement.b(_argIndex, userIdentifier);
    }
    return q3.a_2.a(__db, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = s3.c_2.b(__db, _statement, false, null);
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
          _cursor.close();
          _statement.p();
        }
      }
    }, arg2);
  }
}
