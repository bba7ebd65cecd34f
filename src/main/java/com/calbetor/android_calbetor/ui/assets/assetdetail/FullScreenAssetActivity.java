/*
 * Shows media items full screen in a swipeable pager, and serves as the view for an injected
 * MediaListPresenter. onCreate hands the launch extras and any saved state to the presenter, then
 * calls reload, and the presenter answers through showMediaList, showError, showProgress and
 * updateMedia. Deleting a page is staged: the item joins deletedMedia, the pager is rebuilt from
 * the presenter's list minus that pending set, and a snackbar offers undo before the item's index
 * is passed to presenter.openAsset. Deleting the last remaining item asks for confirmation in a
 * dialog instead.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListPresenter;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListView;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.dialogs.DeleteAssetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presents an {@link Asset} in full screen.
 */

public class FullScreenAssetActivity extends AuthenticatedActivity implements MediaListView {

    public static final String TAG = FullScreenAssetActivity.class.getSimpleName();

    @Inject
    MediaListPresenter presenter;

    @BindView(R.id.activity_full_screen_asset_progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.media_pager)
    ViewPager mViewPager;

    /**
     * Replaced with a new instance each time a delete is staged or undone.
     */
    private FullScreenAssetPagerAdapter pagerAdapter;

    private Snackbar snackbar;

    /**
     * Items removed from the pager but not yet handed to the presenter; contains and remove match
     * them with equals, and undo clears the whole list at once.
     */
    private List<Media> deletedMedia = new ArrayList<>();

    @Override
    public void showMediaList(List<Media> mediaList, int position) {
        mProgressBar.setVisibility(View.GONE);
        pagerAdapter.setMedia(mediaList);
        mViewPager.setCurrentItem(position);
        // Keeps up to three pages alive on each side, capped by the list size: 2 items give a
        // limit of 2, and 10 items give 3.
        mViewPager.setOffscreenPageLimit(mediaList.size() <= 3 ? mediaList.size() : 3);
    }

