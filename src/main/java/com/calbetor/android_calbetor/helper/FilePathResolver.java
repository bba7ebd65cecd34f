/*
 * Maps file and content Uris to file-system paths. When no path can be found, a second route
 * copies the content into the cache directory. resolvePath dispatches by scheme and, for
 * storage-access documents, by provider authority, and every media store lookup ends in
 * queryDataColumn. All methods are static and keep no state.
 */
package com.calbetor.android_calbetor.helper;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uris that pickers and the camera hand back into file paths.
 */
public final class FilePathResolver {

    private static final String TAG = FilePathResolver.class.getSimpleName();

    private FilePathResolver() {
    }

    /**
     * The file path behind a Uri: a bare path or file Uri as it is, a storage-provider document or
     * a media Uri through its data column. Null when no path can be found.
     */
    public static String resolvePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a bare path, so getPath returns it unchanged.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(scheme)) {
            return null;
        }
        // Document Uris exist only from API 19 on, hence the version check before isDocumentUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Example: document id "primary:DCIM/a.jpg" becomes the external storage directory
                // plus "/DCIM/a.jpg"; ids on any other volume give null.
                String[] split = docId.split(":", 2);
                if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path itself, so "raw:/sdcard/Download/a.pdf" yields
                // "/sdcard/Download/a.pdf".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Other ids must be numeric: "17" is appended to the public downloads Uri and
                    // queried, while a non-numeric id makes parseLong throw and the method return
                    // null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":", 2);
                if (split.length != 2) {
                    return null;
                }
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                // Example: "image:42" queries the external images table for the row whose _id is
                // 42; the id goes in as a selection argument, not into the SQL text.
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * Copies the content behind the Uri into a file in the app's cache and returns that file's
     * path; null when the content cannot be read.
     */
    public static String resolveFallbackPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // With a null suffix, createTempFile gives a name starting "picked" and ending ".tmp".
            // Nothing here deletes the copy, so it stays in the cache directory until something
            // else removes it.
            File file = File.createTempFile("picked", null, context.getCacheDir());
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1 at end of stream; a read of 0 bytes just
            // loops again.
            while ((n = in.read(buffer)) > -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "Could not copy " + uri, e);
            return null;
        } finally {
            // Both streams are closed on every path, including the early return for a null stream
            // and any exception.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            // Only the first row is read. A missing cursor, an empty result or a missing data
            // column each give null, and a query exception is logged and also gives null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
            return null;
        } catch (Exception e) {
            Log.w(TAG, "Could not query " + uri, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
