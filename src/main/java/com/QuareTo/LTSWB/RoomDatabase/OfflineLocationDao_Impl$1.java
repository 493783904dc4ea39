package com.QuareTo.LTSWB.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one entity to the insert statement; positions 1 to 9 follow the column list order.
 */
class OfflineLocationDao_Impl$1 extends EntityInsertionAdapter<OfflineLocationEntities> {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a track_id of 0 into NULL so SQLite assigns the next rowid,
                // for example 1 on an empty table. Any other id is stored as given.
                return "INSERT OR ABORT INTO `OfflineLocationEntities` (`track_id`,`track_license_id`,`track_latitude`,`track_longitude`,`track_document_url`,`track_uploaded_by`,`track_uploaded_date`,`track_delete_status`,`track_sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineLocationEntities value) {
                // track_id is a primitive int, so it is always bound as a number.
                stmt.bindLong(1, value.getTrack_id());
                // Null fields are bound as SQL NULL, because bindString does not accept null.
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

            public OfflineLocationDao_Impl$1(RoomDatabase database) {
                super(database);
            }
        }
