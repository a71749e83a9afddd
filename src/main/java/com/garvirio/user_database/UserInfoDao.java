/*
 * Stores and reads UserInformation rows in the Room table user_info, and flips that table's
 * is_connected, data-capture and terms flags with fixed SQL statements. Writes go through one of
 * two binding adapters (insert-or-replace, or an update matched by email) or through a pooled
 * shared statement. Each write runs in its own transaction that commits only if the statement
 * finishes without throwing. Reads select the rows whose is_connected is 1 and map the first one,
 * either once or as LiveData that queries again after user_info changes. Which user is current
 * lives only in is_connected, so the flag and delete methods act on whatever rows insertUser,
 * updateUser or the setConnected methods last marked 1.
 */
package com.garvirio.user_database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.UserDao;

import converter.AddressConverter;
import converter.DateConverter;
import converter.StringListConverter;

import com.garvirio.core.entities.UserInformation;

import java.util.concurrent.Callable;

/**
 * Implements UserDao over a single RoomDatabase; every adapter and shared statement is built once
 * in the constructor, tied to that database and reused by later calls.
 */
public final class UserInfoDao implements UserDao {
  /**
   * The database that every statement, transaction and query here runs against; it also supplies
   * the invalidation tracker behind observeConnectedUser.
   */
  private final RoomDatabase database;

  /**
   * Binds all 20 columns of a UserInformation into the INSERT OR REPLACE statement built below.
   */
  private final EntityInsertionAdapter<UserInformation> insertionAdapter;

  // Turns list columns into their stored string form and back.
  private final StringListConverter converter = new StringListConverter();

  /**
   * Runs the UPDATE OR REPLACE built in the constructor; handle binds all 20 columns of an entity
   * plus its email as the 21st argument, the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<UserInformation> updateAdapter;

  /**
   * Pooled statement behind setConnectedById; each call acquires it, binds it, runs it inside a
   * transaction, then releases it back to the pool.
   */
  private final SharedSQLiteStatement setConnectedByIdStatement;

  /**
   * Pooled statement behind setConnectedByEmail, used with the same acquire, bind, run and release
   * sequence as the by-id one.
   */
  private final SharedSQLiteStatement setConnectedByEmailStatement;

  /**
   * Statement with no arguments behind disconnectAll; its SQL is fixed, so nothing is bound before
   * it runs.
   */
  private final SharedSQLiteStatement disconnectAllStatement;

  /**
   * Statement with no arguments behind markDataCaptureAnswered; it sets the flag on connected rows
   * only.
   */
  private final SharedSQLiteStatement markDataCaptureStatement;

  /**
   * Statement with no arguments behind acceptTermsConditions, filtered on is_connected = 1 like
   * the one above.
   */
  private final SharedSQLiteStatement acceptTermsStatement;

  /**
   * Statement with no arguments behind deleteUserInformation.
   */
  private final SharedSQLiteStatement deleteConnectedStatement;

