/*
 * Reads glossary entries from a Room database and builds them into nested relation objects. Each
 * query on glossary_item puts the ids of the matching rows into a LongSparseArray of empty lists.
 * loadGlossaryTexts then fills those lists with text rows, and in turn collects the text ids to
 * fill asset, cross-reference, intra-reference and style lists through four loaders keyed by
 * glossary_text. The loaders add to lists owned by the caller's map, so a caller must build its
 * map, call the loader, and then read the map while walking its own cursor a second time. The list
 * methods return a Single whose work runs in a transaction when subscribed, while findByName and
 * getDetail run immediately on the calling thread.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.content3.AssetEntity;
import app.content3.CrossRefEntity;
import app.content3.GlossaryItemEntity;
import app.content3.GlossaryTextEntity;
import app.content3.IntraRefEntity;
import app.content3.MinimumGlossary2;
import app.content3.StyleEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import relation.CompleteGlossaryItemRelation;
import relation.CompleteGlossaryTextRelation;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps only the database handle. Each method acquires its own RoomSQLiteQuery, so nothing carries
 * over from one call to the next.
 */
public final class GlossaryDaoImpl implements ConstantQueries {
    /**
     * Shared by all queries and loaders. The Single-returning methods read it through
     * GlossaryDaoImpl.this only when they are subscribed.
     */
    private final RoomDatabase database;

    /**
     * Takes the database used by every query and loader below.
     */
    public GlossaryDaoImpl(RoomDatabase __db) {
        this.database = __db;
    }

