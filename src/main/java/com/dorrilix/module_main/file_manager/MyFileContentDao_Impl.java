/*
 * Stores and reads per-page records in the `file_contents` table through Room. Each row ties a
 * file flag and a `MyFileType` to a page number, a bitmap path and a creation time. The
 * constructor builds insert, delete and update adapters plus one shared delete statement, all
 * bound to the same `RoomDatabase`. Each public method wraps its work in a `Callable` and passes
 * it to `CoroutinesRoom.execute`, which runs it and resumes the given `Continuation` with the
 * result. Writes commit only when `setTransactionSuccessful` is reached; reads turn cursor rows
 * back into `FileContent`, converting the integer `fileType` column through `MyFileConvert`.
 */
package com.dorrilix.module_main.file_manager;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrilix.module_main.bean.FileContent;
import com.dorrilix.module_main.bean.MyFileConvert;
import com.dorrilix.module_main.bean.MyFileType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements `MyFileContentDao` against the `file_contents` table, with one instance per
 * `RoomDatabase` passed in.
 */
public final class MyFileContentDao_Impl implements MyFileContentDao {
  /**
   * Every adapter and statement below is bound to this database, and every method opens its
   * transactions and queries on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileContent> __insertionAdapterOfFileContent;

  private final EntityDeletionOrUpdateAdapter<FileContent> __deletionAdapterOfFileContent;

  private final EntityDeletionOrUpdateAdapter<FileContent> __updateAdapterOfFileContent;

  /**
   * Converts in both directions for the `fileType` column: `fromFileType` gives the stored number
   * and `toFileType` rebuilds the enum on read, so the two must stay inverse for queries to match
   * rows written here.
   */
  private final MyFileConvert __myFileConvert = new MyFileConvert();

