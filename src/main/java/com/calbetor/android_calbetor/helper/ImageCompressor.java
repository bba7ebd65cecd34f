/*
 * Shrinks photos into a named subfolder of the app cache and clears that folder again. Each
 * instance sets up one Compressor with bounds of 1600 by 1200 pixels, full quality, and the cache
 * subfolder as its output directory. compressImage runs it only when a feature flag is on; when
 * the flag is off or compression fails, it returns the input path. clearCacheFolder finds the
 * folder through the same getCachePath, so callers pass the same folder name to both.
 */
package com.calbetor.android_calbetor.helper;

import android.util.Log;

import com.calbetor.android_calbetor.SipApplication;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

public class ImageCompressor {

    private static final String TAG = ImageCompressor.class.getCanonicalName();

    Compressor compressor;

    public ImageCompressor(String compressedFolderName) {
        compressor = new Compressor(SipApplication.getAppContext())
                .setMaxWidth(1600)
                .setMaxHeight(1200)
                .setQuality(100)
                .setDestinationDirectoryPath(getCachePath(compressedFolderName));
    }

    /**
     * Builds the path as the cache directory, a separator and the name, e.g. "<cache>/photos" for
     * "photos"; the folder is not created here.
     */
    public static String getCachePath(String folderName) {
        return SipApplication.getAppContext()
                .getCacheDir()
                .getPath() + File.separator + folderName;
    }

    public static void clearCacheFolder(String folderName) {
        try {
            Log.d(TAG, "Compressor start deleting cache folder");
            File dir = new File(getCachePath(folderName));
            // Only direct children are deleted. A subfolder that still holds files stays, its
            // delete returns false, and that result is logged.
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = new File(dir, children[i]).delete();
                    Log.d(TAG, "Compressor delete file " + children[i] + " success " + success);
                }
            }
            dir.delete();
        } catch (Exception e) {
            SipApplication.getErrorReporter().logException(e);
        }
    }

    /**
     * Callers always get a path back: the compressed file's path on success, otherwise the path
     * they passed in.
     */
    public String compressImage(String originalImagePath) {
        String returnImage = originalImagePath;
        if (SipApplication.getInstance().getFeatureFlags()
                .getBoolean("photo_properties.compressor.bool")) {
            Log.d(TAG, "Compressor starting...");
            File compressedFile;
            try {
                compressedFile = compressor.compressToFile(new File(originalImagePath));
            } catch (IOException e) {
                Log.w(TAG, "Could not compress " + originalImagePath, e);
                compressedFile = null;
            }
            Log.d(TAG, "Compressor finished, file: " + (compressedFile != null ? compressedFile.getPath() : "fail"));
            returnImage = compressedFile != null ? compressedFile.getPath() : originalImagePath;
        } else {
            Log.d(TAG, "Compressor feature is not enable");
        }
        return returnImage;
    }
}
