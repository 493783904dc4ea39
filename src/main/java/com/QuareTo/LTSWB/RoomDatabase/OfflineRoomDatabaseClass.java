/*
 * Declares the Room database holding only the OfflineLocationEntities table, exposes its DAO, and
 * registers the Date converter.
 */
package com.QuareTo.LTSWB.RoomDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@TypeConverters(value = {Converter.class})
@Database(entities = {OfflineLocationEntities.class}, exportSchema = false, version = 2)
public abstract class OfflineRoomDatabaseClass extends RoomDatabase {
    public abstract OfflineLocationDao locationDao();
}
