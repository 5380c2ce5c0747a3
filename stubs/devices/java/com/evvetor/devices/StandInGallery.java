/*
 * A device stand-in (test scope): the phone's gallery, the MediaStore images provider apps save
 * pictures into, which Robolectric doesn't have. install() registers it under the "media"
 * authority. As MediaStore does, it keeps its rows in SQLite: each inserted row (display name,
 * mime type, relative path, pending flag, dates) gets a file of its own under the app's
 * files/gallery/<relative path>/ (_data), the media type of its mime type and the bucket (id and
 * name) of that folder; what the app writes through openOutputStream lands in that file, and the
 * file's size, modified time, picture size and EXIF orientation are read from it when a query
 * finds it changed. A query (images/media, or the files collection the picture picker pages) runs
 * its selection, arguments, sort order, limit and offset on the rows: the limit in SQL after the
 * sort order, or the Bundle's QUERY_ARG_SQL_LIMIT or QUERY_ARG_LIMIT and QUERY_ARG_OFFSET. An
 * item's uri answers that row, a collection its rows no longer pending; images/thumbnails has no
 * rows, as the stand-in makes no thumbnails (image loaders then read the picture itself).
 */
package com.evvetor.devices;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class StandInGallery extends ContentProvider {
  private static final String FILES = "files";
  private static final String THUMBNAILS = "thumbnails";

  private SQLiteDatabase db;

  public static StandInGallery install() {
    return Robolectric.setupContentProvider(StandInGallery.class, MediaStore.AUTHORITY);
  }

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE " + FILES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
        + " mime_type TEXT, media_type INTEGER, relative_path TEXT, is_pending INTEGER NOT NULL DEFAULT 0,"
        + " date_added INTEGER, date_modified INTEGER, _size INTEGER, width INTEGER, height INTEGER,"
        + " orientation INTEGER, duration INTEGER, bucket_id INTEGER, bucket_display_name TEXT)");
    db.execSQL("CREATE TABLE " + THUMBNAILS + " (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER, width INTEGER, height INTEGER)");
    return true;
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    ContentValues row = new ContentValues(values);
    String dir = values.getAsString("relative_path") == null ? "" : values.getAsString("relative_path");
    File file = new File(new File(getContext().getFilesDir(), "gallery/" + dir), values.getAsString("_display_name"));
    file.getParentFile().mkdirs();
    row.put("_data", file.getAbsolutePath());
    String mime = values.getAsString("mime_type");
    row.put("media_type", mime != null && mime.startsWith("image/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
    row.put("bucket_id", file.getParent().toLowerCase(Locale.ROOT).hashCode());
    row.put("bucket_display_name", file.getParentFile().getName());
    if (!row.containsKey("date_added")) row.put("date_added", System.currentTimeMillis() / 1000);
    return ContentUris.withAppendedId(uri, db.insertOrThrow(FILES, null, row));
  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return db.update(FILES, values, "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))});
  }

  @Override
  public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
    String data = column(uri, "_data");
    if (data == null) return 0;
    new File(data).delete();
    return db.delete(FILES, "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))});
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
    Bundle args = queryArgs == null ? Bundle.EMPTY : queryArgs;
    boolean thumbnails = uri.getPathSegments().contains(THUMBNAILS);
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    builder.setTables(thumbnails ? THUMBNAILS : FILES);
    List<String> whereArgs = new ArrayList<>();
    String last = uri.getLastPathSegment();
    if (last != null && last.matches("\\d+")) {
      builder.appendWhere("_id=?");
      whereArgs.add(last);
    } else if (!thumbnails) builder.appendWhere("is_pending=0");
    String[] selectionArgs = args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
    if (selectionArgs != null) whereArgs.addAll(Arrays.asList(selectionArgs));
    String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
    if (limit == null && (args.containsKey(ContentResolver.QUERY_ARG_LIMIT) || args.containsKey(ContentResolver.QUERY_ARG_OFFSET))) {
      limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT, -1) + " OFFSET " + args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
    }
    scanChangedFiles();
    return builder.query(db, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
        whereArgs.toArray(new String[0]), null, null,
        args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit, signal);
  }

  @Override
  public synchronized String getType(Uri uri) {
    return column(uri, "mime_type");
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    String data;
    synchronized (this) {
      data = column(uri, "_data");
    }
    if (data == null) throw new FileNotFoundException(uri.toString());
    return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
  }

  /** The pictures saved and no longer pending, oldest first. */
  public synchronized List<File> pictures() {
    List<File> out = new ArrayList<>();
    try (Cursor c = db.query(FILES, new String[]{"_data"}, "is_pending=0", null, null, null, "_id")) {
      while (c.moveToNext()) out.add(new File(c.getString(0)));
    }
    return out;
  }

  /** The column of the row the uri names, or null without such a row. */
  private String column(Uri uri, String column) {
    try (Cursor c = db.query(FILES, new String[]{column}, "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
      return c.moveToFirst() ? c.getString(0) : null;
    }
  }

  /** Reads again the file of each row whose file changed in size or modified time since it was last read. */
  private void scanChangedFiles() {
    try (Cursor c = db.query(FILES, new String[]{"_id", "_data", "_size", "date_modified"}, null, null, null, null, null)) {
      while (c.moveToNext()) {
        File file = new File(c.getString(1));
        if (!c.isNull(2) && c.getLong(2) == file.length() && c.getLong(3) == file.lastModified() / 1000) continue;
        ContentValues scanned = new ContentValues();
        scanned.put("_size", file.length());
        scanned.put("date_modified", file.lastModified() / 1000);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        scanned.put("width", bounds.outWidth > 0 ? bounds.outWidth : null);
        scanned.put("height", bounds.outHeight > 0 ? bounds.outHeight : null);
        scanned.put("orientation", orientation(file));
        db.update(FILES, scanned, "_id=?", new String[]{c.getString(0)});
      }
    }
  }

  /** The clockwise turn, in degrees, the picture's EXIF data asks for (0 without it). */
  private static int orientation(File file) {
    if (!file.isFile()) return 0;
    try {
      switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        case ExifInterface.ORIENTATION_ROTATE_90: return 90;
        case ExifInterface.ORIENTATION_ROTATE_180: return 180;
        case ExifInterface.ORIENTATION_ROTATE_270: return 270;
        default: return 0;
      }
    } catch (IOException e) {
      return 0;
    }
  }
}
