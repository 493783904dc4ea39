/*
 * Declares the database operations on OfflineLocationEntities rows: read every row, insert one,
 * delete one by its primary key, and overwrite both status columns of the row with a given
 * track_id.
 */
package com.QuareTo.LTSWB.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OfflineLocationDao
{
    @Query("SELECT * FROM OfflineLocationEntities")
    List<OfflineLocationEntities> getAllLocation();

    @Insert
    void addLocationData(OfflineLocationEntities locationData);

    @Delete
    void deleteLocationData(OfflineLocationEntities locationData);

    @Query("UPDATE OfflineLocationEntities SET track_delete_status=:delete_status,track_sync_status=:sync_status WHERE track_id=:id")
    void update(String delete_status, String sync_status,int id);

}
