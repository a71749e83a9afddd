/*
 * Reads book sections from the Room database and assembles each one with its nested paragraphs,
 * items, contents and the assets, styles, intra references and cross references attached to each
 * content. Each public section query runs one SQL statement on the section table. It then passes
 * maps keyed by section id to private loaders, and each loader queries one child table with an IN
 * list, calls the loaders for the next level down, and appends the built objects into the lists
 * its caller put in the map. Every level that has children reads its cursor twice: it registers
 * parent ids, rewinds, loads the children, then builds objects. The two summary queries return
 * RxJava Singles whose query runs on subscription.
 */
package app.book.dao;

import android.database.Cursor;

import app.content3.AssetEntity;
import app.content3.CrossRefEntity;
import app.content3.IntraRefEntity;
import app.content3.ItemEntity;
import app.content3.MinimumSection2;
import app.content3.ContentEntity;
import app.content3.ParagraphEntity;
import app.content3.SectionEntity;
import app.content3.StyleEntity;

import relation.CategoryItem;
import relation.CompleteContentRelation;
import relation.CompleteParagrapheRelation;
import relation.CompleteSectionRelation;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BookDao against the RoomDatabase given to the constructor, which is the only state it
 * holds. Each method acquires its own statement and cursor. The blocking methods close and release
 * these before returning. The two Single-returning methods close the cursor after each run but
 * keep the statement until the callable is finalized.
 */
