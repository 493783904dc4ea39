/*
 * Opens the offline location database at schema version 2, which holds one table,
 * OfflineLocationEntities. createOpenHelper builds an open callback that creates the table on
 * first creation and drops it on destructive migration. On open, the callback stores the handle,
 * starts change tracking and notifies listeners. It also checks the table's on-disk layout against
 * the expected columns. clearAllTables and locationDao then work through the helper and handle
 * that the open step stores. locationDao hands every caller one shared DAO, built lazily on first
 * request.
 */
package com.QuareTo.LTSWB.RoomDatabase

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
class OfflineRoomDatabaseClass_Impl : OfflineRoomDatabaseClass() {
  @Volatile
  private var `_offlineLocationDao`: OfflineLocationDao? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 given to the delegate is the schema version; the first string after the delegate must
    // match the hash written into room_master_table by createAllTables, because the stored hash is
    // compared with it when an existing file is opened.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Only track_id is NOT NULL and auto-increments; every other column, including latitude,
        // longitude and the date, is nullable TEXT, so those values are stored as strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineLocationEntities` (`track_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_license_id` TEXT, `track_latitude` TEXT, `track_longitude` TEXT, `track_document_url` TEXT, `track_uploaded_by` TEXT, `track_uploaded_date` TEXT, `track_delete_status` TEXT, `track_sync_status` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps the stored identity hash at a single row even when this runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5e48a96f67f261c747d84bb253a28f2')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `OfflineLocationEntities`")
        // Listeners are told of the destructive migration only after the table is already dropped,
        // and only when any are registered.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored before tracking starts and before listeners run, so their onOpen
        // code can already use the database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text sync triggers before any migration step runs against the tables.
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expected shape: nine columns, where only track_id is non-null and has primary-key
        // position 1, while position 0 marks the others as outside the key; no foreign keys or
        // indices are expected.
        val _columnsOfflineLocationEntities: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsOfflineLocationEntities.put("track_id", TableInfo.Column("track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineLocationEntities.put("track_license_id", TableInfo.Column("track_license_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineLocationEntities.put("track_latitude", TableInfo.Column("track_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineLocationEntities.put("track_longitude", TableInfo.Column("track_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineLocationEntities.put("track_document_url", TableInfo.Column("track_document_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineLocationEntities.put("track_uploaded_by", TableInfo.Column("track_uploaded_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineLocationEntities.put("track_uploaded_date", TableInfo.Column("track_uploaded_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineLocationEntities.put("track_delete_status", TableInfo.Column("track_delete_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineLocationEntities.put("track_sync_status", TableInfo.Column("track_sync_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflineLocationEntities: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOfflineLocationEntities: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOfflineLocationEntities: TableInfo = TableInfo("OfflineLocationEntities", _columnsOfflineLocationEntities, _foreignKeysOfflineLocationEntities, _indicesOfflineLocationEntities)
        val _existingOfflineLocationEntities: TableInfo = TableInfo.read(db, "OfflineLocationEntities")
        // TableInfo equality covers columns, types, nullability, keys and indices, so any mismatch
        // fails validation and the message shows both the expected and the found layout.
        if (!_infoOfflineLocationEntities.equals(_existingOfflineLocationEntities)) {
          return RoomOpenHelper.ValidationResult(false, ("OfflineLocationEntities(com.QuareTo.LTSWB.RoomDatabase.OfflineLocationEntities).\n"
                  + " Expected:\n" + _infoOfflineLocationEntities + "\n"
                  + " Found:\n" + _existingOfflineLocationEntities))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "f5e48a96f67f261c747d84bb253a28f2", "2d8f84d35766ed39a4bb202b5751b241")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // With no shadow tables and no views, the tracker watches only OfflineLocationEntities.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineLocationEntities")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread unless the database configuration allows it.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      _db.execSQL("DELETE FROM `OfflineLocationEntities`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM run after the transaction ends; VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Keyed by DAO class so the type converters it needs can be matched to it.
    _typeConvertersMap.put(OfflineLocationDao::class.java, OfflineLocationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Both this set and the list below are empty: no auto-migrations are defined for this
    // database.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun locationDao(): OfflineLocationDao {
    // Double-checked locking: the fast path skips the lock, and the re-check inside
    // synchronized(this) makes two threads racing on the first call share one instance.
    if (_offlineLocationDao != null) {
      return _offlineLocationDao!!
    } else {
      synchronized(this) {
        if(_offlineLocationDao == null) {
          _offlineLocationDao = OfflineLocationDao_Impl(this)
        }
        return _offlineLocationDao!!
      }
    }
  }
}
