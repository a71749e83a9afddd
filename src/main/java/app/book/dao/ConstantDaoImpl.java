/*
 * Reads rows of the `constant` table and attaches to each its `constant_detail` rows, returning
 * ConstantWithDetails wrappers. The list queries and getById share a two-pass path over one
 * cursor. The first pass collects each non-null id into a map of empty lists. loadDetails fills
 * those lists with a batched IN query, the cursor is rewound, and the second pass builds one
 * wrapper per row. getIdByName is a plain scalar lookup, and observeByTopic defers the same
 * two-pass work into an RxJava Single that runs inside a transaction.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.content3.ConstantDetailsEntity;
import app.content3.ConstantEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import relation.ConstantWithDetails;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Keeps only the database handle, so instances hold no per-query state; each method acquires its
 * own statement and closes its own cursor before returning.
 */
public final class ConstantDaoImpl implements  QuestionDao {
  /**
   * Used by every query and, in observeByTopic, also to open and end the enclosing transaction.
   */
  private final RoomDatabase database;



  public ConstantDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  /**
   * Fills the lists held as values of _map, in place, with the constant_detail rows whose
   * constant_id equals the list's key. Callers put an empty list under each constant id and read
   * those same list objects afterwards, so nothing is returned. A key with no matching rows keeps
   * its empty list.
   */
  private void loadDetails(final LongSparseArray<ArrayList<ConstantDetailsEntity>> _map) {
    // With no ids there is nothing to load, and an IN () with zero placeholders is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks so each query stays within the bind parameter limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds the caller's own list objects, so rows added by a recursive call land
      // in the lists the caller reads. Example: with 2N+5 keys and a limit of N, this loop
      // recurses with N keys, then N, then 5.
      LongSparseArray<ArrayList<ConstantDetailsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ConstantDetailsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      // _mapIndex walks the whole input, while _tmpIndex counts keys in the current chunk and
      // resets to 0 after each flush.
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadDetails(_tmpInnerMap);
          // A fresh map keeps the next chunk from carrying the keys that were already loaded.
          _tmpInnerMap = new LongSparseArray<ArrayList<ConstantDetailsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit, the
      // loop has already flushed everything and _tmpIndex is 0.
      if (_tmpIndex > 0) {
        loadDetails(_tmpInnerMap);
      }
      // The recursive calls did all the loading, so the single-query path below must not run for
      // the whole map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`conventional_unit`,`conventional_value`,`si_unit`,`si_value`,`constant_id` FROM `constant_detail` WHERE `constant_id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, so the argument count equals the map size, which the branch above
    // keeps within the limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's own order, starting at 1, the first SQLite parameter index. The IN
    // test makes their order irrelevant to which rows match.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Without the join column no row can be routed to a list, so every list stays empty; the
      // finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "constant_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns are optional here: a missing one yields 0 for the int fields and null
      // for the strings, rather than an exception.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfConventionalUnit = CursorUtil.getColumnIndex(_cursor, "conventional_unit");
      final int _cursorIndexOfConventionalValue = CursorUtil.getColumnIndex(_cursor, "conventional_value");
      final int _cursorIndexOfSiUnit = CursorUtil.getColumnIndex(_cursor, "si_unit");
      final int _cursorIndexOfSiValue = CursorUtil.getColumnIndex(_cursor, "si_value");
      final int _cursorIndexOfConstantId = CursorUtil.getColumnIndex(_cursor, "constant_id");
      while (_cursor.moveToNext()) {
        // Skips rows whose constant_id is NULL or is not a key of this map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ConstantDetailsEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final int _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpConventionalUnit;
            if (_cursorIndexOfConventionalUnit == -1) {
              _tmpConventionalUnit = null;
            } else {
              _tmpConventionalUnit = _cursor.getString(_cursorIndexOfConventionalUnit);
            }
            final String _tmpConventionalValue;
            if (_cursorIndexOfConventionalValue == -1) {
              _tmpConventionalValue = null;
            } else {
              _tmpConventionalValue = _cursor.getString(_cursorIndexOfConventionalValue);
            }
            final String _tmpSiUnit;
            if (_cursorIndexOfSiUnit == -1) {
              _tmpSiUnit = null;
            } else {
              _tmpSiUnit = _cursor.getString(_cursorIndexOfSiUnit);
            }
            final String _tmpSiValue;
            if (_cursorIndexOfSiValue == -1) {
              _tmpSiValue = null;
            } else {
              _tmpSiValue = _cursor.getString(_cursorIndexOfSiValue);
            }
            final int _tmpConstantId;
            if (_cursorIndexOfConstantId == -1) {
              _tmpConstantId = 0;
            } else {
              _tmpConstantId = _cursor.getInt(_cursorIndexOfConstantId);
            }
            final ConstantDetailsEntity _item_1;
            // Appends each row to the list of its own constant, in the order the query returns
            // them, so a constant with three detail rows ends with a list of three.
            _item_1 = new ConstantDetailsEntity(_tmpId,_tmpTitle,_tmpConventionalUnit,_tmpConventionalValue,_tmpSiUnit,_tmpSiValue,_tmpConstantId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }

    return;
  }

  /**
   * Returns the id from the first constant row whose name equals the argument, or 0 when no row
   * matches. A null name is bound as NULL, and `name = NULL` is never true in SQL, so null also
   * yields 0.
   */
  @Override
  public int getIdByName(final String name) {
    final String _sql = "SELECT id FROM constant where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Fails fast on the main thread unless the database was built to allow main-thread queries.
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read, so with duplicate names the result depends on the row order
      // SQLite returns.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's shared pool, so it must not be touched after this.
      _statement.release();
    }
  }

