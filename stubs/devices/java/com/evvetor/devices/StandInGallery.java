/*
 * A device stand-in (test scope): the phone's gallery, the MediaStore images provider apps save
 * pictures into, which Robolectric doesn't have. install() registers it under the "media"
 * authority. Each inserted row (display name, mime type, relative path, pending flag) is kept in
 * memory with a file of its own under the app's files/gallery/<relative path>/; what the app writes
 * through openOutputStream lands in that file, and queries answer the row with its file (_data).
 */
package com.evvetor.devices;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInGallery extends ContentProvider {
  private static final String[] COLUMNS = {"_id", "_data", "_display_name", "mime_type", "relative_path", "is_pending"};

  private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
  private long nextId = 1;

  public static StandInGallery install() {
    return Robolectric.setupContentProvider(StandInGallery.class, MediaStore.AUTHORITY);
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    ContentValues row = new ContentValues(values);
    long id = nextId++;
    String dir = values.getAsString("relative_path") == null ? "" : values.getAsString("relative_path");
    File file = new File(new File(getContext().getFilesDir(), "gallery/" + dir), values.getAsString("_display_name"));
    file.getParentFile().mkdirs();
    row.put("_data", file.getAbsolutePath());
    rows.put(id, row);
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    ContentValues row = rows.get(ContentUris.parseId(uri));
    if (row == null) return 0;
    row.putAll(values);
    return 1;
  }

  @Override
  public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
    ContentValues row = rows.remove(ContentUris.parseId(uri));
    if (row == null) return 0;
    new File(row.getAsString("_data")).delete();
    return 1;
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    String[] columns = projection == null ? COLUMNS : projection;
    MatrixCursor cursor = new MatrixCursor(columns);
    for (Map.Entry<Long, ContentValues> e : rows.entrySet()) {
      if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") && ContentUris.parseId(uri) != e.getKey()) continue;
      Object[] values = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) values[i] = columns[i].equals("_id") ? e.getKey() : e.getValue().get(columns[i]);
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public synchronized String getType(Uri uri) {
    ContentValues row = rows.get(ContentUris.parseId(uri));
    return row == null ? null : row.getAsString("mime_type");
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    ContentValues row;
    synchronized (this) {
      row = rows.get(ContentUris.parseId(uri));
    }
    if (row == null) throw new FileNotFoundException(uri.toString());
    return ParcelFileDescriptor.open(new File(row.getAsString("_data")), ParcelFileDescriptor.parseMode(mode));
  }

  /** The pictures saved and no longer pending, oldest first. */
  public synchronized List<File> pictures() {
    List<File> out = new ArrayList<>();
    for (ContentValues row : rows.values()) {
      Integer pending = row.getAsInteger("is_pending");
      if (pending == null || pending == 0) out.add(new File(row.getAsString("_data")));
    }
    return out;
  }
}
