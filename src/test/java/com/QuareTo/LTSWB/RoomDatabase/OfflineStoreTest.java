/*
 * Exercises the Room-backed offline location store and its date converter under Robolectric. One
 * test inserts two rows through the DAO, reads them back, updates one row's sync status and
 * deletes the other. The second test checks that a date survives a round trip through the
 * converter and that null passes through unchanged.
 */
package com.QuareTo.LTSWB.RoomDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfflineStoreTest {
    @Test
    public void storesListsUpdatesAndDeletes() {
        // allowMainThreadQueries lets the DAO calls run on the test thread, where Room would
        // otherwise reject them.
        OfflineRoomDatabaseClass db = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                OfflineRoomDatabaseClass.class, "offline.db").allowMainThreadQueries().build();
        OfflineLocationDao dao = db.locationDao();
        OfflineLocationEntities e = new OfflineLocationEntities();
        e.setTrack_license_id("12/3456/7890");
        e.setTrack_sync_status("N");
        dao.addLocationData(e);
        dao.addLocationData(new OfflineLocationEntities());
        List<OfflineLocationEntities> all = dao.getAllLocation();
        assertEquals(2, all.size());
        // The checks by index assume getAllLocation returns rows in insertion order; the second,
        // empty entity never had a latitude set, hence null.
        assertEquals("12/3456/7890", all.get(0).getTrack_license_id());
        assertNull(all.get(1).getTrack_latitude());

        dao.update("N", "Y", all.get(0).getTrack_id());
        dao.deleteLocationData(all.get(1));
        all = dao.getAllLocation();
        assertEquals(1, all.size());
        assertEquals("Y", all.get(0).getTrack_sync_status());
        db.close();
    }

    @Test
    public void converterRoundTripsDatesAndNulls() {
        Date d = new Date(1234567L);
        assertEquals(d, Converter.fromTimeStamp(Converter.dateToTimeStamp(d)));
        assertNull(Converter.dateToTimeStamp(null));
        assertNull(Converter.fromTimeStamp(null));
    }
}
