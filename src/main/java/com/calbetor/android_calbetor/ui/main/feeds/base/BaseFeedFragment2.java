/*
 * Base feed screen: it shows feed items in a vertical list backed by a FeedAdapter, turns taps on
 * items, ads, teams and links into screen launches or presenter calls, and renders what the
 * presenter pushes back through the FeedView methods. onViewCreated binds the views, attaches this
 * fragment to the presenter, builds the adapter through createAdapter and registers this fragment
 * as the adapter's ad and action listener; onDestroyView detaches the presenter again. Hiding and
 * deleting share one path: an optional confirmation dialog, then immediate removal from the
 * adapter with an undo snackbar, and only once that snackbar closes without undo a call to the
 * presenter's removeItem or deleteItem. Subclasses supply the presenter, the layout, refresh and
 * loading, and may opt into paging, which routes the scroll listener's loadPage callback to
 * onLoadMore.
 */
package com.calbetor.android_calbetor.ui.main.feeds.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.AdPost;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.NativeAd;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.FeedAdapter;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListActivity;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.dialogs.DeleteFeedItemDialog;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListActivity;
import com.calbetor.android_calbetor.ui.scroll.EndlessScrollListener;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedNativeAd;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.ExpandedFeedActivity2;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.android_calbetor.ui.webview.WebViewActivity;
import com.calbetor.android_calbetor.ui.widget.SpacingItemDecoration;

import java.util.List;

/**
 * Fragment that implements the feed features shared by the feed screens.
 * <p/>
 * Children should override
 * {@link #getPresenter()}
 * {@link #getLayoutResId()}
 * {@link #onRefreshRequested()}
 * {@link #isPaginationEnabled()}
 * {@link #loadData()}
 * <p/>
 * Optionally override
 * {@link #createAdapter()}
 * {@link #onLoadMore(int)}
 */
public abstract class BaseFeedFragment2 extends AttachImageFragment implements FeedAdapter.AdListener, FeedAdapter.FeedActionsListener, FeedView {
    /**
     * Set by ButterKnife.bind in onViewCreated, so any method that touches it needs the fragment's
     * view to exist.
     */
    @BindView(R.id.base_feed_fragment_recyclerview)
    protected RecyclerView mRecyclerView;

