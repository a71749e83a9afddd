/*
 * Reads single home_section rows by their sub_type through Room. findSectionBySubType maps the
 * whole first matching row to a HomeSectionEntity, and findTitleBySubType fetches only its title.
 * Each method binds the sub_type as its one parameter and returns null when nothing matches. Each
 * also closes its cursor and releases its statement in a finally block, so both happen even when
 * reading throws.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.content3.HomeSectionEntity;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeSectionDaoImpl implements HomeSectionDao {
  private final RoomDatabase __db;

  public HomeSectionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // LIMIT 1 has no ORDER BY, so when several sections share a sub_type, SQLite decides which one
  // is returned. All thirteen columns must be present, or getColumnIndexOrThrow throws before any
  // row is read.
  @Override
  public HomeSectionEntity findSectionBySubType(final int type) {
    final String _sql = "SELECT * FROM home_section WHERE sub_type = ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndexOrThrow(_cursor, "ordre");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfHomeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "home_category");
      final HomeSectionEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new HomeSectionEntity(_cursor.getInt(_cursorIndexOfId),_cursor.getString(_cursorIndexOfTitle),_cursor.getString(_cursorIndexOfSubTitle),_cursor.getString(_cursorIndexOfDescription),_cursor.getString(_cursorIndexOfSubDescription),_cursor.getInt(_cursorIndexOfHidden),_cursor.getInt(_cursorIndexOfOrdre),_cursor.getString(_cursorIndexOfBackground),_cursor.getString(_cursorIndexOfCover),_cursor.getString(_cursorIndexOfPicture),_cursor.getInt(_cursorIndexOfSubType),_cursor.getInt(_cursorIndexOfActivated),_cursor.getInt(_cursorIndexOfHomeCategory));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column 0 is title, the only selected column; when no row matches, moveToFirst fails and the
  // result is null.
  @Override
  public String findTitleBySubType(final int type) {
    final String _sql = "SELECT title FROM home_section WHERE sub_type = ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
