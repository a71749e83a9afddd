/*
 * Builds CategoryItem objects for the item rows under one parent, each with its content rows and
 * their assets, styles, intra refs and cross refs. findItemsByCategory gathers item ids into a
 * LongSparseArray of empty lists and passes it to loadContents, which fills those lists and
 * gathers content ids for the four child loaders. Each loader skips an empty map, splits oversized
 * maps into batches, runs one IN query over the keys and appends each row to the list under its
 * parent key. Cursors are scanned once for keys, rewound, then scanned again, so children are
 * loaded before their parents are built.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;

import app.content3.AssetEntity;
import app.content3.ContentEntity;
import app.content3.CrossRefEntity;
import app.content3.IntraRefEntity;
import app.content3.ItemEntity;
import app.content3.StyleEntity;
import relation.CategoryItem;
import relation.CompleteContentRelation;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds nothing but the database handle and caches no results, so every call of
 * findItemsByCategory runs fresh queries.
 */
public final class RoomItemDao implements CategoryItemsDao {
  private final RoomDatabase database;

  public RoomItemDao(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Returns one CategoryItem per item row whose parent equals id, in the order SQLite returns
   * them, since the query has no ORDER BY. An id with no rows gives an empty list. Any exception
   * from Room or the cursor propagates after the finally block closes the cursor and releases the
   * statement.
   */
  @Override
  public List<CategoryItem> findItemsByCategory(final int id) {
    // SELECT * returns whatever columns the table has; the getColumnIndexOrThrow calls below pick
    // out the seven this code reads.
    final String sql = "SELECT * FROM item where parent = ?";
    // The statement is taken from Room's shared query pool with room for one argument, and the id
    // is bound to placeholder 1, since SQLite bind indexes start at 1.
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql,1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, id);
    // Room's check that this blocking query is not run while a suspending transaction is in
    // progress.
    database.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(database,statement,true,null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a change
      // to the item table that drops or renames one of these seven columns fails here rather than
      // reading wrong data.
      final int itemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int itemParagraph = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "paragraph");
      final int itemSection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "section");
      final int itemParent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parent");
      final int itemAnnotation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "annotation");
      final int itemItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
      final int itemOrderValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_value");
      // Maps each item id to the list that loadContents will fill; the same list objects are later
      // attached to the CategoryItems, so filling the map fills the result.
      final androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>> _collectionContents = new androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>>();
      // First pass: registers one empty list per distinct non-null id. Rows sharing an id reuse
      // one list, so their CategoryItems end up holding the same list instance.
      while (cursor.moveToNext()) {
        if (!cursor.isNull(itemId)) {
          final long _tmpKey = cursor.getLong(itemId);
          ArrayList<CompleteContentRelation> _tmpContentsCollection = _collectionContents.get(_tmpKey);
          if (_tmpContentsCollection == null) {
            _tmpContentsCollection = new ArrayList<CompleteContentRelation>();
            _collectionContents.put(_tmpKey, _tmpContentsCollection);
          }
        }
      }
      // Rewinds to before the first row so the second moveToNext loop starts again at row 0;
      // without it that loop would see no rows and return an empty list.
      cursor.moveToPosition(-1);
      // Must run between the two passes: content queries need every item id gathered first, and
      // the lists must be complete before they are handed to the CategoryItems.
      loadContents(_collectionContents);
      // Sized to the row count because each row produces exactly one CategoryItem.
      final List<CategoryItem> _result = new ArrayList<CategoryItem>(cursor.getCount());
      while (cursor.moveToNext()) {
        final ItemEntity _tmpItem;
        // The item is null only when all seven columns are null; if any one has a value, the
        // entity is built from all seven, taking the cursor's own reading of the null ones.
        if (cursor.isNull(itemId) && cursor.isNull(itemParagraph) && cursor.isNull(itemSection) && cursor.isNull(itemParent) && cursor.isNull(itemAnnotation) && cursor.isNull(itemItemId) && cursor.isNull(itemOrderValue)) {
          _tmpItem = null;
        } else {
          final int _tmpId = cursor.getInt(itemId);
          final int _tmpParagraph = cursor.getInt(itemParagraph);
          final int _tmpSection = cursor.getInt(itemSection);
          final int _tmpParent = cursor.getInt(itemParent);
          final String _tmpAnnotation = cursor.getString(itemAnnotation);
          final String _tmpItemId = cursor.getString(itemItemId);
          final int _tmpOrderValue = cursor.getInt(itemOrderValue);
          _tmpItem = new ItemEntity(_tmpId,_tmpParagraph,_tmpSection,_tmpParent,_tmpAnnotation,_tmpItemId,_tmpOrderValue);
        }
        // A null id cannot be a map key, so such a row, or one whose id was never registered,
        // falls back to a new empty list below instead of null.
        ArrayList<CompleteContentRelation> _tmpContentsCollection_1 = null;
        if (!cursor.isNull(itemId)) {
          final long _tmpKey_1 = cursor.getLong(itemId);
          _tmpContentsCollection_1 = _collectionContents.get(_tmpKey_1);
        }
        // Guarantees setContents is never given null.
        final ArrayList<CompleteContentRelation> _tmpContentsCollection_2 = _tmpContentsCollection_1 != null ? _tmpContentsCollection_1 : new ArrayList<CompleteContentRelation>();
        final CategoryItem _item;
        _item = new CategoryItem();
        _item.setItem(_tmpItem);
        _item.setContents(_tmpContentsCollection_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Fills the lists in _map, keyed by item id, with one CompleteContentRelation per matching
   * content row. It changes only list contents, never the map, so the caller's references stay
   * valid. Before building relations it gathers the content ids and runs the asset, style, intra
   * ref and cross ref loaders, so each relation receives child lists that are already filled.
   */
  private void loadContents(
      final LongSparseArray<ArrayList<CompleteContentRelation>> _map) {
    // With no keys there is nothing to fetch, so no query is built.
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into batches that fit the bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch holds at most MAX_BIND_PARAMETER_CNT keys and is loaded by a recursive call,
      // which then takes the direct query path because its map is not over the limit. For example,
      // with a limit of 999 and 2,100 keys, the calls receive 999, 999 and then 102 keys.
      LongSparseArray<ArrayList<CompleteContentRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<CompleteContentRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map stores the same list objects as _map, so lists filled by the recursive
        // calls are the caller's lists and nothing has to be copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadContents(_tmpInnerMap);
          // A fresh map is needed because the previous one was handed to the finished call;
          // reusing it unchanged would query its keys again.
          _tmpInnerMap = new LongSparseArray<ArrayList<CompleteContentRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial batch; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty call is made.
      if (_tmpIndex > 0) {
        loadContents(_tmpInnerMap);
      }
      // Falling through would query every key again in one oversized statement and append each
      // content row a second time.
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // The IN list selects every content row whose item column matches one of the keys; rows come
    // back in no stated order, since there is no ORDER BY.
    _stringBuilder.append("SELECT `id`,`paragraph`,`item`,`text`,`text_order` FROM `content` WHERE `item` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one comma-separated question mark per key, so the statement has
    // exactly _inputSize parameters, matching _argCount.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    // Keys are bound in the map's index order starting at 1; their order does not affect the IN
    // test.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
        long _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database,_stmt,true,null);
    try {
      // Without the item column no row could be matched to a parent, so the method returns and
      // every list stays empty; the finally block still closes the cursor.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "item");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for a missing column instead of throwing; the builds below treat
      // -1 as a missing value and use 0 or null.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfItem = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfTextOrder = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "text_order");
      // Each of these maps is keyed by content id and is filled by its own loader; all four are
      // registered together in one pass over the cursor.
      final LongSparseArray<ArrayList<AssetEntity>> _collectionAssets = new LongSparseArray<ArrayList<AssetEntity>>();
      final LongSparseArray<ArrayList<StyleEntity>> _collectionStyles = new LongSparseArray<ArrayList<StyleEntity>>();
      final LongSparseArray<ArrayList<IntraRefEntity>> _collectionIntraRefs = new LongSparseArray<ArrayList<IntraRefEntity>>();
      final LongSparseArray<ArrayList<CrossRefEntity>> _collectionCrossRefs = new LongSparseArray<ArrayList<CrossRefEntity>>();
      // First pass: each non-null content id gets one empty list in each of the four maps, and a
      // repeated id keeps its first list.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionAssets.get(_tmpKey) == null) {
            _collectionAssets.put(_tmpKey, new ArrayList<AssetEntity>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionStyles.get(_tmpKey) == null) {
            _collectionStyles.put(_tmpKey, new ArrayList<StyleEntity>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionIntraRefs.get(_tmpKey) == null) {
            _collectionIntraRefs.put(_tmpKey, new ArrayList<IntraRefEntity>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionCrossRefs.get(_tmpKey) == null) {
            _collectionCrossRefs.put(_tmpKey, new ArrayList<CrossRefEntity>());
          }
        }
      }
      // Rewinds, then loads all four child kinds before the second pass, because each
      // CompleteContentRelation below is given the child lists as they stand at that moment.
      _cursor.moveToPosition(-1);
      loadAssets(_collectionAssets);
      loadStyles(_collectionStyles);
      loadIntraRefs(_collectionIntraRefs);
      loadCrossRefs(_collectionCrossRefs);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // A content row with a null item cannot be attached to any parent and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys present in this call's map are filled; in a batched call the map holds just
        // that batch, and the IN clause already limits rows to those keys.
        final ArrayList<CompleteContentRelation> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ContentEntity _tmpContentEntity;
          // The ContentEntity is null only when every present column is null; otherwise it is
          // built, with 0 or null for columns the cursor lacks. For example, a row with id 5 and a
          // null text still yields an entity whose text is null.
          if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph)
              || _cursorIndexOfItem != -1 && !_cursor.isNull(_cursorIndexOfItem) || _cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText)
              || _cursorIndexOfTextOrder != -1 && !_cursor.isNull(_cursorIndexOfTextOrder)) {
            final int _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
            final int _tmpParagraph = _cursorIndexOfParagraph == -1 ? 0 : _cursor.getInt(_cursorIndexOfParagraph);
            final int _tmpItem = _cursorIndexOfItem == -1 ? 0 : _cursor.getInt(_cursorIndexOfItem);
            final String _tmpText = _cursorIndexOfText == -1 ? null : _cursor.getString(_cursorIndexOfText);
            final int _tmpTextOrder = _cursorIndexOfTextOrder == -1 ? 0 : _cursor.getInt(_cursorIndexOfTextOrder);
            _tmpContentEntity = new ContentEntity(_tmpId,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
          } else {
            _tmpContentEntity = null;
          }
          // Looks up the asset list by content id; when the id is null or unregistered the
          // relation still gets a new empty list, never null. The style, intra ref and cross ref
          // lookups below work the same way.
          ArrayList<AssetEntity> _tmpAssetsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpAssetsCollection = _collectionAssets.get(_cursor.getLong(_cursorIndexOfId));
          }
          if (_tmpAssetsCollection == null) {
            _tmpAssetsCollection = new ArrayList<AssetEntity>();
          }
          ArrayList<StyleEntity> _tmpStylesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpStylesCollection = _collectionStyles.get(_cursor.getLong(_cursorIndexOfId));
          }
          if (_tmpStylesCollection == null) {
            _tmpStylesCollection = new ArrayList<StyleEntity>();
          }
          ArrayList<IntraRefEntity> _tmpIntraRefsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpIntraRefsCollection = _collectionIntraRefs.get(_cursor.getLong(_cursorIndexOfId));
          }
          if (_tmpIntraRefsCollection == null) {
            _tmpIntraRefsCollection = new ArrayList<IntraRefEntity>();
          }
          ArrayList<CrossRefEntity> _tmpCrossRefsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpCrossRefsCollection = _collectionCrossRefs.get(_cursor.getLong(_cursorIndexOfId));
          }
          if (_tmpCrossRefsCollection == null) {
            _tmpCrossRefsCollection = new ArrayList<CrossRefEntity>();
          }
          final CompleteContentRelation _item_1;
          _item_1 = new CompleteContentRelation();
          _item_1.setContent(_tmpContentEntity);
          _item_1.setAssets(_tmpAssetsCollection);
          _item_1.setStyles(_tmpStylesCollection);
          _item_1.setIntraRefs(_tmpIntraRefsCollection);
          _item_1.setCrossRefs(_tmpCrossRefsCollection);
          // Appending into the shared list is what delivers the relation to the matching
          // CategoryItem built in findItemsByCategory.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the lists in _map, keyed by content id, with one StyleEntity per style row whose content
   * column matches a key. Rows with a null content or an unrequested key are skipped, and missing
   * columns default to 0 for int fields and null for strings.
   */
  private void loadStyles(
      final LongSparseArray<ArrayList<StyleEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into batches that fit the bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<StyleEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<StyleEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadStyles(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StyleEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadStyles(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`style_type`,`html_content` FROM `style` WHERE `content` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
        long _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
    }
    // Only one forward pass is made over this cursor, since styles have no children of their own
    // to load first.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database,_stmt,false,null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "content");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryRef = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfStyleType = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "style_type");
      final int _cursorIndexOfHtmlContent = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "html_content");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The key is read as a long to match the LongSparseArray, while the entity's content field
        // below reads the same column as an int.
        final ArrayList<StyleEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpGlossaryRef;
          if (_cursorIndexOfGlossaryRef == -1) {
            _tmpGlossaryRef = 0;
          } else {
            _tmpGlossaryRef = _cursor.getInt(_cursorIndexOfGlossaryRef);
          }
          final int _tmpContent;
          if (_cursorIndexOfContent == -1) {
            _tmpContent = 0;
          } else {
            _tmpContent = _cursor.getInt(_cursorIndexOfContent);
          }
          final String _tmpStyleType;
          if (_cursorIndexOfStyleType == -1) {
            _tmpStyleType = null;
          } else {
            _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
          }
          final String _tmpHtmlContent;
          if (_cursorIndexOfHtmlContent == -1) {
            _tmpHtmlContent = null;
          } else {
            _tmpHtmlContent = _cursor.getString(_cursorIndexOfHtmlContent);
          }
          final StyleEntity _item_1;
          _item_1 = new StyleEntity(_tmpId,_tmpGlossaryRef,_tmpContent,_tmpStyleType,_tmpHtmlContent);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the lists in _map, keyed by content id, with one IntraRefEntity per intra_ref row whose
   * content column matches a key, using the same batching, skipping and defaulting rules as
   * loadStyles.
   */
  private void loadIntraRefs(
      final LongSparseArray<ArrayList<IntraRefEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into batches that fit the bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IntraRefEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadIntraRefs(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadIntraRefs(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Columns are looked up by name below, so their order in this list does not matter, but a name
    // changed here must also change in the getColumnIndex calls or that field silently becomes 0
    // or null.
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`chapter_ref`,`intra_ref_id`,`para_id` FROM `intra_ref` WHERE `content` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
        long _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database,_stmt,false,null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "content");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryRef = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfChapterRef = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "chapter_ref");
      final int _cursorIndexOfIntraRefId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "intra_ref_id");
      final int _cursorIndexOfParaId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "para_id");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<IntraRefEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpGlossaryRef;
          if (_cursorIndexOfGlossaryRef == -1) {
            _tmpGlossaryRef = 0;
          } else {
            _tmpGlossaryRef = _cursor.getInt(_cursorIndexOfGlossaryRef);
          }
          final int _tmpContent;
          if (_cursorIndexOfContent == -1) {
            _tmpContent = 0;
          } else {
            _tmpContent = _cursor.getInt(_cursorIndexOfContent);
          }
          final String _tmpChapterRef;
          if (_cursorIndexOfChapterRef == -1) {
            _tmpChapterRef = null;
          } else {
            _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
          }
          final String _tmpIntraRefId;
          if (_cursorIndexOfIntraRefId == -1) {
            _tmpIntraRefId = null;
          } else {
            _tmpIntraRefId = _cursor.getString(_cursorIndexOfIntraRefId);
          }
          final String _tmpParaRef;
          if (_cursorIndexOfParaId == -1) {
            _tmpParaRef = null;
          } else {
            _tmpParaRef = _cursor.getString(_cursorIndexOfParaId);
          }
          final IntraRefEntity _item_1;
          _item_1 = new IntraRefEntity(_tmpId,_tmpGlossaryRef,_tmpContent,_tmpChapterRef,_tmpIntraRefId,_tmpParaRef);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the lists in _map, keyed by content id, with one CrossRefEntity per cross_ref row whose
   * content column matches a key; batching and the 0 or null defaults follow loadStyles.
   */
  private void loadCrossRefs(
      final LongSparseArray<ArrayList<CrossRefEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into batches that fit the bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CrossRefEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadCrossRefs(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadCrossRefs(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`section_ref` FROM `cross_ref` WHERE `content` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
        long _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database,_stmt,false,null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "content");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryRef = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfSectionRef = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "section_ref");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CrossRefEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpGlossaryRef;
          if (_cursorIndexOfGlossaryRef == -1) {
            _tmpGlossaryRef = 0;
          } else {
            _tmpGlossaryRef = _cursor.getInt(_cursorIndexOfGlossaryRef);
          }
          final int _tmpContent;
          if (_cursorIndexOfContent == -1) {
            _tmpContent = 0;
          } else {
            _tmpContent = _cursor.getInt(_cursorIndexOfContent);
          }
          final String _tmpSectionRef;
          // section_ref is the only string field here; a missing column gives null, while the
          // three int fields fall back to 0.
          if (_cursorIndexOfSectionRef == -1) {
            _tmpSectionRef = null;
          } else {
            _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
          }
          final CrossRefEntity _item_1;
          _item_1 = new CrossRefEntity(_tmpId,_tmpGlossaryRef,_tmpContent,_tmpSectionRef);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the lists in _map, keyed by content id, with one AssetEntity per asset row whose content
   * column matches a key. It makes the widest read of the loaders: nine columns, four ints and
   * five strings, each defaulting to 0 or null when missing.
   */
  private void loadAssets(
      final LongSparseArray<ArrayList<AssetEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into batches that fit the bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AssetEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AssetEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAssets(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AssetEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadAssets(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `content` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
        long _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database,_stmt,false,null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "content");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCrossReference = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "cross_ref");
      final int _cursorIndexOfGlossaryText = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfAssetRef = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "asset_ref");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfCaption = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "caption");
      final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "source");
      final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "link");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AssetEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpCrossReference;
          if (_cursorIndexOfCrossReference == -1) {
            _tmpCrossReference = 0;
          } else {
            _tmpCrossReference = _cursor.getInt(_cursorIndexOfCrossReference);
          }
          final int _tmpGlossaryText;
          if (_cursorIndexOfGlossaryText == -1) {
            _tmpGlossaryText = 0;
          } else {
            _tmpGlossaryText = _cursor.getInt(_cursorIndexOfGlossaryText);
          }
          final int _tmpContent;
          if (_cursorIndexOfContent == -1) {
            _tmpContent = 0;
          } else {
            _tmpContent = _cursor.getInt(_cursorIndexOfContent);
          }
          final String _tmpAssetRef;
          if (_cursorIndexOfAssetRef == -1) {
            _tmpAssetRef = null;
          } else {
            _tmpAssetRef = _cursor.getString(_cursorIndexOfAssetRef);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpCaption;
          if (_cursorIndexOfCaption == -1) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          final String _tmpSource;
          if (_cursorIndexOfSource == -1) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
          final String _tmpLink;
          if (_cursorIndexOfLink == -1) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          final AssetEntity _item_1;
          // Four int and five string fields are passed by position; swapping two of the same type
          // would still compile, so keep this order in step with the AssetEntity constructor.
          _item_1 = new AssetEntity(_tmpId,_tmpCrossReference,_tmpGlossaryText,_tmpContent,_tmpAssetRef,_tmpTitle,_tmpCaption,_tmpSource,_tmpLink);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
