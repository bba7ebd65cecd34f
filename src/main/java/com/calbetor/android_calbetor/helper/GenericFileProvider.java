/*
 * Builds URIs for local files, using a FileProvider content URI on Android N and later and a plain
 * file URI before that. The intent variant also grants read and write access on older versions to
 * each activity that can handle the intent.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.List;

public class GenericFileProvider extends FileProvider {

    /**
     * On N and later the file must sit under a path the provider is configured for, or
     * getUriForFile throws IllegalArgumentException.
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile(context, "com.calbetor.android_calbetor.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * From N on this matches getFileUri: the action is not checked and no permission is granted
     * here.
     */
    public static Uri getFileUriForIntent(Context context, File file, Intent cameraIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile(context, "com.calbetor.android_calbetor.provider", file);
        } else {
            // Before N, grant read/write access on the file URI to every activity that handles the intent
            if (!cameraIntent.getAction().equals(MediaStore.ACTION_VIDEO_CAPTURE))
                throw new RuntimeException
                    ("The intent's action should be MediaStore.ACTION_VIDEO_CAPTURE");

            Uri videoUri = Uri.fromFile(file);

            // MATCH_DEFAULT_ONLY limits the list to activities that accept the default category,
            // the ones an implicit startActivity can reach.
            List<ResolveInfo> resolvedIntentActivities =
                    context.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                String packageName = resolvedIntentInfo.activityInfo.packageName;

                context
                        .grantUriPermission(packageName, videoUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            return videoUri;
        }
    }
}
