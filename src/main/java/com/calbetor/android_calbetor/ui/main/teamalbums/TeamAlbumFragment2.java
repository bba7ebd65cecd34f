/*
 * Base fragment for team album screens, leaving the list, its presenter and a few yes/no choices
 * to subclasses. onViewCreated binds the views and lets the subclass set up the RecyclerView. It
 * adds an endless-scroll listener only when pagination is on, hides the add button when not
 * allowed, wires pull-to-refresh to onRefreshRequested and then asks the presenter to load. The
 * add button opens the media picker; a captured bitmap, picked media or a picked video each become
 * a MediaFileEntry list that dispatchMedia sends to the posting screen with the subclass's root
 * album.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.ui.adapter.EndlessScrollListener;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.android_calbetor.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TeamAlbumFragment2 extends AttachImageFragment implements TeamAlbumView {

    /**
     * Tag passed along when loading the banner ad.
     */
    private static final String TAG = "TeamAlbumFragment2";

    @BindView(R.id.fragment_team_albums_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_team_albums_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_team_albums_empty)
    View mEmptyView;
    @BindView(R.id.fragment_team_albums_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.fragment_team_albums_fab)
    FloatingActionButton mFab;

    /**
     * Called once per view creation with the bound RecyclerView, before any load starts;
     * subclasses attach their layout manager and adapter here.
     */
    protected abstract void setupRecyclerView(RecyclerView recyclerView);

    /**
     * Receives the page number from the endless-scroll listener, which is only added when
     * isPaginationEnabled returns true.
     */
    protected void onLoadMore(int page) {
        // Override if you need
    }

    protected abstract void onRefreshRequested();

    /**
     * @return the album that media posted from this screen is added to
     */
    protected abstract Album createRootAlbum();

    protected abstract boolean isFabVisible();

    protected abstract boolean isPaginationEnabled();

    protected abstract boolean isAdapterEmpty();

    protected abstract String getGuid();

    protected abstract TeamAlbumPresenter getPresenter();

    @OnClick(R.id.fragment_team_albums_fab)
    void onFabClicked() {
        openMediaPicker();
    }

    @Override
    protected void onImageReady(Bitmap bitmap) {
        super.onImageReady(bitmap);

        // The temp file is named after the bitmap's hash code and limited to 1024 by 1024 pixels.
        // The path becomes a single entry with false as the second argument, where onVideoSelected
        // passes true.
        String filePath = ImageUtils.saveTempImage(String.valueOf(bitmap.hashCode()), bitmap, 1024, 1024);
        List<MediaFileEntry> entries = new ArrayList<>();
        entries.add(new MediaFileEntry(filePath, false));
        dispatchMedia(entries);
    }

    @Override
    protected void onMediaSelected(List<MediaFileEntry> mediaFileEntries) {
        super.onMediaSelected(mediaFileEntries);
        dispatchMedia(mediaFileEntries);
    }

    /**
     * Wraps the selected video in a media entry and opens the posting screen with it.
     *
     * @param videoPath path of selected video
     */
    @Override
    protected void onVideoSelected(String videoPath) {
        super.onVideoSelected(videoPath);

        List<MediaFileEntry> entries = new ArrayList<>();
        entries.add(new MediaFileEntry(videoPath, true));
        dispatchMedia(entries);
    }

    /**
     * The list is cast to a raw ArrayList for the intent, so callers must pass an ArrayList, as
     * the methods above do when they build it themselves. The posting screen slides in from the
     * bottom while this one fades out.
     */
    private void dispatchMedia(List<MediaFileEntry> entries){
        Intent intent;
        intent = SimplePostingActivity.newIntent(getActivity(), getGuid(), (ArrayList) entries, createRootAlbum());
        startActivity(intent);
        getActivity().overridePendingTransition(
                R.anim.show_from_bottom,
                android.R.anim.fade_out
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_albums2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because every annotated view field stays null until ButterKnife binds
        // it.
        ButterKnife.bind(this, view);

        setupRecyclerView(mRecyclerView);

        if (isPaginationEnabled()) {
            // createLayoutManager is only reached when pagination is on, and its default throws in
            // that case, so paginated subclasses must override it.
            mRecyclerView.addOnScrollListener(new EndlessScrollListener(createLayoutManager()) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    TeamAlbumFragment2.this.onLoadMore(page);
                }
            });
        }

        // Asked once per view creation, so a permission change shows only after the view is
        // recreated. Clearing the behavior needs the button's parent to be a CoordinatorLayout, or
        // the cast fails.
        if (!isFabVisible()) {
            mFab.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mFab.getLayoutParams();
            lp.setBehavior(null);
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshRequested();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        // Every new view, including one rebuilt after rotation, triggers a load through
        // loadAlbums, which subclasses may override.
        loadAlbums();

        ViewUtils.loadBannerAd(view, R.id.banner_ad, TAG);
    }

    /**
     * Example: a subclass with pagination enabled that doesn't override this gets a
     * RuntimeException in onViewCreated. A subclass with pagination disabled never calls it, so
     * the null is not used here.
     */
    protected LinearLayoutManager createLayoutManager() {
        if (isPaginationEnabled()) {
            throw new RuntimeException("You need to override the getLayouManager() method!");
        }

        return null;
    }

    protected void loadAlbums() {
        getPresenter().loadAlbums();
    }

    @Override
    public void showError(String message) {
        // getView() must be non-null, so errors can only be shown while the fragment has a view.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // With items already on screen the pull-to-refresh spinner is used so the list stays
        // visible. With an empty adapter the central progress bar appears instead.
        if (!isAdapterEmpty()) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared because showLoading may have used either one.
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }
}
