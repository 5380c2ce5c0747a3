package com.dorrilix.module_main.file_manager;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrilix.module_main.bean.FileRecord;
import com.dorrilix.module_main.bean.MyFileConvert;
import com.dorrilix.module_main.bean.MyFileFrom;
import com.dorrilix.module_main.bean.MyFileType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * MyFileRecordDao on the file_record table, in the same form as MyFileContentDao_Impl.
 */
public final class MyFileRecordDao_Impl implements MyFileRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileRecord> __insertionAdapterOfFileRecord;

  private final EntityDeletionOrUpdateAdapter<FileRecord> __deletionAdapterOfFileRecord;

  private final MyFileConvert __myFileConvert = new MyFileConvert();

  public MyFileRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileRecord = new EntityInsertionAdapter<FileRecord>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `file_record` (`recordId`,`fileFlag`,`fileName`,`fileCopyName`,`file_last_read_at`,`file_type`,`from_type`,`fileSize`,`filePath`,`pageSize`,`previewBitmap`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileRecord value) {
        stmt.bindLong(1, value.getRecordId());
        stmt.bindString(2, value.getFileFlag());
        stmt.bindString(3, value.getFileName());
        stmt.bindString(4, value.getFileCopyName());
        stmt.bindLong(5, value.getCreateTime());
        stmt.bindLong(6, __myFileConvert.fromFileType(value.getFileType()));
        stmt.bindLong(7, __myFileConvert.fromFileFrom(value.getFromType()));
        stmt.bindLong(8, value.getFileSize());
        stmt.bindString(9, value.getFilePath());
        stmt.bindLong(10, value.getPageSize());
        if (value.getPreviewBitmap() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPreviewBitmap());
        }
      }
    };
    this.__deletionAdapterOfFileRecord = new EntityDeletionOrUpdateAdapter<FileRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `file_record` WHERE `recordId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FileRecord value) {
        stmt.bindLong(1, value.getRecordId());
      }
    };
  }

  @Override
  public Object insertFileRecord(final FileRecord fileRecord,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFileRecord.insertAndReturnId(fileRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFileRecord(final FileRecord fileRecord,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFileRecord.handle(fileRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryFileRecordByFileType(final MyFileType fileType, final MyFileFrom fromType,
      final Continuation<? super List<FileRecord>> continuation) {
    final String _sql = "select * from file_record where file_type = ? and from_type= ? order by file_last_read_at desc";
    return query(_sql, fileType, fromType, false, continuation);
  }

  @Override
  public Object queryLatestFileRecord(final MyFileType fileType, final MyFileFrom fromType,
      final Continuation<? super FileRecord> continuation) {
    final String _sql = "select * from file_record where file_type = ?  and from_type= ? order by file_last_read_at desc limit(1)";
    return query(_sql, fileType, fromType, true, continuation);
  }

  /** Runs a select on file_record: the first row or null when first, else every row. */
  private Object query(final String _sql, final MyFileType fileType, final MyFileFrom fromType,
      final boolean first, final Continuation<?> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, __myFileConvert.fromFileType(fileType));
    _statement.bindLong(2, __myFileConvert.fromFileFrom(fromType));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    @SuppressWarnings("unchecked")
    final Continuation<Object> _continuation = (Continuation<Object>) continuation;
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _recordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _fileFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFlag");
          final int _fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _fileCopyName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCopyName");
          final int _createTime = CursorUtil.getColumnIndexOrThrow(_cursor, "file_last_read_at");
          final int _fileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _fromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
          final int _fileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _filePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _pageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pageSize");
          final int _previewBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "previewBitmap");
          final List<FileRecord> _result = new ArrayList<FileRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new FileRecord(
                _cursor.getLong(_recordId),
                _cursor.getString(_fileFlag),
                _cursor.getString(_fileName),
                _cursor.getString(_fileCopyName),
                _cursor.getLong(_createTime),
                __myFileConvert.toFileType(_cursor.getInt(_fileType)),
                __myFileConvert.toFileFrom(_cursor.getInt(_fromType)),
                _cursor.getLong(_fileSize),
                _cursor.getString(_filePath),
                _cursor.getInt(_pageSize),
                _cursor.isNull(_previewBitmap) ? null : _cursor.getString(_previewBitmap)));
          }
          if (first) {
            return _result.isEmpty() ? null : _result.get(0);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, _continuation);
  }
}
