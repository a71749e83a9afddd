/*
 * Loads every ck_topic row with its questions and each question's answer choices, building
 * CompleteTopic objects that hold CompleteQuestion objects, which hold CKChoiceEntity lists.
 * getAllSummaries reads the topics, then calls loadQuestions with a map from topic id to an empty
 * list. loadQuestions fills those lists and in turn calls loadChoices with a map from question id
 * to an empty list. Each level sends one IN query per batch of at most 999 keys and appends rows
 * into the lists it was handed. Parents therefore see results through the shared list objects, not
 * through return values.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;

import app.content3.CKChoiceEntity;
import app.content3.CKQuestionEntity;
import app.content3.CKTopicEntity;
import relation.CompleteQuestion;
import relation.CompleteTopic;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The unchecked suppression covers the raw new ArrayList() fallbacks assigned to generic list
 * variables.
 */
@SuppressWarnings("unchecked")
public final class RoomTopicDao implements ConstantSummaryDao {
    private final RoomDatabase __db;

    public RoomTopicDao(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Returns one CompleteTopic per ck_topic row, in cursor order, with its questions filled in.
     * The cursor is walked twice: the first pass only gathers distinct topic ids, so all questions
     * can be fetched in bulk before any result object is built.
     */
    @Override
    public List<CompleteTopic> getAllSummaries() {
        final String _sql = "SELECT * FROM ck_topic";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard against running this blocking query inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final ArrayMap<String, ArrayList<CompleteQuestion>> _collectionQuestions = new ArrayMap<>();
            while (_cursor.moveToNext()) {
                // Rows with a null id get no map entry and end up with an empty question list
                // below; duplicate ids share one entry.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    if (_collectionQuestions.get(_tmpKey) == null) {
                        _collectionQuestions.put(_tmpKey, new ArrayList<CompleteQuestion>());
                    }
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; afterwards each value holds that topic's questions, or
            // stays empty when none match.
            loadQuestions(_collectionQuestions);
            final List<CompleteTopic> _result = new ArrayList<CompleteTopic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CompleteTopic _item;
                final CKTopicEntity _tmpTopic;
                // The topic is null only when both id and name are null; a row with just one of
                // them set still yields an entity, with null for the other field.
                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _tmpTopic = new CKTopicEntity(_tmpId,_tmpName);
                } else {
                    _tmpTopic = null;
                }
                final ArrayList<CompleteQuestion> _tmpQuestionsCollection;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    // Rows repeating an id receive the same list instance; a null id falls back to
                    // a new empty list below, so setQuestions never gets null.
                    _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey_1);
                } else {
                    _tmpQuestionsCollection = null;
                }
                ArrayList<CompleteQuestion> _tmpQuestions = _tmpQuestionsCollection;
                if (_tmpQuestionsCollection == null) {
                    _tmpQuestions = new ArrayList();
                }
                _item = new CompleteTopic();
                _item.setTopic(_tmpTopic);
                _item.setQuestions(_tmpQuestions);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the statement to Room's pool even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Appends CompleteQuestion objects into the lists held by _map, keyed by topic id string, and
     * only mutates those lists. Keys with no matching question keep an empty list.
     */
    private void loadQuestions(final ArrayMap<String, ArrayList<CompleteQuestion>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999 keys.
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<CompleteQuestion>> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadQuestions(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the partial last batch; when the size is an exact multiple of 999 the counter
            // is already 0 and nothing more is sent.
            if (_tmpIndex > 0) {
                loadQuestions(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // For 3 keys the finished statement ends in IN (?,?,?), one placeholder per key.
        _stringBuilder.append("SELECT `id`,`topic_id`,`body` FROM `ck_question` WHERE `topic_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding follows key-set iteration order, and SQLite argument indexes start at 1. A null
        // key is bound as SQL NULL, which an IN test never matches.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "topic_id");
            // Without a topic_id column no row can be routed to a topic, so every list stays
            // empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfTopicId = CursorUtil.getColumnIndex(_cursor, "topic_id");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndex(_cursor, "body");
            // Maps question id to choice list; loadChoices fills these lists and the second pass
            // reads them back.
            final LongSparseArray<ArrayList<CKChoiceEntity>> _collectionChoices = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (_collectionChoices.get(_tmpKey) == null) {
                        _collectionChoices.put(_tmpKey, new ArrayList<CKChoiceEntity>());
                    }
                }
            }
            // Rewinds so the second pass re-reads every question row after choices are loaded.
            _cursor.moveToPosition(-1);
            loadChoices(_collectionChoices);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey_1;
                    // topic_id is read as text to match the string keys of _map, while the entity
                    // below stores it through getInt.
                    _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                    final ArrayList<CompleteQuestion> _tmpRelation = _map.get(_tmpKey_1);
                    // A row whose topic_id is not one of this batch's keys is skipped.
                    if (_tmpRelation != null) {
                        final CKQuestionEntity _tmpQuestion;
                        // The question is null only when id, topic_id and body are all missing or
                        // null. Otherwise a missing numeric column defaults to 0 and a missing
                        // body to null.
                        if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfTopicId == -1 || _cursor.isNull(_cursorIndexOfTopicId)) && (_cursorIndexOfBody == -1 || _cursor.isNull(_cursorIndexOfBody)))) {
                            final int _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpTopicId;
                            if (_cursorIndexOfTopicId == -1) {
                                _tmpTopicId = 0;
                            } else {
                                _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
                            }
                            final String _tmpBody;
                            if (_cursorIndexOfBody == -1) {
                                _tmpBody = null;
                            } else {
                                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                            }
                            _tmpQuestion = new CKQuestionEntity(_tmpId,_tmpTopicId,_tmpBody);
                        } else {
                            _tmpQuestion = null;
                        }
                        final ArrayList<CKChoiceEntity> _tmpChoicesCollection;
                        // Looks up choices by the same long question id used as a key in the first
                        // pass.
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _tmpChoicesCollection = _collectionChoices.get(_tmpKey_2);
                        } else {
                            _tmpChoicesCollection = null;
                        }
                        ArrayList<CKChoiceEntity> _tmpChoices = _tmpChoicesCollection;
                        if (_tmpChoicesCollection == null) {
                            _tmpChoices = new ArrayList();
                        }
                        CompleteQuestion _item_1;
                        _item_1 = new CompleteQuestion();
                        _item_1.setQuestion(_tmpQuestion);
                        _item_1.setChoices(_tmpChoices);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends CKChoiceEntity objects into the lists of _map, keyed by question id. It uses the
     * same batching and in-place filling as loadQuestions, but needs only one cursor pass because
     * choices have no child level.
     */
    private void loadChoices(final LongSparseArray<ArrayList<CKChoiceEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999 keys.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<CKChoiceEntity>> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadChoices(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadChoices(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`assess`,`bodyAnswer`,`hint`,`question_id` FROM `ck_choices` WHERE `question_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // LongSparseArray keeps its keys sorted, so ids are bound in ascending order.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "question_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfAssess = CursorUtil.getColumnIndex(_cursor, "assess");
            final int _cursorIndexOfBodyAnswer = CursorUtil.getColumnIndex(_cursor, "bodyAnswer");
            final int _cursorIndexOfHint = CursorUtil.getColumnIndex(_cursor, "hint");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "question_id");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CKChoiceEntity> _tmpRelation = _map.get(_tmpKey);
                    // Rows for question ids outside this batch are skipped.
                    if (_tmpRelation != null) {
                        final CKChoiceEntity _item_1;
                        final int _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final Boolean _tmpAssess;
                        // assess is stored as an integer and mapped to a three-state Boolean: NULL
                        // stays null, 0 becomes false, and any other value, such as 1 or 2,
                        // becomes true.
                        if (_cursorIndexOfAssess == -1) {
                            _tmpAssess = null;
                        } else {
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfAssess)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfAssess);
                            }
                            if (_tmp == null) {
                                _tmpAssess = null;
                            } else {
                                _tmpAssess = _tmp != 0;
                            }
                        }
                        final String _tmpBodyAnswer;
                        if (_cursorIndexOfBodyAnswer == -1) {
                            _tmpBodyAnswer = null;
                        } else {
                            _tmpBodyAnswer = _cursor.getString(_cursorIndexOfBodyAnswer);
                        }
                        final String _tmpHint;
                        if (_cursorIndexOfHint == -1) {
                            _tmpHint = null;
                        } else {
                            _tmpHint = _cursor.getString(_cursorIndexOfHint);
                        }
                        final int _tmpQuestionId;
                        // Missing columns fall back to 0 for numbers and null for text, so a
                        // result lacking a column still produces an entity.
                        if (_cursorIndexOfQuestionId == -1) {
                            _tmpQuestionId = 0;
                        } else {
                            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
                        }
                        _item_1 = new CKChoiceEntity(_tmpId,_tmpAssess,_tmpBodyAnswer,_tmpHint,_tmpQuestionId);
                        // Several choices with the same question_id all land in one list, in
                        // cursor order.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
