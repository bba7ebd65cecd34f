/*
 * Shows one event's live feed in a RecyclerView and lets the user post, edit, delete and reply to
 * feed items. The injected LiveFeedActions presenter loads replies, submits posts and checks
 * permissions, and it reports back through the LiveFeedView methods (dispatchMedia, showLoading,
 * hideLoading, showMessage, showError) once attachView runs at the end of onCreateView. The event
 * must be set through setEvent, or restored from saved state, before onCreateView, because view
 * setup reads its type, team id and id at once. The onEventMainThread handlers take items from the
 * event bus, keep those whose group id and code match this event, and add, replace, merge or
 * remove them in the shared LiveFeedAdapter.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.domain.model.Score;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListActivity;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.dialogs.EditScoresDialog;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostActivity;
import com.calbetor.android_calbetor.ui.eventdetail.EventTab;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedActions;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedAdapter;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedView;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentActivity;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EventLiveTabFragment extends AttachImageFragment implements EventTab, LiveFeedView {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.post_loader)
    View mPostLoader;

    @BindView(R.id.post)
    View mPostButton;

    @BindView(R.id.message)
    EditText mMessageView;

    @BindView(R.id.container)
    View mContainer;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Filled by the component injection in onCreate, so it is ready before onCreateView makes its
     * permission checks and calls attachView.
     */
    @Inject
    LiveFeedActions liveFeedPresenter;
    @Inject
    UgcFlowStore eventTracker;

    /**
     * Kept as a field so the scroll-to-top logic can read the first visible position.
     */
    private LinearLayoutManager layoutManager;
    private LiveFeedAdapter feedAdapter;
    private Event event;
    /**
     * Set on the first onTabVisible so the feed loads only once per fragment instance;
     * pull-to-refresh still reloads on its own.
     */
    private boolean loadRequested = false;

    public static EventLiveTabFragment newInstance() {
        return new EventLiveTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SipApplication) getActivity().getApplication())
                .createComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event_live, container, false);

        ButterKnife.bind(this, rootView);

        // Restores the event under the same "event" key that onSaveInstanceState writes; on first
        // creation the event must already have come through setEvent, since the lines below read
        // it unconditionally.
        if (savedInstanceState != null) {
            event = savedInstanceState.getParcelable("event");
        }

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Practice and Other events get an adapter with false as its second argument and never
        // receive the event here; every other type gets true plus setEvent. showLoading mirrors
        // this split: it shows the loader at an item count of 0 for Practice/Other and at 1 for
        // other types.
        if ("Practice".equals(event.getEventType()) || "Other".equals(event.getEventType())) {
            feedAdapter = new LiveFeedAdapter(getActivity(),
                    false,
                    liveFeedPresenter.hasPermission(
                            event.getTeamId(),
                            256));
        } else {
            feedAdapter = new LiveFeedAdapter(
                    getActivity(),
                    true,
                    liveFeedPresenter.hasPermission(
                            event.getTeamId(),
                            256));
            feedAdapter.setEvent(event);
        }

        // The presenter's permission check with flag 512 for the event's team decides whether the
        // adapter starts expanded.
        final boolean isAdmin = liveFeedPresenter.hasPermission(event.getTeamId(), 512);

        feedAdapter.setExpanded(isAdmin);

        // The video action opens a popup with an edit-score entry; a saved score updates this
        // fragment's event, refreshes the adapter and sends the score to the presenter.
        feedAdapter.setVideoActionsListener(new LiveFeedAdapter.VideoActionsListener() {
            @Override
            public void onVideoClicked(final Event event, View view) {
                PopupMenu popup = new PopupMenu(getActivity(), view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.edit_score, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_edit_score:
                                EditScoresDialog dialog = EditScoresDialog.newInstance(event);
                                dialog.setListener(new EditScoresDialog.EditScoresListener() {
                                    @Override
                                    public void onScoreEdited(int homeScore, int awayScore) {
                                        // The listener's event parameter shadows the field, so
                                        // EventLiveTabFragment.this.event is needed to update the
                                        // fragment's copy, while rateEvent takes its ids from the
                                        // clicked event.
                                        EventLiveTabFragment.this.event.setHomeScore(new Score(homeScore));
                                        EventLiveTabFragment.this.event.setAwayScore(new Score(awayScore));
                                        feedAdapter.setEvent(EventLiveTabFragment.this.event);
                                        liveFeedPresenter.rateEvent(event.getSipId(),
                                                event.getTeamId(),
                                                homeScore,
                                                awayScore);
                                    }
                                });
                                // Shown through the child fragment manager, so the dialog is tied
                                // to this fragment rather than to the activity.
                                dialog.show(getChildFragmentManager(), "edit_score");
                                return true;
                            default:
                                return false;
                        }
                    }

                });
                popup.show();
            }
        });

        feedAdapter.setActionsListener(new LiveFeedAdapter.ItemActionsListener() {
            @Override
            public void onItemViewClicked(LiveEventItem item, View view) {
                // Items without a category do nothing. With more than one media entry the media
                // list opens; with null, zero or one entry the single asset view opens, e.g. 3
                // media go to openMediaList and 1 goes to openAssets.
                if (item.getCategory() != null && !item.getCategory().isEmpty()) {
                    if (item.getMedia() != null) {
                        if (item.getMedia().size() > 1) {
                            openMediaList(item);
                        } else {
                            openAssets(item, view);
                        }
                    } else {
                        openAssets(item, view);
                    }
                }
            }

            @Override
            public void onItemSelected(LiveEventItem item) {
                liveFeedPresenter.editEvent(item);
            }

            @Override
            public void onItemDeleted(LiveEventItem item) {
                // This callback opens the hi-five list keyed by the item's subtitle; nothing is
                // removed from the feed here.
                openHiFiveList(item);
            }

            @Override
            public void onItemEdited(LiveEventItem item) {
                // Opens the reply screen with the item's subtitle as the parent guid.
                openReplyToParent(item.getSubtitle());
            }

            @Override
            public void onItemMenuClicked(final LiveEventItem liveItem, View view) {
                PopupMenu popup = new PopupMenu(getActivity(), view);

                // Live items get the full menu (delete and edit), expanded items get the admin
                // menu (delete only), and any other item shows a popup with no inflated menu.
                if (liveItem.isLive()) {
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.live_event_post_popup, popup.getMenu());

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.action_delete_comment:
                                    new MaterialDialog.Builder(getActivity())
                                            .title(R.string.delete_comment)
                                            .content(R.string.delete_comment_confirm)
                                            .positiveText(R.string.delete)
                                            .negativeText(R.string.cancel)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog,
                                                                 DialogAction which) {
                                                    // The item is removed from the adapter right after
                                                    // the delete request is sent, without waiting for a
                                                    // server answer; both calls use the subtitle as the
                                                    // item key.
                                                    liveFeedPresenter.deleteEvent(liveItem.getSubtitle());
                                                    feedAdapter.removeItem((liveItem.getSubtitle()));
                                                }
                                            })
                                            .show();
                                    return true;
                                case R.id.action_edit_comment:
                                    // Items that have a name open the reply screen with that name
                                    // as the parent; the others open the post editor.
                                    if (liveItem.hasName()) {
                                        openReplyToItem(liveItem);
                                    } else {
                                        openEditPost(liveItem);
                                    }
                                    return true;
                                default:
                                    return false;
                            }
                         }
                     }
                    );
                } else if (liveItem.isExpanded()) {
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.live_event_post_popup_admin, popup.getMenu());

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.action_delete_comment:
                                    new MaterialDialog.Builder(getActivity())
                                            .title(R.string.delete_comment)
                                            .content(R.string.delete_comment_confirm)
                                            .positiveText(R.string.delete)
                                            .negativeText(R.string.cancel)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog,
                                                              DialogAction which) {
                                                    liveFeedPresenter.deleteEvent(liveItem.getSubtitle());
                                                    feedAdapter.removeItem((liveItem.getSubtitle()));
                                                }
                                            })
                                            .show();
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    }
                );
                }
                popup.show();
            }
        });

        // Pull-to-refresh reloads unconditionally, ignoring loadRequested; hideLoading stops the
        // spinner when the presenter finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                liveFeedPresenter.loadReplies(event.getSipId(), event.getTeamId());
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        mRecyclerView.setAdapter(feedAdapter);

        // Attached last, so any callback the presenter makes finds the adapter and bound views
        // ready; onDestroyView detaches it.
        liveFeedPresenter.attachView(this);
        mPostLoader.setVisibility(View.INVISIBLE);

        return rootView;
    }

    @Override
    public void onTabVisible() {
        // Only the first visibility triggers a load, because loadRequested is never reset.
        if (!loadRequested) {
            loadRequested = true;
            liveFeedPresenter.loadReplies(event.getSipId(), event.getTeamId());
        } // Otherwise the data is already in memory we don't need to fetch again

    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolling stops before the adapter releases its resources, so no fling keeps binding
        // rows while they are released; onDestroyView releases again.
        mRecyclerView.stopScroll();
        feedAdapter.releaseAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code startNewPost uses; a result of 202 from that screen clears the
        // draft text, its focus and the keyboard.
        if (requestCode == 201
                && resultCode == 202) {
            hideKeyboard();

            mMessageView.setText("");
            mMessageView.clearFocus();
        }
    }

    private void openHiFiveList(LiveEventItem item) {
        Intent intent = new Intent(getActivity(), HiFiveListActivity.class);
        intent.putExtra("articleId", item.getSubtitle());
        // The subtitle serves as the article id, and the content type tells the hi-five screen
        // that the id belongs to a game-feed item.
        intent.putExtra("contentType", "GAMEFEED");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    private void openAssets(LiveEventItem item, View view) {
        Team team = null;
        // With no team info on the event, a null team is passed to the media helper.
        if (event.getTeamInfo() != null) {
            team = new Team(event.getTeamInfo());
        }
        MediaQueryHelper.openMediaFromLiveEvent(getActivity(),
                team,
                0,
                view,
                item);
    }

    private void openMediaList(LiveEventItem item) {
        // The intent comes from MediaListActivity with the whole item, so the list screen receives
        // every media entry of the post.
        startActivity(MediaListActivity.createLiveEventIntent(getActivity(), item));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key onCreateView reads back.
        outState.putParcelable("event", event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released and the presenter detached, so presenter callbacks no longer
        // reach this fragment's views.
        feedAdapter.releaseAll();
        liveFeedPresenter.detachView();
    }

    @Override
    public void setEvent(Event event) {
        // May run before the view exists; the adapter is updated only when it was already built.
        // Unlike onCreateView, this also passes the event to Practice/Other adapters.
        this.event = event;

        if (feedAdapter != null) {
            feedAdapter.setEvent(event);
        }
    }

    @Override
    public void showMessage(String message) {
        // Anchored on the container view, so the snackbar sits inside this fragment's layout.
        Snackbar.make(mContainer, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void dispatchMedia(List<LiveEventItem> items) {
        feedAdapter.setItems(items);
    }

    @Override
    public void showError(String message) {
        // Shown as an inline error on the message field, not as a snackbar.
        mMessageView.setError(message);
    }

    @Override
    public void showLoading() {
        // The loader is shown only when the feed holds no posts yet, so a reload over existing
        // content leaves the list visible.
        if ("Practice".equals(event.getEventType()) || "Other".equals(event.getEventType())) {
            if (feedAdapter.getItemCount() == 0) {
                mLoader.setVisibility(View.VISIBLE);
            }
        } else {
            if (feedAdapter.getItemCount() == 1) {
                mLoader.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Clears both indicators, because a load can come from pull-to-refresh or from the first
        // tab visit.
        mSwipeRefreshLayout.setRefreshing(false);
        mLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onMediaSelected(List<MediaFileEntry> filePaths) {
        // Each picked file becomes a Media tagged "video" or "photo" by its isVideo flag, in the
        // picked order, and the list starts a new post.
        super.onMediaSelected(filePaths);

        List<Media> medias = new ArrayList<>();

        for (MediaFileEntry entry : filePaths) {
            Media media;
            if (entry.isVideo) {
                media = new Media("video", entry.path);
            } else {
                media = new Media("photo", entry.path);
            }
            medias.add(media);
        }

        startNewPost(medias);
    }

    private void startNewPost(List<Media> medias) {
        // Start tracker logging
        eventTracker.setFlowName("UGC.live");
        SipApplication.getInstance().getDomainManager().trackEvent(
                "UGC.live", "start", "");

        // The draft uses the event's team id as group id, the event id as code and the typed text
        // as description; it is launched with request code 201, so onActivityResult can clear the
        // field afterwards.
        LiveEventItem item = new LiveEventItem();
        item.setGroupId(event.getTeamId());
        item.setCode(event.getSipId());
        item.setDescription(mMessageView.getText().toString());
        item.setMedia(medias);

        startActivityForResult(EditEventPostActivity.createIntent(getActivity(),
                                                                item,
                                                                event),
                201);
    }

    @OnClick(R.id.camera_button)
    void onCameraClicked() {
        openMediaPicker();
    }

    @OnClick(R.id.post)
    public void onPostClicked() {
        // The last argument is null. Only the keyboard is hidden here; the text is cleared by the
        // LiveEventValue handler.
        liveFeedPresenter.submitReply(event.getSipId(),
                                        event.getTeamId(),
                                        mMessageView.getText().toString(),
                                        null);

        KeyboardUtils.hideKeyboard(getActivity(), mMessageView);
    }

    private void openReplyToParent(String parentGuid) {
        Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
        Bundle extras = new Bundle();
        // The reply screen gets the event and team ids plus the item's subtitle as parent guid.
        extras.putString("eventGuid", event.getSipId());
        extras.putString("teamGuid", event.getTeamId());
        extras.putString("parentGuid", parentGuid);

        intent.putExtras(extras);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    public void openReplyToItem(LiveEventItem item) {
        Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
        // Here the parent guid is the item's name, and the item itself travels wrapped in a
        // MetaLiveEventItem under the "live_ente_item" key.
        MetaLiveEventItem live = new MetaLiveEventItem(item);
        Bundle extras = new Bundle();
        extras.putString("eventGuid", event.getSipId());
        extras.putString("teamGuid", event.getTeamId());
        extras.putString("parentGuid", item.getName());
        extras.putParcelable("live_ente_item", live);

        intent.putExtras(extras);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    public void openEditPost(LiveEventItem item) {
        // Started without a request code, so returning from this editor does not clear the draft
        // in onActivityResult.
        startActivity(EditEventPostActivity.createIntent(getActivity(),
                item,
                event));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    //region ###################  EVENT BUS  #########################################################

    public void onEventMainThread(EventMessages.LiveEventRef event) {
        LiveEventItem refItem = event.item;
        // Removes the item by subtitle only when both its group id and code are non-null and match
        // this event's team id and id; other events' items are ignored.
        if ( (refItem.getGroupId() != null &&
                    refItem.getGroupId().equals(this.event.getTeamId()))
                &&
                (refItem.getCode() != null &&
                        refItem.getCode().equals(this.event.getSipId()))
                ) {
            feedAdapter.removeItem(event.item.getSubtitle());
        }
    }

    public void onEventMainThread(EventMessages.LiveEventBox event) {
        Log.d("CommentPreview", "Executing onEventMainThread(EventMessageUpdatedEventAssets)");
        LiveEventItem assetItem = event.item;
        // Unlike the other handlers, this one does not filter by event; it relies on findItem, and
        // only logs when no matching item is in the adapter.
        LiveEventItem existingItem = feedAdapter.findItem(assetItem);

        if (existingItem != null) {
            // Media merges only when both lists exist; otherwise the incoming item's media,
            // possibly null, is used as it is.
            if (assetItem.getMedia() != null && existingItem.getMedia() != null) {
                assetItem = mergeMedias(assetItem, existingItem);
            }
            // The adapter item's expanded and live flags are copied over so the replacement keeps
            // its current menu behaviour.
            assetItem.setExpanded(existingItem.isExpanded());
            assetItem.setLive(existingItem.isLive());

            feedAdapter.updateItem(assetItem);
        } else {
            Log.w("CommentPreview", "There's no item in the adapter for the server item!");
        }
    }

    public void onEventMainThread(EventMessages.LiveEventSlot event) {
        LiveEventItem feedItem = event.item;
        // Updates the matching item in place for items that belong to this event.
        if ((feedItem.getGroupId() != null &&
                        (feedItem.getGroupId().equals(this.event.getTeamId())))
                && (feedItem.getCode() != null &&
                        feedItem.getCode().equals(this.event.getSipId()))) {

            Log.d("CommentPreview", "Executing EventLiveTabFragment#onEventMainThread(EventMessagePreviewAddedEvent) adding item with game feed guid:" + event.item.getSubtitle());
            feedAdapter.updateItem(event.item);
        }
    }

    /**
     * Starts from the local list and overlays the server list: an entry with an equal asset
     * replaces the local one at its position, and any other entry is appended. Example: local [A,
     * B], server [B', C] gives [A, B', C]. Both lists must be non-null, which the callers check.
     * The result is stored on into and into is returned.
     */
    private LiveEventItem mergeMedias(LiveEventItem into, LiveEventItem from) {
        List<Media> mergeResult = new ArrayList<>();
        List<Media> intoMedias = into.getMedia();
        mergeResult.addAll(from.getMedia());

        Log.d("CommentPreview", "Local adapter medias: " + mergeResult.toString());
        Log.d("CommentPreview", "Server medias: " + intoMedias.toString());


        for (int i = 0; i < intoMedias.size(); i++) {
            Media item = intoMedias.get(i);
            int index = indexOfMedia(mergeResult, item);

            if (index >= 0) {
                mergeResult.set(index, item);
            } else {
                mergeResult.add(item);
            }
        }

        Log.d("CommentPreview", "Resulting medias: " + mergeResult.toString());

        into.setMedia(mergeResult);
        return into;
    }

    private int indexOfMedia(List<Media> where, Media what) {
        // Linear search by asset equality that returns the first match's position or -1, so with
        // duplicate assets only the first is ever replaced.
        int index = 0;
        for (Media item: where) {
            if (item.getmAsset().equals(what.getmAsset())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public void onEventMainThread(EventMessages.LiveEventValue event) {
        Log.d("CommentPreview", "Executing EventLiveTabFragment#onEventMainThread(EventMessagePreviewAddedEvent)");
        LiveEventItem item = event.item;
        // A matching item is added, the draft field is cleared and the list may scroll to the top.
        if ((item.getGroupId() != null &&
                        (item.getGroupId().equals(this.event.getTeamId())))
                && (item.getCode() != null &&
                        item.getCode().equals(this.event.getSipId()))) {

            Log.d("CommentPreview", "Executing EventLiveTabFragment#onEventMainThread(EventMessagePreviewAddedEvent) adding item with game feed guid:" + item.getSubtitle());

            feedAdapter.addItem(item);
            mMessageView.setText("");
            mMessageView.clearFocus();

            // Scrolls to top on a new preview; smoothly when the list is near the top, otherwise at once.
            if (item.getSubtitle().contains(":")) {
                // The threshold is 20 rows: at a first visible position of 5 the list animates
                // back, at 150 it jumps straight to the top without animating through every row.
                if (layoutManager.findFirstVisibleItemPosition() < 20) {
                    mRecyclerView.smoothScrollToPosition(0);
                } else {
                    mRecyclerView.scrollToPosition(0);
                }
            }

        }
    }

    public void onEventMainThread(EventMessages.LiveEventPair event) {
        Log.d("CommentPreview", "Executing EventLiveTabFragment#onEventMainThread(EventMessagePreviewUpdatedEvent)");
        LiveEventItem preview = event.preview;
        LiveEventItem item = event.item;

        // Swaps a local preview for the server item: the filter uses the server item's ids, and
        // the lookup uses the preview.
        if ((item.getGroupId() != null &&
                (item.getGroupId().equals(this.event.getTeamId())))
                &&
                (item.getCode() != null &&
                        item.getCode().equals(this.event.getSipId()))) {

            LiveEventItem adapterItem = feedAdapter.findItem(preview);

            if (adapterItem != null) {
                // When both lists exist, the server item's media list is rebuilt from the
                // preview's media overlaid with the server entries.
                boolean mergeMedias = item.getMedia() != null & preview.getMedia() != null;

                if (mergeMedias) {
                    item = mergeMedias(item, preview);
                }

                // The preview is removed by its subtitle before the server item is added, and the
                // adapter item's live and expanded flags are carried over.
                feedAdapter.removeItem(preview.getSubtitle());
                item.setLive(adapterItem.isLive());
                item.setExpanded(adapterItem.isExpanded());

                feedAdapter.addItem(item);
            } else {
                Log.w("CommentPreview", "There was no preview!" );
            }


        }
    }

    public void onEventMainThread(EventMessages.LiveEventCell event) {
        Log.d("CommentPreview", "Executing EventLiveTabFragment#onEventMainThread(EventMessageAddedEvent)");
        LiveEventItem item = event.item;
        // Adds the item only when it belongs to this event and the adapter has no match for it
        // yet, so the same item arriving twice is not listed twice.
        if ((item.getGroupId() != null &&
                        (item.getGroupId().equals(this.event.getTeamId())))
                && (item.getCode() != null && item.getCode().equals(this.event.getSipId()))
                && feedAdapter.findItem(item) == null) {

            Log.d("CommentPreview", "Executing EventLiveTabFragment#onEventMainThread(EventMessageAddedEvent) adding new game feed guid: " + item.getSubtitle());
            // getMedia() may be null here, for example on a text-only comment.
            Log.d("CommentPreview", "Executing EventLiveTabFragment#onEventMainThread(EventMessageAddedEvent) server medias " + String.valueOf(item.getMedia()));

            feedAdapter.addItem(item);
        }
    }

    public void onEventMainThread(final EventMessages.ClearMarker event) {
        // The Handler uses the looper of the calling thread; after two seconds the list returns to
        // the top, smoothly when the first visible position is under 20 and otherwise at once.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (layoutManager.findFirstVisibleItemPosition() < 20) {
                    mRecyclerView.smoothScrollToPosition(0);
                } else {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        }, TimeUnit.SECONDS.toMillis(2));
    }

    public void onEventMainThread(EventMessages.StringArray event) {
        // Each guid is passed to removeItem in turn.
        for (String item: event.guids) {
            feedAdapter.removeItem(item);
        }
    }

    /**
     * Used by onActivityResult after a post succeeds.
     */
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity(), mMessageView);
    }

    //endregion
}
