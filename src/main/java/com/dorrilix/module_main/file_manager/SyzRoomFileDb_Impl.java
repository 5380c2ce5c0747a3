package com.dorrilix.module_main.file_manager;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The database behind SyzRoomFileDb, in the form Room's builder looks up by name: the two tables
 * the DAO implementations read and write.
 */
public final class SyzRoomFileDb_Impl extends SyzRoomFileDb {
  private static final String IDENTITY_HASH = "syz_room_file_db_v1";

  private volatile MyFileRecordDao _myFileRecordDao;

  private volatile MyFileContentDao _myFileContentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_record` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileFlag` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileCopyName` TEXT NOT NULL, `file_last_read_at` INTEGER NOT NULL, `file_type` INTEGER NOT NULL, `from_type` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `pageSize` INTEGER NOT NULL, `previewBitmap` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_contents` (`contentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileFlag` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `pageNumber` INTEGER NOT NULL, `bitmapPath` TEXT NOT NULL, `createTime` INTEGER NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `file_record`");
        db.execSQL("DROP TABLE IF EXISTS `file_contents`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    SupportSQLiteOpenHelper.Configuration sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
            .build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), "file_record", "file_contents");
  }

  @Override
  public void clearAllTables() {
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      db.execSQL("DELETE FROM `file_record`");
      db.execSQL("DELETE FROM `file_contents`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
    converters.put(MyFileRecordDao.class, Collections.<Class<?>>emptyList());
    converters.put(MyFileContentDao.class, Collections.<Class<?>>emptyList());
    return converters;
  }

  @Override
  public MyFileRecordDao myFileRecordDao() {
    if (_myFileRecordDao == null) {
      synchronized (this) {
        if (_myFileRecordDao == null) {
          _myFileRecordDao = new MyFileRecordDao_Impl(this);
        }
      }
    }
    return _myFileRecordDao;
  }

  @Override
  public MyFileContentDao myFileContentDao() {
    if (_myFileContentDao == null) {
      synchronized (this) {
        if (_myFileContentDao == null) {
          _myFileContentDao = new MyFileContentDao_Impl(this);
        }
      }
    }
    return _myFileContentDao;
  }
}