  /**
   * Only creates the adapters and statements; Room compiles each one's SQL when it is first
   * acquired, not here.
   */
  public UserInfoDao(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<UserInformation>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column order, and bind below must use the same
        // indices: position 4 is is_connected, 17 is marketing_opt_in and 20 is address. OR
        // REPLACE means that a row clashing on a unique key is deleted and the new row is written
        // whole.
        return "INSERT OR REPLACE INTO `user_info` (`id`,`email`,`user_name`,`is_connected`,`is_data_capture_answered`,`is_terms_conditions_accepted`,`name`,`nickname`,`picture_url`,`email_verified`,`given_name`,`family_name`,`subject_areas`,`year_of_study`,`organisation_names`,`user_roles`,`marketing_opt_in`,`opt_in_ask_me_later_date`,`created_at`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by insert for each entity. A field left null on the entity is stored as NULL, even
      // when the row it replaces held a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInformation value) {
        // Text fields bind NULL explicitly, because bindString does not accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        // Nullable booleans are stored as 0/1 or NULL.
        final Integer _tmp;
        // Trace: Boolean.TRUE gives 1, Boolean.FALSE gives 0, and null leaves _tmp null so that
        // column 4 gets NULL; the read path turns NULL back into null and any non-zero value into
        // true.
        if (value.getConnected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp.longValue());
        }
        final Integer _tmp_1;
        // Same three-way mapping as is_connected, for column 5.
        if (value.isDataCaptureAnswered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDataCaptureAnswered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1.longValue());
        }
        final Integer _tmp_2;
        // Same three-way mapping, for column 6.
        if (value.isTermsConditionsAccepted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isTermsConditionsAccepted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2.longValue());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickname());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPictureUrl());
        }
        final Integer _tmp_3;
        // Same three-way mapping, for column 10.
        if (value.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3.longValue());
        }
        if (value.getGivenName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGivenName());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFamilyName());
        }
        if (value.getSubjectAreas() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubjectAreas());
        }
        // List fields go through the shared converter instance; a null string from fromList is
        // stored as NULL, and on read the raw string is handed back to toList.
        final String _tmp_4 = converter.fromList(value.getYearOfStudy());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final String _tmp_5 = converter.fromList(value.getOrganisationNames());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final String _tmp_6 = converter.fromList(value.getUserRoles());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        // Unlike the other flags, this one has no null branch, so whenever binding succeeds column
        // 17 gets 0 or 1 and never NULL.
        final int _tmp_7 = value.getMarketingOptIn() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        if (value.getOptInAskMeLaterDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOptInAskMeLaterDate());
        }
        // The creation date is stored as a Long from DateConverter and read back through
        // DateConverter.toDate; a null timestamp becomes NULL.
        final Long _tmp_8 = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8.longValue());
        }
        // The address is stored as a single string column produced by AddressConverter and parsed
        // back by AddressConverter.toAddress on read.
        final String _tmp_9 = AddressConverter.fromAddress(value.getAddress());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserInformation>(__db) {
      @Override
      public String createQuery() {
        // Sets all 20 columns, id and email included, on the rows whose email equals argument 21.
        // OR REPLACE means that if the new values clash with another row's unique key, that other
        // row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `user_info` SET `id` = ?,`email` = ?,`user_name` = ?,`is_connected` = ?,`is_data_capture_answered` = ?,`is_terms_conditions_accepted` = ?,`name` = ?,`nickname` = ?,`picture_url` = ?,`email_verified` = ?,`given_name` = ?,`family_name` = ?,`subject_areas` = ?,`year_of_study` = ?,`organisation_names` = ?,`user_roles` = ?,`marketing_opt_in` = ?,`opt_in_ask_me_later_date` = ?,`created_at` = ?,`address` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInformation value) {
        // Positions 1 to 20 repeat the insert binding exactly, so a column change must be made in
        // both bind methods and in both readers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        final Integer _tmp;
        if (value.getConnected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp.longValue());
        }
        final Integer _tmp_1;
        if (value.isDataCaptureAnswered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDataCaptureAnswered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1.longValue());
        }
        final Integer _tmp_2;
        if (value.isTermsConditionsAccepted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isTermsConditionsAccepted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2.longValue());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickname());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPictureUrl());
        }
        final Integer _tmp_3;
        if (value.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3.longValue());
        }
        if (value.getGivenName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGivenName());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFamilyName());
        }
        if (value.getSubjectAreas() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubjectAreas());
        }
        final String _tmp_4 = converter.fromList(value.getYearOfStudy());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final String _tmp_5 = converter.fromList(value.getOrganisationNames());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final String _tmp_6 = converter.fromList(value.getUserRoles());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        final int _tmp_7 = value.getMarketingOptIn() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        if (value.getOptInAskMeLaterDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOptInAskMeLaterDate());
        }
        final Long _tmp_8 = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8.longValue());
        }
        final String _tmp_9 = AddressConverter.fromAddress(value.getAddress());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        // The row to update is matched by its email.
        if (value.getEmail() == null) {
          // With a null email, argument 21 is NULL, and email = NULL is never true in SQL, so no
          // row is updated.
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmail());
        }
      }
    };
    this.setConnectedByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The connected flag is argument 1 and the id is argument 2, in the order the placeholders
        // appear.
        final String _query = "UPDATE user_info SET is_connected = ? WHERE id =?";
        return _query;
      }
    };
    this.setConnectedByEmailStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same layout as the by-id statement: argument 1 is the flag and argument 2 is the email.
        final String _query = "UPDATE user_info SET is_connected = ? WHERE email =?";
        return _query;
      }
    };
    this.disconnectAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only rows that are currently 1; rows holding 0 or NULL are left as they are.
        final String _query = "UPDATE user_info SET is_connected = 0 WHERE is_connected = 1";
        return _query;
      }
    };
    this.markDataCaptureStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies to every row with is_connected = 1, and changes nothing when no row is
        // connected.
        final String _query = "UPDATE user_info SET is_data_capture_answered = 1 WHERE is_connected = 1";
        return _query;
      }
    };
    this.acceptTermsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_info SET is_terms_conditions_accepted = 1 WHERE is_connected = 1";
        return _query;
      }
    };
    this.deleteConnectedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same filter as getConnectedUser, so it removes exactly the rows that query
        // could return.
        final String _query = "DELETE FROM user_info WHERE is_connected = 1";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(UserInformation user) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The transaction makes the write atomic, and when it ends Room's invalidation tracker can
    // refresh observeConnectedUser; if insert throws, endTransaction in finally rolls the write
    // back.
    database.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE once for this user; the user's is_connected value decides
      // whether the new row counts as the connected one.
      insertionAdapter.insert(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateUser(UserInformation user) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the update once for this entity; if no stored row has the entity's email, nothing
      // changes and nothing is inserted.
      updateAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public UserInformation getConnectedUser() {
    // Same filter as the delete and flag statements; the query has no ORDER BY.
    final String _sql = "SELECT * FROM user_info WHERE is_connected = 1 ";
    // Pooled query with zero bind arguments; it must be released, which the finally block below
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal; the cursor is consumed and closed
    // before returning.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the column order of SELECT * does not matter; a
      // column missing from the table makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_connected");
      final int _cursorIndexOfIsDataCaptureAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_capture_answered");
      final int _cursorIndexOfIsTermsConditionsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_terms_conditions_accepted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
      final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
      final int _cursorIndexOfSubjectAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_areas");
      final int _cursorIndexOfYearOfStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "year_of_study");
      final int _cursorIndexOfOrganisationNames = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_names");
      final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roles");
      final int _cursorIndexOfMarketingOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_opt_in");
      final int _cursorIndexOfOptInAskMeLaterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_in_ask_me_later_date");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final UserInformation _result;
      // Only the first row is mapped; an empty result returns null, so callers must handle the
      // case where no user is connected.
      if(_cursor.moveToFirst()) {
        _result = new UserInformation();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final Boolean _tmpIsConnected;
        final Integer _tmp;
        // Two-step read: a NULL cell stays null, otherwise 0 maps to false and any other int, for
        // example 2, maps to true.
        if (_cursor.isNull(_cursorIndexOfIsConnected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        }
        if (_tmp == null) {
          _tmpIsConnected = null;
        } else {
          _tmpIsConnected = _tmp != 0;
        }
        _result.setConnected(_tmpIsConnected);
        final Boolean _tmpIsDataCaptureAnswered;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDataCaptureAnswered)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDataCaptureAnswered);
        }
        if (_tmp_1 == null) {
          _tmpIsDataCaptureAnswered = null;
        } else {
          _tmpIsDataCaptureAnswered = _tmp_1 != 0;
        }
        _result.setDataCaptureAnswered(_tmpIsDataCaptureAnswered);
        final Boolean _tmpIsTermsConditionsAccepted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsTermsConditionsAccepted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsTermsConditionsAccepted);
        }
        if (_tmp_2 == null) {
          _tmpIsTermsConditionsAccepted = null;
        } else {
          _tmpIsTermsConditionsAccepted = _tmp_2 != 0;
        }
        _result.setTermsConditionsAccepted(_tmpIsTermsConditionsAccepted);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpPictureUrl;
        _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        _result.setPictureUrl(_tmpPictureUrl);
        final Boolean _tmpEmailVerified;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        if (_tmp_3 == null) {
          _tmpEmailVerified = null;
        } else {
          _tmpEmailVerified = _tmp_3 != 0;
        }
        _result.setEmailVerified(_tmpEmailVerified);
        final String _tmpGivenName;
        _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
        _result.setGivenName(_tmpGivenName);
        final String _tmpFamilyName;
        _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
        _result.setFamilyName(_tmpFamilyName);
        final String _tmpSubjectAreas;
        _tmpSubjectAreas = _cursor.getString(_cursorIndexOfSubjectAreas);
        _result.setSubjectAreas(_tmpSubjectAreas);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfYearOfStudy);
        // toList receives the raw column string, which is null when the cell is NULL.
        _result.setYearOfStudy(converter.toList(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfOrganisationNames);
        _result.setOrganisationNames(converter.toList(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUserRoles);
        _result.setUserRoles(converter.toList(_tmp_6));
        final boolean _tmpMarketingOptIn;
        final int _tmp_7;
        // Read with getInt and no NULL check, so the result is always a plain boolean, matching
        // the bind path that never stores NULL here.
        _tmp_7 = _cursor.getInt(_cursorIndexOfMarketingOptIn);
        _tmpMarketingOptIn = _tmp_7 != 0;
        _result.setMarketingOptIn(_tmpMarketingOptIn);
        final String _tmpOptInAskMeLaterDate;
        _tmpOptInAskMeLaterDate = _cursor.getString(_cursorIndexOfOptInAskMeLaterDate);
        _result.setOptInAskMeLaterDate(_tmpOptInAskMeLaterDate);
        final Long _tmp_8;
        // The NULL check keeps a missing timestamp null before DateConverter.toDate sees it,
        // instead of reading it as 0.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(DateConverter.toDate(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(AddressConverter.toAddress(_tmp_9));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if the mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<UserInformation> observeConnectedUser() {
    // Acquired once and reused by every run of call() for as long as this LiveData exists.
    final String _sql = "SELECT * FROM user_info WHERE is_connected = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches user_info only; while the LiveData is active, a committed change to that table makes
    // Room run call() again off the main thread and post the new result, which can be null. The
    // false argument means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"user_info"}, false, new Callable<UserInformation>() {
      // The pooled query lives as long as the LiveData's callable.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public UserInformation call() throws Exception {
        // Runs on Room's query executor rather than the caller's thread; each run opens a new
        // cursor over the same reused statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_connected");
          final int _cursorIndexOfIsDataCaptureAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_capture_answered");
          final int _cursorIndexOfIsTermsConditionsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_terms_conditions_accepted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
          final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfSubjectAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_areas");
          final int _cursorIndexOfYearOfStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "year_of_study");
          final int _cursorIndexOfOrganisationNames = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_names");
          final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roles");
          final int _cursorIndexOfMarketingOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_opt_in");
          final int _cursorIndexOfOptInAskMeLaterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_in_ask_me_later_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final UserInformation _result;
          // Same mapping as getConnectedUser, with the first row or null as the result, so a
          // column change must be made in both readers.
          if(_cursor.moveToFirst()) {
            _result = new UserInformation();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _result.setUserName(_tmpUserName);
            final Boolean _tmpIsConnected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsConnected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
            }
            if (_tmp == null) {
              _tmpIsConnected = null;
            } else {
              _tmpIsConnected = _tmp != 0;
            }
            _result.setConnected(_tmpIsConnected);
            final Boolean _tmpIsDataCaptureAnswered;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDataCaptureAnswered)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDataCaptureAnswered);
            }
            if (_tmp_1 == null) {
              _tmpIsDataCaptureAnswered = null;
            } else {
              _tmpIsDataCaptureAnswered = _tmp_1 != 0;
            }
            _result.setDataCaptureAnswered(_tmpIsDataCaptureAnswered);
            final Boolean _tmpIsTermsConditionsAccepted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsTermsConditionsAccepted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsTermsConditionsAccepted);
            }
            if (_tmp_2 == null) {
              _tmpIsTermsConditionsAccepted = null;
            } else {
              _tmpIsTermsConditionsAccepted = _tmp_2 != 0;
            }
            _result.setTermsConditionsAccepted(_tmpIsTermsConditionsAccepted);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _result.setNickname(_tmpNickname);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            _result.setPictureUrl(_tmpPictureUrl);
            final Boolean _tmpEmailVerified;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp_3 == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp_3 != 0;
            }
            _result.setEmailVerified(_tmpEmailVerified);
            final String _tmpGivenName;
            _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
            _result.setGivenName(_tmpGivenName);
            final String _tmpFamilyName;
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            _result.setFamilyName(_tmpFamilyName);
            final String _tmpSubjectAreas;
            _tmpSubjectAreas = _cursor.getString(_cursorIndexOfSubjectAreas);
            _result.setSubjectAreas(_tmpSubjectAreas);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfYearOfStudy);
            _result.setYearOfStudy(converter.toList(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfOrganisationNames);
            _result.setOrganisationNames(converter.toList(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfUserRoles);
            _result.setUserRoles(converter.toList(_tmp_6));
            final boolean _tmpMarketingOptIn;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfMarketingOptIn);
            _tmpMarketingOptIn = _tmp_7 != 0;
            _result.setMarketingOptIn(_tmpMarketingOptIn);
            final String _tmpOptInAskMeLaterDate;
            _tmpOptInAskMeLaterDate = _cursor.getString(_cursorIndexOfOptInAskMeLaterDate);
            _result.setOptInAskMeLaterDate(_tmpOptInAskMeLaterDate);
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(DateConverter.toDate(_tmp_8));
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(AddressConverter.toAddress(_tmp_9));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; _statement stays acquired so that later invalidations
          // can run the query again.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void setConnectedById(String id, Boolean connected) {
    // The flag and id are bound before the transaction opens. Passing connected as null stores
    // NULL, after which the row matches neither getConnectedUser nor disconnectAll.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setConnectedByIdStatement.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    if (connected == null) {
      _tmp = null;
    } else {
      _tmp = connected ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null id binds NULL, and id = NULL is never true in SQL, so no row changes.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      // The affected-row count is discarded, so an id with no stored row does nothing and raises
      // no error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends, so the statement goes back to the pool even when the
      // update throws.
      setConnectedByIdStatement.release(_stmt);
    }
  }

  @Override
  public void setConnectedByEmail(String email, Boolean connected) {
    // Same sequence as setConnectedById, except that rows are matched by email, so every row
    // sharing that email gets the flag.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setConnectedByEmailStatement.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    if (connected == null) {
      _tmp = null;
    } else {
      _tmp = connected ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null email binds NULL, which matches no row for the same reason as a null id.
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in finally, as in the by-id variant.
      setConnectedByEmailStatement.release(_stmt);
    }
  }

  @Override
  public void disconnectAll() {
    // Takes no arguments: nothing is bound between acquire and execution.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = disconnectAllStatement.acquire();
    database.beginTransaction();
    try {
      // Trace: rows whose is_connected is 1, 0 and NULL end as 0, 0 and NULL, and after that
      // getConnectedUser returns null.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      disconnectAllStatement.release(_stmt);
    }
  }

  @Override
  public void markDataCaptureAnswered() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markDataCaptureStatement.acquire();
    database.beginTransaction();
    try {
      // Trace: with two connected rows, both get is_data_capture_answered = 1; with none, nothing
      // changes and no error is raised.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markDataCaptureStatement.release(_stmt);
    }
  }

  @Override
  public void acceptTermsConditions() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = acceptTermsStatement.acquire();
    database.beginTransaction();
    try {
      // Marks terms as accepted only on rows connected at this moment, so calling it before a user
      // is marked connected has no effect on that user.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      acceptTermsStatement.release(_stmt);
    }
  }

  /**
   * Deletes the connected rows, the stored user information of the session.
   */
  @Override
  public void deleteUserInformation() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteConnectedStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every connected row in one statement; after the commit, active
      // observeConnectedUser observers receive null.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Returns the statement to the pool whether the delete committed or threw.
      deleteConnectedStatement.release(_stmt);
    }
  }
}
