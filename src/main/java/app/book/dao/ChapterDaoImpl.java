/*
 * Reads chapter rows from a Room database and assembles one chapter together with its whole tree
 * of related rows. observeById returns a LiveData whose callable, inside one transaction, loads
 * the chapter matching a home_section and then fills its glossary items, sections and outlines
 * through private fetch helpers. Each helper issues one IN query per batch of parent keys, gathers
 * the keys of its own children, calls the helper for the level below, and then attaches the filled
 * lists. The helpers share no fields; they pass LongSparseArray maps from a parent key to a list
 * that the callee appends to, so every list must exist before the call. findById and findByName
 * are plain blocking lookups that return a single ChapterEntity or null.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.content3.AssetEntity;
import app.content3.ChapterEntity;
import app.content3.ContentEntity;
import app.content3.CrossRefEntity;
import app.content3.GlossaryItemEntity;
import app.content3.GlossaryTextEntity;
import app.content3.IntraRefEntity;
import app.content3.ItemEntity;
import app.content3.OutlineEntity;
import app.content3.ParagraphEntity;
import app.content3.SectionEntity;
import app.content3.StyleEntity;

import relation.CategoryItem;
import relation.ChapterDetail;
import relation.CompleteContentRelation;
import relation.CompleteGlossaryItemRelation;
import relation.CompleteGlossaryTextRelation;
import relation.CompleteParagrapheRelation;
import relation.CompleteSectionRelation;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements ConstantDao over a single RoomDatabase. The three public methods are the entry
 * points, and every private fetch method is one step of the tree loader that observeById starts.
 * The nesting runs as follows: glossary items lead to glossary texts, and those lead to assets,
 * cross refs, intra refs and styles. Sections lead to paragraphs and items, then to contents, then
 * to the same four kinds keyed by content. Outlines have no children.
 */
public final class ChapterDaoImpl implements ConstantDao {
    /**
     * The only state the class holds. Every query, transaction and invalidation tracker call in
     * this class goes through this one instance, which is fixed at construction. The fetch helpers
     * read it directly instead of taking it as a parameter.
     */
    private final RoomDatabase database;

