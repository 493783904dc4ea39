/*
 * Implements OfflineLocationDao against a RoomDatabase by binding entity fields to SQL statements
 * by position. The constructor builds an insertion adapter, a deletion adapter and a shared update
 * statement, all tied to the same database. Each write method runs through one of these helpers,
 * and reads run through a pooled RoomSQLiteQuery and a Cursor. Every write runs in its own
 * transaction, which is marked successful only after the statement completes, so a thrown
 * exception rolls it back. The SQL text here repeats the interface's queries and the entity's
 * column names, and must be kept in step with both.
 */
package com.QuareTo.LTSWB.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineLocationDao_Impl implements OfflineLocationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OfflineLocationEntities> __insertionAdapterOfOfflineLocationEntities;

    // Binds only track_id for the DELETE, so the entity's other fields play no part in choosing
    // the row.
    private final EntityDeletionOrUpdateAdapter<OfflineLocationEntities> __deletionAdapterOfOfflineLocationEntities;

    // Compiled UPDATE that is reused across calls; update() must release it after each use so the
    // next call can acquire it.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    // All three helpers share this database, so their statements run on its connection and join
    // its transactions.
    public OfflineLocationDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfflineLocationEntities = new LocationInsertionAdapter(__db);
        this.__deletionAdapterOfOfflineLocationEntities = new LocationDeletionAdapter(__db);
        this.__preparedStmtOfUpdate = new UpdateStatusStatement(__db);
    }

    @Override
    public void addLocationData(OfflineLocationEntities locationData) {
        // Rejects a call made from inside a suspending transaction before any work is done.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A track_id of 0 lets SQLite assign a new id; the method returns nothing, so the
            // assigned id does not reach the caller or locationData from this call.
            __insertionAdapterOfOfflineLocationEntities.insert(locationData);
            // Skipped when insert throws, for example on an existing non-zero track_id, so
            // endTransaction then rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs even on failure, so the transaction never stays open on this thread.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteLocationData(OfflineLocationEntities locationData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes the row whose track_id equals locationData's; if no row matches, nothing
            // changes and no error is raised.
            __deletionAdapterOfOfflineLocationEntities.handle(locationData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<OfflineLocationEntities> getAllLocation() {
        final String _sql = "SELECT * FROM OfflineLocationEntities";
        // Takes zero bind arguments; the query comes from a pool and must be released, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Rows are read directly from this cursor, which stays open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here, before any row is read.
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfTrackLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_license_id");
            final int _cursorIndexOfTrackLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_latitude");
            final int _cursorIndexOfTrackLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_longitude");
            final int _cursorIndexOfTrackDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "track_document_url");
            final int _cursorIndexOfTrackUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "track_uploaded_by");
            final int _cursorIndexOfTrackUploadedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "track_uploaded_date");
            final int _cursorIndexOfTrackDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_delete_status");
            final int _cursorIndexOfTrackSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sync_status");
            // Sized to the row count; an empty table yields an empty list, never null.
            final List<OfflineLocationEntities> _result = new ArrayList<OfflineLocationEntities>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OfflineLocationEntities _item;
                _item = new OfflineLocationEntities();
                final int _tmpTrack_id;
                // Read without a null check because the primary key column never holds NULL.
                _tmpTrack_id = _cursor.getInt(_cursorIndexOfTrackId);
                _item.setTrack_id(_tmpTrack_id);
                final String _tmpTrack_license_id;
                // Each text column is checked with isNull so a SQL NULL becomes a null field; the
                // same pattern repeats for the remaining seven text columns.
                if (_cursor.isNull(_cursorIndexOfTrackLicenseId)) {
                    _tmpTrack_license_id = null;
                } else {
                    _tmpTrack_license_id = _cursor.getString(_cursorIndexOfTrackLicenseId);
                }
                _item.setTrack_license_id(_tmpTrack_license_id);
                final String _tmpTrack_latitude;
                if (_cursor.isNull(_cursorIndexOfTrackLatitude)) {
                    _tmpTrack_latitude = null;
                } else {
                    _tmpTrack_latitude = _cursor.getString(_cursorIndexOfTrackLatitude);
                }
                _item.setTrack_latitude(_tmpTrack_latitude);
                final String _tmpTrack_longitude;
                if (_cursor.isNull(_cursorIndexOfTrackLongitude)) {
                    _tmpTrack_longitude = null;
                } else {
                    _tmpTrack_longitude = _cursor.getString(_cursorIndexOfTrackLongitude);
                }
                _item.setTrack_longitude(_tmpTrack_longitude);
                final String _tmpTrack_document_url;
                if (_cursor.isNull(_cursorIndexOfTrackDocumentUrl)) {
                    _tmpTrack_document_url = null;
                } else {
                    _tmpTrack_document_url = _cursor.getString(_cursorIndexOfTrackDocumentUrl);
                }
                _item.setTrack_document_url(_tmpTrack_document_url);
                final String _tmpTrack_uploaded_by;
                if (_cursor.isNull(_cursorIndexOfTrackUploadedBy)) {
                    _tmpTrack_uploaded_by = null;
                } else {
                    _tmpTrack_uploaded_by = _cursor.getString(_cursorIndexOfTrackUploadedBy);
                }
                _item.setTrack_uploaded_by(_tmpTrack_uploaded_by);
                final String _tmpTrack_uploaded_date;
                if (_cursor.isNull(_cursorIndexOfTrackUploadedDate)) {
                    _tmpTrack_uploaded_date = null;
                } else {
                    _tmpTrack_uploaded_date = _cursor.getString(_cursorIndexOfTrackUploadedDate);
                }
                _item.setTrack_uploaded_date(_tmpTrack_uploaded_date);
                final String _tmpTrack_delete_status;
                if (_cursor.isNull(_cursorIndexOfTrackDeleteStatus)) {
                    _tmpTrack_delete_status = null;
                } else {
                    _tmpTrack_delete_status = _cursor.getString(_cursorIndexOfTrackDeleteStatus);
                }
                _item.setTrack_delete_status(_tmpTrack_delete_status);
                final String _tmpTrack_sync_status;
                if (_cursor.isNull(_cursorIndexOfTrackSyncStatus)) {
                    _tmpTrack_sync_status = null;
                } else {
                    _tmpTrack_sync_status = _cursor.getString(_cursorIndexOfTrackSyncStatus);
                }
                _item.setTrack_sync_status(_tmpTrack_sync_status);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(String delete_status, String sync_status, int id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally after execution, including when
        // execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        // Positions follow the placeholder order in the SQL: 1 is delete status, 2 is sync status,
        // 3 is track_id.
        int _argIndex = 1;
        // A null status is bound as SQL NULL rather than skipped, so passing null clears that
        // column.
        if (delete_status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, delete_status);
        }
        _argIndex = 2;
        if (sync_status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sync_status);
        }
        _argIndex = 3;
        // For example, update("1", "0", 7) sets row 7's delete status to "1" and its sync status
        // to "0" and touches no other row.
        _stmt.bindLong(_argIndex, id);
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded, so an id with no matching row changes
                // nothing and raises no error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    // Returns an empty list because no column in this DAO needs a type converter: every field is
    // an int or a String.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // With OR ABORT, a clash on an existing track_id fails the statement, and the exception
    // reaches addLocationData, whose transaction then rolls back.
    private static class LocationInsertionAdapter extends EntityInsertionAdapter<OfflineLocationEntities> {
        @Override
        public String createQuery() {
            // nullif(?, 0) turns a track_id of 0 into NULL so SQLite assigns a new id, while any
            // other value is stored as given: 0 gets a fresh id, and 12 stays 12.
            return "INSERT OR ABORT INTO `OfflineLocationEntities` (`track_id`,`track_license_id`,`track_latitude`,`track_longitude`,`track_document_url`,`track_uploaded_by`,`track_uploaded_date`,`track_delete_status`,`track_sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, OfflineLocationEntities value) {
            // Positions 1 to 9 must match the column list order in createQuery; null strings are
            // bound with bindNull instead of bindString.
            stmt.bindLong(1, value.getTrack_id());
            if (value.getTrack_license_id() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getTrack_license_id());
            }
            if (value.getTrack_latitude() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, value.getTrack_latitude());
            }
            if (value.getTrack_longitude() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, value.getTrack_longitude());
            }
            if (value.getTrack_document_url() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.getTrack_document_url());
            }
            if (value.getTrack_uploaded_by() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, value.getTrack_uploaded_by());
            }
            if (value.getTrack_uploaded_date() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, value.getTrack_uploaded_date());
            }
            if (value.getTrack_delete_status() == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, value.getTrack_delete_status());
            }
            if (value.getTrack_sync_status() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, value.getTrack_sync_status());
            }
        }

        public LocationInsertionAdapter(RoomDatabase database) {
            super(database);
        }
    }

    // Keyed only on track_id, so an entity whose other fields differ from the stored row still
    // deletes that row.
    private static class LocationDeletionAdapter extends EntityDeletionOrUpdateAdapter<OfflineLocationEntities> {
        @Override
        public String createQuery() {
            return "DELETE FROM `OfflineLocationEntities` WHERE `track_id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, OfflineLocationEntities value) {
            stmt.bindLong(1, value.getTrack_id());
        }

        public LocationDeletionAdapter(RoomDatabase database) {
            super(database);
        }
    }

    // Holds UPDATE text whose three placeholders update() binds by position; reordering them here
    // means changing the bind positions there too.
    private static class UpdateStatusStatement extends SharedSQLiteStatement {
        @NonNull
        @Override
        public String createQuery() {
            return "UPDATE OfflineLocationEntities SET track_delete_status=?,track_sync_status=? WHERE track_id=?";
        }

        public UpdateStatusStatement(RoomDatabase database) {
            super(database);
        }
    }
}
