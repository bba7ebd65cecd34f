/*
 * Hosts MediaListFragment for either a feed post or a live event, passed in extras built by
 * createFeedIntent or createLiveEventIntent. onCreate binds the toolbar, reads the extras and sets
 * up the action bar. On first creation it adds a fragment built from whichever item is present;
 * after recreation the fragment manager restores the fragment, and the items come back from the
 * saved state.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class MediaListActivity extends AuthenticatedActivity {

    public static final String TAG = "MediaListActivity";

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Extras and saved state store this under the key "live_ente_item", and the fragment uses the
     * same key.
     */
    private LiveEventItem liveEventItem;
    private com.calbetor.android_calbetor.domain.model.GenericPost feedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        ButterKnife.bind(this);
        // Reads the items before the fragment is built from them below.
        readIntentExtras();
        // Must follow ButterKnife.bind, since mToolBar is only set by that call.
        onRefresh();

        if (savedInstanceState != null) {
            // Saved values replace those just read from the intent.
            feedItem = savedInstanceState.getParcelable("feedItem");
            liveEventItem = savedInstanceState.getParcelable("live_ente_item");
        }
        // On recreation the fragment manager brings back the fragment tagged "list", so adding
        // another here would put two in the container.
        if (savedInstanceState == null) {
            MediaListFragment fragment = null;
            if (feedItem != null) {
                fragment = MediaListFragment.newInstance(feedItem);
            }
            if (liveEventItem != null) {
                // Assigned second, so a live event takes precedence if both extras are present.
                fragment = MediaListFragment.newInstance(liveEventItem);
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, "list")
                    .commit();
        }
    }

    private void onRefresh() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is the feed string for both kinds of item.
        getSupportActionBar().setTitle(getString(R.string.feed));
    }

    private void readIntentExtras() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            feedItem = arguments.getParcelable("feedItem");
            liveEventItem = arguments.getParcelable("live_ente_item");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in readIntentExtras and onCreate.
        outState.putParcelable("live_ente_item", liveEventItem);
        outState.putParcelable("feedItem", feedItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a fade-in and a horizontal slide-out.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    public static Intent createLiveEventIntent(Context context, LiveEventItem liveEventItem) {
        Intent intent = new Intent(context, MediaListActivity.class);
        intent.putExtra("live_ente_item", liveEventItem);
        return intent;
    }

    public static Intent createFeedIntent(Context context, GenericPost genericPost) {
        Intent intent = new Intent(context, MediaListActivity.class);
        // The copy has its media list cleared, so the caller's post keeps its media; the
        // fragment's presenter loads the media itself by post id.
        GenericPost postWithoutMedia = new GenericPost(genericPost);
        postWithoutMedia.setMediaList(null);
        intent.putExtra("feedItem", postWithoutMedia);
        return intent;
    }

}
