/*
 * Base fragment that gets an image or video from the camera, the system content picker or the
 * app's media picker, then hands the result to overridable hooks. showImageSourceDialog and
 * openMediaPicker check storage and camera permissions first. When a permission is missing, the
 * answer returns as the activity's IndexedArrays event and reopens the same flow. onActivityResult
 * routes by request code: 991 decodes a picked URI, 992 decodes the camera file, 80 collects media
 * picker entries. Decoded images are downsampled and rotated by their EXIF orientation.
 */
package com.calbetor.android_calbetor.ui.base.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.helper.FilePathResolver;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.dialogs.ImageSourceDialog;
import com.calbetor.android_calbetor.ui.mediapicker.MediaPickerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class AttachImageFragment extends BaseFragment {

    private static final String tag = AttachImageFragment.class.getCanonicalName();

    /**
     * MediaStore URI the camera writes into; created in showImageSourceDialog and kept across
     * recreation through "extra_image_uri", so a result arriving after a restart still finds the
     * file.
     */
    protected Uri imageUri;

    /**
     * Assigned through AttachImageFragmentInjector; null-checked in onDestroyView before
     * detachView is called.
     */
    @Inject
    protected FeatureGate presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so permission events reach the fragment
        // for its whole lifetime.
        EventBus.getDefault().register(this);

        if (savedInstanceState != null) {
            String tmpUri = savedInstanceState.getString("extra_image_uri");
            if (tmpUri != null) {
                imageUri = Uri.parse(tmpUri);
            }

            Log.d(tag, "Init imageUri: " + imageUri);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(presenter!=null) {
            presenter.detachView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (imageUri != null) {
            outState.putString("extra_image_uri", imageUri.toString());
            Log.d(tag, "Save imageUri: " + imageUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive after the fragment is detached are ignored, since the handlers need
        // getActivity.
        if (isAdded()) {
            if (resultCode == Activity.RESULT_OK && requestCode == 991) {
                decodeAndSend(data.getData());
            } else if (resultCode == Activity.RESULT_OK && requestCode == 992) {
                // Decodes the file at imageUri, which had to be set before the camera was launched
                // with request code 992.
                handleImagePath(imageUri.toString());
            } else if (resultCode == Activity.RESULT_OK && requestCode == 80) {
                // When the picker returns a list, a captured photo that decodes is shrunk, saved as
                // a temp image of at most 1024x1024 and added as a non-video entry. A video path is
                // added as a video entry.
                List<MediaFileEntry> selectedFiles = data.getParcelableArrayListExtra("images");
                // A list means the media picker returned selections; without one, the single photo
                // or video path is handled directly.
                if(selectedFiles!=null) {
                    String photoPath = data.getExtras().getString("photo");
                    if(photoPath!=null) {
                        Bitmap bitmap = decodeBitmap(photoPath);
                        if(bitmap!=null) {
                            // The captured photo is saved under a name taken from the bitmap's
                            // hash code, bounded to 1024 by 1024, and added as a non-video entry.
                            String filepath = ImageUtils.saveTempImage(String.valueOf(bitmap.hashCode()), bitmap, 1024, 1024);
                            selectedFiles.add(new MediaFileEntry(filepath, false));
                        }
                    }

                    String videoPath = data.getExtras().getString("video");
                    if(videoPath!=null) {
                        selectedFiles.add(new MediaFileEntry(videoPath, true));
                    }

                    dispatchMedia(selectedFiles);
                }else{
                    //do fallback mode
                    String photoPath = data.getExtras().getString("photo");
                    if(photoPath!=null) {
                        handleImagePath(photoPath);
                    }

                    String videoPath = data.getExtras().getString("video");
                    if(videoPath!=null) {
                        // This path reaches onVideoSelected only if storage and camera are already
                        // granted; code 0 never asks for them.
                        handleVideoPath(videoPath);
                    }
                }
            }
        }
    }

    /**
     * Resolves a file path only for reading EXIF rotation, trying the fallback resolver when the
     * first returns null. It copies the whole stream into memory, reads the bounds, then decodes
     * downsampled pixels. Any exception is printed and logged, and onImageReady is not called.
     */
    private void decodeAndSend(Uri uri){
        try {
            final String path = FilePathResolver.resolvePath(getActivity(), uri);

            String filePath = path;
            if(filePath==null){
                filePath = FilePathResolver.resolveFallbackPath(getActivity(), uri);
            }

            InputStream in = getActivity().getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            if (in != null) {
                while ((n = in.read(buf)) > -1)
                    out.write(buf, 0, n);
            }
            out.flush();

            // Two streams over the same bytes are needed because the bounds-only decode consumes
            // the first one.
            ByteArrayInputStream checker = new ByteArrayInputStream(out.toByteArray());
            ByteArrayInputStream stream = new ByteArrayInputStream(out.toByteArray());

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(checker , null , options);

            int width = options.outWidth;
            int height = options.outHeight;

            // Example: 4000x3000 gives min(3, 2) = 2, decoding at 2000x1500; an image under 1024
            // on either side gives 0, which BitmapFactory treats as 1.
            int scale = Math.min(width/1024, height/1024);

            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            options.inPurgeable = true;

            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            int matrix = ImageUtils.getExifRotation(filePath);
            onImageReady(ImageUtils.rotateBitmap(bitmap, matrix));
        } catch (Exception e) {
            e.printStackTrace();
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Drops the list if the fragment was detached meanwhile.
     */
    private void dispatchMedia(List<MediaFileEntry> images){
        if (isAdded()) {
            onMediaSelected(images);
        }
    }

    private void handleVideoPath(String path){
        if (isAdded() && checkPermissions(0) ) {
            onVideoSelected(path);
        }
    }

    /**
     * Returns null when the URL is null, the fragment is detached, permissions are missing or
     * decoding fails.
     */
    private Bitmap decodeBitmap(final String imageUrl){
        // Permission code 0 checks storage and camera without requesting them.
        if(imageUrl!=null && isAdded() && checkPermissions(0)) {
            Bitmap bitmap = null;
            try {
                final String path;
                path = FilePathResolver.resolvePath(getActivity(), Uri.parse(imageUrl));

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // Downsampling aims at 512 rather than 1024 here. Example: 3000x2000 gives min(5,
                // 3) = 3, and BitmapFactory rounds that down to a power of two.
                int target = 512;

                BitmapFactory.decodeFile(path, options);

                int width = options.outWidth;
                int height = options.outHeight;

                int scale = Math.min(width/target, height/target);

                options.inJustDecodeBounds = false;
                options.inSampleSize = scale;
                options.inPurgeable = true;
                bitmap = BitmapFactory.decodeFile(path, options);
                int matrix = ImageUtils.getExifRotation(path);
                bitmap = ImageUtils.rotateBitmap(bitmap, matrix);

                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                logError(e.getLocalizedMessage());
            }
        }
        return null;
    }

    private void handleImagePath(final String imageUrl) {
        Bitmap bitmap = decodeBitmap(imageUrl);
        if (bitmap != null) {
            onImageReady(bitmap);
        }
    }


    /**
     * Request codes are compared through permissionRequestCode, which adds the same class hash
     * used when the request was made. That way 91 (source dialog) and 90 (media picker) are told
     * apart.
     */
    public void onEventMainThread(EventMessages.IndexedArrays arrays) {
        if (arrays.requestCode == permissionRequestCode(91)) {
            // Only the first grant result is checked.
            if (arrays.grantResults.length > 0 && arrays.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reopens the dialog after 100 ms with includeVideo false, so the video
                        // option from the original call is not kept.
                        showImageSourceDialog(false);
                    }
                }, 100);

            }
        }else if (arrays.requestCode == permissionRequestCode(90)) {
            if (arrays.grantResults.length > 0 && arrays.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMediaPicker();
            }
        }
    }

    protected void showImageSourceDialog(boolean includeVideo) {
        if(checkPermissions(91)) {
            // The MediaStore row is inserted only once; later captures write into the same URI.
            if(imageUri == null)
            {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                imageUri = getActivity().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }

            ImageSourceDialog dialog = ImageSourceDialog.newInstance(includeVideo);
            dialog.setListener(new ImageSourceDialog.OnImageSourceSelectedListener() {
                @Override
                public void onSourceSelected(int option) {
                    switch (option) {
                        case 0:
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(takePictureIntent, 992);
                            break;
                        case 1:
                            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            photoPickerIntent.setType("image/*");
                            startActivityForResult(photoPickerIntent, 991);
                            break;
                        case 2:
                            onVideoOption();
                            break;
                        default:
                            break;
                    }
                }
            });

            dialog.show(getChildFragmentManager(), "attach_image");
        }
    }

    protected void openMediaPicker() {
        if(checkPermissions(90)) {
            Intent intent = new Intent(getActivity(), MediaPickerActivity.class);
            startActivityForResult(intent, 80);
            // The transition is set right after the launch so it applies to the picker opening.
            getActivity().overridePendingTransition(R.anim.show_from_bottom, android.R.anim.fade_out);
        }
    }

    void logError(String message) {
        SipApplication.getErrorReporter().log(message);
    }

    /**
     * Adds this class's hash to the code and keeps the low 16 bits, the range support-library
     * permission requests accept. Example: hash 0x12345 with code 91 gives 74656 & 0xFFFF = 9120.
     */
    protected int permissionRequestCode(int permission_code) {
        return (permission_code + this.getClass().hashCode()) & 0xFFFF;
    }

    /**
     * Returns true only when both storage and camera are granted. A positive code requests each
     * missing permission separately under the same request code. Code 0 only checks and never
     * prompts.
     */
    protected boolean checkPermissions(int permission_code) {
        boolean permissionCheck = false;
        boolean finalCheck = true;


        int writePermissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int cameraCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);

        boolean writePermissionCheckb = writePermissionCheck == PackageManager.PERMISSION_GRANTED;
        boolean cameraCheckb = cameraCheck == PackageManager.PERMISSION_GRANTED;

        if (!writePermissionCheckb && permission_code > 0) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode(permission_code));
        }

        if (!cameraCheckb && permission_code > 0) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    permissionRequestCode(permission_code));
        }

        if (cameraCheckb && writePermissionCheckb) {
            permissionCheck = true;
        } else {
            finalCheck = false;
        }

        if (permissionCheck) {
            return true;
        } else {
            return finalCheck;
        }
    }

    /**
     * Empty defaults; subclasses override only the results they use.
     */
    protected void onVideoOption(){
        // Override to implement in subclass
    }

    protected void onImageReady(Bitmap bitmap) {
        // Override to implement in subclass
    }

    protected void onMediaSelected(List<MediaFileEntry> images) {
        // Override to implement in subclass
    }

    protected void onVideoSelected(String path) {
        // Override to implement in subclass
    }
}