public final class BookDaoImpl implements BookDao {
  /**
   * The database used by every public query and by every nested loader, so a loader's queries run
   * on the same database as the query that started it.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Only stores the reference; no query or connection work happens until a method is called.
   */
  public BookDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every section whose parent and sub_type equal the arguments, with paragraphs and items
   * filled. The SQL has no ORDER BY, so the list follows whatever row order SQLite yields. When
   * nothing matches, the result is an empty list, not null.
   */
  @Override
  public List<CompleteSectionRelation> getSectionsByParentAndSubType(final int parent,
      final int subType) {
    // Both placeholders are bound as longs below, in SQL order: index 1 takes parent and index 2
    // takes subType. Calling with (3, 1) selects rows with parent 3 and sub_type 1.
    final String _sql = "SELECT * from section where parent = ? AND sub_type = ?";
    final int _inputArgCount = 2;
    // The argument count passed to acquire must equal the number of placeholders in the SQL, here
    // 2. The statement is released in the finally block at the end of the method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputArgCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subType);
    // Room's guard against running this blocking read inside a suspending transaction. It runs
    // before the cursor is opened, so a rejected call never touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // getColumnIndexOrThrow makes all eleven section columns mandatory, and a missing column
      // fails here before any row is read. The child loaders instead use getColumnIndex and
      // tolerate absent columns as -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "style_type");
      // Both maps are keyed by section id, and each value is the very list that ends up in that
      // section's result. The loaders fill these list objects in place rather than returning new
      // ones.
      final androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>> _collectionParagraphs = new androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>>();
      final androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>();
      // The first pass only registers keys with empty lists and builds no objects. This lets each
      // loader fetch the children of all rows at once, with one IN query per batch of keys.
      while (_cursor.moveToNext()) {
        // A row with a null id gets no entry in either map. In the second pass such a row falls
        // back to fresh empty lists.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // When two rows share an id, for example two rows with id 7, only one list is
          // registered. Both result objects later receive that same list instance, so each sees
          // every child of section 7 once.
          ArrayList<CompleteParagrapheRelation> _tmpRelation = _collectionParagraphs.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CompleteParagrapheRelation>();
            _collectionParagraphs.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CategoryItem> _tmpRelation_1 = _collectionUnnamed.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<CategoryItem>();
            _collectionUnnamed.put(_tmpKey_1, _tmpRelation_1);
          }
        }
      }
      // Rewinds to before the first row so the second moveToNext loop starts at row 0 again. The
      // first loop left the cursor past the last row, so without this the build loop would see no
      // rows.
      _cursor.moveToPosition(-1);
      // The result objects later hold these same list instances, so every paragraph the loader
      // appends shows up in the returned relations. The loader runs here so the lists are full
      // before the method returns.
      loadParagraphsBySection(_collectionParagraphs);
      // Items are loaded into the second map independently of paragraphs. The two loaders share no
      // state, so their order relative to each other does not affect the result.
      loadItemsBySection(_collectionUnnamed);
      // Capacity equals the row count because every row produces exactly one result object,
      // including a row whose columns are all null.
      final List<CompleteSectionRelation> _result = new ArrayList<CompleteSectionRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteSectionRelation _item;
        final SectionEntity _tmpSection;
        // The section entity is null only when all eleven columns are null. A row with any single
        // non-null column, for example only title set, still yields an entity.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfStyleType))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpChapter;
          _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
          final int _tmpParent;
          _tmpParent = _cursor.getInt(_cursorIndexOfParent);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSectionRef;
          _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
          final int _tmpOrderValue;
          _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final String _tmpCover;
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
          final String _tmpStyleType;
          _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
          // The constructor arguments follow column order: id, chapter, parent, title,
          // section_ref, order_value, file_name, annotation, sub_type, cover, style_type. Swapping
          // two arguments of the same type would compile and silently exchange their values.
          _tmpSection = new SectionEntity(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
        }  else  {
          _tmpSection = null;
        }
        // Fetches the list registered for this row's id in the first pass. The lookup is skipped
        // when id is null, and the empty-list fallback below guarantees the relation never
        // receives a null paragraphs list.
        ArrayList<CompleteParagrapheRelation> _tmpParagraphsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_2);
        }
        if (_tmpParagraphsCollection == null) {
          _tmpParagraphsCollection = new ArrayList<CompleteParagrapheRelation>();
        }
        // Same lookup for items, with the same fallback, so setItems also never receives null.
        ArrayList<CategoryItem> _tmpItemCollection = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpItemCollection = _collectionUnnamed.get(_tmpKey_3);
        }
        if (_tmpItemCollection == null) {
          _tmpItemCollection = new ArrayList<CategoryItem>();
        }
        // One relation per row, holding the section entity (possibly null) and the two lists
        // shared with the loader maps.
        _item = new CompleteSectionRelation();
        _item.setSection(_tmpSection);
        _item.setParagraphs(_tmpParagraphsCollection);
        _item.setItems(_tmpItemCollection);
        // Rows are appended in cursor order, so the result order matches SQLite's row order for
        // this query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on normal return and also when a loader throws, so the cursor is closed and the
      // statement released on both paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads at most one section by id together with its paragraphs and items, or returns null when
   * no row has that id. Unlike the list queries, the reads run between __db.beginTransaction() and __db.endTransaction(), with
   * __db.setTransactionSuccessful() called only on the success path, just before the return.
   */
  @Override
  public CompleteSectionRelation getSection(final int id) {
    // With limit 1 the cursor holds at most one row. The first pass therefore registers at most
    // one key, and each loader binds at most one argument at the top level.
    final String _sql = "SELECT * FROM section WHERE id = ? limit 1";
    final int _inputArgCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputArgCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The transaction begins before the cursor is opened, so the section read and every nested
    // loader query, down to styles and references, run inside it.
    __db.beginTransaction();
    try {
      // The cursor is opened inside the outer try, so endTransaction in the outer finally still
      // runs if this query itself throws.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // As in the list queries, all eleven columns are required, and a missing column throws
        // before the transaction is marked successful.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
        final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
        final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
        final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
        final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "style_type");
        final androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>> _collectionParagraphs = new androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>>();
        final androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>();
        // With at most one row, this pass registers at most one section id in each map.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<CompleteParagrapheRelation> _tmpRelation = _collectionParagraphs.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<CompleteParagrapheRelation>();
              _collectionParagraphs.put(_tmpKey, _tmpRelation);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<CategoryItem> _tmpRelation_1 = _collectionUnnamed.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _tmpRelation_1 = new ArrayList<CategoryItem>();
              _collectionUnnamed.put(_tmpKey_1, _tmpRelation_1);
            }
          }
        }
        // Rewinds so that the moveToFirst below repositions onto the single row after the loaders
        // have run.
        _cursor.moveToPosition(-1);
        // The loaders run inside the transaction and fill the lists that the result will hold.
        loadParagraphsBySection(_collectionParagraphs);
        loadItemsBySection(_collectionUnnamed);
        final CompleteSectionRelation _result;
        // Only the first row is read. moveToFirst returns false when no section has the id, and
        // the method then returns null instead of an empty relation.
        if (_cursor.moveToFirst()) {
          final SectionEntity _tmpSection;
          // Same all-null rule as the list queries: the section is null only when every column is
          // null.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfStyleType))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpChapter;
            _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSectionRef;
            _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
            final int _tmpOrderValue;
            _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpAnnotation;
            _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
            final int _tmpSubType;
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpStyleType;
            _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
            // The argument order matches the list queries; the same column-to-parameter mapping
            // must be kept in all four section builders.
            _tmpSection = new SectionEntity(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
          }  else  {
            _tmpSection = null;
          }
          ArrayList<CompleteParagrapheRelation> _tmpParagraphsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_2);
          }
          // The fallback keeps the paragraphs list non-null even when the id column is null.
          if (_tmpParagraphsCollection == null) {
            _tmpParagraphsCollection = new ArrayList<CompleteParagrapheRelation>();
          }
          ArrayList<CategoryItem> _tmpItemCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpItemCollection = _collectionUnnamed.get(_tmpKey_3);
          }
          // The same fallback applies to items.
          if (_tmpItemCollection == null) {
            _tmpItemCollection = new ArrayList<CategoryItem>();
          }
          _result = new CompleteSectionRelation();
          _result.setSection(_tmpSection);
          _result.setParagraphs(_tmpParagraphsCollection);
          _result.setItems(_tmpItemCollection);
        }  else  {
          // A null result here is still followed by setTransactionSuccessful, so an empty lookup
          // counts as a successful transaction.
          _result = null;
        }
        // __db.setTransactionSuccessful() is reached only after the result is fully built; an exception from a child
        // loader skips it, and control goes straight to the finally blocks.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // __db.endTransaction() runs in the outer finally, after the cursor and statement are released, on both
      // the success and the failure path.
      __db.endTransaction();
    }
  }

  /**
   * Builds the same nested relations as the other list queries but filters on parent only and
   * sorts by order_value ascending. Rows with order_values 3, 1, 2 come back as 1, 2, 3, and ties
   * have no defined order. Children inside each section are not sorted.
   */
  @Override
  public List<CompleteSectionRelation> getSectionsByParent(final int parent) {
    // Only the top-level section list is ordered. The child loaders' SQL has no ORDER BY, so
    // paragraph and item order within a section is not tied to their order_value.
    final String _sql = "SELECT * FROM section where parent = ? ORDER BY order_value";
    final int _inputArgCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputArgCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    __db.assertNotSuspendingTransaction();
    // No transaction is opened here, so the section query and each loader query run as separate
    // statements.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "style_type");
      final androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>> _collectionParagraphs = new androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>>();
      final androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>();
      // The first pass registers each non-null section id once in both maps, whatever the ORDER
      // BY.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CompleteParagrapheRelation> _tmpRelation = _collectionParagraphs.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CompleteParagrapheRelation>();
            _collectionParagraphs.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CategoryItem> _tmpRelation_1 = _collectionUnnamed.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<CategoryItem>();
            _collectionUnnamed.put(_tmpKey_1, _tmpRelation_1);
          }
        }
      }
      // Rewinds so the build loop revisits rows in the same order_value order.
      _cursor.moveToPosition(-1);
      // Fills paragraph lists keyed by section id before the build pass attaches them.
      loadParagraphsBySection(_collectionParagraphs);
      // Fills item lists keyed by section id; this is independent of the paragraph loader.
      loadItemsBySection(_collectionUnnamed);
      final List<CompleteSectionRelation> _result = new ArrayList<CompleteSectionRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteSectionRelation _item;
        final SectionEntity _tmpSection;
        // A section entity is built unless all eleven columns are null.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfStyleType))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpChapter;
          _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
          final int _tmpParent;
          _tmpParent = _cursor.getInt(_cursorIndexOfParent);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSectionRef;
          _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
          final int _tmpOrderValue;
          _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final String _tmpCover;
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
          final String _tmpStyleType;
          _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
          _tmpSection = new SectionEntity(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
        }  else  {
          _tmpSection = null;
        }
        // The paragraphs list comes from the map when the id is non-null, otherwise a new empty
        // list.
        ArrayList<CompleteParagrapheRelation> _tmpParagraphsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_2);
        }
        if (_tmpParagraphsCollection == null) {
          _tmpParagraphsCollection = new ArrayList<CompleteParagrapheRelation>();
        }
        // The items list is chosen the same way.
        ArrayList<CategoryItem> _tmpItemCollection = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpItemCollection = _collectionUnnamed.get(_tmpKey_3);
        }
        if (_tmpItemCollection == null) {
          _tmpItemCollection = new ArrayList<CategoryItem>();
        }
        _item = new CompleteSectionRelation();
        _item.setSection(_tmpSection);
        _item.setParagraphs(_tmpParagraphsCollection);
        _item.setItems(_tmpItemCollection);
        // Appending in cursor order keeps the ORDER BY order_value sequence in the returned list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the id of a section whose title equals the argument exactly, or 0 when none does.
   * There is no ORDER BY, so with several equal titles which id comes back is unspecified. A real
   * section with id 0 cannot be told apart from no match.
   */
  @Override
  public int getSectionIdByTitle(final String title) {
    final String _sql = "SELECT id from section where title = ? ";
    final int _inputArgCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputArgCount);
    int _argIndex = 1;
    // A null title binds SQL NULL. Because title = NULL is never true in SQL, a null argument
    // always yields 0.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // Only one int column is read, and no nested relations are built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads column 0, the only selected column id, from the first row. Any further matching rows
      // are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // 0 is the no-match value; callers cannot distinguish it from a stored id of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a lazy Single listing id, title and sub_type of sections with parent 0 and the given
   * sub_type whose title starts with the argument. No paragraphs, items or contents are loaded.
   */
  @Override
  public Single<List<MinimumSection2>> getSectionSummaries(final String title, final int subType) {
    // The SQL appends a percent sign to the bound text, making a prefix pattern. Binding "Chap"
    // gives "Chap%", which matches "Chapter 2" but not "A Chapter". A percent sign or underscore
    // inside the argument also acts as a wildcard.
    final String _sql = "SELECT id, title, sub_type from section where parent = 0 AND sub_type = ? AND title LIKE ?  || '%'";
    final int _inputArgCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputArgCount);
    // Binding happens when the method is called, not on subscription. Every subscription to the
    // returned Single queries with these same values.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subType);
    _argIndex = 2;
    // A null title makes the pattern NULL || '%', which is NULL, so LIKE matches no row and the
    // Single emits an empty list.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // RxRoom.createSingle defers the callable until subscription, so no database work happens
    // inside getSectionSummaries itself.
    return androidx.room.RxRoom.createSingle(new Callable<List<MinimumSection2>>() {
      @Override
      public List<MinimumSection2> call() throws Exception {
        // Unlike the blocking queries, this path does not call assertNotSuspendingTransaction
        // before reading.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          // Capacity equals the match count. With no matches the Single succeeds with an empty
          // list rather than failing.
          final List<MinimumSection2> _result = new ArrayList<MinimumSection2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MinimumSection2 _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpSubType;
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            // The MinimumSection2 arguments follow the selected columns: id, title, sub_type.
            _item = new MinimumSection2(_tmpId,_tmpTitle,_tmpSubType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays acquired so a later
          // subscription can execute the same bound query again.
          _cursor.close();
        }
      }

      // Releases the statement when the anonymous callable is finalized by the garbage collector.
      // This is tied to collection timing, not to the end of a subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same nested build as the other list queries, filtered by chapter and sub_type instead of
   * parent. There is no ORDER BY, and no matches give an empty list.
   */
  @Override
  public List<CompleteSectionRelation> getSectionsByChapterAndSubType(final int chapter,
      final int subType) {
    // Binding order matches the SQL: index 1 is chapter and index 2 is subType. Calling with (5,
    // 2) selects rows with chapter 5 and sub_type 2.
    final String _sql = "SELECT * from section where chapter = ? AND sub_type = ?";
    final int _inputArgCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputArgCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapter);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subType);
    __db.assertNotSuspendingTransaction();
    // This runs without a transaction, like getSectionsByParent.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "style_type");
      final androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>> _collectionParagraphs = new androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>>();
      final androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>();
      // Registers section ids for both child loaders before any child query runs.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CompleteParagrapheRelation> _tmpRelation = _collectionParagraphs.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CompleteParagrapheRelation>();
            _collectionParagraphs.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CategoryItem> _tmpRelation_1 = _collectionUnnamed.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<CategoryItem>();
            _collectionUnnamed.put(_tmpKey_1, _tmpRelation_1);
          }
        }
      }
      // Rewinds after the key scan so the build loop starts at the first row.
      _cursor.moveToPosition(-1);
      // Fills paragraphs keyed by section id, including their contents and items.
      loadParagraphsBySection(_collectionParagraphs);
      // Fills items keyed by section id, including their contents.
      loadItemsBySection(_collectionUnnamed);
      final List<CompleteSectionRelation> _result = new ArrayList<CompleteSectionRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteSectionRelation _item;
        final SectionEntity _tmpSection;
        // A row with any non-null column yields a SectionEntity; only an all-null row yields null.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfStyleType))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpChapter;
          _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
          final int _tmpParent;
          _tmpParent = _cursor.getInt(_cursorIndexOfParent);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSectionRef;
          _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
          final int _tmpOrderValue;
          _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final String _tmpCover;
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
          final String _tmpStyleType;
          _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
          _tmpSection = new SectionEntity(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
        }  else  {
          _tmpSection = null;
        }
        // Fallback to an empty list when the id is null.
        ArrayList<CompleteParagrapheRelation> _tmpParagraphsCollection = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_2);
        }
        if (_tmpParagraphsCollection == null) {
          _tmpParagraphsCollection = new ArrayList<CompleteParagrapheRelation>();
        }
        // Fallback for items, so neither list on the relation is ever null.
        ArrayList<CategoryItem> _tmpItemCollection = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpItemCollection = _collectionUnnamed.get(_tmpKey_3);
        }
        if (_tmpItemCollection == null) {
          _tmpItemCollection = new ArrayList<CategoryItem>();
        }
        _item = new CompleteSectionRelation();
        _item.setSection(_tmpSection);
        _item.setParagraphs(_tmpParagraphsCollection);
        _item.setItems(_tmpItemCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same summary query as getSectionSummaries but with parent supplied by the caller. Passing
   * parent 0 reproduces getSectionSummaries for the same title and subType.
   */
  @Override
  public Single<List<MinimumSection2>> searchSectionSummaries(final String title, final int subType,
      final int parent) {
    // The SQL placeholder order is parent, sub_type, title, while the method's parameter order is
    // title, subType, parent. The bind indices below follow the SQL, not the parameters.
    final String _sql = "SELECT id, title, sub_type from section where parent = ? AND sub_type = ? AND title LIKE ?  || '%'";
    final int _inputArgCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputArgCount);
    int _argIndex = 1;
    // Index 1 is parent, the first placeholder.
    _statement.bindLong(_argIndex, parent);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subType);
    // Index 3 is the prefix text; null binds NULL and leads to an empty result, as in
    // getSectionSummaries.
    _argIndex = 3;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // The query runs on each subscription with the values bound here.
    return androidx.room.RxRoom.createSingle(new Callable<List<MinimumSection2>>() {
      @Override
      public List<MinimumSection2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          // Rows are mapped one-to-one into MinimumSection2 values in cursor order; there is no
          // ORDER BY.
          final List<MinimumSection2> _result = new ArrayList<MinimumSection2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MinimumSection2 _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpSubType;
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            _item = new MinimumSection2(_tmpId,_tmpTitle,_tmpSubType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement is kept for further
          // subscriptions.
          _cursor.close();
        }
      }

      // The statement is released only when this callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each list in the map the paragraphs whose section column equals that list's key,
   * each with its contents and items. Keys with no paragraphs keep their empty lists. The caller
   * owns the map and this method only adds to the lists.
   */
  private void loadParagraphsBySection(
      final androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>> _map) {
    // An empty map issues no query, which happens when every top-level row had a null id or there
    // were no rows.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      // Example with 2500 keys: indices 0 to 998 form the first batch, 999 to 1997 the second, and
      // the remaining 502 are flushed after the loop. The inner maps hold the caller's own list
      // objects, so filling a batch fills the caller's lists.
      androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch of 999 re-enters this method. Since 999 is not greater than 999, that
        // call takes the single-query path below and never batches again.
        if (_tmpIndex == 999) {
          loadParagraphsBySection(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CompleteParagrapheRelation>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the partial last batch. With exactly 1998 keys, _tmpIndex is 0 here and no extra
      // call is made.
      if (_tmpIndex > 0) {
        loadParagraphsBySection(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns are id, section, item, parent, order_value and para_id. There is no
    // ORDER BY, so paragraphs within a section follow SQLite row order, not order_value.
    _stringBuilder.append("SELECT `id`,`section`,`item`,`parent`,`order_value`,`para_id` FROM `paragraph` WHERE `section` IN (");
    final int _inputSize = _map.size();
    // Writes one comma-separated placeholder per key; three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the key count, since the SQL has no fixed parameters besides
    // the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map index order into consecutive positions starting at 1, matching the
    // placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without the section column, rows cannot be matched to a key, so the method returns early
      // with the lists still empty. The finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "section");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups may return -1. Each later read checks for -1 and substitutes 0 for ints or
      // null for para_id.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
      final int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
      // Two nested maps keyed by paragraph id: one for contents and one for items. They are filled
      // by the loaders called below.
      final androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>>();
      final androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _collectionUnnamed_1 = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>();
      // First pass: registers each non-null paragraph id with empty lists in both nested maps.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CompleteContentRelation> _tmpRelation = _collectionUnnamed.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CompleteContentRelation>();
            _collectionUnnamed.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CategoryItem> _tmpRelation_1 = _collectionUnnamed_1.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<CategoryItem>();
            _collectionUnnamed_1.put(_tmpKey_1, _tmpRelation_1);
          }
        }
      }
      // Rewinds so the build pass re-reads the paragraph rows after the nested loaders have filled
      // their lists.
      _cursor.moveToPosition(-1);
      // Loads contents whose paragraph column matches these paragraph ids; each content also
      // brings its assets, styles and references.
      loadContentsByParagraph(_collectionUnnamed);
      // Loads items whose paragraph column matches; each item brings its own contents keyed by
      // item id.
      loadItemsByParagraph(_collectionUnnamed_1);
      // Second pass: builds one CompleteParagrapheRelation per row and appends it to the list of
      // the row's section.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
          // The row's section value picks the caller's list. A row whose section is not a key in
          // this map is skipped.
          final ArrayList<CompleteParagrapheRelation> _tmpRelation_2 = _map.get(_tmpKey_2);
          if (_tmpRelation_2 != null) {
            final ParagraphEntity _tmpParagraph;
            // The paragraph is null only when every column that exists in the cursor is null. A
            // row with just para_id set still yields an entity.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfSection != -1 && !_cursor.isNull(_cursorIndexOfSection)) || (_cursorIndexOfItem != -1 && !_cursor.isNull(_cursorIndexOfItem)) || (_cursorIndexOfParent != -1 && !_cursor.isNull(_cursorIndexOfParent)) || (_cursorIndexOfOrderValue != -1 && !_cursor.isNull(_cursorIndexOfOrderValue)) || (_cursorIndexOfParaId != -1 && !_cursor.isNull(_cursorIndexOfParaId))) {
              final int _tmpId;
              // An absent column reads as 0 here rather than failing, unlike the top-level section
              // queries.
              _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
              final int _tmpSection;
              _tmpSection = _cursorIndexOfSection == -1 ? 0 : _cursor.getInt(_cursorIndexOfSection);
              final int _tmpItem;
              _tmpItem = _cursorIndexOfItem == -1 ? 0 : _cursor.getInt(_cursorIndexOfItem);
              final int _tmpParent;
              _tmpParent = _cursorIndexOfParent == -1 ? 0 : _cursor.getInt(_cursorIndexOfParent);
              final int _tmpOrderValue;
              _tmpOrderValue = _cursorIndexOfOrderValue == -1 ? 0 : _cursor.getInt(_cursorIndexOfOrderValue);
              final String _tmpParaId;
              _tmpParaId = _cursorIndexOfParaId == -1 ? null : _cursor.getString(_cursorIndexOfParaId);
              _tmpParagraph = new ParagraphEntity(_tmpId,_tmpSection,_tmpItem,_tmpParent,_tmpOrderValue,_tmpParaId);
            }  else  {
              _tmpParagraph = null;
            }
            // The contents list is looked up by paragraph id, with an empty fallback so
            // setContents never gets null.
            ArrayList<CompleteContentRelation> _tmpContentsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpContentsCollection = _collectionUnnamed.get(_tmpKey_3);
            }
            if (_tmpContentsCollection == null) {
              _tmpContentsCollection = new ArrayList<CompleteContentRelation>();
            }
            // The items list is looked up the same way by paragraph id, with an empty fallback.
            ArrayList<CategoryItem> _tmpItemsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpItemsCollection = _collectionUnnamed_1.get(_tmpKey_4);
            }
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<CategoryItem>();
            }
            final CompleteParagrapheRelation _item_1 = new CompleteParagrapheRelation();
            _item_1.setParagraph(_tmpParagraph);
            _item_1.setContents(_tmpContentsCollection);
            _item_1.setItems(_tmpItemsCollection);
            // Appends to the caller's list in cursor order. Two paragraph rows for the same
            // section end up in one list.
            _tmpRelation_2.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally covers the early return when the key column is missing.
      _cursor.close();
    }
  }

  /**
   * Appends to each list the items whose section column equals its key, each carrying its
   * contents. An item row with both section and paragraph set can also be loaded by
   * loadItemsByParagraph, as a separate object.
   */
  private void loadItemsBySection(
      final androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      // Example with 1000 keys: the first 999 go out as one batch when _tmpIndex reaches 999, and
      // the single remaining key is flushed by the check after the loop.
      androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // The full batch is sent, then a fresh map is started so the next keys do not re-send
        // earlier ones.
        if (_tmpIndex == 999) {
          loadItemsBySection(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadItemsBySection(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns are read from item, matched on section. There is no ORDER BY, so item order in
    // a section follows SQLite row order.
    _stringBuilder.append("SELECT `id`,`paragraph`,`section`,`parent`,`annotation`,`item_id`,`order_value` FROM `item` WHERE `section` IN (");
    final int _inputSize = _map.size();
    // One placeholder is written per key, so the bound argument count below equals the map size.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the section column is absent, no row can be matched, and the lists stay empty.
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
      // Only one nested map, contents keyed by item id. Items have no nested paragraphs.
      final androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>>();
      // Registers each non-null item id so loadContentsByItem can fetch all of their contents in
      // one batched pass.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CompleteContentRelation> _tmpRelation = _collectionUnnamed.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CompleteContentRelation>();
            _collectionUnnamed.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewinds before the build pass re-reads the item rows.
      _cursor.moveToPosition(-1);
      // Fills content lists by item id, including each content's assets, styles and references.
      loadContentsByItem(_collectionUnnamed);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          // The row's section value selects the caller's list; rows for other keys are ignored.
          final ArrayList<CategoryItem> _tmpRelation_1 = _map.get(_tmpKey_1);
          if (_tmpRelation_1 != null) {
            final ItemEntity _tmpItem;
            // The item entity is null only when all seven present columns are null.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph)) || (_cursorIndexOfSection != -1 && !_cursor.isNull(_cursorIndexOfSection)) || (_cursorIndexOfParent != -1 && !_cursor.isNull(_cursorIndexOfParent)) || (_cursorIndexOfAnnotation != -1 && !_cursor.isNull(_cursorIndexOfAnnotation)) || (_cursorIndexOfItemId != -1 && !_cursor.isNull(_cursorIndexOfItemId)) || (_cursorIndexOfOrderValue != -1 && !_cursor.isNull(_cursorIndexOfOrderValue))) {
              final int _tmpId;
              _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
              final int _tmpParagraph;
              _tmpParagraph = _cursorIndexOfParagraph == -1 ? 0 : _cursor.getInt(_cursorIndexOfParagraph);
              final int _tmpSection;
              _tmpSection = _cursorIndexOfSection == -1 ? 0 : _cursor.getInt(_cursorIndexOfSection);
              final int _tmpParent;
              _tmpParent = _cursorIndexOfParent == -1 ? 0 : _cursor.getInt(_cursorIndexOfParent);
              final String _tmpAnnotation;
              // The annotation and item_id strings default to null when their columns are absent;
              // the int columns default to 0.
              _tmpAnnotation = _cursorIndexOfAnnotation == -1 ? null : _cursor.getString(_cursorIndexOfAnnotation);
              final String _tmpItemId;
              _tmpItemId = _cursorIndexOfItemId == -1 ? null : _cursor.getString(_cursorIndexOfItemId);
              final int _tmpOrderValue;
              _tmpOrderValue = _cursorIndexOfOrderValue == -1 ? 0 : _cursor.getInt(_cursorIndexOfOrderValue);
              // The constructor order is id, paragraph, section, parent, annotation, item_id,
              // order_value, which must match ItemEntity's parameters.
              _tmpItem = new ItemEntity(_tmpId,_tmpParagraph,_tmpSection,_tmpParent,_tmpAnnotation,_tmpItemId,_tmpOrderValue);
            }  else  {
              _tmpItem = null;
            }
            // The contents list is found by item id, with an empty fallback when the id is null.
            ArrayList<CompleteContentRelation> _tmpContentsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpContentsCollection = _collectionUnnamed.get(_tmpKey_2);
            }
            if (_tmpContentsCollection == null) {
              _tmpContentsCollection = new ArrayList<CompleteContentRelation>();
            }
            // Each CategoryItem wraps one item and its contents and is appended in cursor order.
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
   * Same item loading as loadItemsBySection, but rows are matched on the item's paragraph column.
   * It is called from loadParagraphsBySection with keys that are paragraph ids.
   */
  private void loadItemsByParagraph(
      final androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<CategoryItem>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // With exactly 999 keys the batching branch is not taken, since 999 is not greater than
        // 999, and one query binds all 999. Batching starts at 1000 keys.
        if (_tmpIndex == 999) {
          loadItemsByParagraph(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CategoryItem>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes whatever is left after the last full batch.
      if (_tmpIndex > 0) {
        loadItemsByParagraph(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns are identical to loadItemsBySection; only the WHERE column differs,
    // paragraph instead of section.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is paragraph. If it is absent, the method returns and the paragraph item
      // lists stay empty.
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
      // Contents keyed by item id are collected here, the same nesting as for section-level items.
      final androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CompleteContentRelation> _tmpRelation = _collectionUnnamed.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CompleteContentRelation>();
            _collectionUnnamed.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewinds after registering item ids.
      _cursor.moveToPosition(-1);
      // Fills the contents of these items before CategoryItem objects are built.
      loadContentsByItem(_collectionUnnamed);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          // The row's paragraph value picks the list belonging to that paragraph in the caller's
          // map.
          final ArrayList<CategoryItem> _tmpRelation_1 = _map.get(_tmpKey_1);
          if (_tmpRelation_1 != null) {
            final ItemEntity _tmpItem;
            // Null only if every present column is null, the same rule as the section-level item
            // loader.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph)) || (_cursorIndexOfSection != -1 && !_cursor.isNull(_cursorIndexOfSection)) || (_cursorIndexOfParent != -1 && !_cursor.isNull(_cursorIndexOfParent)) || (_cursorIndexOfAnnotation != -1 && !_cursor.isNull(_cursorIndexOfAnnotation)) || (_cursorIndexOfItemId != -1 && !_cursor.isNull(_cursorIndexOfItemId)) || (_cursorIndexOfOrderValue != -1 && !_cursor.isNull(_cursorIndexOfOrderValue))) {
              final int _tmpId;
              _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
              final int _tmpParagraph;
              _tmpParagraph = _cursorIndexOfParagraph == -1 ? 0 : _cursor.getInt(_cursorIndexOfParagraph);
              final int _tmpSection;
              _tmpSection = _cursorIndexOfSection == -1 ? 0 : _cursor.getInt(_cursorIndexOfSection);
              final int _tmpParent;
              _tmpParent = _cursorIndexOfParent == -1 ? 0 : _cursor.getInt(_cursorIndexOfParent);
              final String _tmpAnnotation;
              _tmpAnnotation = _cursorIndexOfAnnotation == -1 ? null : _cursor.getString(_cursorIndexOfAnnotation);
              final String _tmpItemId;
              _tmpItemId = _cursorIndexOfItemId == -1 ? null : _cursor.getString(_cursorIndexOfItemId);
              final int _tmpOrderValue;
              _tmpOrderValue = _cursorIndexOfOrderValue == -1 ? 0 : _cursor.getInt(_cursorIndexOfOrderValue);
              // The ItemEntity argument order matches loadItemsBySection, so both loaders build
              // identical entities from identical rows.
              _tmpItem = new ItemEntity(_tmpId,_tmpParagraph,_tmpSection,_tmpParent,_tmpAnnotation,_tmpItemId,_tmpOrderValue);
            }  else  {
              _tmpItem = null;
            }
            ArrayList<CompleteContentRelation> _tmpContentsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpContentsCollection = _collectionUnnamed.get(_tmpKey_2);
            }
            if (_tmpContentsCollection == null) {
              _tmpContentsCollection = new ArrayList<CompleteContentRelation>();
            }
            // The item and its contents are wrapped and appended to the paragraph's list.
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
   * Appends to each list the contents whose item column equals its key, each with four child lists
   * keyed by content id: assets, styles, intra references and cross references.
   */
  private void loadContentsByItem(
      final androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Example with 3000 keys: three full batches of 999 are flushed inside the loop, and the
        // remaining 3 keys are flushed afterwards.
        if (_tmpIndex == 999) {
          loadContentsByItem(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadContentsByItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY, so text_order is read but not used to sort; contents follow SQLite row
    // order.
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
    // Cursor rows are read twice, once to register content ids and once to build.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the item column is absent, contents cannot be matched and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "item");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfTextOrder = CursorUtil.getColumnIndex(_cursor, "text_order");
      // Four maps keyed by content id. After the first pass each holds the same key set, each with
      // its own list per key.
      final androidx.collection.LongSparseArray<ArrayList<AssetEntity>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<AssetEntity>>();
      final androidx.collection.LongSparseArray<ArrayList<StyleEntity>> _collectionUnnamed_1 = new androidx.collection.LongSparseArray<ArrayList<StyleEntity>>();
      final androidx.collection.LongSparseArray<ArrayList<IntraRefEntity>> _collectionUnnamed_2 = new androidx.collection.LongSparseArray<ArrayList<IntraRefEntity>>();
      final androidx.collection.LongSparseArray<ArrayList<CrossRefEntity>> _collectionUnnamed_3 = new androidx.collection.LongSparseArray<ArrayList<CrossRefEntity>>();
      // The first pass registers every non-null content id in all four maps.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AssetEntity> _tmpRelation = _collectionUnnamed.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<AssetEntity>();
            _collectionUnnamed.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<StyleEntity> _tmpRelation_1 = _collectionUnnamed_1.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<StyleEntity>();
            _collectionUnnamed_1.put(_tmpKey_1, _tmpRelation_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<IntraRefEntity> _tmpRelation_2 = _collectionUnnamed_2.get(_tmpKey_2);
          if (_tmpRelation_2 == null) {
            _tmpRelation_2 = new ArrayList<IntraRefEntity>();
            _collectionUnnamed_2.put(_tmpKey_2, _tmpRelation_2);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CrossRefEntity> _tmpRelation_3 = _collectionUnnamed_3.get(_tmpKey_3);
          if (_tmpRelation_3 == null) {
            _tmpRelation_3 = new ArrayList<CrossRefEntity>();
            _collectionUnnamed_3.put(_tmpKey_3, _tmpRelation_3);
          }
        }
      }
      // Rewinds so the build pass can re-read the content rows after the leaf loaders run.
      _cursor.moveToPosition(-1);
      // The four leaf loaders each fill only their own map, so their order does not affect the
      // result. Each issues its own query per batch of up to 999 content ids.
      loadAssets(_collectionUnnamed);
      loadStyles(_collectionUnnamed_1);
      loadIntraRefs(_collectionUnnamed_2);
      loadCrossRefs(_collectionUnnamed_3);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
          // The row's item value picks the caller's list; rows for other keys are skipped.
          final ArrayList<CompleteContentRelation> _tmpRelation_4 = _map.get(_tmpKey_4);
          if (_tmpRelation_4 != null) {
            final ContentEntity _tmpContent;
            // The content entity is null only when all five present columns are null.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph)) || (_cursorIndexOfItem != -1 && !_cursor.isNull(_cursorIndexOfItem)) || (_cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText)) || (_cursorIndexOfTextOrder != -1 && !_cursor.isNull(_cursorIndexOfTextOrder))) {
              final int _tmpId;
              _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
              final int _tmpParagraph;
              _tmpParagraph = _cursorIndexOfParagraph == -1 ? 0 : _cursor.getInt(_cursorIndexOfParagraph);
              final int _tmpItem;
              _tmpItem = _cursorIndexOfItem == -1 ? 0 : _cursor.getInt(_cursorIndexOfItem);
              final String _tmpText;
              // The text defaults to null when the column is absent; ints default to 0.
              _tmpText = _cursorIndexOfText == -1 ? null : _cursor.getString(_cursorIndexOfText);
              final int _tmpTextOrder;
              _tmpTextOrder = _cursorIndexOfTextOrder == -1 ? 0 : _cursor.getInt(_cursorIndexOfTextOrder);
              // The constructor order is id, paragraph, item, text, text_order.
              _tmpContent = new ContentEntity(_tmpId,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
            }  else  {
              _tmpContent = null;
            }
            // Each of the four lists below is looked up by content id and replaced with an empty
            // list when missing, so none of the setters receives null.
            ArrayList<AssetEntity> _tmpAssetsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpAssetsCollection = _collectionUnnamed.get(_tmpKey_5);
            }
            if (_tmpAssetsCollection == null) {
              _tmpAssetsCollection = new ArrayList<AssetEntity>();
            }
            ArrayList<StyleEntity> _tmpStylesCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpStylesCollection = _collectionUnnamed_1.get(_tmpKey_6);
            }
            if (_tmpStylesCollection == null) {
              _tmpStylesCollection = new ArrayList<StyleEntity>();
            }
            ArrayList<IntraRefEntity> _tmpIntraRefsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpIntraRefsCollection = _collectionUnnamed_2.get(_tmpKey_7);
            }
            if (_tmpIntraRefsCollection == null) {
              _tmpIntraRefsCollection = new ArrayList<IntraRefEntity>();
            }
            ArrayList<CrossRefEntity> _tmpCrossRefsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              _tmpCrossRefsCollection = _collectionUnnamed_3.get(_tmpKey_8);
            }
            if (_tmpCrossRefsCollection == null) {
              _tmpCrossRefsCollection = new ArrayList<CrossRefEntity>();
            }
            // The relation bundles the content with its four lists and is appended in cursor
            // order.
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
   * Appends to each list the style rows whose content column equals its key. Styles have no
   * children, so there is a single pass and no rewind. A StyleEntity is built for every matched
   * row, with no all-null check, so entries are never null.
   */
  private void loadStyles(
      final androidx.collection.LongSparseArray<ArrayList<StyleEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<StyleEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<StyleEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch of 999 re-enters this method and takes the single-query path.
        if (_tmpIndex == 999) {
          loadStyles(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<StyleEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the remainder after the loop.
      if (_tmpIndex > 0) {
        loadStyles(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // glossary_text is read as an int below, while style_type and html_content are read as
    // strings.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the content column, styles cannot be matched and each list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
      final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndex(_cursor, "html_content");
      // One pass: match, build, append. Nothing nests below styles.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The row's content value picks the list; a row whose key is not in the map is skipped.
          final ArrayList<StyleEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final StyleEntity _item_1;
            final int _tmpId;
            // Absent columns read as 0 for ints and null for strings.
            _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
            final int _tmpGlossaryText;
            _tmpGlossaryText = _cursorIndexOfGlossaryText == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryText);
            final int _tmpContent;
            _tmpContent = _cursorIndexOfContent == -1 ? 0 : _cursor.getInt(_cursorIndexOfContent);
            final String _tmpStyleType;
            _tmpStyleType = _cursorIndexOfStyleType == -1 ? null : _cursor.getString(_cursorIndexOfStyleType);
            final String _tmpHtmlContent;
            _tmpHtmlContent = _cursorIndexOfHtmlContent == -1 ? null : _cursor.getString(_cursorIndexOfHtmlContent);
            // The constructor order is id, glossary_text, content, style_type, html_content.
            _item_1 = new StyleEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpStyleType,_tmpHtmlContent);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list the intra_ref rows whose content column equals its key. Like the other
   * leaf loaders, it reads the cursor once and builds an entity for every matched row without a
   * null check.
   */
  private void loadIntraRefs(
      final androidx.collection.LongSparseArray<ArrayList<IntraRefEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<IntraRefEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<IntraRefEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // The batch is flushed at 999 keys; the recursive call handles it with one query.
        if (_tmpIndex == 999) {
          loadIntraRefs(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<IntraRefEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the remainder after the loop.
      if (_tmpIndex > 0) {
        loadIntraRefs(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // glossary_text is read as an int below, while chapter_ref, intra_ref_id and para_id are read
    // as strings.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is content; if it is absent, the method returns with the lists unchanged.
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
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows are grouped by content id into the caller's lists, in cursor order.
          final ArrayList<IntraRefEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final IntraRefEntity _item_1;
            final int _tmpId;
            // Absent ints default to 0 and absent strings to null.
            _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
            final int _tmpGlossaryText;
            _tmpGlossaryText = _cursorIndexOfGlossaryText == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryText);
            final int _tmpContent;
            _tmpContent = _cursorIndexOfContent == -1 ? 0 : _cursor.getInt(_cursorIndexOfContent);
            final String _tmpChapterRef;
            _tmpChapterRef = _cursorIndexOfChapterRef == -1 ? null : _cursor.getString(_cursorIndexOfChapterRef);
            final String _tmpIntraRefId;
            _tmpIntraRefId = _cursorIndexOfIntraRefId == -1 ? null : _cursor.getString(_cursorIndexOfIntraRefId);
            final String _tmpParaId;
            _tmpParaId = _cursorIndexOfParaId == -1 ? null : _cursor.getString(_cursorIndexOfParaId);
            // The constructor order is id, glossary_text, content, chapter_ref, intra_ref_id,
            // para_id.
            _item_1 = new IntraRefEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpChapterRef,_tmpIntraRefId,_tmpParaId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list the cross_ref rows whose content column equals its key, in a single pass
   * with no null check on the entity.
   */
  private void loadCrossRefs(
      final androidx.collection.LongSparseArray<ArrayList<CrossRefEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<CrossRefEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CrossRefEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // The batch is flushed at 999 keys.
        if (_tmpIndex == 999) {
          loadCrossRefs(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CrossRefEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the remainder after the loop.
      if (_tmpIndex > 0) {
        loadCrossRefs(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There are four columns; section_ref is the only string and the others are read as ints.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the content column is absent, nothing is attached.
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
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The row's content value selects the list; unmatched rows are skipped.
          final ArrayList<CrossRefEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CrossRefEntity _item_1;
            final int _tmpId;
            _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
            final int _tmpGlossaryText;
            _tmpGlossaryText = _cursorIndexOfGlossaryText == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryText);
            final int _tmpContent;
            _tmpContent = _cursorIndexOfContent == -1 ? 0 : _cursor.getInt(_cursorIndexOfContent);
            final String _tmpSectionRef;
            _tmpSectionRef = _cursorIndexOfSectionRef == -1 ? null : _cursor.getString(_cursorIndexOfSectionRef);
            // The constructor order is id, glossary_text, content, section_ref.
            _item_1 = new CrossRefEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpSectionRef);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list the asset rows whose content column equals its key. It reads the widest
   * leaf row, nine columns, in one pass and builds an entity for every matched row.
   */
  private void loadAssets(
      final androidx.collection.LongSparseArray<ArrayList<AssetEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<AssetEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AssetEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // The batch is flushed at 999 keys.
        if (_tmpIndex == 999) {
          loadAssets(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AssetEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the remainder after the loop.
      if (_tmpIndex > 0) {
        loadAssets(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // cross_ref, glossary_text and content are read as ints; asset_ref, title, caption, source and
    // link are read as strings.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the content column, assets cannot be matched and the lists stay empty.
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
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The row's content value picks the caller's list, and the asset is appended in cursor
          // order.
          final ArrayList<AssetEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final AssetEntity _item_1;
            final int _tmpId;
            // Each absent column falls back independently: 0 for the four int fields and null for
            // the five string fields.
            _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
            final int _tmpCrossRef;
            _tmpCrossRef = _cursorIndexOfCrossRef == -1 ? 0 : _cursor.getInt(_cursorIndexOfCrossRef);
            final int _tmpGlossaryText;
            _tmpGlossaryText = _cursorIndexOfGlossaryText == -1 ? 0 : _cursor.getInt(_cursorIndexOfGlossaryText);
            final int _tmpContent;
            _tmpContent = _cursorIndexOfContent == -1 ? 0 : _cursor.getInt(_cursorIndexOfContent);
            final String _tmpAssetRef;
            _tmpAssetRef = _cursorIndexOfAssetRef == -1 ? null : _cursor.getString(_cursorIndexOfAssetRef);
            final String _tmpTitle;
            _tmpTitle = _cursorIndexOfTitle == -1 ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCaption;
            _tmpCaption = _cursorIndexOfCaption == -1 ? null : _cursor.getString(_cursorIndexOfCaption);
            final String _tmpSource;
            _tmpSource = _cursorIndexOfSource == -1 ? null : _cursor.getString(_cursorIndexOfSource);
            final String _tmpLink;
            _tmpLink = _cursorIndexOfLink == -1 ? null : _cursor.getString(_cursorIndexOfLink);
            // The nine arguments follow the selected column order; reordering the string arguments
            // would compile and mix up title, caption, source and link.
            _item_1 = new AssetEntity(_tmpId,_tmpCrossRef,_tmpGlossaryText,_tmpContent,_tmpAssetRef,_tmpTitle,_tmpCaption,_tmpSource,_tmpLink);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same content loading as loadContentsByItem, but rows are matched on paragraph and the keys are
   * paragraph ids. A content row with both paragraph and item set can appear twice, as separate
   * objects, once under the paragraph and once under its item.
   */
  private void loadContentsByParagraph(
      final androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // The batch is flushed at 999 keys.
        if (_tmpIndex == 999) {
          loadContentsByParagraph(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CompleteContentRelation>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the remainder after the loop.
      if (_tmpIndex > 0) {
        loadContentsByParagraph(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns are identical to loadContentsByItem, filtered on paragraph instead of
    // item, with no ORDER BY.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the paragraph column is absent, no content is attached to any paragraph.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "paragraph");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfTextOrder = CursorUtil.getColumnIndex(_cursor, "text_order");
      // Four maps keyed by content id, filled by the same leaf loaders used for item contents.
      final androidx.collection.LongSparseArray<ArrayList<AssetEntity>> _collectionUnnamed = new androidx.collection.LongSparseArray<ArrayList<AssetEntity>>();
      final androidx.collection.LongSparseArray<ArrayList<StyleEntity>> _collectionUnnamed_1 = new androidx.collection.LongSparseArray<ArrayList<StyleEntity>>();
      final androidx.collection.LongSparseArray<ArrayList<IntraRefEntity>> _collectionUnnamed_2 = new androidx.collection.LongSparseArray<ArrayList<IntraRefEntity>>();
      final androidx.collection.LongSparseArray<ArrayList<CrossRefEntity>> _collectionUnnamed_3 = new androidx.collection.LongSparseArray<ArrayList<CrossRefEntity>>();
      // The first pass registers each non-null content id in all four maps.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AssetEntity> _tmpRelation = _collectionUnnamed.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<AssetEntity>();
            _collectionUnnamed.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<StyleEntity> _tmpRelation_1 = _collectionUnnamed_1.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<StyleEntity>();
            _collectionUnnamed_1.put(_tmpKey_1, _tmpRelation_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<IntraRefEntity> _tmpRelation_2 = _collectionUnnamed_2.get(_tmpKey_2);
          if (_tmpRelation_2 == null) {
            _tmpRelation_2 = new ArrayList<IntraRefEntity>();
            _collectionUnnamed_2.put(_tmpKey_2, _tmpRelation_2);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CrossRefEntity> _tmpRelation_3 = _collectionUnnamed_3.get(_tmpKey_3);
          if (_tmpRelation_3 == null) {
            _tmpRelation_3 = new ArrayList<CrossRefEntity>();
            _collectionUnnamed_3.put(_tmpKey_3, _tmpRelation_3);
          }
        }
      }
      // Rewinds before the build pass.
      _cursor.moveToPosition(-1);
      // The leaf loaders fill assets, styles, intra references and cross references for all of
      // these contents, batching beyond 999 ids.
      loadAssets(_collectionUnnamed);
      loadStyles(_collectionUnnamed_1);
      loadIntraRefs(_collectionUnnamed_2);
      loadCrossRefs(_collectionUnnamed_3);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
          // The row's paragraph value picks the caller's list.
          final ArrayList<CompleteContentRelation> _tmpRelation_4 = _map.get(_tmpKey_4);
          if (_tmpRelation_4 != null) {
            final ContentEntity _tmpContent;
            // The content entity is null only when every present column is null.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph)) || (_cursorIndexOfItem != -1 && !_cursor.isNull(_cursorIndexOfItem)) || (_cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText)) || (_cursorIndexOfTextOrder != -1 && !_cursor.isNull(_cursorIndexOfTextOrder))) {
              final int _tmpId;
              _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
              final int _tmpParagraph;
              _tmpParagraph = _cursorIndexOfParagraph == -1 ? 0 : _cursor.getInt(_cursorIndexOfParagraph);
              final int _tmpItem;
              _tmpItem = _cursorIndexOfItem == -1 ? 0 : _cursor.getInt(_cursorIndexOfItem);
              final String _tmpText;
              _tmpText = _cursorIndexOfText == -1 ? null : _cursor.getString(_cursorIndexOfText);
              final int _tmpTextOrder;
              _tmpTextOrder = _cursorIndexOfTextOrder == -1 ? 0 : _cursor.getInt(_cursorIndexOfTextOrder);
              _tmpContent = new ContentEntity(_tmpId,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
            }  else  {
              _tmpContent = null;
            }
            // The four child lists are looked up by content id, each with an empty fallback.
            ArrayList<AssetEntity> _tmpAssetsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpAssetsCollection = _collectionUnnamed.get(_tmpKey_5);
            }
            if (_tmpAssetsCollection == null) {
              _tmpAssetsCollection = new ArrayList<AssetEntity>();
            }
            ArrayList<StyleEntity> _tmpStylesCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpStylesCollection = _collectionUnnamed_1.get(_tmpKey_6);
            }
            if (_tmpStylesCollection == null) {
              _tmpStylesCollection = new ArrayList<StyleEntity>();
            }
            ArrayList<IntraRefEntity> _tmpIntraRefsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpIntraRefsCollection = _collectionUnnamed_2.get(_tmpKey_7);
            }
            if (_tmpIntraRefsCollection == null) {
              _tmpIntraRefsCollection = new ArrayList<IntraRefEntity>();
            }
            ArrayList<CrossRefEntity> _tmpCrossRefsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              _tmpCrossRefsCollection = _collectionUnnamed_3.get(_tmpKey_8);
            }
            if (_tmpCrossRefsCollection == null) {
              _tmpCrossRefsCollection = new ArrayList<CrossRefEntity>();
            }
            // The relation bundles the content with its four lists and is appended to the
            // paragraph's list in cursor order.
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
      // The cursor is closed on every exit, including the early return for a missing paragraph
      // column.
      _cursor.close();
    }
  }
}