    /**
     * Fills each list in map with the asset rows whose glossary_text equals that list's key.
     * Nothing is returned; results show up only in the lists the caller placed in the map. Keys
     * with no asset rows keep their lists empty, and an empty map returns before any query runs.
     */
    private void loadAssets(LongSparseArray<ArrayList<AssetEntity>> map) {
        ArrayList<AssetEntity> tmpInnerMap;
        if (map.isEmpty()) {
            return;
        }
        // Keys are bound as query arguments, so large maps are loaded in batches of 999
        if (map.size() > 999) {
            // Each batch map holds the same list objects as the full map, so rows loaded per batch
            // land in the caller's lists. Example with 2500 keys: the loop sends batches of 999,
            // 999 and 502 entries. Each batch reaches the query path below, because the method
            // splits only when a map has more than 999 entries.
            LongSparseArray<ArrayList<AssetEntity>> tmpInnerMap2 = new LongSparseArray<>(999);
            int size = map.size();
            int i = 0;
            int tmpIndex = 0;
            while (i < size) {
                tmpInnerMap2.put(map.keyAt(i), map.valueAt(i));
                i++;
                tmpIndex++;
                if (tmpIndex == 999) {
                    loadAssets(tmpInnerMap2);
                    tmpInnerMap2 = new LongSparseArray<>(999);
                    tmpIndex = 0;
                }
            }
            // A remainder exists unless the size is an exact multiple of 999. For 1998 keys,
            // tmpIndex is 0 here and no empty batch is sent.
            if (tmpIndex > 0) {
                loadAssets(tmpInnerMap2);
                return;
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `glossary_text` IN (");
        int inputSize = map.size();
        // Adds one ? per key, so three keys give IN (?,?,?). The statement is acquired with
        // exactly that many arguments.
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        String _sql = stringBuilder.append(")").toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, inputSize + 0);
        int _argIndex = 1;
        for (int _item = 0; _item < map.size(); _item++) {
            // Bind indexes start at 1, while keyAt walks the map from index 0 in ascending key
            // order.
            _statement.bindLong(_argIndex, map.keyAt(_item));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            // Without the glossary_text column no row can be matched to a list, so the lists are
            // left as they are. The finally block still closes the cursor.
            if (_cursorIndexOfGlossaryText == -1) {
                return;
            }
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfCrossRef = CursorUtil.getColumnIndex(_cursor, "cross_ref");
            int _cursorIndexOfGlossaryText2 = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfAssetRef = CursorUtil.getColumnIndex(_cursor, "asset_ref");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            int _cursorIndexOfCaption = CursorUtil.getColumnIndex(_cursor, "caption");
            int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
            int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "link");
            while (true) {
                if (_cursor.moveToNext()) {
                    // Skips rows whose glossary_text is null or whose key is not in this map.
                    // Columns missing from the cursor fall back to 0 for numbers and null for
                    // strings. A key that appears in several rows gets one entity per row, in
                    // cursor order.
                    if (!_cursor.isNull(_cursorIndexOfGlossaryText) && (tmpInnerMap = map.get(_cursor.getLong(_cursorIndexOfGlossaryText))) != null) {
                        AssetEntity _item2 = new AssetEntity(_cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId), _cursorIndexOfCrossRef == -1 ? 0 : _cursor.getInt(_cursorIndexOfCrossRef), _cursorIndexOfGlossaryText2 == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryText2), _cursorIndexOfContent == -1 ? 0 : _cursor.getInt(_cursorIndexOfContent), _cursorIndexOfAssetRef == -1 ? null : _cursor.getString(_cursorIndexOfAssetRef), _cursorIndexOfTitle == -1 ? null : _cursor.getString(_cursorIndexOfTitle), _cursorIndexOfCaption == -1 ? null : _cursor.getString(_cursorIndexOfCaption), _cursorIndexOfSource == -1 ? null : _cursor.getString(_cursorIndexOfSource), _cursorIndexOfLink == -1 ? null : _cursor.getString(_cursorIndexOfLink));
                        tmpInnerMap.add(_item2);
                    }
                } else {
                    return;
                }
            }
        } finally {
            // Runs on every exit, including the early return when glossary_text is missing.
            _cursor.close();
        }
    }

    /**
     * Uses the same batching and key matching as loadAssets, for cross_ref rows. Each matching row
     * becomes a CrossRefEntity with id, glossary_text and content as ints and section_ref as a
     * string.
     */
    private void loadCrossRefs(LongSparseArray<ArrayList<CrossRefEntity>> map) {
        ArrayList<CrossRefEntity> tmpInnerMap;
        if (map.isEmpty()) {
            return;
        }
        // Splits the map into batches of at most 999 keys that share the caller's lists, as the
        // asset loader does.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<CrossRefEntity>> tmpInnerMap2 = new LongSparseArray<>(999);
            int size = map.size();
            int i = 0;
            int tmpIndex = 0;
            while (i < size) {
                tmpInnerMap2.put(map.keyAt(i), map.valueAt(i));
                i++;
                tmpIndex++;
                if (tmpIndex == 999) {
                    loadCrossRefs(tmpInnerMap2);
                    tmpInnerMap2 = new LongSparseArray<>(999);
                    tmpIndex = 0;
                }
            }
            if (tmpIndex > 0) {
                loadCrossRefs(tmpInnerMap2);
                return;
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`section_ref` FROM `cross_ref` WHERE `glossary_text` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        String _sql = stringBuilder.append(")").toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, inputSize + 0);
        int _argIndex = 1;
        for (int _item = 0; _item < map.size(); _item++) {
            _statement.bindLong(_argIndex, map.keyAt(_item));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            // With no foreign-key column there is nothing to match, so the lists stay unchanged.
            if (_cursorIndexOfGlossaryText == -1) {
                return;
            }
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfGlossaryText2 = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
            while (true) {
                if (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfGlossaryText) && (tmpInnerMap = map.get(_cursor.getLong(_cursorIndexOfGlossaryText))) != null) {
                        // section_ref falls back to null and the numeric fields to 0 when their
                        // columns are absent.
                        CrossRefEntity _item2 = new CrossRefEntity(_cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId), _cursorIndexOfGlossaryText2 == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryText2), _cursorIndexOfContent == -1 ? 0 : _cursor.getInt(_cursorIndexOfContent), _cursorIndexOfSectionRef == -1 ? null : _cursor.getString(_cursorIndexOfSectionRef));
                        tmpInnerMap.add(_item2);
                    }
                } else {
                    return;
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each list in map, keyed by glossary_item id, with one CompleteGlossaryTextRelation per
     * matching glossary_text row, including its assets, cross-references, intra-references and
     * styles. It walks the cursor twice. The first pass records each text id as a key in four
     * child maps, the four loaders fill those maps, and the second pass builds the relations from
     * them. As a result, each child query runs once per batch of text ids, not once per text row.
     */
    private void loadGlossaryTexts(LongSparseArray<ArrayList<CompleteGlossaryTextRelation>> map) {
        ArrayList<CompleteGlossaryTextRelation> tmpInnerMap;
        if (map.isEmpty()) {
            return;
        }
        // Splits the map into batches of at most 999 item ids. Each batch runs its own text query
        // and its own child loads.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<CompleteGlossaryTextRelation>> tmpInnerMap2 = new LongSparseArray<>(999);
            int size = map.size();
            int i = 0;
            int tmpIndex = 0;
            while (i < size) {
                tmpInnerMap2.put(map.keyAt(i), map.valueAt(i));
                i++;
                tmpIndex++;
                if (tmpIndex == 999) {
                    loadGlossaryTexts(tmpInnerMap2);
                    tmpInnerMap2 = new LongSparseArray<>(999);
                    tmpIndex = 0;
                }
            }
            if (tmpIndex > 0) {
                loadGlossaryTexts(tmpInnerMap2);
                return;
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Texts are matched on glossary_item, unlike the child tables, which are matched on
        // glossary_text.
        stringBuilder.append("SELECT `id`,`glossary_item`,`text`,`order_text` FROM `glossary_text` WHERE `glossary_item` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        String _sql = stringBuilder.append(")").toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, inputSize + 0);
        int _argIndex = 1;
        for (int _item = 0; _item < map.size(); _item++) {
            _statement.bindLong(_argIndex, map.keyAt(_item));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            int _cursorIndexOfGlossaryItem = CursorUtil.getColumnIndex(_cursor, "glossary_item");
            // Without the glossary_item column no text can be matched to an item, so the method
            // returns and the lists stay empty.
            if (_cursorIndexOfGlossaryItem == -1) {
                return;
            }
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfGlossaryItem2 = CursorUtil.getColumnIndex(_cursor, "glossary_item");
            int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
            int _cursorIndexOfOrderText = CursorUtil.getColumnIndex(_cursor, "order_text");
            // Each map is keyed by glossary_text id and filled by its own loader. All four maps
            // receive the same keys in the first pass.
            LongSparseArray<ArrayList<AssetEntity>> _collectionAssets = new LongSparseArray<>();
            LongSparseArray<ArrayList<CrossRefEntity>> _collectionCrossRefs = new LongSparseArray<>();
            LongSparseArray<ArrayList<IntraRefEntity>> _collectionIntraRefs = new LongSparseArray<>();
            LongSparseArray<ArrayList<StyleEntity>> _collectionStyles = new LongSparseArray<>();
            while (true) {
                if (_cursor.moveToNext()) {
                    // An id that appears again reuses its existing list, so each text id gets one
                    // list and one bind argument in each child query.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        long _key = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionAssets.get(_key) == null) {
                            _collectionAssets.put(_key, new ArrayList<>());
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        long _key2 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionCrossRefs.get(_key2) == null) {
                            _collectionCrossRefs.put(_key2, new ArrayList<>());
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        long _key3 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionIntraRefs.get(_key3) == null) {
                            _collectionIntraRefs.put(_key3, new ArrayList<>());
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        long _key4 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionStyles.get(_key4) == null) {
                            _collectionStyles.put(_key4, new ArrayList<>());
                        }
                    }
                } else {
                    // Rewinds to before the first row so the second moveToNext loop starts again
                    // at row 0. Without this, the second pass would see no rows.
                    _cursor.moveToPosition(-1);
                    // Children must be loaded before the second pass, because the relations below
                    // take their lists directly from these maps.
                    loadAssets(_collectionAssets);
                    loadCrossRefs(_collectionCrossRefs);
                    loadIntraRefs(_collectionIntraRefs);
                    loadStyles(_collectionStyles);
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfGlossaryItem) && (tmpInnerMap = map.get(_cursor.getLong(_cursorIndexOfGlossaryItem))) != null) {
                            // The text entity is null only when all four columns are missing or
                            // null. Otherwise, absent columns default to 0 or null. Example: a row
                            // with id 7, glossary_item 3, and null text and order_text gives an
                            // entity of 7, 3, null and 0.
                            GlossaryTextEntity _tmpGlossaryText = ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfGlossaryItem2 != -1 && !_cursor.isNull(_cursorIndexOfGlossaryItem2)) || (_cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText)) || (_cursorIndexOfOrderText != -1 && !_cursor.isNull(_cursorIndexOfOrderText))) ? new GlossaryTextEntity(_cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId), _cursorIndexOfGlossaryItem2 == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryItem2), _cursorIndexOfText == -1 ? null : _cursor.getString(_cursorIndexOfText), _cursorIndexOfOrderText == -1 ? 0 : _cursor.getInt(_cursorIndexOfOrderText)) : null;
                            // A null id means the text has no key in the child maps, so each child
                            // list is a new empty list rather than null.
                            ArrayList<AssetEntity> _tmpAssetsCollection = !_cursor.isNull(_cursorIndexOfId) ? _collectionAssets.get(_cursor.getLong(_cursorIndexOfId)) : null;
                            ArrayList<AssetEntity> _tmpAssetsCollection2 = _tmpAssetsCollection != null ? _tmpAssetsCollection : new ArrayList<>();
                            ArrayList<CrossRefEntity> _tmpCrossRefsCollection = !_cursor.isNull(_cursorIndexOfId) ? _collectionCrossRefs.get(_cursor.getLong(_cursorIndexOfId)) : null;
                            ArrayList<CrossRefEntity> _tmpCrossRefsCollection2 = _tmpCrossRefsCollection != null ? _tmpCrossRefsCollection : new ArrayList<>();
                            ArrayList<IntraRefEntity> _tmpIntraRefsCollection = !_cursor.isNull(_cursorIndexOfId) ? _collectionIntraRefs.get(_cursor.getLong(_cursorIndexOfId)) : null;
                            ArrayList<IntraRefEntity> _tmpIntraRefsCollection2 = _tmpIntraRefsCollection != null ? _tmpIntraRefsCollection : new ArrayList<>();
                            ArrayList<StyleEntity> _tmpStylesCollection = !_cursor.isNull(_cursorIndexOfId) ? _collectionStyles.get(_cursor.getLong(_cursorIndexOfId)) : null;
                            ArrayList<StyleEntity> _tmpStylesCollection2 = _tmpStylesCollection != null ? _tmpStylesCollection : new ArrayList<>();
                            // Each relation is appended to the list of its glossary_item, so an
                            // item's texts keep the order in which SQLite returns them. The text
                            // query has no ORDER BY.
                            CompleteGlossaryTextRelation _item = new CompleteGlossaryTextRelation();
                            _item.setGlossaryText(_tmpGlossaryText);
                            _item.setAssets(_tmpAssetsCollection2);
                            _item.setCrossRefs(_tmpCrossRefsCollection2);
                            _item.setIntraRefs(_tmpIntraRefsCollection2);
                            _item.setStyles(_tmpStylesCollection2);
                            tmpInnerMap.add(_item);
                        }
                    }
                    // Leaves the outer loop once the second pass ends. The finally block then
                    // closes the cursor.
                    break;
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Uses the same batching and key matching as loadAssets, for intra_ref rows. Each row becomes
     * an IntraRefEntity with id, glossary_text and content as ints and chapter_ref, intra_ref_id
     * and para_id as strings.
     */
    private void loadIntraRefs(LongSparseArray<ArrayList<IntraRefEntity>> map) {
        ArrayList<IntraRefEntity> tmpInnerMap;
        if (map.isEmpty()) {
            return;
        }
        // Batches of at most 999 keys keep the IN list within the bind limit, and every batch
        // shares the caller's lists.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<IntraRefEntity>> tmpInnerMap2 = new LongSparseArray<>(999);
            int size = map.size();
            int i = 0;
            int tmpIndex = 0;
            while (i < size) {
                tmpInnerMap2.put(map.keyAt(i), map.valueAt(i));
                i++;
                tmpIndex++;
                if (tmpIndex == 999) {
                    loadIntraRefs(tmpInnerMap2);
                    tmpInnerMap2 = new LongSparseArray<>(999);
                    tmpIndex = 0;
                }
            }
            if (tmpIndex > 0) {
                loadIntraRefs(tmpInnerMap2);
                return;
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`chapter_ref`,`intra_ref_id`,`para_id` FROM `intra_ref` WHERE `glossary_text` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        String _sql = stringBuilder.append(")").toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, inputSize + 0);
        int _argIndex = 1;
        for (int _item = 0; _item < map.size(); _item++) {
            _statement.bindLong(_argIndex, map.keyAt(_item));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            // With no glossary_text column, no intra_ref row can be assigned, so the method
            // returns and the cursor is closed.
            if (_cursorIndexOfGlossaryText == -1) {
                return;
            }
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfGlossaryText2 = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfChapterRef = CursorUtil.getColumnIndex(_cursor, "chapter_ref");
            int _cursorIndexOfIntraRefId = CursorUtil.getColumnIndex(_cursor, "intra_ref_id");
            int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
            while (true) {
                if (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfGlossaryText) && (tmpInnerMap = map.get(_cursor.getLong(_cursorIndexOfGlossaryText))) != null) {
                        // The three string columns default to null and the three int columns to 0
                        // when missing from the cursor.
                        IntraRefEntity _item2 = new IntraRefEntity(_cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId), _cursorIndexOfGlossaryText2 == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryText2), _cursorIndexOfContent == -1 ? 0 : _cursor.getInt(_cursorIndexOfContent), _cursorIndexOfChapterRef == -1 ? null : _cursor.getString(_cursorIndexOfChapterRef), _cursorIndexOfIntraRefId == -1 ? null : _cursor.getString(_cursorIndexOfIntraRefId), _cursorIndexOfParaId == -1 ? null : _cursor.getString(_cursorIndexOfParaId));
                        tmpInnerMap.add(_item2);
                    }
                } else {
                    return;
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Uses the same pattern for style rows. style_type and html_content are read as strings and
     * default to null when their column is absent.
     */
    private void loadStyles(LongSparseArray<ArrayList<StyleEntity>> map) {
        ArrayList<StyleEntity> tmpInnerMap;
        if (map.isEmpty()) {
            return;
        }
        // Splits large maps into 999-key batches that share the caller's lists, like the other
        // child loaders.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<StyleEntity>> tmpInnerMap2 = new LongSparseArray<>(999);
            int size = map.size();
            int i = 0;
            int tmpIndex = 0;
            while (i < size) {
                tmpInnerMap2.put(map.keyAt(i), map.valueAt(i));
                i++;
                tmpIndex++;
                if (tmpIndex == 999) {
                    loadStyles(tmpInnerMap2);
                    tmpInnerMap2 = new LongSparseArray<>(999);
                    tmpIndex = 0;
                }
            }
            if (tmpIndex > 0) {
                loadStyles(tmpInnerMap2);
                return;
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`style_type`,`html_content` FROM `style` WHERE `glossary_text` IN (");
        int inputSize = map.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        String _sql = stringBuilder.append(")").toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, inputSize + 0);
        int _argIndex = 1;
        for (int _item = 0; _item < map.size(); _item++) {
            _statement.bindLong(_argIndex, map.keyAt(_item));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            if (_cursorIndexOfGlossaryText == -1) {
                return;
            }
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfGlossaryText2 = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
            int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndex(_cursor, "html_content");
            while (true) {
                if (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfGlossaryText) && (tmpInnerMap = map.get(_cursor.getLong(_cursorIndexOfGlossaryText))) != null) {
                        // Rows are appended in cursor order, so a text's styles follow the order
                        // SQLite returns for this query.
                        StyleEntity _item2 = new StyleEntity(_cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId), _cursorIndexOfGlossaryText2 == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryText2), _cursorIndexOfContent == -1 ? 0 : _cursor.getInt(_cursorIndexOfContent), _cursorIndexOfStyleType == -1 ? null : _cursor.getString(_cursorIndexOfStyleType), _cursorIndexOfHtmlContent == -1 ? null : _cursor.getString(_cursorIndexOfHtmlContent));
                        tmpInnerMap.add(_item2);
                    }
                } else {
                    return;
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the glossary item whose section_ref equals name, with its texts and their children,
     * or null when no row matches. Binding null makes the condition section_ref = NULL, which SQL
     * never treats as true, so a null name gives null.
     */
    @Override // app.book.dao.ConstantQueries
    public CompleteGlossaryItemRelation findByName(String name) {
        String _sql = "select * from glossary_item where section_ref = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        // The item query and all loader queries below run one after another on the calling thread,
        // with no transaction opened in this method.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
            int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
            LongSparseArray<ArrayList<CompleteGlossaryTextRelation>> _collectionGlossaryTexts = new LongSparseArray<>();
            // The first pass collects the id of every matching row, although only the first row
            // becomes the result.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    long _key = _cursor.getLong(_cursorIndexOfId);
                    if (_collectionGlossaryTexts.get(_key) == null) {
                        _collectionGlossaryTexts.put(_key, new ArrayList<>());
                    }
                }
            }
            // Rewinds so that moveToFirst below reads the first row again after the first pass
            // reached the end.
            _cursor.moveToPosition(-1);
            loadGlossaryTexts(_collectionGlossaryTexts);
            CompleteGlossaryItemRelation _result = null;
            // Only the first row is returned. If two items share a section_ref, the texts of both
            // are loaded, but only the first item is returned.
            if (_cursor.moveToFirst()) {
                // The entity is null only when all seven columns are null. These indexes come from
                // getColumnIndexOrThrow, so none can be -1 and no missing-column fallback is
                // needed.
                GlossaryItemEntity _tmpGlossaryItem = (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSubType)) ? null : new GlossaryItemEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChapter), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfOrderValue), _cursor.getString(_cursorIndexOfSectionRef), _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfSubType));
                ArrayList<CompleteGlossaryTextRelation> _tmpGlossaryTextsCollection = !_cursor.isNull(_cursorIndexOfId) ? _collectionGlossaryTexts.get(_cursor.getLong(_cursorIndexOfId)) : null;
                if (_tmpGlossaryTextsCollection == null) {
                    _tmpGlossaryTextsCollection = new ArrayList<>();
                }
                CompleteGlossaryItemRelation _item = new CompleteGlossaryItemRelation();
                _item.setGlossaryItem(_tmpGlossaryItem);
                _item.setGlossaryTexts(_tmpGlossaryTextsCollection);
                _result = _item;
            }
            return _result;
        } finally {
            // Releases the statement here because this call is its only use, unlike the
            // Single-based queries that keep theirs for later subscriptions.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists items whose type equals firstAlphabet and whose sub_type equals secondAlphabet, each
     * with its full text tree. The arguments are bound when the Single is built, but the query
     * runs only when it is subscribed.
     */
    @Override // app.book.dao.ConstantQueries
    public Single<List<CompleteGlossaryItemRelation>> listBetween(int firstAlphabet, int secondAlphabet) {
        String _sql = "select * from glossary_item where type = ? AND sub_type = ?";
        int _argCount = 2 + 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, firstAlphabet);
        _statement.bindLong(2, secondAlphabet);
        // Each subscription calls call() again with the same bound statement, so repeated
        // subscriptions run the same query with the same arguments.
        return RxRoom.createSingle(new Callable<List<CompleteGlossaryItemRelation>>() {
            @Override // java.util.concurrent.Callable
            public List<CompleteGlossaryItemRelation> call() throws Exception {
                // The transaction covers the item query and every loader query, so all nested
                // lists are read from one state of the database.
                GlossaryDaoImpl.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(GlossaryDaoImpl.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
                        int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
                        LongSparseArray<ArrayList<CompleteGlossaryTextRelation>> _collectionGlossaryTexts = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                long _key = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionGlossaryTexts.get(_key) == null) {
                                    _collectionGlossaryTexts.put(_key, new ArrayList<>());
                                }
                            }
                        }
                        // Rewinds so that the building loop below starts again at the first row
                        // after the key-gathering pass.
                        _cursor.moveToPosition(-1);
                        GlossaryDaoImpl.this.loadGlossaryTexts(_collectionGlossaryTexts);
                        // Capacity equals the row count, one relation per item row. Rows keep the
                        // order SQLite returns, because this query has no ORDER BY.
                        List<CompleteGlossaryItemRelation> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            GlossaryItemEntity _tmpGlossaryItem = (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSubType)) ? null : new GlossaryItemEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChapter), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfOrderValue), _cursor.getString(_cursorIndexOfSectionRef), _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfSubType));
                            // An item with a null id, or whose id got no texts, ends up with a new
                            // empty list instead of null.
                            ArrayList<CompleteGlossaryTextRelation> _tmpGlossaryTextsCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionGlossaryTexts.get(_cursor.getLong(_cursorIndexOfId));
                            if (_tmpGlossaryTextsCollection == null) {
                                _tmpGlossaryTextsCollection = new ArrayList<>();
                            }
                            CompleteGlossaryItemRelation _item = new CompleteGlossaryItemRelation();
                            _item.setGlossaryItem(_tmpGlossaryItem);
                            _item.setGlossaryTexts(_tmpGlossaryTextsCollection);
                            _result.add(_item);
                        }
                        // Marked successful only after every row is built. An exception skips this
                        // line, and endTransaction then ends the transaction without committing.
                        GlossaryDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    GlossaryDaoImpl.this.database.endTransaction();
                }
            }

            // Releases the statement when this callable is garbage-collected rather than after a
            // query, because later subscriptions reuse it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Finds items whose title starts with match and returns only id, title, type and sub_type. The
     * pattern is match followed by %, so ab becomes ab%, which matches abc and, since SQLite's
     * LIKE ignores ASCII case by default, ABC as well. Any % or _ inside match also act as
     * wildcards. A null match concatenates to NULL, so no rows match.
     */
    @Override // app.book.dao.ConstantQueries
    public Single<List<MinimumGlossary2>> searchDetails(String match) {
        String _sql = "SELECT id, title, type, sub_type FROM glossary_item WHERE title LIKE ?  || '%'";
        int _argCount = 0 + 1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        if (match == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, match);
        }
        return RxRoom.createSingle(new Callable<List<MinimumGlossary2>>() {
            @Override // java.util.concurrent.Callable
            public List<MinimumGlossary2> call() throws Exception {
                GlossaryDaoImpl.this.database.beginTransaction();
                try {
                    // No relations are nested here, so there is no child map, no loader call and
                    // no second pass over the cursor.
                    Cursor _cursor = DBUtil.query(GlossaryDaoImpl.this.database, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
                        List<MinimumGlossary2> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // A null type or sub_type reads as 0 and a null title as null. The
                            // result keeps the order of the cursor rows, since the query has no
                            // ORDER BY.
                            MinimumGlossary2 _item = new MinimumGlossary2(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfSubType));
                            _result.add(_item);
                        }
                        // The transaction wraps only this single read, with the same
                        // commit-on-success pattern as the other Single methods.
                        GlossaryDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    GlossaryDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists items sorted by order_value, each with its full text tree. The parameters fill the
     * placeholders in the order given: start binds chapter, end binds type, and chapter binds
     * sub_type. So listInRange(2, 5, 1) selects rows with chapter 2, type 5 and sub_type 1.
     */
    @Override // app.book.dao.ConstantQueries
    public Single<List<CompleteGlossaryItemRelation>> listInRange(int start, int end, int chapter) {
        String _sql = "SELECT * FROM glossary_item WHERE chapter = ? AND type = ? AND sub_type = ? ORDER BY order_value";
        int _argCount = 3 + 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, start);
        _statement.bindLong(2, end);
        _statement.bindLong(3, chapter);
        return RxRoom.createSingle(new Callable<List<CompleteGlossaryItemRelation>>() {
            @Override // java.util.concurrent.Callable
            public List<CompleteGlossaryItemRelation> call() throws Exception {
                // As in listBetween, one transaction covers the item query and all nested loader
                // queries run by this subscription.
                GlossaryDaoImpl.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(GlossaryDaoImpl.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
                        int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
                        LongSparseArray<ArrayList<CompleteGlossaryTextRelation>> _collectionGlossaryTexts = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                long _key = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionGlossaryTexts.get(_key) == null) {
                                    _collectionGlossaryTexts.put(_key, new ArrayList<>());
                                }
                            }
                        }
                        // Rewinding keeps the ORDER BY order, so the second pass sees rows in
                        // ascending order_value and the result keeps that order.
                        _cursor.moveToPosition(-1);
                        GlossaryDaoImpl.this.loadGlossaryTexts(_collectionGlossaryTexts);
                        List<CompleteGlossaryItemRelation> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            GlossaryItemEntity _tmpGlossaryItem = (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSubType)) ? null : new GlossaryItemEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChapter), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfOrderValue), _cursor.getString(_cursorIndexOfSectionRef), _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfSubType));
                            // Items with a null id, or with no text rows, get a new empty list of
                            // texts.
                            ArrayList<CompleteGlossaryTextRelation> _tmpGlossaryTextsCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionGlossaryTexts.get(_cursor.getLong(_cursorIndexOfId));
                            if (_tmpGlossaryTextsCollection == null) {
                                _tmpGlossaryTextsCollection = new ArrayList<>();
                            }
                            CompleteGlossaryItemRelation _item = new CompleteGlossaryItemRelation();
                            _item.setGlossaryItem(_tmpGlossaryItem);
                            _item.setGlossaryTexts(_tmpGlossaryTextsCollection);
                            _result.add(_item);
                        }
                        // Committed only after the whole list is built. On an exception,
                        // endTransaction closes the transaction without this mark.
                        GlossaryDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    GlossaryDaoImpl.this.database.endTransaction();
                }
            }

            // Releases the shared statement only when the callable is garbage-collected, so it
            // stays bound for every subscription until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns only the glossary_item row with this id, without texts, or null when no row exists.
     * Unlike the relation queries, a row with null columns still gives an entity, with 0 for
     * numbers and null for strings.
     */
    @Override // app.book.dao.ConstantQueries
    public GlossaryItemEntity getDetail(int id) {
        String _sql = "SELECT * FROM glossary_item where id = ?";
        int _argCount = 0 + 1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
            int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
            GlossaryItemEntity _result = null;
            // If several rows share the id, only the first is used.
            if (_cursor.moveToFirst()) {
                _result = new GlossaryItemEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChapter), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfOrderValue), _cursor.getString(_cursorIndexOfSectionRef), _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfSubType));
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement, since this synchronous query does not
            // use the statement again.
            _cursor.close();
            _statement.release();
        }
    }
}
