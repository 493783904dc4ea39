package com.QuareTo.LTSWB.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class OfflineLocationDao_Impl$3 extends SharedSQLiteStatement {
            @NonNull
            @Override
            public String createQuery() {
                // update() binds by position, so the order must stay delete status, sync status,
                // id.
                final String _query = "UPDATE OfflineLocationEntities SET track_delete_status=?,track_sync_status=? WHERE track_id=?";
                return _query;
            }

            public OfflineLocationDao_Impl$3(RoomDatabase database) {
                super(database);
            }
        }
