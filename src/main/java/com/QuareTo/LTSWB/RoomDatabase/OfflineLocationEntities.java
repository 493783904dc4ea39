package com.QuareTo.LTSWB.RoomDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * No tableName is given, so the table takes the class name, which matches the
 * OfflineLocationEntities name used in every query.
 */
@Entity
public class OfflineLocationEntities {
    // field names double as the table's column names
    @PrimaryKey(autoGenerate = true)
    public int track_id;
    /**
     * Coordinates and the upload date are stored as text, so this class does no numeric or date
     * parsing, and SQL compares and sorts them as strings.
     */
    public String track_license_id, track_delete_status;
    public String track_latitude, track_longitude;
    public String track_document_url,track_sync_status;
    public String track_uploaded_by, track_uploaded_date;

    
    public String getTrack_delete_status() {
        return track_delete_status;
    }

    
    public void setTrack_delete_status(String track_delete_status) {
        this.track_delete_status = track_delete_status;
    }

    
    public String getTrack_document_url() {
        return track_document_url;
    }

    
    public void setTrack_document_url(String track_document_url) {
        this.track_document_url = track_document_url;
    }

    
    /**
     * Stays 0 until the row is inserted and read back; insertion treats 0 as a request for a new
     * id.
     */
    public int getTrack_id() {
        return track_id;
    }

    
    public void setTrack_id(int track_id) {
        this.track_id = track_id;
    }

    
    public String getTrack_latitude() {
        return track_latitude;
    }

    
    public void setTrack_latitude(String track_latitude) {
        this.track_latitude = track_latitude;
    }

    
    public String getTrack_license_id() {
        return track_license_id;
    }

    
    public void setTrack_license_id(String track_license_id) {
        this.track_license_id = track_license_id;
    }

    
    public String getTrack_longitude() {
        return track_longitude;
    }

    
    public void setTrack_longitude(String track_longitude) {
        this.track_longitude = track_longitude;
    }

    
    public String getTrack_sync_status() {
        return track_sync_status;
    }

    
    public void setTrack_sync_status(String track_sync_status) {
        this.track_sync_status = track_sync_status;
    }

    
    public String getTrack_uploaded_by() {
        return track_uploaded_by;
    }

    
    public void setTrack_uploaded_by(String track_uploaded_by) {
        this.track_uploaded_by = track_uploaded_by;
    }

    
    public String getTrack_uploaded_date() {
        return track_uploaded_date;
    }

    
    public void setTrack_uploaded_date(String track_uploaded_date) {
        this.track_uploaded_date = track_uploaded_date;
    }
}
