/*
 * Loads categories from a Room SQLite database and nests their subcategories, constants and
 * constant details into result objects. Each public query reads the category rows twice. The first
 * pass puts an empty list per category id into maps, helper methods then fill those lists in place
 * by querying child tables with IN lists over the ids, and the second pass wraps each row with its
 * filled lists. The subcategory helper calls the subcategory-keyed constant helper, and both
 * constant helpers call the detail helper. One category query can therefore run as many as six
 * statements, and more when the ids are split into batches.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;

import app.content3.CategoryEntity;
import app.content3.ConstantDetailsEntity;
import app.content3.ConstantEntity;
import app.content3.SubCategoryEntity;

import relation.CategoryWithSubcategories;
import relation.CompleteSubCategory;
import relation.ConstantWithDetails;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every read here goes through the one database handle passed in at construction. The helpers keep
 * no state between calls, so the two public queries can run one after another on the same
 * instance.
 */
public final class CategoryDaoImpl implements CategoryDao {
  /**
   * Used for every statement, both the top-level category query and each child query issued by the
   * helpers.
   */
  private final RoomDatabase __db;

  public CategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Fills each list in _map, which is keyed by subcategory id, with the constants whose
   * subcategory_id matches that key, each paired with its details. It returns nothing: the results
   * exist only in the lists the caller already holds.
   */
  private void __fetchRelationshipconstantAsapcontentConstantEntity(
      final LongSparseArray<ArrayList<ConstantWithDetails>> _map) {
    // With no keys there is nothing to ask for, and an IN list with zero placeholders would be
    // empty, so no statement is built.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, except it into multiple smaller sizes
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into batches of at most MAX_BIND_PARAMETER_CNT and recurses on each, so no
      // statement binds more parameters than that. For example, if the limit is 999, then 2100
      // keys go out as batches of 999, 999 and 102.
      LongSparseArray<ArrayList<ConstantWithDetails>> _tmpInnerMap = new LongSparseArray<ArrayList<ConstantWithDetails>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as _map, so rows the recursive call appends
        // land in the caller's lists with no copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent at once, and a fresh map is started so the next keys do not resend
        // the ones already queried.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipconstantAsapcontentConstantEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ConstantWithDetails>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled batch; when the key count is an exact multiple of the limit,
      // _tmpIndex is zero here and nothing extra is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipconstantAsapcontentConstantEntity(_tmpInnerMap);
      }
      // The batches have already filled every list, so the single-statement path below must not
      // run on the full map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects constants by subcategory_id; the sibling helper with the same columns filters by
    // category_id instead.
    _stringBuilder.append("SELECT `id`,`name`,`startsBy`,`conversionMax`,`conversionMin`,`nameFormatHTML`,`category_id`,`subcategory_id` FROM `constant` WHERE `subcategory_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // One bound argument per key, matching the placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    // SQLite bind indexes start at 1, and the keys are bound in the order keyAt returns them,
    // which matches the placeholder order.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the result has no subcategory_id column, rows cannot be matched to a parent, so every
      // list is left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subcategory_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStartsBy = CursorUtil.getColumnIndex(_cursor, "startsBy");
      final int _cursorIndexOfConversionMax = CursorUtil.getColumnIndex(_cursor, "conversionMax");
      final int _cursorIndexOfConversionMin = CursorUtil.getColumnIndex(_cursor, "conversionMin");
      final int _cursorIndexOfNameFormatHTML = CursorUtil.getColumnIndex(_cursor, "nameFormatHTML");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndex(_cursor, "subcategory_id");
      // Maps each constant id found in this result to an empty list that the detail helper fills;
      // a constant id seen twice keeps one shared list.
      final LongSparseArray<ArrayList<ConstantDetailsEntity>> _collectionDetails = new LongSparseArray<ArrayList<ConstantDetailsEntity>>();
      // First pass over the rows: it only collects constant ids, because the details must be
      // loaded before any wrapper is built.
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
      // Rewinds to before the first row so the second moveToNext loop starts again at row one.
      _cursor.moveToPosition(-1);
      // Fills each details list in _collectionDetails in place; after this call the lists hold the
      // constant_detail rows whose constant_id matches.
      __fetchRelationshipconstantDetailAsapcontentConstantDetailsEntity(_collectionDetails);
      while (_cursor.moveToNext()) {
        // A row with a null subcategory_id belongs to no requested key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // The lookup is null only for a key outside this batch; since the query filtered on these
        // keys, that check guards rather than filters.
        final ArrayList<ConstantWithDetails> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ConstantEntity _item_1;
          // True only when every selected column is either absent or null. In that case the
          // wrapper still gets added, but it carries a null constant.
          final boolean _isEmptySides = ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfStartsBy == -1 || _cursor.isNull(_cursorIndexOfStartsBy)) && (_cursorIndexOfConversionMax == -1 || _cursor.isNull(_cursorIndexOfConversionMax)) && (_cursorIndexOfConversionMin == -1 || _cursor.isNull(_cursorIndexOfConversionMin)) && (_cursorIndexOfNameFormatHTML == -1 || _cursor.isNull(_cursorIndexOfNameFormatHTML)) && (_cursorIndexOfCategoryId == -1 || _cursor.isNull(_cursorIndexOfCategoryId)) && (_cursorIndexOfSubcategoryId == -1 || _cursor.isNull(_cursorIndexOfSubcategoryId)));
          if (_isEmptySides) {
            _item_1 = null;
          } else {
            final int _tmpId;
            // Each field falls back to 0 for ints or null for strings when its column is missing
            // from the result, so a narrower projection still builds an entity.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStartsBy;
            if (_cursorIndexOfStartsBy == -1) {
              _tmpStartsBy = null;
            } else {
              _tmpStartsBy = _cursor.getString(_cursorIndexOfStartsBy);
            }
            final String _tmpConversionMax;
            if (_cursorIndexOfConversionMax == -1) {
              _tmpConversionMax = null;
            } else {
              _tmpConversionMax = _cursor.getString(_cursorIndexOfConversionMax);
            }
            final String _tmpConversionMin;
            if (_cursorIndexOfConversionMin == -1) {
              _tmpConversionMin = null;
            } else {
              _tmpConversionMin = _cursor.getString(_cursorIndexOfConversionMin);
            }
            final String _tmpNameFormatHTML;
            if (_cursorIndexOfNameFormatHTML == -1) {
              _tmpNameFormatHTML = null;
            } else {
              _tmpNameFormatHTML = _cursor.getString(_cursorIndexOfNameFormatHTML);
            }
            final int _tmpCategoryId;
            if (_cursorIndexOfCategoryId == -1) {
              _tmpCategoryId = 0;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final int _tmpSubcategoryId;
            if (_cursorIndexOfSubcategoryId == -1) {
              _tmpSubcategoryId = 0;
            } else {
              _tmpSubcategoryId = _cursor.getInt(_cursorIndexOfSubcategoryId);
            }
            _item_1 = new ConstantEntity(_tmpId,_tmpName,_tmpStartsBy,_tmpConversionMax,_tmpConversionMin,_tmpNameFormatHTML,_tmpCategoryId,_tmpSubcategoryId);
          }
          // Reuses the list the detail helper filled for this constant's id. A constant with no
          // detail rows finds its empty list here.
          ArrayList<ConstantDetailsEntity> _tmpDetailsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpDetailsCollection_1 = _collectionDetails.get(_tmpKey_2);
          }
          // Covers a null constant id, which never got a list in the first pass, so setDetails
          // never receives null.
          if (_tmpDetailsCollection_1 == null) {
            _tmpDetailsCollection_1 = new ArrayList<ConstantDetailsEntity>();
          }
          final ConstantWithDetails _item_2 = new ConstantWithDetails();
          _item_2.setConstant(_item_1);
          _item_2.setDetails(_tmpDetailsCollection_1);
          // Appends to the caller's list for this subcategory; a subcategory with three matching
          // constants ends up with three wrappers, in cursor order.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  /**
   * Same flow as the subcategory-keyed constant helper, but _map is keyed by category id. It
   * gathers every constant whose category_id matches, whether or not that constant also has a
   * subcategory.
   */
  private void __fetchRelationshipconstantAsapcontentConstantEntity_1(
      final LongSparseArray<ArrayList<ConstantWithDetails>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, except it into multiple smaller sizes
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ConstantWithDetails>> _tmpInnerMap = new LongSparseArray<ArrayList<ConstantWithDetails>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipconstantAsapcontentConstantEntity_1(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ConstantWithDetails>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipconstantAsapcontentConstantEntity_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters on category_id, so a constant carrying both ids can appear under its category here
    // and under its subcategory in the other helper.
    _stringBuilder.append("SELECT `id`,`name`,`startsBy`,`conversionMax`,`conversionMin`,`nameFormatHTML`,`category_id`,`subcategory_id` FROM `constant` WHERE `category_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The parent key here is category_id, so matching and the early return both depend on that
      // column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStartsBy = CursorUtil.getColumnIndex(_cursor, "startsBy");
      final int _cursorIndexOfConversionMax = CursorUtil.getColumnIndex(_cursor, "conversionMax");
      final int _cursorIndexOfConversionMin = CursorUtil.getColumnIndex(_cursor, "conversionMin");
      final int _cursorIndexOfNameFormatHTML = CursorUtil.getColumnIndex(_cursor, "nameFormatHTML");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndex(_cursor, "subcategory_id");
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
      _cursor.moveToPosition(-1);
      // Shares the detail helper with the subcategory path; each call gets its own
      // _collectionDetails, so the two paths never share lists.
      __fetchRelationshipconstantDetailAsapcontentConstantDetailsEntity(_collectionDetails);
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // The lookup uses the category id of the row, so a constant is attached only to the
        // category that requested it.
        final ArrayList<ConstantWithDetails> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ConstantEntity _item_1;
          final boolean _isEmptySides = ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfStartsBy == -1 || _cursor.isNull(_cursorIndexOfStartsBy)) && (_cursorIndexOfConversionMax == -1 || _cursor.isNull(_cursorIndexOfConversionMax)) && (_cursorIndexOfConversionMin == -1 || _cursor.isNull(_cursorIndexOfConversionMin)) && (_cursorIndexOfNameFormatHTML == -1 || _cursor.isNull(_cursorIndexOfNameFormatHTML)) && (_cursorIndexOfCategoryId == -1 || _cursor.isNull(_cursorIndexOfCategoryId)) && (_cursorIndexOfSubcategoryId == -1 || _cursor.isNull(_cursorIndexOfSubcategoryId)));
          if (_isEmptySides) {
            _item_1 = null;
          } else {
            final int _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStartsBy;
            if (_cursorIndexOfStartsBy == -1) {
              _tmpStartsBy = null;
            } else {
              _tmpStartsBy = _cursor.getString(_cursorIndexOfStartsBy);
            }
            final String _tmpConversionMax;
            if (_cursorIndexOfConversionMax == -1) {
              _tmpConversionMax = null;
            } else {
              _tmpConversionMax = _cursor.getString(_cursorIndexOfConversionMax);
            }
            final String _tmpConversionMin;
            if (_cursorIndexOfConversionMin == -1) {
              _tmpConversionMin = null;
            } else {
              _tmpConversionMin = _cursor.getString(_cursorIndexOfConversionMin);
            }
            final String _tmpNameFormatHTML;
            if (_cursorIndexOfNameFormatHTML == -1) {
              _tmpNameFormatHTML = null;
            } else {
              _tmpNameFormatHTML = _cursor.getString(_cursorIndexOfNameFormatHTML);
            }
            final int _tmpCategoryId;
            if (_cursorIndexOfCategoryId == -1) {
              _tmpCategoryId = 0;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final int _tmpSubcategoryId;
            if (_cursorIndexOfSubcategoryId == -1) {
              _tmpSubcategoryId = 0;
            } else {
              _tmpSubcategoryId = _cursor.getInt(_cursorIndexOfSubcategoryId);
            }
            _item_1 = new ConstantEntity(_tmpId,_tmpName,_tmpStartsBy,_tmpConversionMax,_tmpConversionMin,_tmpNameFormatHTML,_tmpCategoryId,_tmpSubcategoryId);
          }
          // The detail list is keyed by the constant's own id, not by the category key used to
          // place the wrapper.
          ArrayList<ConstantDetailsEntity> _tmpDetailsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpDetailsCollection_1 = _collectionDetails.get(_tmpKey_2);
          }
          if (_tmpDetailsCollection_1 == null) {
            _tmpDetailsCollection_1 = new ArrayList<ConstantDetailsEntity>();
          }
          final ConstantWithDetails _item_2 = new ConstantWithDetails();
          _item_2.setConstant(_item_1);
          _item_2.setDetails(_tmpDetailsCollection_1);
          // Each row adds one wrapper to its category's list, in the order the cursor returns
          // rows.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Innermost level: it fills each list in _map, keyed by constant id, with the constant_detail
   * rows whose constant_id matches. It calls no further helper.
   */
  private void __fetchRelationshipconstantDetailAsapcontentConstantDetailsEntity(
      final LongSparseArray<ArrayList<ConstantDetailsEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, except it into multiple smaller sizes
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ConstantDetailsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ConstantDetailsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipconstantDetailAsapcontentConstantDetailsEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ConstantDetailsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipconstantDetailAsapcontentConstantDetailsEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads every detail column plus constant_id, which serves as the parent key.
    _stringBuilder.append("SELECT `id`,`title`,`conventional_unit`,`conventional_value`,`si_unit`,`si_value`,`constant_id` FROM `constant_detail` WHERE `constant_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The third argument is false here, whereas the other child queries pass true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If there is no constant_id column, the detail lists stay empty; the callers then pair each
      // constant with an empty list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "constant_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfConventionalUnit = CursorUtil.getColumnIndex(_cursor, "conventional_unit");
      final int _cursorIndexOfConventionalValue = CursorUtil.getColumnIndex(_cursor, "conventional_value");
      final int _cursorIndexOfSiUnit = CursorUtil.getColumnIndex(_cursor, "si_unit");
      final int _cursorIndexOfSiValue = CursorUtil.getColumnIndex(_cursor, "si_value");
      final int _cursorIndexOfConstantId = CursorUtil.getColumnIndex(_cursor, "constant_id");
      // Single pass is enough here, since details have no children of their own to load first.
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null lookup means the row's constant id was not requested in this batch, so the row is
        // dropped.
        final ArrayList<ConstantDetailsEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ConstantDetailsEntity _item_1;
          final int _tmpId;
          // Missing columns default to 0 or null, the same as in the other helpers. There is no
          // all-null check at this level, so every matched row builds an entity.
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
          _item_1 = new ConstantDetailsEntity(_tmpId,_tmpTitle,_tmpConventionalUnit,_tmpConventionalValue,_tmpSiUnit,_tmpSiValue,_tmpConstantId);
          // Detail rows are appended in cursor order to the list the constant helpers later read
          // by constant id.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by category id, with that category's subcategories. Each
   * subcategory carries the constants found by subcategory id.
   */
  private void __fetchRelationshipsubcategoryAsapcontentSubCategoryEntity(
      final LongSparseArray<ArrayList<CompleteSubCategory>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, except it into multiple smaller sizes
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CompleteSubCategory>> _tmpInnerMap = new LongSparseArray<ArrayList<CompleteSubCategory>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsubcategoryAsapcontentSubCategoryEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CompleteSubCategory>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsubcategoryAsapcontentSubCategoryEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects subcategories by category_id; their own ids become the keys for the next level down.
    _stringBuilder.append("SELECT `id`,`title`,`category_id` FROM `subcategory` WHERE `category_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      // Maps each subcategory id to an empty constants list. The subcategory-keyed constant helper
      // fills these lists, and they are then attached below.
      final LongSparseArray<ArrayList<ConstantWithDetails>> _collectionConstants = new LongSparseArray<ArrayList<ConstantWithDetails>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ConstantWithDetails> _tmpConstantsCollection = _collectionConstants.get(_tmpKey);
          if (_tmpConstantsCollection == null) {
            _tmpConstantsCollection = new ArrayList<ConstantWithDetails>();
            _collectionConstants.put(_tmpKey, _tmpConstantsCollection);
          }
        }
      }
      // Rewinds so the second pass sees every subcategory row again after the constants are
      // loaded.
      _cursor.moveToPosition(-1);
      // This call loads constants and, inside it, their details, so by the next loop every
      // subcategory's list is complete.
      __fetchRelationshipconstantAsapcontentConstantEntity(_collectionConstants);
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Finds the category's list that this subcategory belongs to.
        final ArrayList<CompleteSubCategory> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final SubCategoryEntity _item_1;
          // When id, title and category_id are all absent or null, the subcategory entity is null,
          // but the wrapper is still added.
          final boolean _isEmptySides = ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfCategoryId == -1 || _cursor.isNull(_cursorIndexOfCategoryId)));
          if (_isEmptySides) {
            _item_1 = null;
          } else {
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
            final int _tmpCategoryId;
            if (_cursorIndexOfCategoryId == -1) {
              _tmpCategoryId = 0;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // Built from the row's id, title and category_id, with 0 or null standing in for any
            // column the result lacks.
            _item_1 = new SubCategoryEntity(_tmpId,_tmpTitle,_tmpCategoryId);
          }
          // A null subcategory id had no constants list made for it, so the fallback below gives
          // it an empty one.
          ArrayList<ConstantWithDetails> _tmpConstantsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpConstantsCollection_1 = _collectionConstants.get(_tmpKey_2);
          }
          if (_tmpConstantsCollection_1 == null) {
            _tmpConstantsCollection_1 = new ArrayList<ConstantWithDetails>();
          }
          final CompleteSubCategory _item_2 = new CompleteSubCategory();
          _item_2.setSubCategory(_item_1);
          _item_2.setConstants(_tmpConstantsCollection_1);
          // Adds the finished subcategory, with its constants and their details, to its category's
          // list.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns every category whose title equals the argument exactly, each with its subcategories
   * and its direct constants. Nothing is returned when no row matches.
   */
  @Override
  public List<CategoryWithSubcategories> findByTitle(final String title) {
    final String _sql = "SELECT * FROM category WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, "title = NULL" is never true, so a null title yields an empty list rather than an
    // error.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the category query; the child tables are queried by the helpers only after the first
    // pass below.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Unlike the helpers, these lookups throw if a column is absent, so the second pass can read
      // the columns without -1 checks.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      // Both maps receive the same category ids. One collects subcategories and the other collects
      // constants linked straight to a category.
      final LongSparseArray<ArrayList<CompleteSubCategory>> _collectionSubcategories = new LongSparseArray<ArrayList<CompleteSubCategory>>();
      final LongSparseArray<ArrayList<ConstantWithDetails>> _collectionConstants = new LongSparseArray<ArrayList<ConstantWithDetails>>();
      // First pass: registers each non-null category id in both maps; duplicate ids reuse the
      // lists already there.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CompleteSubCategory> _tmpSubcategoriesCollection = _collectionSubcategories.get(_tmpKey);
          if (_tmpSubcategoriesCollection == null) {
            _tmpSubcategoriesCollection = new ArrayList<CompleteSubCategory>();
            _collectionSubcategories.put(_tmpKey, _tmpSubcategoriesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ConstantWithDetails> _tmpConstantsCollection = _collectionConstants.get(_tmpKey_1);
          if (_tmpConstantsCollection == null) {
            _tmpConstantsCollection = new ArrayList<ConstantWithDetails>();
            _collectionConstants.put(_tmpKey_1, _tmpConstantsCollection);
          }
        }
      }
      // Rewinds so the result loop starts from the first category row.
      _cursor.moveToPosition(-1);
      // Fills the subcategory lists, together with each subcategory's constants and details,
      // before any result object is built.
      __fetchRelationshipsubcategoryAsapcontentSubCategoryEntity(_collectionSubcategories);
      // Fills the lists of constants matched by category_id; these are separate from the constants
      // nested inside subcategories.
      __fetchRelationshipconstantAsapcontentConstantEntity_1(_collectionConstants);
      // Sized to the row count, since the loop adds one result per category row.
      final List<CategoryWithSubcategories> _result = new ArrayList<CategoryWithSubcategories>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryEntity _item;
        // A row with id, title and note all null gives a result whose category is null but whose
        // lists are still set.
        final boolean _isEmptySides_1 = (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfNote));
        if (_isEmptySides_1) {
          _item = null;
        } else {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle_1;
          _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpNote;
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
          _item = new CategoryEntity(_tmpId_1,_tmpTitle_1,_tmpNote);
        }
        // Reads back the list the subcategory helper filled for this category id; null ids fall
        // back to an empty list.
        ArrayList<CompleteSubCategory> _tmpSubcategoriesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpSubcategoriesCollection_1 = _collectionSubcategories.get(_tmpKey_2);
        }
        if (_tmpSubcategoriesCollection_1 == null) {
          _tmpSubcategoriesCollection_1 = new ArrayList<CompleteSubCategory>();
        }
        // Same lookup for the direct constants, so both lists on a result are never null.
        ArrayList<ConstantWithDetails> _tmpConstantsCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpConstantsCollection_1 = _collectionConstants.get(_tmpKey_3);
        }
        if (_tmpConstantsCollection_1 == null) {
          _tmpConstantsCollection_1 = new ArrayList<ConstantWithDetails>();
        }
        // Puts the category entity, its subcategories and its direct constants together into one
        // result.
        final CategoryWithSubcategories _item_1 = new CategoryWithSubcategories();
        _item_1.setCategory(_item);
        _item_1.setSubcategories(_tmpSubcategoriesCollection_1);
        _item_1.setConstants(_tmpConstantsCollection_1);
        _result.add(_item_1);
      }
      // Results follow the order of the category rows; because the SQL has no ORDER BY here, that
      // order comes from the database.
      return _result;
    } finally {
      _cursor.close();
      // Releases the statement after the cursor has been read; both run in the finally block, so
      // they also run when a column lookup throws.
      _statement.release();
    }
  }

  /**
   * Returns every category, with its nested subcategories, constants and details, built by the
   * same two-pass flow as findByTitle.
   */
  @Override
  public List<CategoryWithSubcategories> getAll() {
    // COLLATE nocase makes the title sort ignore letter case, so "apple" comes before "Banana"
    // instead of after it.
    final String _sql = "SELECT * FROM category order by title COLLATE nocase";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final LongSparseArray<ArrayList<CompleteSubCategory>> _collectionSubcategories = new LongSparseArray<ArrayList<CompleteSubCategory>>();
      final LongSparseArray<ArrayList<ConstantWithDetails>> _collectionConstants = new LongSparseArray<ArrayList<ConstantWithDetails>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CompleteSubCategory> _tmpSubcategoriesCollection = _collectionSubcategories.get(_tmpKey);
          if (_tmpSubcategoriesCollection == null) {
            _tmpSubcategoriesCollection = new ArrayList<CompleteSubCategory>();
            _collectionSubcategories.put(_tmpKey, _tmpSubcategoriesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ConstantWithDetails> _tmpConstantsCollection = _collectionConstants.get(_tmpKey_1);
          if (_tmpConstantsCollection == null) {
            _tmpConstantsCollection = new ArrayList<ConstantWithDetails>();
            _collectionConstants.put(_tmpKey_1, _tmpConstantsCollection);
          }
        }
      }
      // The rewind is needed because the first pass left the cursor after the last row.
      _cursor.moveToPosition(-1);
      // Subcategories must be filled before the result loop, because the loop only reads the lists
      // and never queries.
      __fetchRelationshipsubcategoryAsapcontentSubCategoryEntity(_collectionSubcategories);
      __fetchRelationshipconstantAsapcontentConstantEntity_1(_collectionConstants);
      // One result per category row, so the capacity matches the final size.
      final List<CategoryWithSubcategories> _result = new ArrayList<CategoryWithSubcategories>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryEntity _item;
        // The null category case follows the same rule as in findByTitle: all three columns null
        // gives a null entity.
        final boolean _isEmptySides = (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfNote));
        if (_isEmptySides) {
          _item = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpNote;
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
          _item = new CategoryEntity(_tmpId,_tmpTitle,_tmpNote);
        }
        ArrayList<CompleteSubCategory> _tmpSubcategoriesCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpSubcategoriesCollection_1 = _collectionSubcategories.get(_tmpKey_2);
        }
        if (_tmpSubcategoriesCollection_1 == null) {
          _tmpSubcategoriesCollection_1 = new ArrayList<CompleteSubCategory>();
        }
        ArrayList<ConstantWithDetails> _tmpConstantsCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpConstantsCollection_1 = _collectionConstants.get(_tmpKey_3);
        }
        if (_tmpConstantsCollection_1 == null) {
          _tmpConstantsCollection_1 = new ArrayList<ConstantWithDetails>();
        }
        final CategoryWithSubcategories _item_1 = new CategoryWithSubcategories();
        _item_1.setCategory(_item);
        _item_1.setSubcategories(_tmpSubcategoriesCollection_1);
        _item_1.setConstants(_tmpConstantsCollection_1);
        // Categories with no children still get a result, carrying two empty lists.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the statement back to Room, whether the loop finished
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
