/*
 * Shows an album picker fragment on a screen of its own: it is added under the tag
 * media_selector_folder on a fresh start and found again by that tag after recreation.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class MediaSelectFolderActivity extends AuthenticatedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);

        // No listener or albums are passed, so the picker's list starts empty.
        AlbumPickerFragment fragment = (AlbumPickerFragment) getSupportFragmentManager().findFragmentByTag("media_selector_folder");

        if(fragment == null) {
            fragment = AlbumPickerFragment.newInstance();
        }

        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "media_selector_folder")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit plays a fade-in with a slide to the bottom, the same pair MediaPickerActivity
        // uses.
        overridePendingTransition(android.R.anim.fade_in, R.anim.hide_to_bottom);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
