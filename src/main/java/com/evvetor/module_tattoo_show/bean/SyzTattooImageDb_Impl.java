/*
 * Builds the SQLite open helper for the picture record database and hands out its single DAO. On
 * first creation the delegate makes the tattoo_pic_downl table and Room's master table holding
 * IDENTITY_HASH. On each open it keeps the connection and starts invalidation tracking, which
 * TattooImageRecordDao_Impl's calls then run against. The database name and open helper factory
 * come from the DatabaseConfiguration that Room's builder passes in.
 */
package com.evvetor.module_tattoo_show.bean;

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
 * The database behind SyzTattooImageDb, in the form Room's builder looks up by name: the
 * tattoo_pic_downl table TattooImageRecordDao_Impl reads and writes.
 */
public final class SyzTattooImageDb_Impl extends SyzTattooImageDb {
  /**
   * Written into room_master_table when the tables are made, and compared by RoomOpenHelper on
   * each open. An existing database whose stored value differs fails that check.
   */
  private static final String IDENTITY_HASH = "syz_room_tattoo_image_db_v1";

  private volatile TattooImageRecordDao _tattooImageRecordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // url is the primary key, so the table holds at most one row per picture URL; every column
        // is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tattoo_pic_downl` (`url` TEXT NOT NULL, `localPath` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tattoo_pic_downl`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Keeps the opened connection for the database and starts table change tracking on it.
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
    // There are no shadow or view tables, so changes are tracked only on tattoo_pic_downl.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), "tattoo_pic_downl");
  }

  @Override
  public void clearAllTables() {
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction, so the clear is committed whole or not at all.
      beginTransaction();
      db.execSQL("DELETE FROM `tattoo_pic_downl`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
    converters.put(TattooImageRecordDao.class, Collections.<Class<?>>emptyList());
    return converters;
  }

  @Override
  public TattooImageRecordDao tattooImageRecordDao() {
    // Double-checked locking on the volatile field makes one DAO per database instance, even when
    // several threads ask at once.
    if (_tattooImageRecordDao == null) {
      synchronized (this) {
        if (_tattooImageRecordDao == null) {
          _tattooImageRecordDao = new TattooImageRecordDao_Impl(this);
        }
      }
    }
    return _tattooImageRecordDao;
  }
}
