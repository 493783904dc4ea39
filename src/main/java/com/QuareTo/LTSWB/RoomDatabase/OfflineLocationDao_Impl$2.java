package com.QuareTo.LTSWB.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class OfflineLocationDao_Impl$2 extends EntityDeletionOrUpdateAdapter<OfflineLocationEntities> {
            @Override
            public String createQuery() {
                // Only the primary key is matched, so an entity whose track_id is still 0 deletes
                // nothing.
                return "DELETE FROM `OfflineLocationEntities` WHERE `track_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineLocationEntities value) {
                stmt.bindLong(1, value.getTrack_id());
            }

            public OfflineLocationDao_Impl$2(RoomDatabase database) {
                super(database);
            }
        }
