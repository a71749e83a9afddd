/*
 * Loads every pf_overview_item row sorted by order_value and pairs each with its pf_question rows
 * as a CompleteOverviewItemRelation. getOverviewItems scans its cursor once to register an empty
 * question list per overview id, rewinds, calls loadQuestions to fill those lists, then scans
 * again to build the results around the same list objects. loadQuestions splits key sets above
 * Room's bind-parameter limit into batches and otherwise runs one IN query, appending each
 * question to the list of its overview_item.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;

import app.content3.OverviewItemEntity;
import app.content3.QuestionEntity;
import relation.CompleteOverviewItemRelation;

import java.util.ArrayList;
import java.util.List;

public final class RoomOverviewDao implements OverviewDao {
  private final RoomDatabase database;

  public RoomOverviewDao(final RoomDatabase database) {
    this.database = database;
  }

  /**
   * Returns one relation per overview row in order_value order; an empty table gives an empty
   * list. The order comes only from the SQL, since the second pass appends rows as the cursor
   * yields them.
   */
  @Override
  public List<CompleteOverviewItemRelation> getOverviewItems() {
    final String sql = "SELECT * FROM pf_overview_item  ORDER BY order_value";
    // Zero arguments: the query has no placeholders, so nothing is bound.
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql,0);

    database.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(database,statement,true,null);
    try {

      // These four names must exist in pf_overview_item, or getColumnIndexOrThrow throws before
      // any row is read.
      final int overviewItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int overviewItemTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_title");
      final int overviewItemOrderValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_value");
      final int overviewItemTotalQuestions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "total_questions");

      // Keyed by overview id; only non-null ids are registered, and duplicate ids share one list.
      final androidx.collection.LongSparseArray<ArrayList<QuestionEntity>> _collectionQuestions = new androidx.collection.LongSparseArray<ArrayList<QuestionEntity>>();
      while (cursor.moveToNext()) {
        if (!cursor.isNull(overviewItemId)) {
          final long _tmpKey = cursor.getLong(overviewItemId);
          ArrayList<QuestionEntity> _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey);
          if (_tmpQuestionsCollection == null) {
            _tmpQuestionsCollection = new ArrayList<QuestionEntity>();
            _collectionQuestions.put(_tmpKey, _tmpQuestionsCollection);
          }
        }
      }
      // Rewinding is required so the build loop below sees every row again; loadQuestions must run
      // first so each list is filled when it is attached.
      cursor.moveToPosition(-1);
      loadQuestions(_collectionQuestions);
      final List<CompleteOverviewItemRelation> _result = new ArrayList<CompleteOverviewItemRelation>(cursor.getCount());
      while (cursor.moveToNext()) {
        final OverviewItemEntity _tmpOverviewItem;
        // The overview entity is null only when all four columns are null.
        if (cursor.isNull(overviewItemId) && cursor.isNull(overviewItemTitle) && cursor.isNull(overviewItemOrderValue) && cursor.isNull(overviewItemTotalQuestions)) {
          _tmpOverviewItem = null;
        } else {
          final int _tmpId = cursor.getInt(overviewItemId);
          final String _tmpTitle = cursor.getString(overviewItemTitle);
          final int _tmpOrderValue = cursor.getInt(overviewItemOrderValue);
          final int _tmpTotalQuestions = cursor.getInt(overviewItemTotalQuestions);
          _tmpOverviewItem = new OverviewItemEntity(_tmpId,_tmpTitle,_tmpOrderValue,_tmpTotalQuestions);
        }
        ArrayList<QuestionEntity> _tmpQuestionsCollection_1 = null;
        if (!cursor.isNull(overviewItemId)) {
          final long _tmpKey_1 = cursor.getLong(overviewItemId);
          _tmpQuestionsCollection_1 = _collectionQuestions.get(_tmpKey_1);
        }
        // A null or unregistered id gets a new empty list, so setQuestions never receives null.
        final ArrayList<QuestionEntity> _tmpQuestionsCollection_2 = _tmpQuestionsCollection_1 != null ? _tmpQuestionsCollection_1 : new ArrayList<QuestionEntity>();
        final CompleteOverviewItemRelation _item;
        _item = new CompleteOverviewItemRelation();
        _item.setOverviewItem(_tmpOverviewItem);
        _item.setQuestions(_tmpQuestionsCollection_2);
        _result.add(_item);
      }

      return _result;
    } finally {
      // Closes the cursor and returns the statement to Room's pool even when reading fails.
      cursor.close();
      statement.release();
    }
  }

  /**
   * Fills the lists in _map, keyed by overview id, with one QuestionEntity per pf_question row
   * whose overview_item matches a key. Questions within a list keep the order SQLite returns,
   * since this query has no ORDER BY; missing columns give 0 for ints and null for the answer and
   * question strings.
   */
  private void loadQuestions(
          final LongSparseArray<ArrayList<QuestionEntity>> _map)
  {
    if(_map.isEmpty())
      return;
    // Split the keys into batches that fit the bind-parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)
    {
      LongSparseArray<ArrayList<QuestionEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<QuestionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Acts as a while loop; each full batch of MAX_BIND_PARAMETER_CNT keys is loaded by a
      // recursive call whose map is small enough to take the direct path, and the batch shares the
      // caller's lists.
      for (; _mapIndex < _limit; )
      {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT)
        {
          loadQuestions(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<QuestionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0)
      {
        loadQuestions(_tmpInnerMap);
      }
      // Falling through would query all keys again in one oversized statement and add each
      // question a second time.
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`answer`,`question`,`order_value`,`overview_item`,`reference_id` FROM `pf_question` WHERE `overview_item` IN (");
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
    final Cursor _cursor = androidx.room.util.DBUtil.query(database,_stmt,false,null);

    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "overview_item");
      // Without an overview_item column no question can be matched, so all lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfAnswer = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "answer");
      final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "question");
      final int _cursorIndexOfOrderValue = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "order_value");
      final int _cursorIndexOfOverviewItem = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "overview_item");
      final int _cursorIndexOfReferenceId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "reference_id");

      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);

        final ArrayList<QuestionEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key is not in this call's map are ignored; with batching, each call fills
        // only the lists of its own batch.
        if (_tmpRelation != null) {
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpAnswer;
          if (_cursorIndexOfAnswer == -1) {
            _tmpAnswer = null;
          } else {
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
          }
          final String _tmpQuestion;
          if (_cursorIndexOfQuestion == -1) {
            _tmpQuestion = null;
          } else {
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
          }
          final int _tmpOrderValue;
          if (_cursorIndexOfOrderValue == -1) {
            _tmpOrderValue = 0;
          } else {
            _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
          }
          final int _tmpOverviewItem;
          if (_cursorIndexOfOverviewItem == -1) {
            _tmpOverviewItem = 0;
          } else {
            _tmpOverviewItem = _cursor.getInt(_cursorIndexOfOverviewItem);
          }
          final int _tmpReferenceId;
          if (_cursorIndexOfReferenceId == -1) {
            _tmpReferenceId = 0;
          } else {
            _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
          }
          final QuestionEntity _item_1;
          _item_1 = new QuestionEntity(_tmpId,_tmpAnswer,_tmpQuestion,_tmpOrderValue,_tmpOverviewItem,_tmpReferenceId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

}
