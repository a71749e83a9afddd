/*
 * Stores ArticleEntry objects in the Content table and reads them back, either as whole entries or
 * as single integer columns. Every read rebuilds entries the same way. IdContent and Parent become
 * nullable Integers, NameContent and AppName are read as strings, VersionContent is read as a
 * plain int, and the two flag columns become booleans. Writes go only through the insertion
 * adapter. That adapter turns each boolean into 1 or 0, which is why the readers treat any nonzero
 * value as true. The pooled query objects each method acquires must be released exactly once,
 * after the cursor that used them is closed, and the finally blocks do this on both success and
 * failure.
 */
package app.content7;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import we.ArticleEntry;

/**
 * Room DAO over the Content table. Each query method binds its arguments up front and then hands a
 * Callable to CoroutinesRoom.execute with the continuation, so the cursor work runs when that
 * helper invokes it and the result reaches the caller through the continuation.
 */
public final class ContentDaoImpl implements RemoteContentDao {
  /**
   * The database that every adapter, query and transaction in this DAO runs against. It is set
   * once in the constructor and shared by all methods and by the anonymous adapters built there.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for ArticleEntry. insertItem is the only method that uses it,
   * always inside a transaction.
   */
  private final EntityInsertionAdapter<ArticleEntry> __insertionAdapterOfArticleEntry;

