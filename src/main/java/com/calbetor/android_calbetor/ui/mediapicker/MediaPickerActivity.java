/*
 * Hosts the media picker fragment and lets it close an open album picker before Back leaves the
 * screen. On a fresh start the fragment is added under the tag media_picker; after recreation the
 * one the manager restored is found by that tag.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class MediaPickerActivity extends AuthenticatedActivity {
    private MediaPickerFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);

        fragment = (MediaPickerFragment)getSupportFragmentManager().findFragmentByTag("media_picker");

        if(fragment == null) {
            fragment = MediaPickerFragment.newInstance();
        }

        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "media_picker")
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // closeAlbumPicker returns true when it used up the Back press; otherwise normal Back
        // handling runs and the exit plays a fade-in with a slide to the bottom.
        if(!fragment.closeAlbumPicker()) {
            super.onBackPressed();
            overridePendingTransition(android.R.anim.fade_in, R.anim.hide_to_bottom);
        }
    }
}