    @Override
    public void showError(String error) {
        mProgressBar.setVisibility(View.GONE);
        Snackbar.make(mViewPager, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void updateMedia(Media deletedMedia, List<Media> updatedMediaList) {
        Log.d("DEBUGDELETE", "FullScreenAssetActvity's onAssetRemoved() called is null? " + (updatedMediaList == null));
        // An empty list means nothing is left to show, so this activity and those below it in the
        // task with the same affinity are closed; otherwise the item is no longer pending.
        if (updatedMediaList.isEmpty()) {
            ActivityCompat.finishAffinity(this);
        } else {
            this.deletedMedia.remove(deletedMedia);
        }
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before attachView, which uses the injected presenter.
        SipApplication.getInstance().createComponent().inject(this);

        setContentView(R.layout.activity_full_screen_asset);
        ButterKnife.bind(this);
        presenter.attachView(this);

        setupToolbar();

        // Launch extras are applied first and saved state second, so on recreation the saved
        // values are applied after the extras.
        if (getIntent().getExtras() != null){
            presenter.onCreate(getIntent().getExtras());
            restoreImageUrl(getIntent().getExtras());
        }
        if (savedInstanceState != null){
            presenter.onCreate(savedInstanceState);
            restoreImageUrl(savedInstanceState);
        }

        // The adapter is created before reload so that showMediaList has an adapter to fill.
        pagerAdapter = new FullScreenAssetPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);

        // Names the pager for the shared-element transition after the presenter's position; for
        // example, position 2 gives photo_2.
        ViewCompat.setTransitionName(mViewPager, "photo_" + presenter.getImagePosition());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            // Starts below zero so the first selection has no previous page to pause.
            int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // On a state adapter, instantiateItem returns the fragment already held for that
                // position when there is one, so this reaches the page being shown; plain-asset
                // pages are not instances of FullScreenAssetFragment and are skipped.
                Object current = pagerAdapter.instantiateItem(mViewPager, position);
                if (current instanceof FullScreenAssetFragment) {
                    ((FullScreenAssetFragment) current).resumeVideo();
                }

                // isValidPosition checks only the upper bound and the >= 0 test covers the lower
                // one; this matters after a delete shrinks the list below the old position.
                if (lastPosition >= 0 && pagerAdapter.isValidPosition(lastPosition)) {
                    Object last = pagerAdapter.instantiateItem(mViewPager, lastPosition);
                    if (last instanceof FullScreenAssetFragment) {
                        ((FullScreenAssetFragment) last).pauseVideo();
                    }
                }

                lastPosition = position;

                // Keeps the presenter's position in step so getItem can flag the current page when
                // fragments are rebuilt.
                presenter.setImagePosition(lastPosition);
            }
        });

        presenter.reload();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        supportFinishAfterTransition();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns true once the return transition starts; the delete item falls through to
        // super after staging the delete.
        switch (item.getItemId()){
            case android.R.id.home:
                supportFinishAfterTransition();
                return true;
            case R.id.action_delete_photo:
                deleteCurrentPhoto();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteCurrentPhoto() {
        // With one item left there is nothing to swipe to, so the delete needs confirmation; any
        // open undo snackbar is dismissed first, and its callback then passes that earlier pending
        // item to the presenter.
        if (getUndeletedMedia().size() == 1) {
            dismissSnackbar();
            showDeleteDialog();
        } else {
            showUndoDeleteSnackbar();
        }
    }

    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Keeps the presenter's order; pager positions index into this list, not into the presenter's.
     */
    private List<Media> getUndeletedMedia() {
        List<Media> media = new ArrayList<>();
        for (Media m : presenter.getMediaList()) {
            if (!deletedMedia.contains(m)) {
                media.add(m);
            }
        }
        return media;
    }

    private void showDeleteDialog() {
        DeleteAssetDialog deleteAssetDialog = DeleteAssetDialog.newInstance();
        deleteAssetDialog.setListener(new DeleteAssetDialog.DeleteAssetListener() {
            @Override
            public void onConfirmed() {
                presenter.openAsset(0);
            }

            @Override
            public void onCancelled() {

            }
        });
        deleteAssetDialog.show(getSupportFragmentManager(), "delete_asset_dialog");
    }

    private void showUndoDeleteSnackbar() {
        markCurrentDeleted();
        // markCurrentDeleted appends, so the last element is the item just staged; it is captured
        // here for the dismiss callback.
        final Media pendingMedia = deletedMedia.get(deletedMedia.size() - 1);
        snackbar = Snackbar.make(mViewPager, R.string.image_deleted_album,
                Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.undo_delete_feed_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restoreDeletedMedia();
            }
        });

        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // Only the undo button skips this; a timeout, a swipe, dismissSnackbar or being
                // replaced by a newer snackbar each pass the item's index in the presenter's full
                // list, so B in A,B,C gives 1.
                if (event != DISMISS_EVENT_ACTION) {
                    int lastDeleted = presenter.getMediaList().indexOf(pendingMedia);
                    presenter.openAsset(lastDeleted);
                }
            }
        });

        snackbar.show();
    }

    private int getLastDeletedIndex() {
        Media deleted = deletedMedia.get(deletedMedia.size() - 1);
        return presenter.getMediaList().indexOf(deleted);
    }

    private void restoreDeletedMedia() {
        // Undo brings back every pending item, not only the latest, and the new adapter puts the
        // pager back on its first page.
        deletedMedia.clear();

        pagerAdapter = new FullScreenAssetPagerAdapter();
        pagerAdapter.setMedia(getUndeletedMedia());
        mViewPager.setAdapter(pagerAdapter);
    }

    private void markCurrentDeleted() {
        // The pager position indexes the undeleted list the adapter was built from. For example,
        // undeleted A,B,C at position 1 stages B, the pager is rebuilt with A,C and moves to
        // position 0 (A); at position 0, ViewPager clamps the -1 to the first page.
        int currentPosition = mViewPager.getCurrentItem();
        deletedMedia.add(getUndeletedMedia().get(currentPosition));

        pagerAdapter = new FullScreenAssetPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setMedia(getUndeletedMedia());
        mViewPager.setCurrentItem(currentPosition - 1);

    }

    private void setupToolbar(){
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        // The home-as-up arrow is reported as android.R.id.home in onOptionsItemSelected.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
        // Saved under the same key that restoreImageUrl reads, whether it is reading saved state
        // or launch extras.
        outState.putString("image_url", imageUrl);
    }

    private void restoreImageUrl(Bundle extras){
        imageUrl = extras.getString("image_url");
    }

    private String imageUrl;

    /**
     * Each overload sets image_position, team and teamGuid, and they differ only in the source
     * item and its key; this one stores the item under feedItem.
     */
    public static Intent createIntent(Activity activity, int position, Team team, String teamGuid, GenericPost item) {
        Intent intent = new Intent(activity, FullScreenAssetActivity.class);
        intent.putExtra("image_position", position);
        intent.putExtra("feedItem", item);
        intent.putExtra("team", team);
        intent.putExtra("teamGuid", teamGuid);
        return intent;
    }

    /**
     * Stores the live event item under its own key, in place of feedItem.
     */
    public static Intent createIntent(Activity activity, int position, Team team, String teamGuid, LiveEventItem item) {
        Intent intent = new Intent(activity, FullScreenAssetActivity.class);
        intent.putExtra("image_position", position);
        intent.putExtra("live_ente_item", item);
        intent.putExtra("team", team);
        intent.putExtra("teamGuid", teamGuid);
        return intent;
    }

    /**
     * The list must be an ArrayList, because it is cast to one to be stored as a parcelable array
     * extra.
     */
    public static Intent createIntent(Activity activity, int position, Team team, String teamGuid, List<Asset> media) {
        Intent intent = new Intent(activity, FullScreenAssetActivity.class);
        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) media);
        intent.putExtra("image_position", position);
        intent.putExtra("team", team);
        intent.putExtra("teamGuid", teamGuid);
        return intent;
    }

    /**
     * Builds pages from its own copy of the list, held in a UniqueArrayList and refilled by
     * setMedia.
     */
    public class FullScreenAssetPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Media> media = new UniqueArrayList<>();

        public FullScreenAssetPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Fragment getItem(final int position) {
            // Items with an asset get the full fragment, which receives the presenter's data and
            // whether this is the presenter's current position; items without one get the plain
            // fragment, which the page listener never resumes or pauses.
            Media photo = media.get(position);
            return photo.getmAsset() != null ?
                    FullScreenAssetFragment.newInstance(
                            presenter.getFeedItem(),
                            presenter.getLiveEventItem(),
                            photo.getmAsset(),
                            presenter.getTeam(),
                            presenter.getTeamGuid(),
                            position,
                            position == presenter.getImagePosition())
                    : FullScreenPlainAssetFragment.newInstance(photo);
        }

        public void setMedia(List<Media> media) {
            this.media.clear();
            this.media.addAll(media);
            // Because getItemPosition returns POSITION_NONE, this notify rebuilds every page, not
            // only the changed ones.
            this.notifyDataSetChanged();
        }

        public boolean isValidPosition(int position) {
            return position < media.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Force the re-creation of the fragments
            return POSITION_NONE;
        }
    }
}