  public ContentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleEntry = new EntityInsertionAdapter<ArticleEntry>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict fails this one statement and the insert throws, so
        // insertItem never reaches setTransactionSuccessful and the row is not stored.
        return "INSERT OR ABORT INTO `Content` (`IdContent`,`NameContent`,`VersionContent`,`Parent`,`HasSubContent`,`AppName`,`IsSelected`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ArticleEntry entity) {
        // Bind positions 1 to 7 follow the column list in createQuery. Reordering either one
        // without the other would store values in the wrong columns. Nullable boxed fields go
        // through bindNull because bindLong cannot take null.
        if (entity.getIdContent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIdContent());
        }
        if (entity.getNameContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNameContent());
        }
        // VersionContent is bound with bindLong and has no null branch, unlike IdContent and
        // Parent.
        statement.bindLong(3, entity.getVersionContent());
        if (entity.getParent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParent());
        }
        // Booleans are stored as 1 for true and 0 for false, and the read methods map them back
        // with a nonzero test.
        final int _tmp = entity.getHasSubContent() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getAppName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppName());
        }
        final int _tmp_1 = entity.isSelected() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    new EntityDeletionOrUpdateAdapter<ArticleEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Content` WHERE `IdContent` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ArticleEntry entity) {
        if (entity.getIdContent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIdContent());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Content";
        return _query;
      }
    };
  }

  /**
   * Returns the new row's id, which insertAndReturnId gets from SQLite, as a Long through the
   * continuation. The true flag tells CoroutinesRoom.execute that this work needs a transaction.
   * The Callable also opens its own transaction so the insert either commits fully or not at all.
   */
  @Override
  public Object insertItem(final ArticleEntry contents,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfArticleEntry.insertAndReturnId(contents);
          // Marking success before the return is what makes endTransaction commit. If
          // insertAndReturnId throws, this line is skipped, endTransaction rolls back, and the
          // exception reaches the caller through the continuation.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Lists idContent for rows of one application and content name whose VersionContent is at or
   * above a threshold. For example, a threshold of 3 keeps rows with versions 3, 4 and 7 but drops
   * version 2. No ORDER BY is given, so the list order is whatever SQLite returns.
   */
  @Override
  public Object getIdsForRange(final String nameContent, final String applicationName,
      final int currentVersionContent, final Continuation<? super List<Integer>> arg3) {
    final String _sql = "SELECT idContent FROM Content WHERE AppName=? AND NameContent=? AND VersionContent >=?";
    // The 3 is the number of placeholders. The acquired query comes from a shared pool and is
    // returned by release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The placeholders are filled in SQL order, so AppName is position 1 and NameContent is
    // position 2, the reverse of the parameter order. A null argument binds NULL, and AppName =
    // NULL is never true in SQL, so the result is then an empty list.
    if (applicationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationName);
    }
    _argIndex = 2;
    if (nameContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameContent);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentVersionContent);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        // The false argument reads the cursor directly instead of copying it first, and null means
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only sizes the list. When no row matches, the caller gets an empty list, not
          // null.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // Column 0 is the only selected column. A NULL there becomes a null element instead of
            // a number, so callers must allow null entries.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool. Both happen even when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  /**
   * Returns every full entry whose NameContent and AppName both equal the arguments. Here the bind
   * order matches both the parameter order and the SQL order. If either argument is null, nothing
   * matches and the list is empty.
   */
  @Override
  public Object getItemsByKeys(final String nameContent, final String applicationName,
      final Continuation<? super List<ArticleEntry>> arg2) {
    final String _sql = "SELECT * FROM Content WHERE NameContent=? AND AppName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nameContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameContent);
    }
    _argIndex = 2;
    if (applicationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationName);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<ArticleEntry>>() {
      @Override
      public List<ArticleEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, before the loop, so the row conversion
          // does not depend on the table's column order. getColumnIndexOrThrow throws if a column
          // is missing from the result, and the finally block still cleans up.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdContent");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NameContent");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionContent");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
          final int _cursorIndexOfHasSubContent = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSubContent");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
          final List<ArticleEntry> _result = new ArrayList<ArticleEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntry _item;
            final Integer _tmpId;
            // IdContent and Parent keep NULL as null through the isNull check. VersionContent is
            // read with getInt and has no such check, so NULL cannot be told apart there.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final boolean _tmpHasSubContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubContent);
            // Any nonzero stored value counts as true. 0 gives false, and 1 or 2 both give true.
            _tmpHasSubContent = _tmp != 0;
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            // The constructor arguments follow a fixed order: id, name, version, parent,
            // sub-content flag, app name, selected flag. The same order is used in every reader in
            // this class.
            _item = new ArticleEntry(_tmpId,_tmpName,_tmpVersion,_tmpParent,_tmpHasSubContent,_tmpAppId,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Returns full entries whose Parent equals p. Because p is an int and never NULL, rows with a
   * NULL Parent are never returned.
   */
  @Override
  public Object getItemsByParent(final int p, final Continuation<? super List<ArticleEntry>> arg1) {
    final String _sql = "SELECT * FROM Content WHERE Parent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, p);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ArticleEntry>>() {
      @Override
      public List<ArticleEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdContent");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NameContent");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionContent");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
          final int _cursorIndexOfHasSubContent = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSubContent");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
          final List<ArticleEntry> _result = new ArrayList<ArticleEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntry _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final boolean _tmpHasSubContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubContent);
            _tmpHasSubContent = _tmp != 0;
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item = new ArticleEntry(_tmpId,_tmpName,_tmpVersion,_tmpParent,_tmpHasSubContent,_tmpAppId,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getItemsByChapter(final int p, final Continuation<? super List<ArticleEntry>> arg1) {
    // Same filter as getItemsByParent, written with a table alias. Both return the same rows.
    final String _sql = "SELECT * FROM Content c WHERE c.Parent=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, p);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ArticleEntry>>() {
      @Override
      public List<ArticleEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The alias c does not change the result column names, so the by-name lookups find the
          // same columns as in getItemsByParent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdContent");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NameContent");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionContent");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
          final int _cursorIndexOfHasSubContent = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSubContent");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
          final List<ArticleEntry> _result = new ArrayList<ArticleEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntry _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final boolean _tmpHasSubContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubContent);
            _tmpHasSubContent = _tmp != 0;
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item = new ArticleEntry(_tmpId,_tmpName,_tmpVersion,_tmpParent,_tmpHasSubContent,_tmpAppId,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Uses the same filter as getItemsByKeys but selects only idContent, so it returns the ids of
   * the matching rows instead of whole entries. A null idContent shows up as a null element.
   */
  @Override
  public Object getIdsByCategory(final String nameContent, final String applicationName,
      final Continuation<? super List<Integer>> arg2) {
    final String _sql = "SELECT idContent FROM Content WHERE NameContent=? AND AppName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nameContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameContent);
    }
    _argIndex = 2;
    if (applicationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationName);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Despite the name, this selects the Parent column, so each element is the parent value of a row
   * whose NameContent matches. If several rows share a parent, that value appears once per row.
   * Rows with a NULL Parent add null elements.
   */
  @Override
  public Object getIdsByName(final String nameContent,
      final Continuation<? super List<Integer>> arg1) {
    final String _sql = "SELECT Parent FROM Content WHERE NameContent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nameContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameContent);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns the idContent of the first row matching the name and version, or null when no row
   * matches. With no ORDER BY, if two rows match, for example with ids 5 and 9, either one may
   * come first. A null result can mean either no match or a NULL idContent.
   */
  @Override
  public Object getIdAt(final String nameContent, final int p,
      final Continuation<? super Integer> arg2) {
    final String _sql = "SELECT idContent FROM Content WHERE NameContent=? AND VersionContent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nameContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameContent);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, p);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst returns false on an empty cursor, which is the no-match branch that
          // returns null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * The third argument id is bound to Parent, and the second argument p is bound to
   * VersionContent. For example, getIndexOf("x", 4, 12) looks for NameContent 'x', Parent 12 and
   * VersionContent 4. Only the first matching row's idContent is returned, or null when there is
   * none.
   */
  @Override
  public Object getIndexOf(final String nameContent, final int p, final int id,
      final Continuation<? super Integer> arg3) {
    final String _sql = "SELECT idContent FROM Content WHERE NameContent=? AND Parent=? AND VersionContent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (nameContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameContent);
    }
    _argIndex = 2;
    // Position 2 is the Parent placeholder and position 3 is VersionContent. This order follows
    // the SQL text, not the parameter list.
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, p);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  /**
   * Reads the whole table with no filter or ordering. The query has zero placeholders, so nothing
   * is bound before execution. An empty table gives an empty list.
   */
  @Override
  public Object getAllItems(final Continuation<? super List<ArticleEntry>> arg0) {
    final String _sql = "SELECT * FROM Content";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ArticleEntry>>() {
      @Override
      public List<ArticleEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdContent");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NameContent");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionContent");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
          final int _cursorIndexOfHasSubContent = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSubContent");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
          final List<ArticleEntry> _result = new ArrayList<ArticleEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntry _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final boolean _tmpHasSubContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubContent);
            _tmpHasSubContent = _tmp != 0;
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item = new ArticleEntry(_tmpId,_tmpName,_tmpVersion,_tmpParent,_tmpHasSubContent,_tmpAppId,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns the single entry whose idContent equals p, or null when there is none. Only the first
   * row is read. The column lookups run before moveToFirst, so a missing column throws even when
   * no row matches.
   */
  @Override
  public Object getItemById(final int p, final Continuation<? super ArticleEntry> arg1) {
    final String _sql = "SELECT * FROM Content WHERE idContent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, p);
    return CoroutinesRoom.execute(__db, false, new Callable<ArticleEntry>() {
      @Override
      public ArticleEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdContent");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NameContent");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionContent");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
          final int _cursorIndexOfHasSubContent = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSubContent");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
          final ArticleEntry _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final boolean _tmpHasSubContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubContent);
            _tmpHasSubContent = _tmp != 0;
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _result = new ArticleEntry(_tmpId,_tmpName,_tmpVersion,_tmpParent,_tmpHasSubContent,_tmpAppId,_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns full entries for one application whose VersionContent is at or above the given
   * version. For example, version 2 keeps rows at 2 and 5. A null applicationName binds NULL and
   * so matches nothing.
   */
  @Override
  public Object getItemsByCategory(final String applicationName, final int currentApplicationVersion,
      final Continuation<? super List<ArticleEntry>> arg2) {
    final String _sql = "SELECT * FROM Content WHERE  AppName=? AND VersionContent >=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (applicationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentApplicationVersion);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ArticleEntry>>() {
      @Override
      public List<ArticleEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdContent");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NameContent");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionContent");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
          final int _cursorIndexOfHasSubContent = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSubContent");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
          final List<ArticleEntry> _result = new ArrayList<ArticleEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntry _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final boolean _tmpHasSubContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubContent);
            _tmpHasSubContent = _tmp != 0;
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item = new ArticleEntry(_tmpId,_tmpName,_tmpVersion,_tmpParent,_tmpHasSubContent,_tmpAppId,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * MAX without GROUP BY always yields exactly one row, so the list always has one element. If the
   * versions are 1, 3 and 2, the result is [3]. On an empty table, MAX is NULL and the result is
   * [null].
   */
  @Override
  public Object getChapterIds(final Continuation<? super List<Integer>> arg0) {
    final String _sql = "SELECT MAX(VersionContent) FROM Content ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns the VersionContent of each row matching the name and application. Duplicate versions
   * are kept once per row, and the order is unspecified.
   */
  @Override
  public Object getRelatedIds(final String nameContent, final String applicationName,
      final Continuation<? super List<Integer>> arg2) {
    final String _sql = "SELECT VersionContent FROM Content WHERE NameContent=? AND AppName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nameContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameContent);
    }
    _argIndex = 2;
    if (applicationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationName);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Joins Content with viewedContent on IdContent and keeps only the pairs for the given user. An
   * entry therefore appears once for each matching viewedContent row. If a user has two view rows
   * for the same content, that entry is returned twice. A null userId matches nothing.
   */
  @Override
  public Object getItemsByKey(final String userId, final Continuation<? super List<ArticleEntry>> arg1) {
    final String _sql = "SELECT * FROM Content c , viewedContent v  WHERE c.IdContent = v.IdContent AND v.IdUser =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<ArticleEntry>>() {
      @Override
      public List<ArticleEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The joined result carries IdContent and VersionContent from both tables. Each name is
          // looked up by getColumnIndexOrThrow, which returns a single position for it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdContent");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NameContent");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionContent");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
          final int _cursorIndexOfHasSubContent = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSubContent");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
          final int _cursorIndexOfVersionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionContent");
          final int _cursorIndexOfIdContent = CursorUtil.getColumnIndexOrThrow(_cursor, "IdContent");
          final List<ArticleEntry> _result = new ArrayList<ArticleEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntry _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final boolean _tmpHasSubContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubContent);
            _tmpHasSubContent = _tmp != 0;
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            // The viewedContent columns are read but not passed to the entity.
            final int _tmpVersionContent;
            _tmpVersionContent = _cursor.getInt(_cursorIndexOfVersionContent);
            final Integer _tmpIdContent;
            if (_cursor.isNull(_cursorIndexOfIdContent)) {
              _tmpIdContent = null;
            } else {
              _tmpIdContent = _cursor.getInt(_cursorIndexOfIdContent);
            }
            _item = new ArticleEntry(_tmpId,_tmpName,_tmpVersion,_tmpParent,_tmpHasSubContent,_tmpAppId,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }
}
