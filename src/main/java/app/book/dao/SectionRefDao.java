/*
 * Looks up the section_ref of a cross_ref row by its glossary_text value. Only the first matching
 * row is read, and null is returned when none matches.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class SectionRefDao implements SectionRefLookup {
  private final RoomDatabase database;



  public SectionRefDao(final RoomDatabase database) {
    this.database = database;
  }

  @Override
  public String getSectionRef(final int glossaryText) {
    final String _sql = "select section_ref from cross_ref where glossary_text = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, glossaryText);
    // Must run off the main thread unless the database allows main-thread queries; the statement
    // goes back to the pool once the cursor is closed.
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
