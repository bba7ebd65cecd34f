/*
 * Backs content resolver calls in the tests with one in-memory SQLite table shaped like the
 * MediaStore files table. Every URI maps to that same table, so the path of a request URI is never
 * used to choose rows. photo builds the column values a test inserts. query, update and delete
 * pass selection, arguments and sort order straight to SQLite.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The device's media store for the tests: the "files" table of MediaStore (photos and videos with
 * their album bucket), registered under the "media" authority with Robolectric.setupContentProvider.
 */
public class DeviceMediaStore extends ContentProvider {

    /**
     * Set in onCreate, so no other method works before the provider has been created.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, which lasts only as long as this provider
        // instance, so each registration starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, date_added INTEGER,"
                + " media_type INTEGER, mime_type TEXT, bucket_id INTEGER, bucket_display_name TEXT)");
        return true;
    }

    /** Adds a photo file of the album to the store. */
    public static ContentValues photo(String path, int bucketId, String album, long dateAdded) {
        // Only builds the values; the caller inserts them through the content resolver.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.DATA, path);
        // The title is the text after the last slash: a path ending in /Camera/a.jpg gives a.jpg.
        // A path with no slash gives the whole path, since lastIndexOf returns -1.
        values.put(MediaStore.Files.FileColumns.TITLE, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.Files.FileColumns.DATE_ADDED, dateAdded);
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        return values;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables("files");
        // Grouping and having are null; a null projection returns all columns.
        return query.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the request URI; a failed insert makes SQLite return -1,
        // so the URI ends in -1.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed, as ContentResolver.update expects.
        return db.update("files", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