    /**
     * Hosts the pull-to-refresh spinner; its refreshing state also decides whether showProgress
     * shows the separate progress bar.
     */
    @BindView(R.id.base_feed_fragment_swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Shown by showProgress only while no pull-to-refresh spinner is running; hideProgress hides
     * both indicators.
     */
    @BindView(R.id.base_feed_fragment_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Created by createAdapter in onViewCreated; it holds the displayed items, and hide, delete
     * and undo edit it by position and guid.
     */
    protected FeedAdapter adapter;

    /**
     * Guards loadPage: while true, paging requests are ignored. A pull-to-refresh resets it to
     * false.
     */
    private boolean loading = false;

    /**
     * Kept as a field so the refresh listener can reset its page count; it is built in every
     * onViewCreated but added to the RecyclerView only when isPaginationEnabled returns true.
     */
    private EndlessScrollListener scrollListener;

    /**
     * Tracks the dismissal, asks the presenter to remove the ad, and drops it from the adapter by
     * guid at once, with no confirmation dialog or undo snackbar as onHideItem uses.
     */
    @Override
    public void onAdDismissed(AdPost adPost) {
        SipApplication.getInstance()
                .getDomainManager()
                .trackEvent("Ad.FeedItem", "Dismiss", adPost.getGuid());
        getPresenter().removeItem(adPost);
        adapter.removeItemById(adPost.getGuid());
    }

    /**
     * Ads open like plain links: after the click is tracked, the ad's URL goes to the in-app web
     * view.
     */
    @Override
    public void onAdClicked(AdPost adPost) {
        SipApplication.getInstance()
                .getDomainManager()
                .trackEvent("Ad.FeedItem", "CTA", adPost.getGuid());
        onUrlClicked(adPost.getUrl());
    }

    @Override
    public void onTeamClicked(Team team) {
        // Navigation happens only for teams marked as favorite. For any other team this click does
        // nothing.
        if (team.isFavorite()) {
            // The no-animation flag together with overridePendingTransition(0, 0) makes the switch
            // to the team's home screen instant, with no transition in either direction.
            Intent i = MainActivity.buildTeamHomeIntent(getContext(), team.getTeamId()).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Opens WebViewActivity with a back-to-feed title and the URL under the "title" and "url"
     * extras, sliding in horizontally.
     */
    @Override
    public void onUrlClicked(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", getString(R.string.back_to_feed));
        intent.putExtra("url", url);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    /**
     * Zero media does nothing; exactly one opens that media directly at index 0 from the tapped
     * ImageView, with the post's team wrapped in a new Team when present; two or more open the
     * media list screen instead.
     */
    public void openMedia(GenericPost post, ImageView imageView) {
        if (post.getMediaCount() > 0) {
            if (post.getMediaCount() == 1) {
                Team team = (post.getTeam() == null) ? null : new Team(post.getTeam());
                MediaQueryHelper.openMediaFromPost(getActivity(), team, 0, imageView, post);
            } else if (post.getMediaCount() > 1) {
                startActivity(MediaListActivity.createFeedIntent(getActivity(), post));
                getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
            }
        }
    }

    /**
     * Tracks a drilldown with the item's guid as label, then opens EventDetailActivity with the
     * whole item under the "event" extra.
     */
    public void openEventDetail(BaseFeedItem item) {
        SipApplication.getInstance()
                .getDomainManager()
                .trackEventWithStringValue("Feed", "Drilldown", item.getGuid(), "", null);
        Intent intent = new Intent(getActivity(), EventDetailActivity.class);
        intent.putExtra("event", item);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    /**
     * Native ads are handed to the presenter, which builds the click-through URL and opens it.
     */
    @Override
    public void onNativeAdClicked(NativeAd nativeAd) {
        getPresenter().onNativeAdClicked(nativeAd);
    }

    /**
     * Dispatches on the base type string: "event" opens the event detail screen, "generic" is cast
     * to GenericPost and opens its media; any other type is ignored.
     */
    @Override
    public void onItemImageClicked(BaseFeedItem item, ImageView imageView) {
        if (item.getBaseType().equals("event")) {
            openEventDetail(item);
        } else if (item.getBaseType().equals("generic")) {
            openMedia((GenericPost) item, imageView);
        }
    }

    /**
     * Selecting an item opens HiFiveListActivity for it.
     */
    @Override
    public void onItemSelected(BaseFeedItem item) {
        startActivity(HiFiveListActivity.createIntent(getActivity(), item));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void onItemVoted(BaseFeedItem item) {
        // The cast requires the voted item to be a GenericPost.
        getPresenter().likePost((GenericPost) item);
    }

    @Override
    public void onItemCommented(BaseFeedItem item) {
        // Commenting and deleting both open the expanded feed screen with focus; only the second
        // flag differs, putting focus on the comments when commenting.
        openExpandedFeed(item, true, true);
    }

    @Override
    public void onItemDeleted(BaseFeedItem item) {
        openExpandedFeed(item, true, false);
    }

    /**
     * Picks exactly one menu per item, by priority: for GenericPosts a preview gets only the
     * cancel menu; then the owner menu when the item is mine and has a team, then the admin menu,
     * else the public menu. Other item types skip the preview check. Example: a post that is mine
     * but has no team and is not an admin item falls through to the public menu.
     */
    @Override
    public void onItemActionClicked(final BaseFeedItem item, View view) {
        PopupMenu popup = new PopupMenu(getActivity(), view);

        if (item instanceof GenericPost) {
            if (((GenericPost) item).isPreview()) {
                addPreviewMenu(item, popup);
            } else if (item.isMine() && item.getTeam() != null) {
                addOwnerMenu(item, popup);
            } else if (item.isAdmin()) {
                addAdminMenu(item, popup);
            } else {
                addPublicMenu(item, popup);
            }
        } else {
            if (item.isMine() && item.getTeam() != null) {
                addOwnerMenu(item, popup);
            } else if (item.isAdmin()) {
                addAdminMenu(item, popup);
            } else {
                addPublicMenu(item, popup);
            }
        }
        popup.show();
    }

    /**
     * Admins can hide or delete; an id not handled here returns false so the menu treats the click
     * as unhandled.
     */
    private void addAdminMenu(final BaseFeedItem item, PopupMenu popup) {
        popup.getMenuInflater().inflate(R.menu.popup_feed_admin, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_hide_from_feed:
                        onHideItem(item);
                        return true;
                    case R.id.action_delete:
                        onDeleteItem(item);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Cancelling a preview asks PostArticlesService to delete it by guid; the adapter is not
     * touched here.
     */
    private void addPreviewMenu(final BaseFeedItem item, PopupMenu popup) {
        popup.getMenuInflater().inflate(R.menu.popup_feed_preview, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_cancel:
                        PostArticlesService.PostArticleBuilder postArticleBuilder = new PostArticlesService.PostArticleBuilder(getContext());
                        postArticleBuilder.startDelete(item.getGuid());
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * The public menu offers only hiding.
     */
    private void addPublicMenu(final BaseFeedItem item, PopupMenu popup) {
        popup.getMenuInflater().inflate(R.menu.popup_feed, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_hide_from_feed:
                        onHideItem(item);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Owners can edit, which opens SimplePostingActivity with the item under "feedItem" and slides
     * up from the bottom, as well as hide or delete.
     */
    private void addOwnerMenu(final BaseFeedItem item, PopupMenu popup) {
        popup.getMenuInflater().inflate(R.menu.popup_feed_mine, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_edit:
                        Intent intent = new Intent(getActivity(), SimplePostingActivity.class);
                        intent.putExtra("feedItem", item);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.show_from_bottom, android.R.anim.fade_out);
                        return true;

                    case R.id.action_hide_from_feed:
                        onHideItem(item);
                        return true;

                    case R.id.action_delete:
                        onDeleteItem(item);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs the removal path with isDelete true, so the snackbar says deleted and, once the undo
     * window closes, the callback calls the presenter's deleteItem. The delete warning preference
     * decides whether a dialog is shown first.
     */
    public void onDeleteItem(final BaseFeedItem item) {
        confirmAndRemove(adapter, true,
                getPresenter().shouldShowDeleteWarning(),
                getView(),
                item.getGuid(),
                new FeedItemCallback() {
                    @Override
                    public void onItemConfirmed(BaseFeedItem item, boolean isDelete) {
                        if (isDelete) {
                            getPresenter().deleteItem(item);
                        } else {
                            getPresenter().removeItem(item);
                        }
                    }

                    @Override
                    public void onScrollTo(int pos) {
                        mRecyclerView.scrollToPosition(pos);
                    }
                });
    }

    public void onHideItem(final BaseFeedItem item) {
        if (item != null &&
                item instanceof GenericPost &&
                ((GenericPost) item).isPinned()) {
            // Can not hide pinned post
            showSnackbar(getString(R.string.error_item_can_not_be_removed_from_feed));
            return;
        }

        // Passes isDelete false, so the snackbar says hidden and the presenter's removeItem runs
        // once the undo window closes; the hide warning preference decides whether a dialog comes
        // first.
        confirmAndHide(adapter, false,
                getPresenter().shouldShowHideWarning(),
                getView(),
                item.getGuid(),
                new FeedItemCallback() {
                    @Override
                    public void onItemConfirmed(BaseFeedItem item, boolean isDelete) {
                        // confirmAndHide is called with false above, so on this path only the else
                        // branch runs.
                        if (isDelete) {
                            getPresenter().deleteItem(item);
                        } else {
                            getPresenter().removeItem(item);
                            // Native ads are tracked through the native ad list item's own helper;
                            // every other item as a generic feed dismiss with its guid as label.
                            if (item instanceof NativeAd) {
                                ListItemFeedNativeAd.trackAdAction((NativeAd) item, "Dismiss");
                            } else {
                                SipApplication.getInstance()
                                        .getDomainManager()
                                        .trackEventData(new EventBuilder()
                                                .setEventName("Feed")
                                                .setAction("Dismiss")
                                                .setLabel(item.getGuid()).build());
                            }
                        }
                    }

                    @Override
                    public void onScrollTo(int pos) {
                        mRecyclerView.scrollToPosition(pos);
                    }
                });
    }

    /**
     * Receives the outcome of removeFromAdapter: onItemConfirmed once the snackbar closes without
     * undo, and onScrollTo with the restored position after an undo.
     */
    interface FeedItemCallback {
        void onItemConfirmed(BaseFeedItem item, boolean isDelete);

        void onScrollTo(int pos);
    }

    /**
     * confirmAndRemove and confirmAndHide differ only in the dialog option they pass; isDelete
     * separately picks the snackbar text, the dialog tag and the flag handed to the callback.
     */
    protected void confirmAndRemove(final FeedAdapter adapter,
                                    final boolean isDelete,
                                    final boolean showConfirmation,
                                    final View rootView,
                                    final String itemGuid,
                                    final FeedItemCallback listener) {
        confirmAndRun(adapter, isDelete, showConfirmation, rootView, itemGuid, listener, DeleteFeedItemDialog.DeleteOption.REMOVE);
    }

    protected void confirmAndHide(final FeedAdapter adapter,
                                  final boolean isDelete,
                                  final boolean showConfirmation,
                                  final View rootView,
                                  final String itemGuid,
                                  final FeedItemCallback listener) {
        confirmAndRun(adapter, isDelete, showConfirmation, rootView, itemGuid, listener, DeleteFeedItemDialog.DeleteOption.HIDE);
    }

    private void confirmAndRun(final FeedAdapter adapter,
                               final boolean isDelete,
                               final boolean showConfirmation,
                               final View rootView,
                               final String itemGuid,
                               final FeedItemCallback listener,
                               final DeleteFeedItemDialog.DeleteOption option) {
        // With showConfirmation false the item is removed straight away; otherwise removal waits
        // for the dialog's onConfirm, and without that confirmation the adapter is left untouched.
        if (showConfirmation) {
            DeleteFeedItemDialog dialog = DeleteFeedItemDialog.newInstance(option);
            dialog.setListener(new DeleteFeedItemDialog.DeleteConfirmListener() {
                @Override
                public void onConfirm() {
                    removeFromAdapter(adapter, isDelete, rootView, itemGuid, listener);
                }
            });
            dialog.show(getChildFragmentManager(), isDelete ? "delete_item" : "hide_item");
        } else {
            removeFromAdapter(adapter, isDelete, rootView, itemGuid, listener);
        }
    }

    /**
     * Removes the item locally first and defers the presenter call until the undo window ends. A
     * guid the adapter does not hold gives an index below zero, and then nothing happens at all:
     * no removal, snackbar or callback.
     */
    private void removeFromAdapter(final FeedAdapter adapter, final boolean isDelete, final View rootView, final String itemGuid, final FeedItemCallback listener) {
        int adapterPos = adapter.indexOfItemById(itemGuid);
        if (adapterPos >= 0) {
            final BaseFeedItem item = adapter.removeItemAt(adapterPos);

            // The removed item and its index are captured in finals so the undo action can put the
            // item back exactly where it was.
            final int position = adapterPos;

            Snackbar snackbar = Snackbar.make(rootView,
                    isDelete ? R.string.deleted : R.string.hidden,
                    Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo_delete_feed_item,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Undo reinserts at the original index and scrolls there; an
                                    // item removed from position 7 returns to position 7 and the
                                    // list scrolls to 7.
                                    adapter.insertItem(position, item);
                                    listener.onScrollTo(position);
                                }
                            })
                    .setActionTextColor(getResources().getColor(R.color.accent));

            // the removal is only confirmed once the snackbar goes away without undo
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    // Any dismissal other than the undo action, such as timeout, swipe or being
                    // replaced by another snackbar, commits the removal. The guid check skips the
                    // commit when the item is back at its original index; after a plain removal
                    // the lookup normally gives -1, which differs from the position, so the
                    // callback runs.
                    if (event != DISMISS_EVENT_ACTION) {
                        if (position != adapter.indexOfItemById(itemGuid)) {
                            listener.onItemConfirmed(item, isDelete);
                        }
                    }
                }
            });

            snackbar.show();

        }
    }

    /**
     * Reporting applies only to generic posts and opens the expanded feed without focus; other
     * types are ignored.
     */
    @Override
    public void onItemReported(final BaseFeedItem item) {
        if (item.getBaseType().equals("generic")) {
            openExpandedFeed(item, false, false);
        }
    }

    @Override
    public void onYouTubeError(com.google.android.youtube.player.YouTubeInitializationResult youTubeError) {
        // Override this to customize behavior
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects this fragment's dependencies through the application's component before any view
        // is created.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewCreated, so the presenter stops calling back into a view
        // that no longer exists.
        getPresenter().detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass's layout must contain the recycler view, swipe-refresh layout and progress
        // bar ids, since the view binding looks all three up as required views and throws if one
        // is missing.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first: every step below uses the bound views.
        ButterKnife.bind(this, view);

        // From here on the presenter can call the FeedView methods of this fragment.
        getPresenter().attachView(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = createAdapter();

        mRecyclerView.setAdapter(adapter);

        // A paging request turns on the refresh spinner and delegates to onLoadMore, unless the
        // loading flag is set.
        scrollListener = new EndlessScrollListener(false, 5) {
            @Override
            protected void loadPage(int page) {
                if (!BaseFeedFragment2.this.loading) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onLoadMore(page);
                }
            }
        };

        adapter.setAdListener(this);
        adapter.setActionsListener(this);

        if (isPaginationEnabled()) {
            // Without pagination the listener is created but never attached, so loadPage never
            // runs.
            mRecyclerView.addOnScrollListener(scrollListener);
        }

        mRecyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.activity_margin)));

        // Refresh clears the loading flag and the scroll listener's page count before asking the
        // subclass to reload, so paging starts over from the beginning.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loading = false;
                scrollListener.resetPage();
                onRefreshRequested();
            }
        });
    }

    /**
     * Delegates to the subclass's loadData.
     */
    protected void onFirstLoad() {
        loadData();
    }

    /**
     * Subclasses can override this to supply a different FeedAdapter; the result is stored in
     * adapter and set on the recycler view.
     */
    protected FeedAdapter createAdapter() {
        return new FeedAdapter(getContext());
    }

    /**
     * Does nothing by default, so paging only loads data when a subclass overrides it; the swipe
     * spinner has already been set refreshing before this is called.
     */
    protected void onLoadMore(int page) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts any fling in progress while the fragment is paused.
        mRecyclerView.stopScroll();
    }

    /**
     * Called throughout, including in onViewCreated and onDestroyView, so it must return a usable
     * presenter from onViewCreated until onDestroyView.
     */
    protected abstract FeedPresenter getPresenter();

    protected abstract int getLayoutResId();

    protected abstract void onRefreshRequested();

    /**
     * Read once in onViewCreated to decide whether the scroll listener is attached.
     */
    protected abstract boolean isPaginationEnabled();

    protected abstract void loadData();

    @Override
    public void onPostUpdated(GenericPost post) {
        // Hands updated posts to the adapter's upsertItem.
        adapter.upsertItem(post);
    }

    @Override
    public void showProgress() {
        // Shows the progress bar only when no pull-to-refresh spinner is already showing, so the
        // two indicators never appear together from this call.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void hideProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<BaseFeedItem> items, int page) {
        // Page 0 replaces the whole list; any other page appends, so page 2 adds its items after
        // those already shown.
        if (page == 0) {
            adapter.replaceItems(items);
        } else {
            adapter.addItems(items, false);
        }
    }

    @Override
    public void removeItemById(String guid) {
        adapter.removeItemById(guid);
    }

    @Override
    public void updateEvent(Event event) {
        adapter.upsertItem(event);
    }

    @Override
    public void scrollToTop() {
        // Smooth scroll, unlike the instant scrollToPosition used after an undo.
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void replacePost(GenericPost oldPost, GenericPost newPost) {
        adapter.replaceItem(oldPost, newPost);
    }

    /**
     * Both flags go straight into ExpandedFeedActivity2's intent; within this class comments pass
     * (true, true), deletes (true, false) and reports (false, false).
     */
    protected void openExpandedFeed(BaseFeedItem item, boolean hasFocus, boolean focusOnComments) {
        startActivity(ExpandedFeedActivity2.createIntent(getActivity(), item, hasFocus, focusOnComments));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }
}