    /**
     * Only stores the database. No query runs and nothing is checked until one of the methods is
     * called.
     */
    public ChapterDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns a LiveData for the chapter whose home_section equals the argument, with its glossary
     * items, sections and outlines fully loaded. The query runs lazily in call(): once when the
     * LiveData becomes active, and again after each write to a watched table. Observers therefore
     * receive a fresh ChapterDetail, or null when no chapter matches, whenever the underlying rows
     * change.
     */
    @Override
    public LiveData<ChapterDetail> observeById(final int homeSection) {
        final String sql = "select * from chapter where home_section = ?";
        // Acquired once and reused by every run of call(), so it is released in finalize() below
        // and not after the first query. The 1 is the number of bound arguments, which matches the
        // single placeholder in the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The int argument is bound as a long, which widens without loss; a homeSection of 7
        // becomes the SQL integer 7. The binding stays on the shared query, so later re-runs of
        // call() reuse the same value.
        query.bindLong(1, homeSection);
        // The twelve table names cover every table read anywhere in the fetch chain below, from
        // chapter down to style, so a write to any of them re-runs call(). If a fetch ever reads
        // another table, its name must be added here, or changes to that table will not refresh
        // observers.
        return database.getInvalidationTracker().createLiveData(new String[] {"asset","cross_ref","intra_ref","style","glossary_text","glossary_item","content","item","paragraph","section","outline","chapter"}, true, new Callable<ChapterDetail>() {
            @Override
            public ChapterDetail call() throws Exception {
                // Stays null when the cursor has no row, and null is then the value the LiveData
                // delivers.
                ChapterDetail _result = null;
                // One transaction wraps the chapter query and every nested fetch. All levels of
                // the tree are therefore read from one database state, not from states that a
                // concurrent write could separate between two queries.
                database.beginTransaction();
                try {
                    // The third argument is true here and in each helper that rewinds its cursor
                    // for a second pass. The helpers that read their rows only once pass false.
                    final Cursor _cursor = DBUtil.query(database, query, true, null);
                    try {
                        // getColumnIndexOrThrow fails at once if the chapter result lacks a
                        // column, so every index here is a real column. For that reason the null
                        // checks further down need no -1 guard, unlike the helpers, which use
                        // getColumnIndex and tolerate absent columns.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfChapter_ref = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_ref");
                        final int _cursorIndexOfFile_name = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                        final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                        final int _cursorIndexOfHomeSection = CursorUtil.getColumnIndexOrThrow(_cursor, "home_section");
                        final int _cursorIndexOfOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "outline");
                        // Three key-to-list maps are filled with empty lists in the first pass and
                        // then populated by the fetch calls. Glossary items and sections are keyed
                        // by the chapter's id. Outlines are keyed by the value in the chapter's
                        // outline column, because fetchOutlinesById matches outline rows on their
                        // own id.
                        final LongSparseArray<ArrayList<CompleteGlossaryItemRelation>> _collectionGlossaryItems = new LongSparseArray<ArrayList<CompleteGlossaryItemRelation>>();
                        final LongSparseArray<ArrayList<CompleteSectionRelation>> _collectionSections = new LongSparseArray<ArrayList<CompleteSectionRelation>>();
                        final LongSparseArray<ArrayList<OutlineEntity>> _collectionOutlines = new LongSparseArray<ArrayList<OutlineEntity>>();
                        // First pass collects the keys of the related rows, second pass builds the result
                        while (_cursor.moveToNext()) {
                            // A row with a null id contributes no key, so its chapter later gets
                            // empty lists. The get-then-put keeps one list per id: if two rows
                            // carried id 5, the second would find the list the first created and
                            // add nothing.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<CompleteGlossaryItemRelation> _tmpRelation = _collectionGlossaryItems.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<CompleteGlossaryItemRelation>();
                                    _collectionGlossaryItems.put(_tmpKey, _tmpRelation);
                                }
                            }
                            // Uses the same id as the block above but writes to a separate map and
                            // list. Glossary items and sections are filled by different helpers
                            // into lists of different element types.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<CompleteSectionRelation> _tmpRelation_1 = _collectionSections.get(_tmpKey_1);
                                if (_tmpRelation_1 == null) {
                                    _tmpRelation_1 = new ArrayList<CompleteSectionRelation>();
                                    _collectionSections.put(_tmpKey_1, _tmpRelation_1);
                                }
                            }
                            // Outlines are looked up by the outline column, not by the id. For
                            // example, a chapter row with id 3 and outline 12 creates the key 12
                            // here, and fetchOutlinesById then loads the outline row whose id is
                            // 12.
                            if (!_cursor.isNull(_cursorIndexOfOutline)) {
                                final long _tmpKey_2;
                                _tmpKey_2 = _cursor.getLong(_cursorIndexOfOutline);
                                ArrayList<OutlineEntity> _tmpRelation_2 = _collectionOutlines.get(_tmpKey_2);
                                if (_tmpRelation_2 == null) {
                                    _tmpRelation_2 = new ArrayList<OutlineEntity>();
                                    _collectionOutlines.put(_tmpKey_2, _tmpRelation_2);
                                }
                            }
                        }
                        // The key-collecting loop left the cursor after its last row; this puts it
                        // back before the first row. The build step below then positions it with
                        // moveToFirst.
                        _cursor.moveToPosition(-1);
                        // Each call appends rows into the lists created above, in place. The three
                        // calls are independent of each other, but all must finish before the
                        // lists are read below, and all of them run inside the transaction opened
                        // above.
                        fetchGlossaryItemsByChapter(_collectionGlossaryItems);
                        fetchSectionsByChapter(_collectionSections);
                        fetchOutlinesById(_collectionOutlines);
                        // Only the first chapter row becomes the result. If several chapters share
                        // the home_section, the SQL does not fix which one comes first, because it
                        // has no ORDER BY.
                        if (_cursor.moveToFirst()) {
                            final ChapterEntity _tmpChapter;
                            // The chapter entity is null only when all eight columns are null. The
                            // ChapterDetail is still built in that case, with empty lists, because
                            // a null id finds no key in the maps.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfChapter_ref) && _cursor.isNull(_cursorIndexOfFile_name) && _cursor.isNull(_cursorIndexOfLang) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfHomeSection) && _cursor.isNull(_cursorIndexOfOutline)) {
                                _tmpChapter = null;
                            } else {
                                final int _tmpId;
                                // Fields are read as int for the entity, while the same id is read
                                // as long below for the map lookups. An id of 42 becomes the key
                                // 42L, which matches the key stored during the first pass.
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpTitle;
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                final String _tmpChapterRef;
                                _tmpChapterRef = _cursor.getString(_cursorIndexOfChapter_ref);
                                final String _tmpFileName;
                                _tmpFileName = _cursor.getString(_cursorIndexOfFile_name);
                                final String _tmpLang;
                                _tmpLang = _cursor.getString(_cursorIndexOfLang);
                                final String _tmpVersion;
                                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                                final int _tmpHomeSection;
                                _tmpHomeSection = _cursor.getInt(_cursorIndexOfHomeSection);
                                final int _tmpOutline;
                                _tmpOutline = _cursor.getInt(_cursorIndexOfOutline);
                                _tmpChapter = new ChapterEntity(_tmpId,_tmpTitle,_tmpChapterRef,_tmpFileName,_tmpLang,_tmpVersion,_tmpHomeSection,_tmpOutline);
                            }
                            // Looks up the list by the same id used in the first pass. A null id,
                            // or an id whose key is absent, falls back to a new empty list, so the
                            // setters below never receive null.
                            ArrayList<CompleteGlossaryItemRelation> _tmpGlossaryItemsCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_3;
                                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                                _tmpGlossaryItemsCollection = _collectionGlossaryItems.get(_tmpKey_3);
                            } else {
                                _tmpGlossaryItemsCollection = null;
                            }
                            if (_tmpGlossaryItemsCollection == null) {
                                _tmpGlossaryItemsCollection = new ArrayList<CompleteGlossaryItemRelation>();
                            }
                            ArrayList<CompleteSectionRelation> _tmpSectionsCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_4;
                                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                                _tmpSectionsCollection = _collectionSections.get(_tmpKey_4);
                            } else {
                                _tmpSectionsCollection = null;
                            }
                            if (_tmpSectionsCollection == null) {
                                _tmpSectionsCollection = new ArrayList<CompleteSectionRelation>();
                            }
                            // Works like the lookups above but keys on the outline column, the
                            // same key used when this map was filled. A chapter whose outline is
                            // null gets an empty outline list.
                            ArrayList<OutlineEntity> _tmpOutlinesCollection;
                            if (!_cursor.isNull(_cursorIndexOfOutline)) {
                                final long _tmpKey_5;
                                _tmpKey_5 = _cursor.getLong(_cursorIndexOfOutline);
                                _tmpOutlinesCollection = _collectionOutlines.get(_tmpKey_5);
                            } else {
                                _tmpOutlinesCollection = null;
                            }
                            if (_tmpOutlinesCollection == null) {
                                _tmpOutlinesCollection = new ArrayList<OutlineEntity>();
                            }
                            // Assembles the result from the entity and the three lists. The
                            // setters receive the list objects that the fetch helpers appended to.
                            _result = new ChapterDetail();
                            _result.setChapter(_tmpChapter);
                            _result.setGlossaryItems(_tmpGlossaryItemsCollection);
                            _result.setSections(_tmpSectionsCollection);
                            _result.setOutlines(_tmpOutlinesCollection);
                        } else {
                            _result = null;
                        }
                        // Marked successful only after the whole tree is built. If any step
                        // throws, this line is skipped, and the endTransaction call in the outer
                        // finally ends the transaction without the mark. Nothing is written here,
                        // so the mark only decides how a read-only transaction ends.
                        database.setTransactionSuccessful();
                    } finally {
                        // The cursor is closed before the transaction ends, because this finally
                        // is nested inside the one that calls endTransaction.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return _result;
            }

            // Returns the shared query to Room's statement pool only when the garbage collector
            // finalizes this callable. Every re-run of call() executes the same bound query
            // object, so it cannot be released after one run.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Blocking lookup of one chapter by id, returning null when no row matches. A null chapterId
     * binds SQL NULL, and id = NULL is never true in SQL, so a null argument yields null. If
     * several rows matched, only the first row the cursor returns would be used.
     */
    @Override
    public ChapterEntity findById(final Integer chapterId) {
        final String sql = "select * from chapter where id = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (chapterId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chapterId.intValue());
        }
        // Room's guard that fails when this blocking query is made from inside a suspending
        // transaction. It runs before the query, so in that case no cursor is opened.
        database.assertNotSuspendingTransaction();
        // There is no transaction here, and the third argument is false. The cursor is read in a
        // single pass and no related rows are loaded, unlike in observeById.
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_ref");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfHomeSection = CursorUtil.getColumnIndexOrThrow(_cursor, "home_section");
            final int _cursorIndexOfOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "outline");
            final ChapterEntity _result;
            // moveToFirst returns false on an empty result, which is the not-found path leading to
            // null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // Unlike observeById, this method has no all-columns-null check: any matching row
                // becomes an entity. The integer columns are read with getInt, and the text
                // columns with getString.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpChapterRef;
                _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpLang;
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
                final String _tmpVersion;
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                final int _tmpHomeSection;
                _tmpHomeSection = _cursor.getInt(_cursorIndexOfHomeSection);
                final int _tmpOutline;
                _tmpOutline = _cursor.getInt(_cursorIndexOfOutline);
                _result = new ChapterEntity(_tmpId,_tmpTitle,_tmpChapterRef,_tmpFileName,_tmpLang,_tmpVersion,_tmpHomeSection,_tmpOutline);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both calls run in finally, so the cursor is closed and the query is returned to
            // Room's pool even when a column lookup throws. The query is not kept afterwards,
            // unlike the one in observeById.
            _cursor.close();
            query.release();
        }
    }

    /**
     * Blocking lookup of one chapter by exact title, using SQL equality. A null title binds SQL
     * NULL, which equals nothing, so the method then returns null. When titles repeat, the SQL has
     * no ORDER BY to fix which row comes first, and only that first row is returned.
     */
    @Override
    public ChapterEntity findByName(final String title) {
        final String sql = "select * from chapter where title = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (title == null) {
            query.bindNull(1);
        } else {
            // The title is bound as a parameter, never spliced into the SQL text, so quotes or
            // other special characters in it are compared as plain characters.
            query.bindString(1, title);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_ref");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfHomeSection = CursorUtil.getColumnIndexOrThrow(_cursor, "home_section");
            final int _cursorIndexOfOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "outline");
            final ChapterEntity _result;
            // An empty cursor means no chapter has this title, and null is returned. A found row
            // is mapped field by field in the same way as in findById.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpChapterRef;
                _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpLang;
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
                final String _tmpVersion;
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                final int _tmpHomeSection;
                _tmpHomeSection = _cursor.getInt(_cursorIndexOfHomeSection);
                final int _tmpOutline;
                _tmpOutline = _cursor.getInt(_cursorIndexOfOutline);
                _result = new ChapterEntity(_tmpId,_tmpTitle,_tmpChapterRef,_tmpFileName,_tmpLang,_tmpVersion,_tmpHomeSection,_tmpOutline);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query both happen even when
            // getColumnIndexOrThrow throws because the result lacks a column.
            _cursor.close();
            query.release();
        }
    }

    /**
     * For each chapter-id key in the map, fills its pre-created list with one
     * CompleteGlossaryItemRelation per glossary_item row whose chapter column equals that key.
     * Each relation carries the item entity and its glossary texts, which
     * fetchGlossaryTextsByGlossaryItem loads before the relations are built. The method returns
     * nothing: its output is the appended lists, so the caller must put a non-null list under
     * every key beforehand.
     */
    private void fetchGlossaryItemsByChapter(
            final LongSparseArray<ArrayList<CompleteGlossaryItemRelation>> _map) {
        // An empty map issues no query at all. This is also where the chain stops when the level
        // above found no rows to key on.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            // Splits a large map so no single IN list carries more than 999 keys. For example,
            // 2500 keys become calls with 999, 999 and 502 keys. Each recursive call receives at
            // most 999 keys, so it goes straight to the single-query path below.
            LongSparseArray<ArrayList<CompleteGlossaryItemRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<CompleteGlossaryItemRelation>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map stores the same list objects as the outer map, not copies. Rows
                // appended during a batch call therefore land in the caller's own lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch is sent and a fresh map is started. The sent map is not cleared and
                // refilled, so the lists handed to the finished call stay untouched.
                if (_tmpIndex == 999) {
                    fetchGlossaryItemsByChapter(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CompleteGlossaryItemRelation>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder. With 2500 keys, 502 are left after two full batches. With
            // exactly 1998 keys the counter is 0 here, so no empty third call is made.
            if (_tmpIndex > 0) {
                fetchGlossaryItemsByChapter(_tmpInnerMap);
            }
            // Returns so that the single-query path below never runs with the full, oversized key
            // set.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed explicitly. The second pass finds them by name lookup further
        // down, not by their position in this list.
        _stringBuilder.append("SELECT `id`,`chapter`,`title`,`order_value`,`section_ref`,`type`,`sub_type` FROM `glossary_item` WHERE `chapter` IN (");
        final int _inputSize = _map.size();
        // Appends one placeholder per key. With three keys, the statement ends in IN (?,?,?) once
        // the closing parenthesis is added.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The keys are the only parameters, so the argument count equals the key count, which is
        // at most 999 after the split above.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite parameter indexes start at 1, so the key at position i is bound at index i + 1.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            // LongSparseArray keeps its keys sorted, so keys are bound in ascending order. The
            // order does not change which rows match.
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // The chapter column of each glossary_item row decides which list the row belongs in.
            // If the cursor has no such column, the method returns early and every list stays
            // empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chapter");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Plain getColumnIndex returns -1 for an absent column instead of throwing. Each -1 is
            // handled below by giving that field a default value.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndex(_cursor, "chapter");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
            final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
            // Lists for glossary texts, keyed by each glossary item's own id and created in the
            // first pass over the rows.
            final LongSparseArray<ArrayList<CompleteGlossaryTextRelation>> _collectionGlossaryTexts = new LongSparseArray<ArrayList<CompleteGlossaryTextRelation>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CompleteGlossaryTextRelation> _tmpRelation = _collectionGlossaryTexts.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<CompleteGlossaryTextRelation>();
                        _collectionGlossaryTexts.put(_tmpKey, _tmpRelation);
                    }
                }
            }
            // Rewinds to before the first row, so the second loop, which builds the relations,
            // sees every row again after the nested fetch.
            _cursor.moveToPosition(-1);
            // Must run before the second loop, because the text lists attached to each relation
            // are only filled once this call returns.
            fetchGlossaryTextsByGlossaryItem(_collectionGlossaryTexts);
            while (_cursor.moveToNext()) {
                // A row whose chapter value is null cannot be assigned to any list, so it is
                // skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                    // Maps the key back to the caller's list. If no list exists for this key, the
                    // row is skipped, so a call only appends to the lists in the map it was given.
                    final ArrayList<CompleteGlossaryItemRelation> _tmpRelation_1 = _map.get(_tmpKey_1);
                    if (_tmpRelation_1 != null) {
                        final GlossaryItemEntity _tmpGlossaryItem;
                        // The entity is null only when every selected column is either absent (-1)
                        // or SQL NULL. A row with even one non-null column becomes an entity, with
                        // absent int columns set to 0 and absent strings set to null.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfChapter == -1 || _cursor.isNull(_cursorIndexOfChapter)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfOrderValue == -1 || _cursor.isNull(_cursorIndexOfOrderValue)) && (_cursorIndexOfSectionRef == -1 || _cursor.isNull(_cursorIndexOfSectionRef)) && (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) && (_cursorIndexOfSubType == -1 || _cursor.isNull(_cursorIndexOfSubType)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpChapter;
                            if (_cursorIndexOfChapter == -1) {
                                _tmpChapter = 0;
                            } else {
                                _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                            }
                            final String _tmpTitle;
                            if (_cursorIndexOfTitle == -1) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final int _tmpOrderValue;
                            if (_cursorIndexOfOrderValue == -1) {
                                _tmpOrderValue = 0;
                            } else {
                                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                            }
                            final String _tmpSectionRef;
                            if (_cursorIndexOfSectionRef == -1) {
                                _tmpSectionRef = null;
                            } else {
                                _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
                            }
                            final int _tmpType;
                            if (_cursorIndexOfType == -1) {
                                _tmpType = 0;
                            } else {
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                            }
                            final int _tmpSubType;
                            if (_cursorIndexOfSubType == -1) {
                                _tmpSubType = 0;
                            } else {
                                _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
                            }
                            _tmpGlossaryItem = new GlossaryItemEntity(_tmpId,_tmpChapter,_tmpTitle,_tmpOrderValue,_tmpSectionRef,_tmpType,_tmpSubType);
                        } else {
                            _tmpGlossaryItem = null;
                        }
                        // A glossary item with a null id has no key in the text map and gets an
                        // empty list. Otherwise it gets the list that
                        // fetchGlossaryTextsByGlossaryItem filled for its id.
                        ArrayList<CompleteGlossaryTextRelation> _tmpGlossaryTextsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _tmpGlossaryTextsCollection = _collectionGlossaryTexts.get(_tmpKey_2);
                        } else {
                            _tmpGlossaryTextsCollection = null;
                        }
                        if (_tmpGlossaryTextsCollection == null) {
                            _tmpGlossaryTextsCollection = new ArrayList<CompleteGlossaryTextRelation>();
                        }
                        // One relation is made per row and appended in cursor order. Two items of
                        // the same chapter end up in the same list.
                        final CompleteGlossaryItemRelation _item_1 = new CompleteGlossaryItemRelation();
                        _item_1.setGlossaryItem(_tmpGlossaryItem);
                        _item_1.setGlossaryTexts(_tmpGlossaryTextsCollection);
                        _tmpRelation_1.add(_item_1);
                    }
                }
            }
        } finally {
            // Closing in finally also covers the early return taken when the chapter column is
            // absent.
            _cursor.close();
        }
    }

    /**
     * For each chapter-id key, appends one CompleteSectionRelation per matching section row to
     * that chapter's list. Each relation carries the section entity plus its paragraphs and its
     * items. Both are keyed by the section's id and are loaded by fetchParagraphsBySection and
     * fetchItemsBySection before the relations are built. observeById calls it with the chapter
     * ids it collected.
     */
    private void fetchSectionsByChapter(
            final LongSparseArray<ArrayList<CompleteSectionRelation>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            // With 1000 chapter keys, this sends one call with 999 keys and then, after the loop,
            // one call with the last key. Each call appends into the shared list objects.
            LongSparseArray<ArrayList<CompleteSectionRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<CompleteSectionRelation>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchSectionsByChapter(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CompleteSectionRelation>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchSectionsByChapter(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Eleven columns are selected. Each one must match a name looked up below, or that field
        // falls back to 0 or null.
        _stringBuilder.append("SELECT `id`,`chapter`,`parent`,`title`,`section_ref`,`order_value`,`file_name`,`annotation`,`sub_type`,`cover`,`style_type` FROM `section` WHERE `chapter` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // The chapter column of each section row links the row back to the caller's lists.
            // Without that column nothing can be attached, so the method returns and leaves the
            // lists untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chapter");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndex(_cursor, "chapter");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
            final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "file_name");
            final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndex(_cursor, "cover");
            final int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
            // Two maps keyed by the same section id, one for paragraphs and one for items. They
            // are kept separate because each child fetch fills its own list type.
            final LongSparseArray<ArrayList<CompleteParagrapheRelation>> _collectionParagraphs = new LongSparseArray<ArrayList<CompleteParagrapheRelation>>();
            final LongSparseArray<ArrayList<CategoryItem>> _collectionItems = new LongSparseArray<ArrayList<CategoryItem>>();
            while (_cursor.moveToNext()) {
                // A null section id creates no key in either map, so that section later gets empty
                // paragraph and item lists.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CompleteParagrapheRelation> _tmpRelation = _collectionParagraphs.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<CompleteParagrapheRelation>();
                        _collectionParagraphs.put(_tmpKey, _tmpRelation);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CategoryItem> _tmpRelation_1 = _collectionItems.get(_tmpKey_1);
                    if (_tmpRelation_1 == null) {
                        _tmpRelation_1 = new ArrayList<CategoryItem>();
                        _collectionItems.put(_tmpKey_1, _tmpRelation_1);
                    }
                }
            }
            // Rewinds after the key pass, so the build loop below starts again from the first
            // section row.
            _cursor.moveToPosition(-1);
            // Both child fetches run between the two passes. Their order does not matter, because
            // they read different tables and fill different maps.
            fetchParagraphsBySection(_collectionParagraphs);
            fetchItemsBySection(_collectionItems);
            while (_cursor.moveToNext()) {
                // Sections whose chapter value is null are skipped and appear in no list.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CompleteSectionRelation> _tmpRelation_2 = _map.get(_tmpKey_2);
                    if (_tmpRelation_2 != null) {
                        final SectionEntity _tmpSection;
                        // A section entity is built unless all eleven columns are absent or null.
                        // parent is read as an int like the other references, and absent int
                        // columns become 0.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfChapter == -1 || _cursor.isNull(_cursorIndexOfChapter)) && (_cursorIndexOfParent == -1 || _cursor.isNull(_cursorIndexOfParent)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfSectionRef == -1 || _cursor.isNull(_cursorIndexOfSectionRef)) && (_cursorIndexOfOrderValue == -1 || _cursor.isNull(_cursorIndexOfOrderValue)) && (_cursorIndexOfFileName == -1 || _cursor.isNull(_cursorIndexOfFileName)) && (_cursorIndexOfAnnotation == -1 || _cursor.isNull(_cursorIndexOfAnnotation)) && (_cursorIndexOfSubType == -1 || _cursor.isNull(_cursorIndexOfSubType)) && (_cursorIndexOfCover == -1 || _cursor.isNull(_cursorIndexOfCover)) && (_cursorIndexOfStyleType == -1 || _cursor.isNull(_cursorIndexOfStyleType)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpChapter;
                            if (_cursorIndexOfChapter == -1) {
                                _tmpChapter = 0;
                            } else {
                                _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                            }
                            final int _tmpParent;
                            if (_cursorIndexOfParent == -1) {
                                _tmpParent = 0;
                            } else {
                                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                            }
                            final String _tmpTitle;
                            if (_cursorIndexOfTitle == -1) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpSectionRef;
                            if (_cursorIndexOfSectionRef == -1) {
                                _tmpSectionRef = null;
                            } else {
                                _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
                            }
                            final int _tmpOrderValue;
                            if (_cursorIndexOfOrderValue == -1) {
                                _tmpOrderValue = 0;
                            } else {
                                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                            }
                            final String _tmpFileName;
                            if (_cursorIndexOfFileName == -1) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            final String _tmpAnnotation;
                            if (_cursorIndexOfAnnotation == -1) {
                                _tmpAnnotation = null;
                            } else {
                                _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
                            }
                            final int _tmpSubType;
                            if (_cursorIndexOfSubType == -1) {
                                _tmpSubType = 0;
                            } else {
                                _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
                            }
                            final String _tmpCover;
                            if (_cursorIndexOfCover == -1) {
                                _tmpCover = null;
                            } else {
                                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                            }
                            final String _tmpStyleType;
                            if (_cursorIndexOfStyleType == -1) {
                                _tmpStyleType = null;
                            } else {
                                _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
                            }
                            _tmpSection = new SectionEntity(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
                        } else {
                            _tmpSection = null;
                        }
                        // Both child lists are looked up by the same section id. A null id, or an
                        // id with no key, gives both lists as new and empty.
                        ArrayList<CompleteParagrapheRelation> _tmpParagraphsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_3);
                        } else {
                            _tmpParagraphsCollection = null;
                        }
                        if (_tmpParagraphsCollection == null) {
                            _tmpParagraphsCollection = new ArrayList<CompleteParagrapheRelation>();
                        }
                        ArrayList<CategoryItem> _tmpItemsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            _tmpItemsCollection = _collectionItems.get(_tmpKey_4);
                        } else {
                            _tmpItemsCollection = null;
                        }
                        if (_tmpItemsCollection == null) {
                            _tmpItemsCollection = new ArrayList<CategoryItem>();
                        }
                        // Each section relation is appended to its chapter's list. Sections are
                        // not nested by their parent column here; every section of a chapter sits
                        // in one flat list, with parent kept only as a field.
                        final CompleteSectionRelation _item_1 = new CompleteSectionRelation();
                        _item_1.setSection(_tmpSection);
                        _item_1.setParagraphs(_tmpParagraphsCollection);
                        _item_1.setItems(_tmpItemsCollection);
                        _tmpRelation_2.add(_item_1);
                    }
                }
            }
        } finally {
            // Closed in finally, which also covers the early return taken when the chapter column
            // is absent.
            _cursor.close();
        }
    }

    /**
     * Loads the outline rows whose own id is one of the keys and appends each OutlineEntity to the
     * list under that id. Unlike the other keyed lists, the key here is the outline's id column,
     * not a reference to a parent row. Outlines have no children, so the rows are read in one pass
     * and no further fetch is made.
     */
    private void fetchOutlinesById(
            final LongSparseArray<ArrayList<OutlineEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            // observeById adds one outline key per chapter row that has a non-null outline value.
            // This branch therefore runs only when more than 999 distinct outline values were
            // collected.
            LongSparseArray<ArrayList<OutlineEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<OutlineEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchOutlinesById(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<OutlineEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchOutlinesById(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matches on the id column, and that same column is read below as the grouping key.
        _stringBuilder.append("SELECT `id`,`chapter`,`title`,`annotation`,`annotation_order`,`level` FROM `outline` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The third argument is false, because this cursor is read only once and never rewound.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The grouping column is id itself, so _cursorIndexOfId below holds the same index as
            // this key index.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndex(_cursor, "chapter");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
            final int _cursorIndexOfAnnotationOrder = CursorUtil.getColumnIndex(_cursor, "annotation_order");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndex(_cursor, "level");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<OutlineEntity> _tmpRelation = _map.get(_tmpKey);
                    // Outlines have no all-null check: every matched row becomes an entity, with
                    // absent columns defaulting to 0 or null.
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpChapter;
                        if (_cursorIndexOfChapter == -1) {
                            _tmpChapter = 0;
                        } else {
                            _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                        }
                        final String _tmpTitle;
                        if (_cursorIndexOfTitle == -1) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpAnnotation;
                        if (_cursorIndexOfAnnotation == -1) {
                            _tmpAnnotation = null;
                        } else {
                            _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
                        }
                        // annotation_order and level are read as strings, not ints, which matches
                        // the OutlineEntity constructor used below.
                        final String _tmpAnnotationOrder;
                        if (_cursorIndexOfAnnotationOrder == -1) {
                            _tmpAnnotationOrder = null;
                        } else {
                            _tmpAnnotationOrder = _cursor.getString(_cursorIndexOfAnnotationOrder);
                        }
                        final String _tmpLevel;
                        if (_cursorIndexOfLevel == -1) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        final OutlineEntity _item_1 = new OutlineEntity(_tmpId,_tmpChapter,_tmpTitle,_tmpAnnotation,_tmpAnnotationOrder,_tmpLevel);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * For each glossary item id, appends one CompleteGlossaryTextRelation per glossary_text row to
     * that item's list. Each relation carries the text entity and four child lists: assets, cross
     * refs, intra refs and styles. All four are keyed by the text's id and are filled by the
     * ByGlossaryText helpers before the relations are built. It is reached only through
     * fetchGlossaryItemsByChapter.
     */
    private void fetchGlossaryTextsByGlossaryItem(
            final LongSparseArray<ArrayList<CompleteGlossaryTextRelation>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            // If the chapters in view held 1500 glossary items, this would send one call with 999
            // keys and one with 501, each appending into the caller's lists.
            LongSparseArray<ArrayList<CompleteGlossaryTextRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<CompleteGlossaryTextRelation>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchGlossaryTextsByGlossaryItem(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CompleteGlossaryTextRelation>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchGlossaryTextsByGlossaryItem(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Filtered on glossary_item, the same column the second pass reads as its grouping key.
        _stringBuilder.append("SELECT `id`,`glossary_item`,`text`,`order_text` FROM `glossary_text` WHERE `glossary_item` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_item");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGlossaryItem = CursorUtil.getColumnIndex(_cursor, "glossary_item");
            final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
            final int _cursorIndexOfOrderText = CursorUtil.getColumnIndex(_cursor, "order_text");
            // Four maps, one per child kind, all keyed by the glossary text id. Each row with a
            // non-null id gets an empty list in all four maps.
            final LongSparseArray<ArrayList<AssetEntity>> _collectionAssets = new LongSparseArray<ArrayList<AssetEntity>>();
            final LongSparseArray<ArrayList<CrossRefEntity>> _collectionCrossRefs = new LongSparseArray<ArrayList<CrossRefEntity>>();
            final LongSparseArray<ArrayList<IntraRefEntity>> _collectionIntraRefs = new LongSparseArray<ArrayList<IntraRefEntity>>();
            final LongSparseArray<ArrayList<StyleEntity>> _collectionStyles = new LongSparseArray<ArrayList<StyleEntity>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<AssetEntity> _tmpRelation = _collectionAssets.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<AssetEntity>();
                        _collectionAssets.put(_tmpKey, _tmpRelation);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CrossRefEntity> _tmpRelation_1 = _collectionCrossRefs.get(_tmpKey_1);
                    if (_tmpRelation_1 == null) {
                        _tmpRelation_1 = new ArrayList<CrossRefEntity>();
                        _collectionCrossRefs.put(_tmpKey_1, _tmpRelation_1);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<IntraRefEntity> _tmpRelation_2 = _collectionIntraRefs.get(_tmpKey_2);
                    if (_tmpRelation_2 == null) {
                        _tmpRelation_2 = new ArrayList<IntraRefEntity>();
                        _collectionIntraRefs.put(_tmpKey_2, _tmpRelation_2);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<StyleEntity> _tmpRelation_3 = _collectionStyles.get(_tmpKey_3);
                    if (_tmpRelation_3 == null) {
                        _tmpRelation_3 = new ArrayList<StyleEntity>();
                        _collectionStyles.put(_tmpKey_3, _tmpRelation_3);
                    }
                }
            }
            // Rewinds after the key pass, so the build loop below reads every text row again.
            _cursor.moveToPosition(-1);
            // All four child fetches finish before the second pass. Each reads a different table
            // and fills a different map, so their relative order is free.
            fetchAssetsByGlossaryText(_collectionAssets);
            fetchCrossRefsByGlossaryText(_collectionCrossRefs);
            fetchIntraRefsByGlossaryText(_collectionIntraRefs);
            fetchStylesByGlossaryText(_collectionStyles);
            while (_cursor.moveToNext()) {
                // A text row with a null glossary_item value has no parent list and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CompleteGlossaryTextRelation> _tmpRelation_4 = _map.get(_tmpKey_4);
                    if (_tmpRelation_4 != null) {
                        final GlossaryTextEntity _tmpGlossaryText;
                        // The text entity is null only when id, glossary_item, text and order_text
                        // are all absent or null. Its four child lists are still attached.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfGlossaryItem == -1 || _cursor.isNull(_cursorIndexOfGlossaryItem)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfOrderText == -1 || _cursor.isNull(_cursorIndexOfOrderText)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpGlossaryItem;
                            if (_cursorIndexOfGlossaryItem == -1) {
                                _tmpGlossaryItem = 0;
                            } else {
                                _tmpGlossaryItem = _cursor.getInt(_cursorIndexOfGlossaryItem);
                            }
                            final String _tmpText;
                            if (_cursorIndexOfText == -1) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final int _tmpOrderText;
                            if (_cursorIndexOfOrderText == -1) {
                                _tmpOrderText = 0;
                            } else {
                                _tmpOrderText = _cursor.getInt(_cursorIndexOfOrderText);
                            }
                            _tmpGlossaryText = new GlossaryTextEntity(_tmpId,_tmpGlossaryItem,_tmpText,_tmpOrderText);
                        } else {
                            _tmpGlossaryText = null;
                        }
                        // Each of the four lookups uses the text's id. A missing key gives a new
                        // empty list, so every relation carries four non-null lists.
                        ArrayList<AssetEntity> _tmpAssetsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            _tmpAssetsCollection = _collectionAssets.get(_tmpKey_5);
                        } else {
                            _tmpAssetsCollection = null;
                        }
                        if (_tmpAssetsCollection == null) {
                            _tmpAssetsCollection = new ArrayList<AssetEntity>();
                        }
                        ArrayList<CrossRefEntity> _tmpCrossRefsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                            _tmpCrossRefsCollection = _collectionCrossRefs.get(_tmpKey_6);
                        } else {
                            _tmpCrossRefsCollection = null;
                        }
                        if (_tmpCrossRefsCollection == null) {
                            _tmpCrossRefsCollection = new ArrayList<CrossRefEntity>();
                        }
                        ArrayList<IntraRefEntity> _tmpIntraRefsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                            _tmpIntraRefsCollection = _collectionIntraRefs.get(_tmpKey_7);
                        } else {
                            _tmpIntraRefsCollection = null;
                        }
                        if (_tmpIntraRefsCollection == null) {
                            _tmpIntraRefsCollection = new ArrayList<IntraRefEntity>();
                        }
                        ArrayList<StyleEntity> _tmpStylesCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_8;
                            _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
                            _tmpStylesCollection = _collectionStyles.get(_tmpKey_8);
                        } else {
                            _tmpStylesCollection = null;
                        }
                        if (_tmpStylesCollection == null) {
                            _tmpStylesCollection = new ArrayList<StyleEntity>();
                        }
                        // The relation is appended to its glossary item's list.
                        // fetchGlossaryItemsByChapter then attaches that list to the item's
                        // CompleteGlossaryItemRelation.
                        final CompleteGlossaryTextRelation _item_1 = new CompleteGlossaryTextRelation();
                        _item_1.setGlossaryText(_tmpGlossaryText);
                        _item_1.setAssets(_tmpAssetsCollection);
                        _item_1.setCrossRefs(_tmpCrossRefsCollection);
                        _item_1.setIntraRefs(_tmpIntraRefsCollection);
                        _item_1.setStyles(_tmpStylesCollection);
                        _tmpRelation_4.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * For each section-id key, appends one CompleteParagrapheRelation per paragraph row to that
     * section's list. Each relation carries the paragraph entity, its contents from
     * fetchContentsByParagraph, and its items from fetchItemsByParagraph, both keyed by the
     * paragraph's id. fetchSectionsByChapter calls it with the section ids found there.
     */
    private void fetchParagraphsBySection(
            final LongSparseArray<ArrayList<CompleteParagrapheRelation>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            // A batch of section keys shares its list objects with the caller's map, so after
            // every batch has run, all sections have their paragraphs regardless of how the keys
            // were split.
            LongSparseArray<ArrayList<CompleteParagrapheRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<CompleteParagrapheRelation>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchParagraphsBySection(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CompleteParagrapheRelation>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchParagraphsBySection(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Rows are matched on the section column. The paragraph's item and parent columns are
        // stored on the entity but are not used for grouping.
        _stringBuilder.append("SELECT `id`,`section`,`item`,`parent`,`order_value`,`para_id` FROM `paragraph` WHERE `section` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "section");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
            final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
            final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
            final int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
            // Contents and items are both keyed by the paragraph's id. Each non-null id gets an
            // empty list in both maps during the first pass.
            final LongSparseArray<ArrayList<CompleteContentRelation>> _collectionContents = new LongSparseArray<ArrayList<CompleteContentRelation>>();
            final LongSparseArray<ArrayList<CategoryItem>> _collectionItems = new LongSparseArray<ArrayList<CategoryItem>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CompleteContentRelation> _tmpRelation = _collectionContents.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<CompleteContentRelation>();
                        _collectionContents.put(_tmpKey, _tmpRelation);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CategoryItem> _tmpRelation_1 = _collectionItems.get(_tmpKey_1);
                    if (_tmpRelation_1 == null) {
                        _tmpRelation_1 = new ArrayList<CategoryItem>();
                        _collectionItems.put(_tmpKey_1, _tmpRelation_1);
                    }
                }
            }
            // Rewinds so the build loop starts again from the first paragraph row.
            _cursor.moveToPosition(-1);
            // Contents and items of these paragraphs are loaded before any relation is built. The
            // item fetch in turn loads each item's own contents through fetchContentsByItem.
            fetchContentsByParagraph(_collectionContents);
            fetchItemsByParagraph(_collectionItems);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CompleteParagrapheRelation> _tmpRelation_2 = _map.get(_tmpKey_2);
                    if (_tmpRelation_2 != null) {
                        final ParagraphEntity _tmpParagraph;
                        // The paragraph entity is null only when all six columns are absent or
                        // null. para_id is the only string column, and the rest default to 0 when
                        // absent.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfSection == -1 || _cursor.isNull(_cursorIndexOfSection)) && (_cursorIndexOfItem == -1 || _cursor.isNull(_cursorIndexOfItem)) && (_cursorIndexOfParent == -1 || _cursor.isNull(_cursorIndexOfParent)) && (_cursorIndexOfOrderValue == -1 || _cursor.isNull(_cursorIndexOfOrderValue)) && (_cursorIndexOfParaId == -1 || _cursor.isNull(_cursorIndexOfParaId)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpSection;
                            if (_cursorIndexOfSection == -1) {
                                _tmpSection = 0;
                            } else {
                                _tmpSection = _cursor.getInt(_cursorIndexOfSection);
                            }
                            final int _tmpItem;
                            if (_cursorIndexOfItem == -1) {
                                _tmpItem = 0;
                            } else {
                                _tmpItem = _cursor.getInt(_cursorIndexOfItem);
                            }
                            final int _tmpParent;
                            if (_cursorIndexOfParent == -1) {
                                _tmpParent = 0;
                            } else {
                                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                            }
                            final int _tmpOrderValue;
                            if (_cursorIndexOfOrderValue == -1) {
                                _tmpOrderValue = 0;
                            } else {
                                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                            }
                            final String _tmpParaId;
                            if (_cursorIndexOfParaId == -1) {
                                _tmpParaId = null;
                            } else {
                                _tmpParaId = _cursor.getString(_cursorIndexOfParaId);
                            }
                            _tmpParagraph = new ParagraphEntity(_tmpId,_tmpSection,_tmpItem,_tmpParent,_tmpOrderValue,_tmpParaId);
                        } else {
                            _tmpParagraph = null;
                        }
                        // A paragraph with a null id gets empty content and item lists. Otherwise
                        // it gets the lists the two child fetches filled for its id.
                        ArrayList<CompleteContentRelation> _tmpContentsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            _tmpContentsCollection = _collectionContents.get(_tmpKey_3);
                        } else {
                            _tmpContentsCollection = null;
                        }
                        if (_tmpContentsCollection == null) {
                            _tmpContentsCollection = new ArrayList<CompleteContentRelation>();
                        }
                        ArrayList<CategoryItem> _tmpItemsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            _tmpItemsCollection = _collectionItems.get(_tmpKey_4);
                        } else {
                            _tmpItemsCollection = null;
                        }
                        if (_tmpItemsCollection == null) {
                            _tmpItemsCollection = new ArrayList<CategoryItem>();
                        }
                        // Appended to its section's list in cursor order; fetchSectionsByChapter
                        // attaches that list to the section's relation.
                        final CompleteParagrapheRelation _item_1 = new CompleteParagrapheRelation();
                        _item_1.setParagraph(_tmpParagraph);
                        _item_1.setContents(_tmpContentsCollection);
                        _item_1.setItems(_tmpItemsCollection);
                        _tmpRelation_2.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends every asset row whose content column equals a key to that key's list. It is shared
     * by fetchContentsByParagraph and fetchContentsByItem, makes no further fetch, and reads its
     * cursor in one pass.
     */
    private void fetchAssetsByContent(
            final LongSparseArray<ArrayList<AssetEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<AssetEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AssetEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchAssetsByContent(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<AssetEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchAssetsByContent(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects all nine asset columns, including cross_ref and glossary_text, though only
        // content decides grouping here. fetchAssetsByGlossaryText uses the same column list with
        // a glossary_text filter.
        _stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `content` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The grouping key is content. If that column is absent, the method returns and every
            // list stays empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfCrossRef = CursorUtil.getColumnIndex(_cursor, "cross_ref");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfAssetRef = CursorUtil.getColumnIndex(_cursor, "asset_ref");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndex(_cursor, "caption");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "link");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<AssetEntity> _tmpRelation = _map.get(_tmpKey);
                    // Every row whose key has a list becomes an AssetEntity; there is no all-null
                    // check. Absent columns default to 0 for ints and to null for strings.
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpCrossRef;
                        if (_cursorIndexOfCrossRef == -1) {
                            _tmpCrossRef = 0;
                        } else {
                            _tmpCrossRef = _cursor.getInt(_cursorIndexOfCrossRef);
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
                        // Appended in cursor order. With no ORDER BY, the order of assets within
                        // one content's list is whatever SQLite returns.
                        final AssetEntity _item_1 = new AssetEntity(_tmpId,_tmpCrossRef,_tmpGlossaryText,_tmpContent,_tmpAssetRef,_tmpTitle,_tmpCaption,_tmpSource,_tmpLink);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * For each paragraph-id key, appends one CompleteContentRelation per content row to that
     * paragraph's list. Each relation carries the content entity and its assets, styles, intra
     * refs and cross refs, all keyed by the content's id and filled by the ByContent helpers
     * before the second pass. fetchContentsByItem builds the same relations but groups them by the
     * item column.
     */
    private void fetchContentsByParagraph(
            final LongSparseArray<ArrayList<CompleteContentRelation>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<CompleteContentRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<CompleteContentRelation>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchContentsByParagraph(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CompleteContentRelation>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchContentsByParagraph(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Uses the same column list as fetchContentsByItem; only the WHERE column differs. That
        // column, paragraph, is also the grouping key below.
        _stringBuilder.append("SELECT `id`,`paragraph`,`item`,`text`,`text_order` FROM `content` WHERE `paragraph` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "paragraph");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
            final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
            final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
            final int _cursorIndexOfTextOrder = CursorUtil.getColumnIndex(_cursor, "text_order");
            // Four maps keyed by the content's id, created empty for each non-null id during the
            // first pass.
            final LongSparseArray<ArrayList<AssetEntity>> _collectionAssets = new LongSparseArray<ArrayList<AssetEntity>>();
            final LongSparseArray<ArrayList<StyleEntity>> _collectionStyles = new LongSparseArray<ArrayList<StyleEntity>>();
            final LongSparseArray<ArrayList<IntraRefEntity>> _collectionIntraRefs = new LongSparseArray<ArrayList<IntraRefEntity>>();
            final LongSparseArray<ArrayList<CrossRefEntity>> _collectionCrossRefs = new LongSparseArray<ArrayList<CrossRefEntity>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<AssetEntity> _tmpRelation = _collectionAssets.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<AssetEntity>();
                        _collectionAssets.put(_tmpKey, _tmpRelation);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<StyleEntity> _tmpRelation_1 = _collectionStyles.get(_tmpKey_1);
                    if (_tmpRelation_1 == null) {
                        _tmpRelation_1 = new ArrayList<StyleEntity>();
                        _collectionStyles.put(_tmpKey_1, _tmpRelation_1);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<IntraRefEntity> _tmpRelation_2 = _collectionIntraRefs.get(_tmpKey_2);
                    if (_tmpRelation_2 == null) {
                        _tmpRelation_2 = new ArrayList<IntraRefEntity>();
                        _collectionIntraRefs.put(_tmpKey_2, _tmpRelation_2);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CrossRefEntity> _tmpRelation_3 = _collectionCrossRefs.get(_tmpKey_3);
                    if (_tmpRelation_3 == null) {
                        _tmpRelation_3 = new ArrayList<CrossRefEntity>();
                        _collectionCrossRefs.put(_tmpKey_3, _tmpRelation_3);
                    }
                }
            }
            // Rewinds so the build loop sees every content row again after the child fetches.
            _cursor.moveToPosition(-1);
            // Assets, styles, intra refs and cross refs load before any relation is built. Each
            // reads its own table into its own map, so they may run in any order.
            fetchAssetsByContent(_collectionAssets);
            fetchStylesByContent(_collectionStyles);
            fetchIntraRefsByContent(_collectionIntraRefs);
            fetchCrossRefsByContent(_collectionCrossRefs);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CompleteContentRelation> _tmpRelation_4 = _map.get(_tmpKey_4);
                    if (_tmpRelation_4 != null) {
                        final ContentEntity _tmpContent;
                        // The content entity is null only when all five columns are absent or
                        // null. text is the only string column.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParagraph == -1 || _cursor.isNull(_cursorIndexOfParagraph)) && (_cursorIndexOfItem == -1 || _cursor.isNull(_cursorIndexOfItem)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfTextOrder == -1 || _cursor.isNull(_cursorIndexOfTextOrder)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpParagraph;
                            if (_cursorIndexOfParagraph == -1) {
                                _tmpParagraph = 0;
                            } else {
                                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
                            }
                            final int _tmpItem;
                            if (_cursorIndexOfItem == -1) {
                                _tmpItem = 0;
                            } else {
                                _tmpItem = _cursor.getInt(_cursorIndexOfItem);
                            }
                            final String _tmpText;
                            if (_cursorIndexOfText == -1) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final int _tmpTextOrder;
                            if (_cursorIndexOfTextOrder == -1) {
                                _tmpTextOrder = 0;
                            } else {
                                _tmpTextOrder = _cursor.getInt(_cursorIndexOfTextOrder);
                            }
                            _tmpContent = new ContentEntity(_tmpId,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
                        } else {
                            _tmpContent = null;
                        }
                        // Four lookups by the content's id. A null id or a missing key yields a
                        // new empty list, so no setter receives null.
                        ArrayList<AssetEntity> _tmpAssetsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            _tmpAssetsCollection = _collectionAssets.get(_tmpKey_5);
                        } else {
                            _tmpAssetsCollection = null;
                        }
                        if (_tmpAssetsCollection == null) {
                            _tmpAssetsCollection = new ArrayList<AssetEntity>();
                        }
                        ArrayList<StyleEntity> _tmpStylesCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                            _tmpStylesCollection = _collectionStyles.get(_tmpKey_6);
                        } else {
                            _tmpStylesCollection = null;
                        }
                        if (_tmpStylesCollection == null) {
                            _tmpStylesCollection = new ArrayList<StyleEntity>();
                        }
                        ArrayList<IntraRefEntity> _tmpIntraRefsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                            _tmpIntraRefsCollection = _collectionIntraRefs.get(_tmpKey_7);
                        } else {
                            _tmpIntraRefsCollection = null;
                        }
                        if (_tmpIntraRefsCollection == null) {
                            _tmpIntraRefsCollection = new ArrayList<IntraRefEntity>();
                        }
                        ArrayList<CrossRefEntity> _tmpCrossRefsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_8;
                            _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
                            _tmpCrossRefsCollection = _collectionCrossRefs.get(_tmpKey_8);
                        } else {
                            _tmpCrossRefsCollection = null;
                        }
                        if (_tmpCrossRefsCollection == null) {
                            _tmpCrossRefsCollection = new ArrayList<CrossRefEntity>();
                        }
                        // Appended to its paragraph's list. fetchParagraphsBySection attaches that
                        // list to the paragraph's relation.
                        final CompleteContentRelation _item_1 = new CompleteContentRelation();
                        _item_1.setContent(_tmpContent);
                        _item_1.setAssets(_tmpAssetsCollection);
                        _item_1.setStyles(_tmpStylesCollection);
                        _item_1.setIntraRefs(_tmpIntraRefsCollection);
                        _item_1.setCrossRefs(_tmpCrossRefsCollection);
                        _tmpRelation_4.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds the same CompleteContentRelation objects as fetchContentsByParagraph, but groups
     * content rows by their item column. It serves both fetchItemsByParagraph and
     * fetchItemsBySection, so a CategoryItem's contents come from here whichever way the item was
     * reached. The child fetches are the same ByContent helpers.
     */
    private void fetchContentsByItem(
            final LongSparseArray<ArrayList<CompleteContentRelation>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<CompleteContentRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<CompleteContentRelation>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchContentsByItem(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CompleteContentRelation>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchContentsByItem(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Filtered on the item column, which the second pass also reads as the key.
        _stringBuilder.append("SELECT `id`,`paragraph`,`item`,`text`,`text_order` FROM `content` WHERE `item` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // If the result has no item column, no content can be matched to an item, and the
            // method returns with the lists empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "item");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
            final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
            final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
            final int _cursorIndexOfTextOrder = CursorUtil.getColumnIndex(_cursor, "text_order");
            // Child maps keyed by the content's id, exactly as in fetchContentsByParagraph.
            final LongSparseArray<ArrayList<AssetEntity>> _collectionAssets = new LongSparseArray<ArrayList<AssetEntity>>();
            final LongSparseArray<ArrayList<StyleEntity>> _collectionStyles = new LongSparseArray<ArrayList<StyleEntity>>();
            final LongSparseArray<ArrayList<IntraRefEntity>> _collectionIntraRefs = new LongSparseArray<ArrayList<IntraRefEntity>>();
            final LongSparseArray<ArrayList<CrossRefEntity>> _collectionCrossRefs = new LongSparseArray<ArrayList<CrossRefEntity>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<AssetEntity> _tmpRelation = _collectionAssets.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<AssetEntity>();
                        _collectionAssets.put(_tmpKey, _tmpRelation);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<StyleEntity> _tmpRelation_1 = _collectionStyles.get(_tmpKey_1);
                    if (_tmpRelation_1 == null) {
                        _tmpRelation_1 = new ArrayList<StyleEntity>();
                        _collectionStyles.put(_tmpKey_1, _tmpRelation_1);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<IntraRefEntity> _tmpRelation_2 = _collectionIntraRefs.get(_tmpKey_2);
                    if (_tmpRelation_2 == null) {
                        _tmpRelation_2 = new ArrayList<IntraRefEntity>();
                        _collectionIntraRefs.put(_tmpKey_2, _tmpRelation_2);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CrossRefEntity> _tmpRelation_3 = _collectionCrossRefs.get(_tmpKey_3);
                    if (_tmpRelation_3 == null) {
                        _tmpRelation_3 = new ArrayList<CrossRefEntity>();
                        _collectionCrossRefs.put(_tmpKey_3, _tmpRelation_3);
                    }
                }
            }
            // Rewinds so the build loop can revisit each content row.
            _cursor.moveToPosition(-1);
            // The four leaf fetches run before any relation is assembled, so each relation's lists
            // are complete when they are attached.
            fetchAssetsByContent(_collectionAssets);
            fetchStylesByContent(_collectionStyles);
            fetchIntraRefsByContent(_collectionIntraRefs);
            fetchCrossRefsByContent(_collectionCrossRefs);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CompleteContentRelation> _tmpRelation_4 = _map.get(_tmpKey_4);
                    // A content row whose item key has no list is skipped.
                    if (_tmpRelation_4 != null) {
                        final ContentEntity _tmpContent;
                        // The null-entity rule is the same as for paragraph-keyed contents: null
                        // only when all five columns are absent or null.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParagraph == -1 || _cursor.isNull(_cursorIndexOfParagraph)) && (_cursorIndexOfItem == -1 || _cursor.isNull(_cursorIndexOfItem)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfTextOrder == -1 || _cursor.isNull(_cursorIndexOfTextOrder)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpParagraph;
                            if (_cursorIndexOfParagraph == -1) {
                                _tmpParagraph = 0;
                            } else {
                                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
                            }
                            final int _tmpItem;
                            if (_cursorIndexOfItem == -1) {
                                _tmpItem = 0;
                            } else {
                                _tmpItem = _cursor.getInt(_cursorIndexOfItem);
                            }
                            final String _tmpText;
                            if (_cursorIndexOfText == -1) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final int _tmpTextOrder;
                            if (_cursorIndexOfTextOrder == -1) {
                                _tmpTextOrder = 0;
                            } else {
                                _tmpTextOrder = _cursor.getInt(_cursorIndexOfTextOrder);
                            }
                            _tmpContent = new ContentEntity(_tmpId,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
                        } else {
                            _tmpContent = null;
                        }
                        ArrayList<AssetEntity> _tmpAssetsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            _tmpAssetsCollection = _collectionAssets.get(_tmpKey_5);
                        } else {
                            _tmpAssetsCollection = null;
                        }
                        if (_tmpAssetsCollection == null) {
                            _tmpAssetsCollection = new ArrayList<AssetEntity>();
                        }
                        ArrayList<StyleEntity> _tmpStylesCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                            _tmpStylesCollection = _collectionStyles.get(_tmpKey_6);
                        } else {
                            _tmpStylesCollection = null;
                        }
                        if (_tmpStylesCollection == null) {
                            _tmpStylesCollection = new ArrayList<StyleEntity>();
                        }
                        ArrayList<IntraRefEntity> _tmpIntraRefsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                            _tmpIntraRefsCollection = _collectionIntraRefs.get(_tmpKey_7);
                        } else {
                            _tmpIntraRefsCollection = null;
                        }
                        if (_tmpIntraRefsCollection == null) {
                            _tmpIntraRefsCollection = new ArrayList<IntraRefEntity>();
                        }
                        ArrayList<CrossRefEntity> _tmpCrossRefsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_8;
                            _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
                            _tmpCrossRefsCollection = _collectionCrossRefs.get(_tmpKey_8);
                        } else {
                            _tmpCrossRefsCollection = null;
                        }
                        if (_tmpCrossRefsCollection == null) {
                            _tmpCrossRefsCollection = new ArrayList<CrossRefEntity>();
                        }
                        // Appended to its item's list, which the calling item fetch then attaches
                        // to a CategoryItem.
                        final CompleteContentRelation _item_1 = new CompleteContentRelation();
                        _item_1.setContent(_tmpContent);
                        _item_1.setAssets(_tmpAssetsCollection);
                        _item_1.setStyles(_tmpStylesCollection);
                        _item_1.setIntraRefs(_tmpIntraRefsCollection);
                        _item_1.setCrossRefs(_tmpCrossRefsCollection);
                        _tmpRelation_4.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader that appends each cross_ref row whose glossary_text column equals a key to that
     * key's list. It is called only from fetchGlossaryTextsByGlossaryItem and reads its cursor in
     * a single pass.
     */
    private void fetchCrossRefsByGlossaryText(
            final LongSparseArray<ArrayList<CrossRefEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<CrossRefEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchCrossRefsByGlossaryText(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchCrossRefsByGlossaryText(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects both the glossary_text and content reference columns. Only glossary_text filters
        // and groups here, while the content value is kept on the entity.
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`section_ref` FROM `cross_ref` WHERE `glossary_text` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Grouping by glossary_text. An absent column leaves every list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CrossRefEntity> _tmpRelation = _map.get(_tmpKey);
                    // Every matched row becomes a CrossRefEntity, with no all-null check. Absent
                    // int columns default to 0 and an absent section_ref to null.
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        final String _tmpSectionRef;
                        if (_cursorIndexOfSectionRef == -1) {
                            _tmpSectionRef = null;
                        } else {
                            _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
                        }
                        // Appended in cursor order to the text's list.
                        final CrossRefEntity _item_1 = new CrossRefEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpSectionRef);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader that groups cross_ref rows by their content column. It is shared by both content
     * loaders and reads its cursor in a single pass.
     */
    private void fetchCrossRefsByContent(
            final LongSparseArray<ArrayList<CrossRefEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<CrossRefEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchCrossRefsByContent(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchCrossRefsByContent(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same columns as fetchCrossRefsByGlossaryText, but this one is filtered on content.
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`section_ref` FROM `cross_ref` WHERE `content` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the content column is absent, no row can be matched to a list, so the method
            // returns early.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CrossRefEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        final String _tmpSectionRef;
                        if (_cursorIndexOfSectionRef == -1) {
                            _tmpSectionRef = null;
                        } else {
                            _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
                        }
                        // Each row is appended to the list of the content it references.
                        final CrossRefEntity _item_1 = new CrossRefEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpSectionRef);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader that appends each style row whose glossary_text column equals a key to that
     * key's list. It is called from fetchGlossaryTextsByGlossaryItem and makes no further fetch.
     */
    private void fetchStylesByGlossaryText(
            final LongSparseArray<ArrayList<StyleEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<StyleEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<StyleEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchStylesByGlossaryText(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<StyleEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchStylesByGlossaryText(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Five columns are selected, with glossary_text as both the filter and the grouping key.
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`style_type`,`html_content` FROM `style` WHERE `glossary_text` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // An absent glossary_text column leaves every list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
            final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndex(_cursor, "html_content");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<StyleEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        // style_type and html_content are read as strings; an absent column gives
                        // null.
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
                        // Every matched row becomes a StyleEntity, appended to the list of its
                        // glossary text.
                        final StyleEntity _item_1 = new StyleEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpStyleType,_tmpHtmlContent);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader that groups style rows by their content column. It is reached through both
     * content loaders.
     */
    private void fetchStylesByContent(
            final LongSparseArray<ArrayList<StyleEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<StyleEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<StyleEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchStylesByContent(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<StyleEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchStylesByContent(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same column list as the glossary-text variant, but filtered on content.
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`style_type`,`html_content` FROM `style` WHERE `content` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Grouping key is content; an absent column means an early return with the lists
            // untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
            final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndex(_cursor, "html_content");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<StyleEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        // Each style is appended to its content's list in cursor order.
                        final StyleEntity _item_1 = new StyleEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpStyleType,_tmpHtmlContent);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader that groups asset rows by their glossary_text column. It is called only from
     * fetchGlossaryTextsByGlossaryItem.
     */
    private void fetchAssetsByGlossaryText(
            final LongSparseArray<ArrayList<AssetEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<AssetEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AssetEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchAssetsByGlossaryText(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<AssetEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchAssetsByGlossaryText(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same nine columns as fetchAssetsByContent, but filtered on glossary_text.
        _stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `glossary_text` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without a glossary_text column in the result, the method returns and the lists stay
            // empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfCrossRef = CursorUtil.getColumnIndex(_cursor, "cross_ref");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfAssetRef = CursorUtil.getColumnIndex(_cursor, "asset_ref");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndex(_cursor, "caption");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "link");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<AssetEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpCrossRef;
                        if (_cursorIndexOfCrossRef == -1) {
                            _tmpCrossRef = 0;
                        } else {
                            _tmpCrossRef = _cursor.getInt(_cursorIndexOfCrossRef);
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
                        // Every matched row becomes an AssetEntity with defaults for absent
                        // columns, appended to its text's list.
                        final AssetEntity _item_1 = new AssetEntity(_tmpId,_tmpCrossRef,_tmpGlossaryText,_tmpContent,_tmpAssetRef,_tmpTitle,_tmpCaption,_tmpSource,_tmpLink);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader that groups intra_ref rows by their glossary_text column. It reads its cursor in
     * one pass and makes no further fetch.
     */
    private void fetchIntraRefsByGlossaryText(
            final LongSparseArray<ArrayList<IntraRefEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<IntraRefEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchIntraRefsByGlossaryText(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchIntraRefsByGlossaryText(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the two reference columns plus chapter_ref, intra_ref_id and para_id. Only
        // glossary_text filters and groups here.
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`chapter_ref`,`intra_ref_id`,`para_id` FROM `intra_ref` WHERE `glossary_text` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // An absent glossary_text column ends the method early, with every list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndex(_cursor, "chapter_ref");
            final int _cursorIndexOfIntraRefId = CursorUtil.getColumnIndex(_cursor, "intra_ref_id");
            final int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<IntraRefEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        final String _tmpChapterRef;
                        if (_cursorIndexOfChapterRef == -1) {
                            _tmpChapterRef = null;
                        } else {
                            _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
                        }
                        // intra_ref_id and para_id are read as strings, not ints.
                        final String _tmpIntraRefId;
                        if (_cursorIndexOfIntraRefId == -1) {
                            _tmpIntraRefId = null;
                        } else {
                            _tmpIntraRefId = _cursor.getString(_cursorIndexOfIntraRefId);
                        }
                        final String _tmpParaId;
                        if (_cursorIndexOfParaId == -1) {
                            _tmpParaId = null;
                        } else {
                            _tmpParaId = _cursor.getString(_cursorIndexOfParaId);
                        }
                        // Appended in cursor order to the glossary text's list.
                        final IntraRefEntity _item_1 = new IntraRefEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpChapterRef,_tmpIntraRefId,_tmpParaId);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader that groups intra_ref rows by their content column. It is shared by both content
     * loaders.
     */
    private void fetchIntraRefsByContent(
            final LongSparseArray<ArrayList<IntraRefEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<IntraRefEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchIntraRefsByContent(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchIntraRefsByContent(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same column list as fetchIntraRefsByGlossaryText, filtered on content instead.
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`chapter_ref`,`intra_ref_id`,`para_id` FROM `intra_ref` WHERE `content` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the content column is absent, nothing can be grouped and the lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndex(_cursor, "chapter_ref");
            final int _cursorIndexOfIntraRefId = CursorUtil.getColumnIndex(_cursor, "intra_ref_id");
            final int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<IntraRefEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        final String _tmpParaId;
                        if (_cursorIndexOfParaId == -1) {
                            _tmpParaId = null;
                        } else {
                            _tmpParaId = _cursor.getString(_cursorIndexOfParaId);
                        }
                        // Each row is appended to its content's list, with absent columns
                        // defaulting to 0 or null.
                        final IntraRefEntity _item_1 = new IntraRefEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpChapterRef,_tmpIntraRefId,_tmpParaId);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * For each paragraph-id key, appends one CategoryItem per item row whose paragraph column
     * equals the key. Each CategoryItem carries the item entity and its contents, which
     * fetchContentsByItem loads by the item's id before the second pass. fetchParagraphsBySection
     * calls it.
     */
    private void fetchItemsByParagraph(
            final LongSparseArray<ArrayList<CategoryItem>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<CategoryItem>> _tmpInnerMap = new LongSparseArray<ArrayList<CategoryItem>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchItemsByParagraph(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CategoryItem>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchItemsByParagraph(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Filtered on paragraph; the item's section and parent columns are stored on the entity
        // but not used for grouping.
        _stringBuilder.append("SELECT `id`,`paragraph`,`section`,`parent`,`annotation`,`item_id`,`order_value` FROM `item` WHERE `paragraph` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // An absent paragraph column means no item can be matched, so the method returns
            // early.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "paragraph");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
            final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "item_id");
            final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
            // Content lists keyed by the item's own id, created empty for each non-null id during
            // the first pass.
            final LongSparseArray<ArrayList<CompleteContentRelation>> _collectionContents = new LongSparseArray<ArrayList<CompleteContentRelation>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CompleteContentRelation> _tmpRelation = _collectionContents.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<CompleteContentRelation>();
                        _collectionContents.put(_tmpKey, _tmpRelation);
                    }
                }
            }
            // Rewinds so the build loop can read every item row again.
            _cursor.moveToPosition(-1);
            // Contents must be loaded before the second pass, which attaches them to each
            // CategoryItem.
            fetchContentsByItem(_collectionContents);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CategoryItem> _tmpRelation_1 = _map.get(_tmpKey_1);
                    if (_tmpRelation_1 != null) {
                        final ItemEntity _tmpItem;
                        // The item entity is null only when all seven columns are absent or null.
                        // annotation and item_id are the string columns.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParagraph == -1 || _cursor.isNull(_cursorIndexOfParagraph)) && (_cursorIndexOfSection == -1 || _cursor.isNull(_cursorIndexOfSection)) && (_cursorIndexOfParent == -1 || _cursor.isNull(_cursorIndexOfParent)) && (_cursorIndexOfAnnotation == -1 || _cursor.isNull(_cursorIndexOfAnnotation)) && (_cursorIndexOfItemId == -1 || _cursor.isNull(_cursorIndexOfItemId)) && (_cursorIndexOfOrderValue == -1 || _cursor.isNull(_cursorIndexOfOrderValue)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpParagraph;
                            if (_cursorIndexOfParagraph == -1) {
                                _tmpParagraph = 0;
                            } else {
                                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
                            }
                            final int _tmpSection;
                            if (_cursorIndexOfSection == -1) {
                                _tmpSection = 0;
                            } else {
                                _tmpSection = _cursor.getInt(_cursorIndexOfSection);
                            }
                            final int _tmpParent;
                            if (_cursorIndexOfParent == -1) {
                                _tmpParent = 0;
                            } else {
                                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                            }
                            final String _tmpAnnotation;
                            if (_cursorIndexOfAnnotation == -1) {
                                _tmpAnnotation = null;
                            } else {
                                _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
                            }
                            final String _tmpItemId;
                            if (_cursorIndexOfItemId == -1) {
                                _tmpItemId = null;
                            } else {
                                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                            }
                            final int _tmpOrderValue;
                            if (_cursorIndexOfOrderValue == -1) {
                                _tmpOrderValue = 0;
                            } else {
                                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                            }
                            _tmpItem = new ItemEntity(_tmpId,_tmpParagraph,_tmpSection,_tmpParent,_tmpAnnotation,_tmpItemId,_tmpOrderValue);
                        } else {
                            _tmpItem = null;
                        }
                        // An item with a null id gets an empty content list. Otherwise it gets the
                        // list fetchContentsByItem filled for that id.
                        ArrayList<CompleteContentRelation> _tmpContentsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _tmpContentsCollection = _collectionContents.get(_tmpKey_2);
                        } else {
                            _tmpContentsCollection = null;
                        }
                        if (_tmpContentsCollection == null) {
                            _tmpContentsCollection = new ArrayList<CompleteContentRelation>();
                        }
                        // Each CategoryItem is appended to its paragraph's list in cursor order.
                        final CategoryItem _item_1 = new CategoryItem();
                        _item_1.setItem(_tmpItem);
                        _item_1.setContents(_tmpContentsCollection);
                        _tmpRelation_1.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Works like fetchItemsByParagraph but groups item rows by their section column, giving each
     * section its directly attached items. fetchSectionsByChapter calls it, and it loads each
     * item's contents through fetchContentsByItem.
     */
    private void fetchItemsBySection(
            final LongSparseArray<ArrayList<CategoryItem>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<CategoryItem>> _tmpInnerMap = new LongSparseArray<ArrayList<CategoryItem>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchItemsBySection(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CategoryItem>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchItemsBySection(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same column list as the paragraph variant, filtered on section instead.
        _stringBuilder.append("SELECT `id`,`paragraph`,`section`,`parent`,`annotation`,`item_id`,`order_value` FROM `item` WHERE `section` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // Without a section column, no item can be matched to a section, and the lists stay
            // empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "section");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
            final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "item_id");
            final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
            // Content lists keyed by the item's id, exactly as in fetchItemsByParagraph.
            final LongSparseArray<ArrayList<CompleteContentRelation>> _collectionContents = new LongSparseArray<ArrayList<CompleteContentRelation>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CompleteContentRelation> _tmpRelation = _collectionContents.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<CompleteContentRelation>();
                        _collectionContents.put(_tmpKey, _tmpRelation);
                    }
                }
            }
            // Rewinds before the nested fetch, so the build loop below starts from the first item
            // row.
            _cursor.moveToPosition(-1);
            // Loads the items' contents before the CategoryItem objects that hold them are built.
            fetchContentsByItem(_collectionContents);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CategoryItem> _tmpRelation_1 = _map.get(_tmpKey_1);
                    if (_tmpRelation_1 != null) {
                        final ItemEntity _tmpItem;
                        // The null-entity rule is the same as in fetchItemsByParagraph: null only
                        // when all seven columns are absent or null.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParagraph == -1 || _cursor.isNull(_cursorIndexOfParagraph)) && (_cursorIndexOfSection == -1 || _cursor.isNull(_cursorIndexOfSection)) && (_cursorIndexOfParent == -1 || _cursor.isNull(_cursorIndexOfParent)) && (_cursorIndexOfAnnotation == -1 || _cursor.isNull(_cursorIndexOfAnnotation)) && (_cursorIndexOfItemId == -1 || _cursor.isNull(_cursorIndexOfItemId)) && (_cursorIndexOfOrderValue == -1 || _cursor.isNull(_cursorIndexOfOrderValue)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpParagraph;
                            if (_cursorIndexOfParagraph == -1) {
                                _tmpParagraph = 0;
                            } else {
                                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
                            }
                            final int _tmpSection;
                            if (_cursorIndexOfSection == -1) {
                                _tmpSection = 0;
                            } else {
                                _tmpSection = _cursor.getInt(_cursorIndexOfSection);
                            }
                            final int _tmpParent;
                            if (_cursorIndexOfParent == -1) {
                                _tmpParent = 0;
                            } else {
                                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                            }
                            final String _tmpAnnotation;
                            if (_cursorIndexOfAnnotation == -1) {
                                _tmpAnnotation = null;
                            } else {
                                _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
                            }
                            final String _tmpItemId;
                            if (_cursorIndexOfItemId == -1) {
                                _tmpItemId = null;
                            } else {
                                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                            }
                            final int _tmpOrderValue;
                            if (_cursorIndexOfOrderValue == -1) {
                                _tmpOrderValue = 0;
                            } else {
                                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                            }
                            _tmpItem = new ItemEntity(_tmpId,_tmpParagraph,_tmpSection,_tmpParent,_tmpAnnotation,_tmpItemId,_tmpOrderValue);
                        } else {
                            _tmpItem = null;
                        }
                        ArrayList<CompleteContentRelation> _tmpContentsCollection;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _tmpContentsCollection = _collectionContents.get(_tmpKey_2);
                        } else {
                            _tmpContentsCollection = null;
                        }
                        if (_tmpContentsCollection == null) {
                            _tmpContentsCollection = new ArrayList<CompleteContentRelation>();
                        }
                        // Appended to its section's list, which fetchSectionsByChapter attaches to
                        // the section relation.
                        final CategoryItem _item_1 = new CategoryItem();
                        _item_1.setItem(_tmpItem);
                        _item_1.setContents(_tmpContentsCollection);
                        _tmpRelation_1.add(_item_1);
                    }
                }
            }
        } finally {
            // Closed in finally, which covers both the normal end and the early return taken when
            // the section column is absent.
            _cursor.close();
        }
    }
}
