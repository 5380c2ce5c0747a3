/*
 * Runs the record DAO's four operations as suspend calls through CoroutinesRoom.execute on the
 * database it is given. Inserts go through an EntityInsertionAdapter. The two deletes share the
 * private execute helper and use statements made once in the constructor. The lookup by URL builds
 * a pooled query on each call. Writes run inside a transaction, and the read carries a
 * cancellation signal so a cancelled coroutine can stop it.
 */
package com.evvetor.module_tattoo_show.bean;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * TattooImageRecordDao on the tattoo_pic_downl table, in the form of module_main's DAO
 * implementations.
 */
public final class TattooImageRecordDao_Impl implements TattooImageRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TattooPicDown> __insertionAdapterOfTattooPicDown;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTattooPicDown;

  private final SharedSQLiteStatement __preparedStmtOfClearAllTattooPicDown;

  public TattooImageRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTattooPicDown = new EntityInsertionAdapter<TattooPicDown>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE and url as the primary key, inserting a record for a URL already stored
        // deletes the old row and writes the new one, so saving the same picture twice leaves one
        // row.
        return "INSERT OR REPLACE INTO `tattoo_pic_downl` (`url`,`localPath`,`createTime`,`fileSize`,`mimeType`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TattooPicDown value) {
        // Placeholders 1 to 5 follow the column list of the INSERT above.
        stmt.bindString(1, value.getUrl());
        stmt.bindString(2, value.getLocalPath());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getFileSize());
        stmt.bindString(5, value.getMimeType());
      }
    };
    this.__preparedStmtOfDeleteTattooPicDown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tattoo_pic_downl WHERE url = ?";
      }
    };
    this.__preparedStmtOfClearAllTattooPicDown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tattoo_pic_downl";
      }
    };
  }

  @Override
  public Object insertTattooPicDown(final TattooPicDown tattooPicDown,
      final Continuation<? super Long> continuation) {
    // true marks a write, so Room runs the callable on its transaction executor rather than its
    // query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The id of the inserted row becomes the suspend call's result; after a replace it is
          // the new row's id.
          long _result = __insertionAdapterOfTattooPicDown.insertAndReturnId(tattooPicDown);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTattooPicDown(final String url, final Continuation<? super Unit> continuation) {
    return execute(__preparedStmtOfDeleteTattooPicDown, url, continuation);
  }

  @Override
  public Object clearAllTattooPicDown(final Continuation<? super Unit> continuation) {
    // null leaves the statement unbound, which matches a DELETE with no placeholder.
    return execute(__preparedStmtOfClearAllTattooPicDown, null, continuation);
  }

  /** Runs one of the DELETE statements, with url bound when given. */
  private Object execute(final SharedSQLiteStatement statement, final String url,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. The release in the outer finally gives
        // it back even when the update throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (url != null) {
          _stmt.bindString(1, url);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryTattooPicDownByUrl(final String url,
      final Continuation<? super TattooPicDown> continuation) {
    // One argument slot holds the url. The query object is taken from Room's pool and returned by
    // release below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tattoo_pic_downl WHERE url = ?", 1);
    _statement.bindString(1, url);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read, run outside a write transaction; the signal lets coroutine cancellation
    // abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TattooPicDown>() {
      @Override
      public TattooPicDown call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row for this URL gives null. Otherwise the first row is read, and since url is the
          // key there is at most one.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new TattooPicDown(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "localPath")),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType")));
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