  /**
   * One compiled DELETE statement that is reused across calls; each `acquire` must be paired with
   * a `release`, or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFileContentByTypeAndFlag;

  public MyFileContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileContent = new EntityInsertionAdapter<FileContent>(__db) {
      @Override
      protected String createQuery() {
        // `nullif(?, 0)` stores NULL instead of 0 in `contentId` when the entity's id is 0, and
        // keeps any other id as given; OR ABORT makes a constraint conflict throw and undo this
        // statement.
        return "INSERT OR ABORT INTO `file_contents` (`contentId`,`fileFlag`,`fileType`,`pageNumber`,`bitmapPath`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileContent value) {
        // Parameter positions follow the column list in the query, so index 1 feeds `nullif` and
        // index 6 is `createTime`.
        stmt.bindLong(1, value.getContentId());
        // A null flag is written as SQL NULL, and such a row can never be found later by the
        // `fileFlag = ?` filters used in the queries.
        if (value.getFileFlag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileFlag());
        }
        // The enum is stored as the number from the converter, not by name.
        stmt.bindLong(3, __myFileConvert.fromFileType(value.getFileType()));
        stmt.bindLong(4, value.getPageNumber());
        if (value.getBitmapPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBitmapPath());
        }
        stmt.bindLong(6, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfFileContent = new EntityDeletionOrUpdateAdapter<FileContent>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by `contentId` only; every other field of the passed object is ignored.
        return "DELETE FROM `file_contents` WHERE `contentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileContent value) {
        stmt.bindLong(1, value.getContentId());
      }
    };
    this.__updateAdapterOfFileContent = new EntityDeletionOrUpdateAdapter<FileContent>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column, `contentId` included, on the row whose id equals the seventh
        // parameter; both id positions come from the same getter, so the id keeps its value, and
        // an id with no row changes nothing.
        return "UPDATE OR ABORT `file_contents` SET `contentId` = ?,`fileFlag` = ?,`fileType` = ?,`pageNumber` = ?,`bitmapPath` = ?,`createTime` = ? WHERE `contentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileContent value) {
        stmt.bindLong(1, value.getContentId());
        if (value.getFileFlag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileFlag());
        }
        stmt.bindLong(3, __myFileConvert.fromFileType(value.getFileType()));
        stmt.bindLong(4, value.getPageNumber());
        if (value.getBitmapPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBitmapPath());
        }
        stmt.bindLong(6, value.getCreateTime());
        // This WHERE parameter selects which existing row is overwritten.
        stmt.bindLong(7, value.getContentId());
      }
    };
    this.__preparedStmtOfDeleteFileContentByTypeAndFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all pages of one file at once; because `=` against NULL is never true in SQL, a
        // null `fileFlag` deletes no rows.
        final String _query = "DELETE FROM file_contents WHERE fileType = ? AND fileFlag = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFileContent(final FileContent fileContent,
      final Continuation<? super Unit> continuation) {
    // The `true` flag tells `CoroutinesRoom` that the block runs a transaction, which decides the
    // executor it is dispatched on.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If `insert` throws, `setTransactionSuccessful` is skipped, so `endTransaction` in the
        // finally rolls the insert back and the exception reaches the coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFileContent.insert(fileContent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFileContent(final FileContent fileContent,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is dropped, so deleting a row that no longer exists
          // completes without error.
          __deletionAdapterOfFileContent.handle(fileContent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateFileContent(final FileContent fileContent,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of updated rows is dropped, so an entity with no matching id is not
          // reported.
          __updateAdapterOfFileContent.handle(fileContent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFileContentByTypeAndFlag(final MyFileType fileType, final String fileFlag,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction begins, and the outer finally releases the
        // statement even if `beginTransaction` or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileContentByTypeAndFlag.acquire();
        int _argIndex = 1;
        // Parameter 1 is the converted type and parameter 2 the flag, matching the order of the
        // `?` marks in the shared query.
        _stmt.bindLong(_argIndex, __myFileConvert.fromFileType(fileType));
        _argIndex = 2;
        if (fileFlag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileFlag);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is not returned, so a caller cannot tell whether zero rows or
            // many rows were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFileContentByTypeAndFlag.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryFileContent(final MyFileType fileType, final String fileFlag,
      final int pageNumber, final Continuation<? super FileContent> continuation) {
    // Parameters bind in the order flag, page, type, which is not the column order used in the
    // other queries.
    final String _sql = "SELECT * FROM file_contents WHERE fileFlag = ? AND pageNumber = ? AND fileType= ?";
    // Takes a pooled query sized for three arguments; the finally inside the callable returns it
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fileFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileFlag);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageNumber);
    _argIndex = 3;
    _statement.bindLong(_argIndex, __myFileConvert.fromFileType(fileType));
    // This signal lets `CoroutinesRoom` abort the read when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` marks a plain read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileContent>() {
      @Override
      public FileContent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before rows are read; a missing column
          // makes `getColumnIndexOrThrow` throw instead of reading a wrong index.
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfFileFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFlag");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
          final int _cursorIndexOfBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPath");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final FileContent _result;
          // Only the first row is used, and without an ORDER BY the choice among duplicates is not
          // fixed; no match yields null for the caller.
          if(_cursor.moveToFirst()) {
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final String _tmpFileFlag;
            if (_cursor.isNull(_cursorIndexOfFileFlag)) {
              _tmpFileFlag = null;
            } else {
              _tmpFileFlag = _cursor.getString(_cursorIndexOfFileFlag);
            }
            final MyFileType _tmpFileType;
            final int _tmp;
            // The stored number is read as an int and turned back into the enum, so values written
            // by `fromFileType` come back unchanged.
            _tmp = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = __myFileConvert.toFileType(_tmp);
            final int _tmpPageNumber;
            _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
            final String _tmpBitmapPath;
            if (_cursor.isNull(_cursorIndexOfBitmapPath)) {
              _tmpBitmapPath = null;
            } else {
              _tmpBitmapPath = _cursor.getString(_cursorIndexOfBitmapPath);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            // The arguments follow the `FileContent` constructor order: id, flag, type, page,
            // path, time.
            _result = new FileContent(_tmpContentId,_tmpFileFlag,_tmpFileType,_tmpPageNumber,_tmpBitmapPath,_tmpCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryFileContentByTypeAndFlag(final MyFileType fileType, final String fileFlag,
      final Continuation<? super List<FileContent>> continuation) {
    // Sorting by page gives callers the pages in reading order, for example stored pages 3, 1, 2
    // come back as 1, 2, 3.
    final String _sql = "SELECT * FROM file_contents WHERE fileFlag = ? AND fileType = ? ORDER BY pageNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fileFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileFlag);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, __myFileConvert.fromFileType(fileType));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileContent>>() {
      @Override
      public List<FileContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfFileFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFlag");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
          final int _cursorIndexOfBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPath");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // The list is presized to the row count; with no matching rows an empty list is
          // returned, never null.
          final List<FileContent> _result = new ArrayList<FileContent>(_cursor.getCount());
          // The cursor starts before the first row, so `moveToNext` visits every row exactly once.
          while(_cursor.moveToNext()) {
            final FileContent _item;
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final String _tmpFileFlag;
            if (_cursor.isNull(_cursorIndexOfFileFlag)) {
              _tmpFileFlag = null;
            } else {
              _tmpFileFlag = _cursor.getString(_cursorIndexOfFileFlag);
            }
            final MyFileType _tmpFileType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = __myFileConvert.toFileType(_tmp);
            final int _tmpPageNumber;
            _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
            final String _tmpBitmapPath;
            if (_cursor.isNull(_cursorIndexOfBitmapPath)) {
              _tmpBitmapPath = null;
            } else {
              _tmpBitmapPath = _cursor.getString(_cursorIndexOfBitmapPath);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item = new FileContent(_tmpContentId,_tmpFileFlag,_tmpFileType,_tmpPageNumber,_tmpBitmapPath,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No converter has to be supplied from outside, because `MyFileConvert` is created directly in
   * the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
