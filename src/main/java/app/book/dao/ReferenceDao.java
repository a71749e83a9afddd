/*
 * Loads one row from the pf_reference table by id through Room's query helpers and maps its id,
 * title and picture columns into a ReferenceEntity. The method returns null when no row matches,
 * since the entity is only built after the cursor moves to a first row.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.content3.ReferenceEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class ReferenceDao implements ItemLookup {
    private final RoomDatabase database;

    public ReferenceDao(RoomDatabase database) {
        this.database = database;
    }
    @Override
    public ReferenceEntity getItem(int id) {
        ReferenceEntity entity = null;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pf_reference WHERE id = ? LIMIT 1", 1);
        statement.bindLong(1, id);
        // Room asserts here that the call is not made from inside a suspending transaction, so
        // this blocking lookup must run outside one.
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws rather than reading the
            // wrong slot.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpPicture;
                _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                entity = new ReferenceEntity(_tmpId,_tmpTitle,_tmpPicture);
            }
        } finally {
            // Closing the cursor and releasing the pooled statement run even when mapping throws.
            _cursor.close();
            statement.release();
        }
        return entity;
    }
}
