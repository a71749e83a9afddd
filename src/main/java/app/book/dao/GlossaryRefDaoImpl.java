/*
 * Looks up the para_id in intra_ref for one glossary_text value through Room. It returns the first
 * match's para_id as a string, or null when no row matches. The cursor is closed and the pooled
 * statement released even when reading fails.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GlossaryRefDaoImpl implements GlossaryRefDao {
  private final RoomDatabase __db;

  public GlossaryRefDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public String findParaIdByGlossaryText(final int textId) {
    final String _sql = "select para_id from intra_ref where glossary_text = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, textId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only para_id is selected, so its value is always read from column 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
