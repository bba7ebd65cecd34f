/*
 * Shows a vertical list of media for a feed post, a live event or a list of assets, with a
 * progress bar and snackbar errors. The injected presenter holds the data. onCreate injects it,
 * and onViewCreated attaches this view, passes in the arguments and any saved state, builds the
 * adapter and calls reload; presenter callbacks then fill the adapter. Image and video clicks open
 * the media viewer through MediaQueryHelper with whichever source the presenter holds.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.adapter.MediaAdapter2;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;

import java.util.List;

import javax.inject.Inject;

public class MediaListFragment extends AttachImageFragment implements MediaAdapter2.MediaListener,
        MediaListView {

    /**
     * Null until onCreate runs the injection.
     */
    @Inject
    MediaListPresenter mediaListPresenter;

    @BindView(R.id.fragment_media_list_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Built anew in each onViewCreated; showMediaList and updateMedia write into it.
     */
    private MediaAdapter2 adapter;
    private static final String TAG = "MediaListFragment";
    @BindView(R.id.fragment_media_list_container)
    View mCoordinatorLayout;
    @BindView(R.id.fragment_media_list_progressbar)
    View mProgressBar;

    /**
     * The "feedItem" key is the one the presenter's onCreate reads back.
     */
    public static MediaListFragment newInstance(GenericPost feedItem) {
        com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment mediaListFragment = new com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment();
        Bundle args = new Bundle();
        args.putParcelable("feedItem", feedItem);
        mediaListFragment.setArguments(args);
        return mediaListFragment;
    }

    /**
     * Stored under "live_ente_item", the key the presenter's onCreate reads.
     */
    public static MediaListFragment newInstance(LiveEventItem liveEventItem) {
        com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment mediaListFragment = new com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment();
        Bundle args = new Bundle();
        args.putParcelable("live_ente_item", liveEventItem);
        mediaListFragment.setArguments(args);
        return mediaListFragment;
    }

    @Override
    public void onMediaClicked(String guid, int position, View imageView, List<Asset> assets) {
        // Tries the feed item, then the live event, then the asset list; if the presenter holds
        // none of them, nothing opens.
        if (mediaListPresenter.getFeedItem() != null) {
            MediaQueryHelper.openMediaFromPost(getActivity(), null, position, imageView, mediaListPresenter.getFeedItem());
        } else if (mediaListPresenter.getLiveEventItem() != null) {
            MediaQueryHelper.openMediaFromLiveEvent(getActivity(), null, position, imageView, mediaListPresenter.getLiveEventItem());
        } else if (mediaListPresenter.getImages() != null) {
            MediaQueryHelper.openMediaFromAssets(getActivity(), null, position, imageView, mediaListPresenter.getImages());
        }
    }

    @Override
    public void onVideoClicked(String guid, int position, List<Asset> assets) {
        if (mediaListPresenter.getFeedItem() != null) {
            MediaQueryHelper.openMediaFromPost(getActivity(), null, position, null, mediaListPresenter.getFeedItem());
        } else if (mediaListPresenter.getLiveEventItem() != null) {
            MediaQueryHelper.openMediaFromLiveEvent(getActivity(), null, position, null, mediaListPresenter.getLiveEventItem());
        } else if (mediaListPresenter.getImages() != null) {
            MediaQueryHelper.openMediaFromAssets(getActivity(), null, position, null, mediaListPresenter.getImages());
        }
    }

    @Override
    public void showMediaList(List<Media> mediaList, int position) {
        // Hides the progress bar that showProgress turned on.
        mProgressBar.setVisibility(View.GONE);
        adapter.setMedia(mediaList);
    }

    @Override
    public void showError(String error) {
        mProgressBar.setVisibility(View.GONE);
        // Anchored to the container view so the snackbar appears inside this screen.
        final Snackbar snackbar = Snackbar.make(mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void updateMedia(Media media, List<Media> mediaList) {
        // The adapter drops only the given item instead of being given the whole list again.
        adapter.removeMedia(media);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because mediaListPresenter is null until it runs.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Attached with each new view, since onDestroyView detaches it.
        mediaListPresenter.attachView(this);
        // Saved state is applied after the arguments, so its values win; presenter onCreate
        // overwrites every field, missing keys giving null or 0.
        if (getArguments() != null) {
            mediaListPresenter.onCreate(getArguments());
        }
        if (savedInstanceState != null) {
            mediaListPresenter.onCreate(savedInstanceState);
        }

        adapter = new MediaAdapter2(getActivity());
        // Vertical list, not reversed.
        com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment.this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.setListener(com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment.this);
        com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment.this.mRecyclerView.setAdapter(adapter);
        // Runs after the adapter is attached so that results land in it.
        mediaListPresenter.reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view reference and, in MediaListPresenterImpl, its EventBus
        // registration.
        mediaListPresenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its fields into outState, which onViewCreated passes back after
        // recreation.
        mediaListPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running fling before the adapter is paused.
        mRecyclerView.stopScroll();
        adapter.pause();
    }
}
