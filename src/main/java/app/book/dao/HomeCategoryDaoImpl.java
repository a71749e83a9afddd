/*
 * Reads home categories and their sections from the database with Room. getUnitById maps one
 * home_category row to a HomeCategoryEntity. getConversionById and getAllConversions map the same
 * rows and also attach each category's home_section rows. To do that, they run their query and
 * collect every non-null category id into a LongSparseArray that holds one empty list per id. They
 * then rewind the cursor, let the private helper fill those lists from home_section with one IN
 * query per batch of at most 999 ids, and walk the cursor again to pair each category with its
 * list.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.content3.HomeCategoryEntity;
import app.content3.HomeSectionEntity;

import relation.CategoryWithSections;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeCategoryDaoImpl implements UnitQueries {
  // Database that every query runs against; the constructor sets it once and all methods share it.
  private final RoomDatabase __db;

  public HomeCategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the first home_category row whose type equals the argument as a HomeCategoryEntity, or
  // null when no row matches. There is no ORDER BY, so when several rows share a type, SQLite
  // decides which one comes first.
  @Override
  public HomeCategoryEntity getUnitById(final int type) {
    final String _sql = "select * from home_category where type = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Room's guard against running this blocking query inside a suspending transaction; it is
    // checked before the cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks any of these columns, so a renamed column
      // surfaces here rather than as a wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndexOrThrow(_cursor, "ordre");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final HomeCategoryEntity _result;
      // moveToFirst is false on an empty result, and that is how the no-match null is chosen.
      if (_cursor.moveToFirst()) {
        _result = new HomeCategoryEntity(_cursor.getInt(_cursorIndexOfId),_cursor.getString(_cursorIndexOfTitle),_cursor.getString(_cursorIndexOfDescription),_cursor.getInt(_cursorIndexOfHidden),_cursor.getInt(_cursorIndexOfOrdre),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfActivated),_cursor.getString(_cursorIndexOfSubDescription),_cursor.getString(_cursorIndexOfCoverImage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room's pool; both run even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first home_category row with the given type together with its home_section rows,
  // or null when no row matches. It uses the same column checks as getUnitById, but reads the
  // cursor twice: once to gather the category id and once to build the result.
  @Override
  public CategoryWithSections getConversionById(final int type) {
    final String _sql = "select * from home_category where type = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndexOrThrow(_cursor, "ordre");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      // Holds one list per category id, keyed by the id. The helper adds sections into these same
      // list objects, so the lists must exist before it is called.
      final androidx.collection.LongSparseArray<ArrayList<HomeSectionEntity>> _collectionSections = new androidx.collection.LongSparseArray<ArrayList<HomeSectionEntity>>();
      // A duplicate id reuses the list already stored, so each id gets exactly one list. A row
      // with a null id gets no list.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<HomeSectionEntity> _tmpSectionsCollection = _collectionSections.get(_tmpKey);
          if (_tmpSectionsCollection == null) {
            _tmpSectionsCollection = new ArrayList<HomeSectionEntity>();
            _collectionSections.put(_tmpKey, _tmpSectionsCollection);
          }
        }
      }
      // Rewinds to before the first row, so the result walk below starts again from the top after
      // the collecting loop has reached the end.
      _cursor.moveToPosition(-1);
      // Fills each list in _collectionSections with the sections whose home_category equals that
      // list's id; an empty map makes the helper return at once.
      __fetchRelationshiphomeSectionAsentityHomeSectionEntity(_collectionSections);
      final CategoryWithSections _result;
      if (_cursor.moveToFirst()) {
        final HomeCategoryEntity _tmpCategory;
        // The category object is left null only when every one of the nine columns is NULL; a
        // single non-null value is enough to build the entity.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfOrdre) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfActivated) && _cursor.isNull(_cursorIndexOfSubDescription) && _cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = new HomeCategoryEntity(_cursor.getInt(_cursorIndexOfId),_cursor.getString(_cursorIndexOfTitle),_cursor.getString(_cursorIndexOfDescription),_cursor.getInt(_cursorIndexOfHidden),_cursor.getInt(_cursorIndexOfOrdre),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfActivated),_cursor.getString(_cursorIndexOfSubDescription),_cursor.getString(_cursorIndexOfCoverImage));
        }
        final ArrayList<HomeSectionEntity> _tmpSectionsCollection_1;
        // Looks the list up again by the same id that was used to build the map; a null id has no
        // list.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpSectionsCollection_1 = _collectionSections.get(_tmpKey_1);
        } else {
          _tmpSectionsCollection_1 = null;
        }
        ArrayList<HomeSectionEntity> _tmpSectionsCollection_2 = _tmpSectionsCollection_1;
        // A missing list becomes a fresh empty one, so a found category never carries null
        // sections. Example: id 4 with no sections still has the empty list made in the first
        // pass; only a null id reaches the new list here.
        if (_tmpSectionsCollection_2 == null) {
          _tmpSectionsCollection_2 = new ArrayList<HomeSectionEntity>();
        }
        _result = new CategoryWithSections();
        _result.setCategory(_tmpCategory);
        _result.setSections(_tmpSectionsCollection_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every home_category row with hidden = 0 in ascending ordre, each paired with its
  // sections. An empty or fully hidden table gives an empty list, not null.
  @Override
  public List<CategoryWithSections> getAllConversions() {
    final String _sql = "SELECT * FROM home_category where hidden = 0 ORDER BY ordre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndexOrThrow(_cursor, "ordre");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final androidx.collection.LongSparseArray<ArrayList<HomeSectionEntity>> _collectionSections = new androidx.collection.LongSparseArray<ArrayList<HomeSectionEntity>>();
      // First pass: registers one empty list per distinct category id. With rows of ids 3 and 7,
      // the map ends as {3: [], 7: []}.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<HomeSectionEntity> _tmpSectionsCollection = _collectionSections.get(_tmpKey);
          if (_tmpSectionsCollection == null) {
            _tmpSectionsCollection = new ArrayList<HomeSectionEntity>();
            _collectionSections.put(_tmpKey, _tmpSectionsCollection);
          }
        }
      }
      // Rewinding is required here; otherwise the second moveToNext loop would start past the last
      // row and produce an empty result.
      _cursor.moveToPosition(-1);
      // After this call, with section rows whose home_category values are 3, 3 and 7, the map
      // holds {3: [two sections], 7: [one section]}.
      __fetchRelationshiphomeSectionAsentityHomeSectionEntity(_collectionSections);
      // Capacity is the row count, since the second pass adds exactly one item per row.
      final List<CategoryWithSections> _result = new ArrayList<CategoryWithSections>(_cursor.getCount());
      // Second pass: builds one CategoryWithSections per cursor row, in the query's ordre order.
      while (_cursor.moveToNext()) {
        final CategoryWithSections _item;
        final HomeCategoryEntity _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfOrdre) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfActivated) && _cursor.isNull(_cursorIndexOfSubDescription) && _cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = new HomeCategoryEntity(_cursor.getInt(_cursorIndexOfId),_cursor.getString(_cursorIndexOfTitle),_cursor.getString(_cursorIndexOfDescription),_cursor.getInt(_cursorIndexOfHidden),_cursor.getInt(_cursorIndexOfOrdre),_cursor.getInt(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfActivated),_cursor.getString(_cursorIndexOfSubDescription),_cursor.getString(_cursorIndexOfCoverImage));
        }
        final ArrayList<HomeSectionEntity> _tmpSectionsCollection_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpSectionsCollection_1 = _collectionSections.get(_tmpKey_1);
        } else {
          _tmpSectionsCollection_1 = null;
        }
        // As in getConversionById, a null id or a missing list yields an empty list instead of
        // null.
        ArrayList<HomeSectionEntity> _tmpSectionsCollection_2 = _tmpSectionsCollection_1;
        if (_tmpSectionsCollection_2 == null) {
          _tmpSectionsCollection_2 = new ArrayList<HomeSectionEntity>();
        }
        _item = new CategoryWithSections();
        _item.setCategory(_tmpCategory);
        _item.setSections(_tmpSectionsCollection_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills the lists in _map, which are keyed by home_category id, with the home_section rows whose
  // home_category is one of the map's keys. The lists are changed in place and nothing is
  // returned; rows whose key is not in the map are ignored.
  private void __fetchRelationshiphomeSectionAsentityHomeSectionEntity(
      final androidx.collection.LongSparseArray<ArrayList<HomeSectionEntity>> _map) {
    // No keys means no query, so an IN list with no placeholders is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys
    if (_map.size() > 999) {
      // Each batch gets a new map that holds the same list objects as _map, so sections added by
      // the recursive call land in the caller's lists. The limit of 999 matches SQLite's
      // long-standing default cap on bound parameters per statement. Example: 2500 keys run as
      // batches of 999, 999 and 502.
      androidx.collection.LongSparseArray<ArrayList<HomeSectionEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<HomeSectionEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is flushed at once and a new map is started. The recursive call sees at
        // most 999 keys, so it goes straight to the query path.
        if (_tmpIndex == 999) {
          __fetchRelationshiphomeSectionAsentityHomeSectionEntity(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<HomeSectionEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the key count is an exact multiple of 999, nothing is
      // left and this step is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshiphomeSectionAsentityHomeSectionEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN list with one ? per key, so the statement text varies with the batch size. For
    // three keys it ends in IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`sub_title`,`description`,`sub_description`,`hidden`,`ordre`,`background`,`cover`,`picture`,`sub_type`,`activated`,`home_category` FROM `home_section` WHERE `home_category` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the keys are bound, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's index order, matching placeholder positions 1 to n.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing. Without the
      // home_category key no row can be matched, so the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "home_category");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndex(_cursor, "sub_title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndex(_cursor, "sub_description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndex(_cursor, "ordre");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndex(_cursor, "background");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndex(_cursor, "cover");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndex(_cursor, "picture");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndex(_cursor, "activated");
      final int _cursorIndexOfHomeCategory = CursorUtil.getColumnIndex(_cursor, "home_category");
      // A row with a null key, or with a key that has no registered list, is skipped. Several rows
      // with the same key all go into that key's one list, in cursor order.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<HomeSectionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final HomeSectionEntity _item_1;
            final int _tmpId;
            // Each field falls back to 0 or null when its column is absent from the result, rather
            // than failing.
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
            final String _tmpSubTitle;
            if (_cursorIndexOfSubTitle == -1) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSubDescription;
            if (_cursorIndexOfSubDescription == -1) {
              _tmpSubDescription = null;
            } else {
              _tmpSubDescription = _cursor.getString(_cursorIndexOfSubDescription);
            }
            final int _tmpHidden;
            if (_cursorIndexOfHidden == -1) {
              _tmpHidden = 0;
            } else {
              _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
            }
            final int _tmpOrdre;
            if (_cursorIndexOfOrdre == -1) {
              _tmpOrdre = 0;
            } else {
              _tmpOrdre = _cursor.getInt(_cursorIndexOfOrdre);
            }
            final String _tmpBackground;
            if (_cursorIndexOfBackground == -1) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpCover;
            if (_cursorIndexOfCover == -1) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpPicture;
            if (_cursorIndexOfPicture == -1) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final int _tmpSubType;
            if (_cursorIndexOfSubType == -1) {
              _tmpSubType = 0;
            } else {
              _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            }
            final int _tmpActivated;
            if (_cursorIndexOfActivated == -1) {
              _tmpActivated = 0;
            } else {
              _tmpActivated = _cursor.getInt(_cursorIndexOfActivated);
            }
            final int _tmpHomeCategory;
            if (_cursorIndexOfHomeCategory == -1) {
              _tmpHomeCategory = 0;
            } else {
              _tmpHomeCategory = _cursor.getInt(_cursorIndexOfHomeCategory);
            }
            _item_1 = new HomeSectionEntity(_tmpId,_tmpTitle,_tmpSubTitle,_tmpDescription,_tmpSubDescription,_tmpHidden,_tmpOrdre,_tmpBackground,_tmpCover,_tmpPicture,_tmpSubType,_tmpActivated,_tmpHomeCategory);
            // Adding to the shared list is what delivers the section to the caller, since the map
            // itself is not returned.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
