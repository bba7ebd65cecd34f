/*
 * Runs the media selection screen: a three-column grid of the current album's files, a Done label
 * that counts the selection, a folder picker and camera shortcuts for a photo or a video. onCreate
 * restores the pending capture URIs, injects a FlagReader and reads two flags: one sets whether
 * the grid has a header, the other whether videos are listed. The view then loads the camera
 * album, or else the first album, and an album picker child reports back through the listener
 * methods at the end. Done and the two capture results set RESULT_OK with the selected entries
 * under images, Cancel sets RESULT_CANCELED, and each then presses Back on the activity.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.MediaFolder;
import com.calbetor.android_calbetor.helper.GenericFileProvider;
import com.calbetor.android_calbetor.ui.adapter.MediaPickerAdapter;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.simpleposting.MediaCaptureFragment;
import com.calbetor.common.swrve.storage.FlagReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

public class MediaPickerFragment extends Fragment implements
        MediaPickerAdapter.MediaPickerListener,
        AlbumPickerAdapter.AlbumPickerListener {

    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.done_button) TextView mDoneButton;
    @BindView(R.id.media_select_folder_name) TextView mFolderNameText;

    @Inject FlagReader swrveManager;
    /**
     * Set in onCreate from the video_capture flag and handed to the adapter as its header switch.
     */
    boolean videoCaptureEnabled;
    /**
     * Set from the video_library flag and passed to the media file query for every album loaded.
     */
    boolean videoLibraryEnabled;

    private MediaPickerAdapter adapter;
    /**
     * Non-null while an album picker child is shown; closeAlbumPicker and onDismissed set it back
     * to null.
     */
    private AlbumPickerFragment albumPicker;
    private List<MediaFolder> albums;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so the capture target outlives
     * recreation while the camera is open.
     */
    protected Uri photoUri;
    protected Uri videoUri;

    public static MediaPickerFragment newInstance() {
        return new MediaPickerFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any fling or smooth scroll, so it does not keep running while paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Only the string form is saved, so each URI is parsed back here; a missing key leaves its
        // field null.
        if(savedInstanceState != null) {
            String uriString = savedInstanceState.getString("extra_image_uri");
            if (uriString != null) {
                photoUri = Uri.parse(uriString);
            }

            uriString = savedInstanceState.getString("extra_video_uri");
            if (uriString != null) {
                videoUri = Uri.parse(uriString);
            }
        }

        // Injection has to come before the flag reads below, which use swrveManager.
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);

        videoCaptureEnabled = swrveManager.readBoolean(getContext(), "video_capture");
        videoLibraryEnabled = swrveManager.readBoolean(getContext(), "video_library");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup parentView = (ViewGroup) inflater.inflate(R.layout.fragment_media_picker, container, false);

        ButterKnife.bind(this, parentView);

        // The same 50 is what onItemSelected compares the count against.
        adapter = new MediaPickerAdapter(getContext(), 50);

        adapter.setHasHeader(videoCaptureEnabled);

        // A restored selection sets both the count on the Done label and the adapter's selected
        // items; the view fields exist here because bind ran above.
        if(savedInstanceState != null && savedInstanceState.getParcelableArrayList("extra_indexes") != null) {
            ArrayList<MediaFileEntry> indexes = savedInstanceState.getParcelableArrayList("extra_indexes");
            updateDoneButton(indexes.size(), false);
            adapter.setSelectedItems(indexes);
        }
        else updateDoneButton(0, false);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolBar);

        // Fills the albums field, which the restored album picker below needs; without storage
        // permission the activity is finished instead.
        loadDefaultAlbum();

        // An album picker restored with the fragment gets its albums back.
        if (albumPicker != null) {
            albumPicker.setAlbums(albums);
        }

        adapter.setListener(this);

        return parentView;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // A restored album picker is attached before its onCreate hands the listener to its adapter.
        if (childFragment instanceof AlbumPickerFragment) {
            albumPicker = (AlbumPickerFragment) childFragment;
            albumPicker.setListener(this);
        }
    }

    private void updateDoneButton(int itemCount, boolean max) {
        // With 3 selected the label is the images_done string formatted with 3; with none it is
        // the plain action_done text.
        String text = itemCount > 0 ? getString(R.string.images_done, itemCount) : getString(R.string.action_done);
        mDoneButton.setText(text);

    }


    public void loadDefaultAlbum() {
        // Albums are queried only when write storage permission is granted.
        if(ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            albums = MediaQueryHelper.queryPhotoAlbums(getContext(), true);

            if(albums != null && albums.size() > 0) {
                MediaFolder folder = albums.get(0);

                // Prefer the camera album when there is one
                for (MediaFolder album : albums) {
                    // Matches the title case-insensitively, so Camera or CAMERA is chosen; if no
                    // title matches, the first album stays.
                    if ("camera".equals(album.getTitle().toLowerCase())) {
                        folder = album;
                        break;
                    }
                }

                loadAlbum(folder);
            }
        }
        else {
            getActivity().finish();
        }

    }

    private void loadAlbum(MediaFolder album) {
        if (album != null) {
            List<MediaFileEntry> images = MediaQueryHelper.queryMediaFiles(getContext(), videoLibraryEnabled, album.folderId);

            // The name is shown even when the query returns nothing, in which case the grid keeps
            // the previous album's items.
            mFolderNameText.setText(album.title);

            if(images != null && images.size() > 0) {
                adapter.setItems(images);
                // Goes back to the top so the new album starts at its first item.
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @OnClick(R.id.done_button)
    void onDoneClicked() {
        ArrayList<MediaFileEntry> selected = adapter.getSelectedItems();

        Intent data = new Intent();
        data.putParcelableArrayListExtra("images", selected);
        getActivity().setResult(RESULT_OK, data);
        // The result is set before Back, so it is in place when the activity finishes.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.cancel_button)
    void onCancelClicked() {
        getActivity().setResult(RESULT_CANCELED);
        getActivity().onBackPressed();
    }

    @OnClick(R.id.media_select_folder)
    void onSelectFolderClicked() {
        // A new picker replaces whatever is in picker_container and goes on the child back stack,
        // so popping it brings the grid back.
        albumPicker = AlbumPickerFragment.newInstance();
        albumPicker.setListener(this);
        // albums must already be loaded; the picker hands them to its adapter only when its view
        // is created.
        albumPicker.setAlbums(albums);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.picker_container, albumPicker)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Read before the isAdded check; the same selection goes out with either capture result.
        ArrayList<MediaFileEntry> selected = adapter.getSelectedItems();

        if (this.isAdded()) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    default:
                        break;
                    // 992 is the request code onPhotoIconClick starts the camera with, and
                    // photoUri is the MediaStore entry it inserted.
                    case 992:
                        Intent photoData = new Intent();
                        // The photo is reported as its full content URI string, while the video
                        // below is reported as the path of the file onVideoIconClick named.
                        photoData.putExtra("photo", photoUri.toString());
                        photoData.putParcelableArrayListExtra("images", selected);
                        getActivity().setResult(RESULT_OK, photoData);
                        getActivity().onBackPressed();
                        break;
                    case 993:
                        Intent videoData = new Intent();
                        // 993 comes from onVideoIconClick; the reported path is derived from
                        // videoUri by MediaCaptureFragment.
                        videoData.putExtra("video", MediaCaptureFragment.recordedVideoPath(videoUri));
                        videoData.putParcelableArrayListExtra("images", selected);
                        getActivity().setResult(RESULT_OK, videoData);
                        getActivity().onBackPressed();
                        break;
                    case 994:
                        // The folder arrives as a Serializable extra; a null one leaves the grid
                        // as it is.
                        MediaFolder folder = (MediaFolder) data.getSerializableExtra("public_selected_album_response");
                        if (folder != null) {
                            loadAlbum(folder);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Null URIs are not written, so onCreate finds no key and leaves them null.
        if (photoUri != null) {
            outState.putSerializable("extra_image_uri", photoUri.toString());
        }

        if (videoUri != null) {
            outState.putSerializable("extra_video_uri", videoUri.toString());
        }

        // The current selection is saved every time and read back in onCreateView.
        outState.putParcelableArrayList("extra_indexes", adapter.getSelectedItems());
    }

    @Override
    public void onPhotoIconClick() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A cancelled capture leaves photoUri set, so the next attempt reuses the entry already
        // inserted instead of adding another.
        if(photoUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(takePictureIntent, 992);
    }

    @Override
    public void onVideoIconClick() {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath();

        // Recordings go to a SIP folder under the public Movies directory, made on first use.
        File outdir = new File(dir, "/SIP/");
        if (!outdir.exists()) {
            outdir.mkdirs();
        }

        // The file is named by the current time in milliseconds, so each recording gets a new
        // file.
        String name = String.valueOf(System.currentTimeMillis()) + ".mp4";
        File outFile = new File(dir, "/SIP/" + name);

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // videoUri is saved in onSaveInstanceState and turned back into a path when result 993
        // arrives.
        videoUri = GenericFileProvider.getFileUriForIntent(getActivity(), outFile, intent);

        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);

        startActivityForResult(intent, 993);
    }

    @Override
    public void onItemSelected(MediaFileEntry entry, View view) {
        // The label is rebuilt from the adapter's total count, not from the entry passed in.
        int count = adapter.getSelectedCount();

        updateDoneButton(count, count == 50);
    }

    public boolean closeAlbumPicker() {
        if(albumPicker != null) {
            // Returns true as soon as the hide animation starts; the field is cleared and the
            // child back stack popped only when it ends.
            albumPicker.dismiss(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    albumPicker = null;
                    getChildFragmentManager().popBackStack();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return true;
        }

        return false;
    }

    @Override
    public void onDismissed() {
        albumPicker = null;
    }

    @Override
    public void onAlbumSelected(MediaFolder album) {
        // Loads the album first, then plays the picker's hide animation.
        loadAlbum(album);
        closeAlbumPicker();
    }
}
