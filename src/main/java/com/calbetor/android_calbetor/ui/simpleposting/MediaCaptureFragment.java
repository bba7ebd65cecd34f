/*
 * Abstract fragment base that launches the system camera to take a picture or record a video, and
 * keeps the destination URIs across instance-state saves. takePicture and recordVideo act only
 * when checkPermissions passes for request code 992 or 993. The same code is used for
 * startActivityForResult. A later permission result arrives through onEventMainThread, which
 * re-runs the matching action when permission was granted. Subclasses restore the URIs by passing
 * the saved bundle to restoreMediaUris, which reads the keys that onSaveInstanceState writes.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.helper.GenericFileProvider;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;

import java.io.File;

public abstract class MediaCaptureFragment extends AttachImageFragment {

    private static final String logTag = MediaCaptureFragment.class.getCanonicalName();
    /**
     * Destination URI of the latest recording. recordVideo sets it, and it is saved and restored
     * as a string under "extra_video_uri".
     */
    protected Uri videoUri;

    /**
     * The state bundle must be non-null. A key that is missing leaves the current field value as
     * it is; it does not clear it.
     */
    protected void restoreMediaUris(Bundle state) {
        String u = state.getString("extra_image_uri");
        if (u != null) {
            imageUri = Uri.parse(u);
        }
        u = state.getString("extra_video_uri");
        if (u != null) {
            videoUri = Uri.parse(u);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (imageUri != null) {
            // The value stored is a String, so restoreMediaUris can read it back with getString.
            outState.putSerializable("extra_image_uri", imageUri.toString());
        }
        if (videoUri != null) {
            outState.putSerializable("extra_video_uri", videoUri.toString());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Take a new picture, first checking permissions
     */
    protected void takePicture() {
        if (checkPermissions(992)) {
            // An existing imageUri is reused, so a restored or earlier URI is written over by the
            // next capture instead of adding another MediaStore row.
            if (imageUri == null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                // Inserts an empty MediaStore image row; the camera app writes into its content
                // URI through EXTRA_OUTPUT.
                imageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 992);
        }
    }

    /**
     * The file a recording went to (Movies/SIP/<name>), whether videoUri is a file URI or the
     * file provider's content URI.
     */
    public static String recordedVideoPath(Uri videoUri) {
        // Only the URI's last path segment is used. For example, a URI ending in "12345.mp4" maps
        // to <Movies>/SIP/12345.mp4, which is the file recordVideo named.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "SIP/" + videoUri.getLastPathSegment()).getPath();
    }

    /**
     * Check permissions and then call the intent to record video
     */
    protected void recordVideo() {
        if (checkPermissions(993)) {

            // Creates Movies/SIP when it is missing; the result of mkdirs is not checked.
            File sipDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath(), "/SIP/");
            if (!sipDirectory.exists()) {
                sipDirectory.mkdirs();
            }
            // The name is the current time in milliseconds plus ".mp4", e.g. 12345 gives
            // "12345.mp4", so recordings started in the same millisecond get the same name.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String imageFileName = timestamp + ".mp4";
            File videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath(), "/SIP/" +  imageFileName);
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The URI comes from GenericFileProvider for this intent; recordedVideoPath maps it
            // back to the file through its last segment.
            videoUri = GenericFileProvider.getFileUriForIntent(getActivity(), videoFile, takeVideoIntent);

            // Under the MediaStore convention, 1 asks the recorder for high quality and 0 for low.
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // Lets the camera app read the output URI that it is handed.
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            startActivityForResult(takeVideoIntent, 993);

        }
    }

    @Override
    public void onEventMainThread(EventMessages.IndexedArrays arrays) {
        super.onEventMainThread(arrays);

        // The permission codes are matched against permissionRequestCode of the action codes. A
        // grant re-runs the action; a denial or an empty grantResults array does nothing.
        if (arrays.requestCode == permissionRequestCode(992)) { // camera
            if (arrays.grantResults.length > 0
                    && arrays.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            }
        } else if (arrays.requestCode == permissionRequestCode(993)) { // camera
            if (arrays.grantResults.length > 0
                    && arrays.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recordVideo();
            }
        }

    }

}