  /**
   * Lists constants whose upper-cased startsBy is not one of the 26 single letters A to Z, sorted
   * by name ignoring case. For example "b" and "Q" are excluded, while "1", "#" or the two-letter
   * "ab" (upper-cased to "AB") are kept. A NULL startsBy is excluded too, because NULL NOT IN
   * (...) is not true in SQL.
   */
  @Override
  public List<ConstantWithDetails> getAllItems() {
    final String _sql = "SELECT * FROM constant WHERE UPPER(startsBy) NOT IN ('A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I','J', 'K', 'L', 'M', 'N', 'O','P', 'Q', 'R', 'S', 'T', 'U','V','W', 'X', 'Y', 'Z') order by name COLLATE nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    // Selects every column of the constant table. The getColumnIndexOrThrow calls below throw if
    // an expected column is absent, unlike loadDetails, which tolerates missing columns.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "startsBy");
      final int _cursorIndexOfConversionMax = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMax");
      final int _cursorIndexOfConversionMin = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMin");
      final int _cursorIndexOfNameFormatHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatHTML");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory_id");
      // Maps each constant id to a list that starts empty and is filled by loadDetails before the
      // second pass reads it.
      final LongSparseArray<ArrayList<ConstantDetailsEntity>> _collectionWithDetails = new LongSparseArray<ArrayList<ConstantDetailsEntity>>();
      while (_cursor.moveToNext()) {
        // A row with a NULL id gets no entry here and later receives a fresh empty list.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ConstantDetailsEntity> _tmpWithDetailsCollection = _collectionWithDetails.get(_tmpKey);
          // Rows with the same id share one list, so their details are loaded only once.
          if (_tmpWithDetailsCollection == null) {
            _tmpWithDetailsCollection = new ArrayList<ConstantDetailsEntity>();
            _collectionWithDetails.put(_tmpKey, _tmpWithDetailsCollection);
          }
        }
      }
      // Rewinds to before the first row so that the second moveToNext loop starts at row one
      // again; without this, that loop would see no rows and return an empty list.
      _cursor.moveToPosition(-1);
      // Loads the details for all collected ids with one batched query, or chunked queries, rather
      // than one query per constant.
      loadDetails(_collectionWithDetails);
      // Sized to the row count, since exactly one wrapper is added per row.
      final List<ConstantWithDetails> _result = new ArrayList<ConstantWithDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConstantEntity _item;
        // A row whose columns are all NULL yields a null constant, but its wrapper is still added,
        // with an empty details list.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartsBy) && _cursor.isNull(_cursorIndexOfConversionMax) && _cursor.isNull(_cursorIndexOfConversionMin) && _cursor.isNull(_cursorIndexOfNameFormatHTML) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfSubcategory)) {
          _item = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpStartsBy;
          _tmpStartsBy = _cursor.getString(_cursorIndexOfStartsBy);
          final String _tmpConversionMax;
          _tmpConversionMax = _cursor.getString(_cursorIndexOfConversionMax);
          final String _tmpConversionMin;
          _tmpConversionMin = _cursor.getString(_cursorIndexOfConversionMin);
          final String _tmpNameFormatHTML;
          _tmpNameFormatHTML = _cursor.getString(_cursorIndexOfNameFormatHTML);
          final int _tmpCategory_id;
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategory);
          final int _tmpSubcategory_id;
          _tmpSubcategory_id = _cursor.getInt(_cursorIndexOfSubcategory);
          _item = new ConstantEntity(_tmpId,_tmpName,_tmpStartsBy,_tmpConversionMax,_tmpConversionMin,_tmpNameFormatHTML,_tmpCategory_id,_tmpSubcategory_id);
        }
        // Looks the list up again by id. A NULL id leaves it null, and the check below substitutes
        // an empty list, so setDetails never receives null.
        ArrayList<ConstantDetailsEntity> _tmpWithDetailsCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpWithDetailsCollection_1 = _collectionWithDetails.get(_tmpKey_1);
        }
        if (_tmpWithDetailsCollection_1 == null) {
          _tmpWithDetailsCollection_1 = new ArrayList<ConstantDetailsEntity>();
        }
        final ConstantWithDetails _tmpConstantWithDetails;
        _tmpConstantWithDetails = new ConstantWithDetails();
        _tmpConstantWithDetails.setConstant(_item);
        _tmpConstantWithDetails.setDetails(_tmpWithDetailsCollection_1);
        _result.add(_tmpConstantWithDetails);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same two-pass load as getAllItems, but over every constant with no filter, sorted by
   * name ignoring case, so "alpha" comes before "Beta".
   */
  @Override
  public List<ConstantWithDetails> getAllSummaries() {
    final String _sql = "SELECT * FROM constant order by name COLLATE nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "startsBy");
      final int _cursorIndexOfConversionMax = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMax");
      final int _cursorIndexOfConversionMin = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMin");
      final int _cursorIndexOfNameFormatHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatHTML");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory_id");
      final LongSparseArray<ArrayList<ConstantDetailsEntity>> _collectionDetails = new LongSparseArray<ArrayList<ConstantDetailsEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ConstantDetailsEntity> _tmpDetailsCollection = _collectionDetails.get(_tmpKey);
          if (_tmpDetailsCollection == null) {
            _tmpDetailsCollection = new ArrayList<ConstantDetailsEntity>();
            _collectionDetails.put(_tmpKey, _tmpDetailsCollection);
          }
        }
      }
      // Rewinds here as well; otherwise the building loop below would start past the last row.
      _cursor.moveToPosition(-1);
      loadDetails(_collectionDetails);
      final List<ConstantWithDetails> _result = new ArrayList<ConstantWithDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConstantEntity _item;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartsBy) && _cursor.isNull(_cursorIndexOfConversionMax) && _cursor.isNull(_cursorIndexOfConversionMin) && _cursor.isNull(_cursorIndexOfNameFormatHTML) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfSubcategory)) {
          _item = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpStartsBy;
          _tmpStartsBy = _cursor.getString(_cursorIndexOfStartsBy);
          final String _tmpConversionMax;
          _tmpConversionMax = _cursor.getString(_cursorIndexOfConversionMax);
          final String _tmpConversionMin;
          _tmpConversionMin = _cursor.getString(_cursorIndexOfConversionMin);
          final String _tmpNameFormatHTML;
          _tmpNameFormatHTML = _cursor.getString(_cursorIndexOfNameFormatHTML);
          final int _tmpCategory_id;
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategory);
          final int _tmpSubcategory_id;
          _tmpSubcategory_id = _cursor.getInt(_cursorIndexOfSubcategory);
          _item = new ConstantEntity(_tmpId,_tmpName,_tmpStartsBy,_tmpConversionMax,_tmpConversionMin,_tmpNameFormatHTML,_tmpCategory_id,_tmpSubcategory_id);
        }
        ArrayList<ConstantDetailsEntity> _tmpDetailsCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpDetailsCollection_1 = _collectionDetails.get(_tmpKey_1);
        }
        if (_tmpDetailsCollection_1 == null) {
          _tmpDetailsCollection_1 = new ArrayList<ConstantDetailsEntity>();
        }
        final ConstantWithDetails _tmpConstantWithDetails;
        _tmpConstantWithDetails = new ConstantWithDetails();
        _tmpConstantWithDetails.setConstant(_item);
        _tmpConstantWithDetails.setDetails(_tmpDetailsCollection_1);
        _result.add(_tmpConstantWithDetails);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the constant with the given id together with its details, or null when no row has that
   * id. Only the first row becomes the result, but the first pass still walks every row to collect
   * ids for loadDetails.
   */
  @Override
  public ConstantWithDetails getById(final int id) {
    final String _sql = "SELECT * FROM constant where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "startsBy");
      final int _cursorIndexOfConversionMax = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMax");
      final int _cursorIndexOfConversionMin = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMin");
      final int _cursorIndexOfNameFormatHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatHTML");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory_id");
      final LongSparseArray<ArrayList<ConstantDetailsEntity>> _collectionContent = new LongSparseArray<ArrayList<ConstantDetailsEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ConstantDetailsEntity> _tmpContentCollection = _collectionContent.get(_tmpKey);
          if (_tmpContentCollection == null) {
            _tmpContentCollection = new ArrayList<ConstantDetailsEntity>();
            _collectionContent.put(_tmpKey, _tmpContentCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      loadDetails(_collectionContent);
      final ConstantWithDetails _result;
      // moveToFirst both rewinds past the first pass and reports whether any row matched. False
      // means the id is absent, and null is returned.
      if (_cursor.moveToFirst()) {
        final ConstantEntity _item;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartsBy) && _cursor.isNull(_cursorIndexOfConversionMax) && _cursor.isNull(_cursorIndexOfConversionMin) && _cursor.isNull(_cursorIndexOfNameFormatHTML) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfSubcategory)) {
          _item = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpStartsBy;
          _tmpStartsBy = _cursor.getString(_cursorIndexOfStartsBy);
          final String _tmpConversionMax;
          _tmpConversionMax = _cursor.getString(_cursorIndexOfConversionMax);
          final String _tmpConversionMin;
          _tmpConversionMin = _cursor.getString(_cursorIndexOfConversionMin);
          final String _tmpNameFormatHTML;
          _tmpNameFormatHTML = _cursor.getString(_cursorIndexOfNameFormatHTML);
          final int _tmpCategory_id;
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategory);
          final int _tmpSubcategory_id;
          _tmpSubcategory_id = _cursor.getInt(_cursorIndexOfSubcategory);
          _item = new ConstantEntity(_tmpId,_tmpName,_tmpStartsBy,_tmpConversionMax,_tmpConversionMin,_tmpNameFormatHTML,_tmpCategory_id,_tmpSubcategory_id);
        }
        ArrayList<ConstantDetailsEntity> _tmpContentCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpContentCollection_1 = _collectionContent.get(_tmpKey_1);
        }
        if (_tmpContentCollection_1 == null) {
          _tmpContentCollection_1 = new ArrayList<ConstantDetailsEntity>();
        }
        _result = new ConstantWithDetails();
        _result.setConstant(_item);
        _result.setDetails(_tmpContentCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists constants whose upper-cased startsBy equals the argument exactly, sorted by name
   * ignoring case. The argument itself is not upper-cased, so "A" matches a startsBy of "a" or
   * "A", while "a" matches nothing. A null argument also matches nothing, because a comparison
   * with NULL is never true.
   */
  @Override
  public List<ConstantWithDetails> getByTopic(final String topic) {
    final String _sql = "SELECT * FROM constant WHERE UPPER(startsBy) = ? order by name COLLATE nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topic);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "startsBy");
      final int _cursorIndexOfConversionMax = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMax");
      final int _cursorIndexOfConversionMin = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMin");
      final int _cursorIndexOfNameFormatHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatHTML");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory_id");
      final LongSparseArray<ArrayList<ConstantDetailsEntity>> _collectionContent = new LongSparseArray<ArrayList<ConstantDetailsEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ConstantDetailsEntity> _tmpContentCollection = _collectionContent.get(_tmpKey);
          if (_tmpContentCollection == null) {
            _tmpContentCollection = new ArrayList<ConstantDetailsEntity>();
            _collectionContent.put(_tmpKey, _tmpContentCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      loadDetails(_collectionContent);
      final List<ConstantWithDetails> _result = new ArrayList<ConstantWithDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConstantEntity _item;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartsBy) && _cursor.isNull(_cursorIndexOfConversionMax) && _cursor.isNull(_cursorIndexOfConversionMin) && _cursor.isNull(_cursorIndexOfNameFormatHTML) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfSubcategory)) {
          _item = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpStartsBy;
          _tmpStartsBy = _cursor.getString(_cursorIndexOfStartsBy);
          final String _tmpConversionMax;
          _tmpConversionMax = _cursor.getString(_cursorIndexOfConversionMax);
          final String _tmpConversionMin;
          _tmpConversionMin = _cursor.getString(_cursorIndexOfConversionMin);
          final String _tmpNameFormatHTML;
          _tmpNameFormatHTML = _cursor.getString(_cursorIndexOfNameFormatHTML);
          final int _tmpCategory_id;
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategory);
          final int _tmpSubcategory_id;
          _tmpSubcategory_id = _cursor.getInt(_cursorIndexOfSubcategory);
          _item = new ConstantEntity(_tmpId,_tmpName,_tmpStartsBy,_tmpConversionMax,_tmpConversionMin,_tmpNameFormatHTML,_tmpCategory_id,_tmpSubcategory_id);
        }
        ArrayList<ConstantDetailsEntity> _tmpContentCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpContentCollection_1 = _collectionContent.get(_tmpKey_1);
        }
        if (_tmpContentCollection_1 == null) {
          _tmpContentCollection_1 = new ArrayList<ConstantDetailsEntity>();
        }
        final ConstantWithDetails _tmpConstantWithDetails;
        _tmpConstantWithDetails = new ConstantWithDetails();
        _tmpConstantWithDetails.setConstant(_item);
        _tmpConstantWithDetails.setDetails(_tmpContentCollection_1);
        _result.add(_tmpConstantWithDetails);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that, on each subscription, lists the constants whose name starts with the
   * argument, with their details attached. The query appends '%', so "ab" matches "abc" and "ab"
   * but not "cab". In the argument, % and _ still act as wildcards. There is no ORDER BY, so the
   * order is whatever SQLite returns, and a null argument gives no rows because NULL || '%' is
   * NULL.
   */
  @Override
  public Single<List<ConstantWithDetails>> observeByTopic(final String topic) {
    final String _sql = "SELECT * FROM constant WHERE name LIKE ?  || '%'";
    // Binds the argument now, at call time, and every subscription of the returned Single reuses
    // the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topic);
    }
    // The callable runs only on subscription, on the subscribing thread, and unlike the
    // synchronous methods it does not assert that it is off the main thread.
    return RxRoom.createSingle(new Callable<List<ConstantWithDetails>>() {
      @Override
      public List<ConstantWithDetails> call() throws Exception {
        // Puts the constant query and the detail query in one transaction, so both read the same
        // database state and a write between them cannot mix versions.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStartsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "startsBy");
            final int _cursorIndexOfConversionMax = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMax");
            final int _cursorIndexOfConversionMin = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionMin");
            final int _cursorIndexOfNameFormatHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatHTML");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory_id");
            final LongSparseArray<ArrayList<ConstantDetailsEntity>> _collectionContent = new LongSparseArray<ArrayList<ConstantDetailsEntity>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ConstantDetailsEntity> _tmpContentCollection = _collectionContent.get(_tmpKey);
                if (_tmpContentCollection == null) {
                  _tmpContentCollection = new ArrayList<ConstantDetailsEntity>();
                  _collectionContent.put(_tmpKey, _tmpContentCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadDetails(_collectionContent);
            final List<ConstantWithDetails> _result = new ArrayList<ConstantWithDetails>(_cursor.getCount());
            // The cursor was rewound above, so this loop starts again at the first row.
            while (_cursor.moveToNext()) {
              final ConstantEntity _item;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartsBy) && _cursor.isNull(_cursorIndexOfConversionMax) && _cursor.isNull(_cursorIndexOfConversionMin) && _cursor.isNull(_cursorIndexOfNameFormatHTML) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfSubcategory)) {
                _item = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpStartsBy;
                _tmpStartsBy = _cursor.getString(_cursorIndexOfStartsBy);
                final String _tmpConversionMax;
                _tmpConversionMax = _cursor.getString(_cursorIndexOfConversionMax);
                final String _tmpConversionMin;
                _tmpConversionMin = _cursor.getString(_cursorIndexOfConversionMin);
                final String _tmpNameFormatHTML;
                _tmpNameFormatHTML = _cursor.getString(_cursorIndexOfNameFormatHTML);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategory);
                final int _tmpSubcategory_id;
                _tmpSubcategory_id = _cursor.getInt(_cursorIndexOfSubcategory);
                _item = new ConstantEntity(_tmpId,_tmpName,_tmpStartsBy,_tmpConversionMax,_tmpConversionMin,_tmpNameFormatHTML,_tmpCategory_id,_tmpSubcategory_id);
              }
              ArrayList<ConstantDetailsEntity> _tmpContentCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpContentCollection_1 = _collectionContent.get(_tmpKey_1);
              }
              if (_tmpContentCollection_1 == null) {
                _tmpContentCollection_1 = new ArrayList<ConstantDetailsEntity>();
              }
              final ConstantWithDetails _tmpConstantWithDetails;
              _tmpConstantWithDetails = new ConstantWithDetails();
              _tmpConstantWithDetails.setConstant(_item);
              _tmpConstantWithDetails.setDetails(_tmpContentCollection_1);
              _result.add(_tmpConstantWithDetails);
            }
            // Reached only after both passes finish; an exception skips it, and endTransaction
            // then ends the transaction without marking it successful.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path, including when the query or loadDetails throws.
          database.endTransaction();
        }
      }
      // Returns the pooled statement only when this callable is garbage-collected, because each
      // new subscription runs the same bound statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
