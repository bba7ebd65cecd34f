/*
 * Composes a new post for an event or edits an existing one: comment text, attached photos and
 * videos, and player and event tags. The mediaWrappers list is the central state. Camera and
 * picker callbacks and activity results add to it or replace it, and each change redraws the image
 * container, save button and photo buttons. The host must call setLiveItem and setEvent before
 * onCreateView. On save, the post-level tags are copied onto each attachment and the presenter
 * either updates or creates the post. It reports back through dispatchMedia, showError and
 * onPostComplete.
 */
package com.calbetor.android_calbetor.ui.editevent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dpizarro.autolabel.library.AutoLabelUI;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.helper.TaggedPlayers;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.simpleposting.EditMediaListActivity;
import com.calbetor.android_calbetor.ui.simpleposting.MediaCaptureFragment;
import com.calbetor.android_calbetor.ui.tagging.FullScreenTaggingMediaActivity;
import com.calbetor.android_calbetor.ui.tagging.TagPostActivity;
import com.calbetor.android_calbetor.ui.widget.MultipleImageContainerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EditEventPostFragment extends MediaCaptureFragment implements EditEventPostView,
        MultipleImageContainerView.ImageActionListener {

    private static final String TAG = "EditEventPostFragment";

    @BindView(R.id.container) View mRootView;
    @BindView(R.id.comment) EditText mComment;
    @BindView(R.id.tags) AutoLabelUI mAutoLabelTags;
    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.image_container_view) MultipleImageContainerView mImageContainerView;
    @BindView(R.id.save_button) TextView mSaveButton;
    @BindView(R.id.save_loader) View mLoader;
    @BindView(R.id.event_name) TextView mEventName;
    @BindView(R.id.photo_tags) TextView mPhotoTags;
    @BindView(R.id.tags_container) View mTagsContainer;
    @BindView(R.id.more_photos_videos) View mMorePhotosAndVideosButton;
    @BindView(R.id.photo_buttons) View mPhotoButtons;
    @BindView(R.id.profile_image) ImageView mProfileImage;
    @BindView(R.id.user_name) TextView mUserName;

    @Inject EditEventPostPresenter editEventPostPresenter;
    @Inject CurrentUserProvider userProvider;
    @Inject CurrentUserProvider sessionHelper;

    /**
     * Null and empty both mean "no attachments"; the delete handlers set it to null, while
     * setMediaWrappers turns null into an empty list.
     */
    private List<MediaWrapper> mediaWrappers = null;
    private MetaLiveEventItem liveItem;
    /**
     * Media list of the live item as first supplied, kept apart from liveItem.getMedia(), which
     * onSaveInstanceState overwrites; it is handed to postWithMediaTags in edit mode.
     */
    private List<Media> originalImages;
    private boolean isEditing = false;

    /**
     * Replaced wholesale by tagging results or restored state; the keys come from TagPostActivity
     * and are only iterated here.
     */
    private Map<String,List<RosterPlayer>> taggedPlayers = new HashMap<>();
    private List<Event> taggedEvents = new ArrayList<>();
    private Event event;

    /**
     * Set when a save is sent and cleared by showError; the host activity reads it through
     * isSaving on back press.
     */
    private boolean saving = false;

    public static EditEventPostFragment newInstance() {
        return new EditEventPostFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Injection runs in onCreate so the presenter and user providers exist before onCreateView
        // uses them.
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .injectEditEventPostFragment(EditEventPostFragment.this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_edit_event_post, container, false);
        ButterKnife.bind(this, view);

        //noinspection ConstantConditions
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);

        mImageContainerView.setImageActionListener(this);

        mLoader.setVisibility(View.INVISIBLE);
        // Restored values replace those the activity pushed through the setters, including
        // liveItem, whose media was rebuilt from the attachment list when state was saved.
        if (savedInstanceState != null) {
            restoreMediaUris(savedInstanceState);

            mediaWrappers = savedInstanceState.getParcelableArrayList("images");
            liveItem = savedInstanceState.getParcelable("item");
            originalImages = savedInstanceState.getParcelableArrayList("original_images");
            taggedEvents = savedInstanceState.getParcelableArrayList("taggedEvents");
            TaggedPlayers tempPlayers = savedInstanceState.getParcelable("taggedPlayers");
            if (tempPlayers != null) {
                taggedPlayers = tempPlayers.players;
            }

            if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
                mPhotoButtons.setVisibility(View.GONE);
                mMorePhotosAndVideosButton.setVisibility(View.VISIBLE);
            }
            setMediaWrappers(mediaWrappers);
        }

        // Attached before loadPostAssets so the presenter can deliver results through
        // dispatchMedia.
        editEventPostPresenter.attachView(EditEventPostFragment.this);

        bindComment();
        showUserHeader();
        updateSaveButton();
        updatePhotoButtons();
        setupTagRemoval();

        mEventName.setText(getString(R.string.post_to) + " " + event.getEventTitle());

        // A non-empty event id means the post already exists, so the screen works in edit mode.
        if( !TextUtils.isEmpty(liveItem.getEventId()) ) {
            isEditing = true;
        }

        // In edit mode the presenter loads the assets asynchronously and returns them via
        // dispatchMedia; a new post wraps the live item's media directly.
        if (isEditing) {
            editEventPostPresenter.loadPostAssets(liveItem.getMedia(), liveItem.getDescription());
        }
        else {
            setMediaWrappers(MediaQueryHelper.toMediaWrappers(liveItem.getMedia()));
        }

        updateTagsVisibility();
        refreshTagLabels();

        return view;
    }

    private void showUserHeader() {
        User currentUser = userProvider.getCurrentUser();
        mUserName.setText(currentUser.getFirstName() + " " + currentUser.getLastName());
        // Glide loads the image only when a URL is present, showing the default profile
        // placeholder meanwhile and decoding at no more than 1024 by 1024.
        if( currentUser.getProfileImageUrl() != null && !currentUser.getProfileImageUrl().isEmpty() ) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(currentUser.getProfileImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.profile_def_male).override(1024, 1024))
                    .into(mProfileImage);
        }
    }

    private void setupTagRemoval() {
        mAutoLabelTags.setOnRemoveLabelListener(new AutoLabelUI.OnRemoveLabelListener() {
            @Override
            public void onRemoveLabel(View v, int position) {
                // labels are tagged with the hash code of the player name or event id
                for (Map.Entry<String,List<RosterPlayer>> pair : taggedPlayers.entrySet()) {
                    // If several players in one list share the clicked hash, only the last one
                    // found is removed from that list, and this repeats for every list.
                    RosterPlayer r = null;
                    List<RosterPlayer> rosterplayers = pair.getValue();
                    for (RosterPlayer rosterPlayer : rosterplayers) {
                        if (rosterPlayer.getDisplayName().hashCode() == position){
                            r = rosterPlayer;
                        }
                    }
                    if (r != null) {
                        rosterplayers.remove(r);
                    }
                }

                // The post's own event matches by hash but is kept: a snackbar is shown and the
                // labels are redrawn to put back the label the widget just dropped.
                int eventHash = event.getSipId().hashCode();
                Event ev = null;
                for (Event taggedEvent : taggedEvents) {
                    int pos = taggedEvent.getSipId().hashCode();
                    if(pos == position){
                        if(pos == eventHash){
                            Snackbar.make(mRootView, "Sorry this tag can not be removed", Snackbar.LENGTH_SHORT).show();
                            refreshTagLabels();
                            continue;
                        }
                        ev = taggedEvent;
                    }
                }
                if (ev != null) {
                    taggedEvents.remove(ev);
                }
            }
        });
    }

    private void bindComment() {
        if (liveItem != null) {
            if (mComment != null) {
                // Uses the same empty-event-id test as edit mode, so the button reads "Post" for a
                // new post and "Save" for an existing one.
                if(TextUtils.isEmpty(liveItem.getEventId())) {
                    mSaveButton.setText(getString(R.string.post));
                }
                else {
                    mSaveButton.setText(getString(R.string.save));
                }

                // The comment box shows the item's title, and onSaveClicked writes the box's text
                // back as the title.
                mComment.setText(liveItem.getTitle());
            }
        }
    }

    private void updateTagsVisibility() {
        // The tags area appears with any attachment, and the per-photo tag summary only with two
        // or more.
        if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
            mTagsContainer.setVisibility(View.VISIBLE);
            if(mediaWrappers != null && mediaWrappers.size() > 1){
                mPhotoTags.setVisibility(View.VISIBLE);
            }
        } else {
            mTagsContainer.setVisibility(View.GONE);
            mPhotoTags.setVisibility(View.GONE);
        }
    }

    private void refreshTagLabels() {
        // Labels are rebuilt from scratch. index follows the child position of each added label so
        // getLabel(index) returns the new view to stamp with its hash. Example: two players take
        // positions 0 and 1, the post's event 2, and one other tagged event 3.
        mAutoLabelTags.removeAllViews();

        int index = 0;

        for (Map.Entry<String,List<RosterPlayer>> pair : taggedPlayers.entrySet()) {
            List<RosterPlayer> rosterplayers =  pair.getValue();
            for (RosterPlayer rosterPlayer : rosterplayers) {
                String tag = rosterPlayer.getDisplayName();
                mAutoLabelTags.addLabel(tag);
                View child = mAutoLabelTags.getLabel(index);
                child.setTag(tag.hashCode());
                index ++;
            }
        }

        // the post's own event is shown without a remove cross
        if ( event != null) {
            // The cross is switched off for this one label and back on, so only the post's own
            // event label cannot be removed; it gets no hash tag.
            mAutoLabelTags.setShowCross(false);
            mAutoLabelTags.addLabel(event.getEventTitle());
            mAutoLabelTags.setShowCross(true);
            index ++;
        }

        for (Event taggedEvent : taggedEvents ) {
            // The post's own event is skipped here because it was already added above without a
            // cross.
            if( event != null && event.getSipId().equals(taggedEvent.getSipId()) ) {
                continue;
            }
            String tag = taggedEvent.getEventTitle();
            mAutoLabelTags.addLabel(tag);
            View child = mAutoLabelTags.getLabel(index);
            child.setTag(taggedEvent.getSipId().hashCode());
            index ++;
        }
    }

    private void addMediaWrapper(MediaWrapper wrapper) {
        if (mediaWrappers == null) {
            mediaWrappers = new ArrayList<>();
        }
        mediaWrappers.add(wrapper);
        refreshImageViews();
    }

    private void appendMediaWrapper(MediaWrapper wrapper) {
        if (mediaWrappers == null) {
            mediaWrappers = new ArrayList<>();
        }
        mediaWrappers.add(wrapper);
        refreshImageViews();
    }

    /**
     * Each picked entry is wrapped and appended; duplicates of already attached files are not
     * filtered.
     */
    private void addMediaEntries(List<MediaFileEntry> mediaFileEntries) {
        if (mediaWrappers == null) {
            mediaWrappers = new ArrayList<>();
        }
        for (MediaFileEntry mediaFileEntry : mediaFileEntries) {
            mediaWrappers.add(new MediaWrapper(mediaFileEntry));
        }

        refreshImageViews();
    }

    private void setMediaWrappers(List<MediaWrapper> wrappers) {
        // Null becomes an empty list; the photo tag summary is then rebuilt from the new list.
        this.mediaWrappers = wrappers != null ? wrappers : new ArrayList<MediaWrapper>();
        refreshImageViews();
        updatePhotoTagsText();
    }

    private void updatePhotoTagsText() {
        mPhotoTags.setText(Html.fromHtml(RichTextHelper.buildPlayerAndEventSummary(mediaWrappers, 3)));
    }

    private void refreshImageViews() {
        // The container is made visible even for an empty list; the delete handlers are where it
        // gets hidden.
        mImageContainerView.setImagesFromWrapperList(mediaWrappers);
        mImageContainerView.setVisibility(View.VISIBLE);
        updateSaveButton();
        updatePhotoButtons();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each attachment is reduced to a Media of type "video" or "photo" with its URL and stored
        // on liveItem, so the saved item reflects current attachments; the full wrappers are saved
        // separately under "images".
        List<Media> arrayList = new ArrayList<>();
        if (mediaWrappers == null) {
            mediaWrappers = new ArrayList<>();
        }
        for (MediaWrapper mediaWrapper : mediaWrappers) {
            if (mediaWrapper.isVideo() ) {
                arrayList.add(new Media("video", mediaWrapper.getUrl()));
            }
            else {
                arrayList.add(new Media("photo", mediaWrapper.getUrl()));
            }
        }

        // The casts rely on these lists being ArrayList instances, as created here or returned by
        // the Bundle and Intent getters.
        outState.putParcelableArrayList("taggedEvents", (ArrayList<? extends Parcelable>) taggedEvents);
        outState.putParcelable("taggedPlayers", new TaggedPlayers(taggedPlayers));
        liveItem.setMedia(arrayList);
        outState.putParcelableArrayList("original_images", (ArrayList<? extends Parcelable>) originalImages);
        outState.putParcelable("item", liveItem);
        outState.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) mediaWrappers);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView so the presenter does not keep a destroyed view.
        editEventPostPresenter.detachView();
    }

    @OnClick(R.id.pick_photo_button)
    void onPickPhotoClicked() {
        SipApplication.getInstance().getDomainManager().trackEvent("UGC.live","open.library","");
        openMediaPicker();
    }

    @OnClick(R.id.shot_photo_button)
    void onShotPhotoClicked() {
        SipApplication.getInstance().getDomainManager().trackEvent("UGC.live","open.camera","");
        takePicture();
    }

    @OnClick(R.id.shot_video_button)
    void onShotVideoClicked() {

        SipApplication.getInstance().getDomainManager().trackEvent("UGC.live","open.camera","");

        recordVideo();
    }

    @OnClick(R.id.more_photos_videos)
    void onAddMorePhotosVideoClicked() {

        SipApplication.getInstance().getDomainManager().trackEvent("UGC.live","open.library","");


        openMediaPicker();
    }

    @OnClick(R.id.cancel)
    void onCancelClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tag_post)
    void onTagPostClicked() {

        SipApplication.getInstance().getDomainManager().trackEvent("UGC.live","open.tagging","");
        openTagPlayers();
    }

    @OnClick(R.id.save_button)
    void onSaveClicked() {
        String commentStr = mComment.getText().toString();
        // A post needs either text or at least one attachment; otherwise an error is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(commentStr)  && mediaWrappers.isEmpty()) {
            showError(getString(R.string.error_empty_reply));
            return;
        }

        if (liveItem != null) {

            // Setting saving here stops the cancel event from being tracked when onPostComplete
            // closes the screen.
            saving = true;

            List<MediaWrapper> media = mediaWrappers == null ?
                    new ArrayList<MediaWrapper>() : mediaWrappers;

            liveItem.setTitle(commentStr);
            // An empty attachment list is sent to the presenter as null.
            if (media != null && media.size() <= 0) {
                media = null;
            }
            if (media != null) {
                // Post-level event and player tags are copied onto every attachment before
                // sending.
                for (MediaWrapper mediaWrapper : media) {
                    mediaWrapper.addEvents(taggedEvents);
                    mediaWrapper.addPlayers(taggedPlayers);
                }
            }

            // Edit mode also passes the media first supplied to setLiveItem; a new post sends only
            // the current attachments.
            if (isEditing) {
                editEventPostPresenter.postWithMediaTags(liveItem, media, originalImages);
            }
            else {
                editEventPostPresenter.postComment(liveItem, media);
            }
        }
    }

    @Override public void dispatchMedia(List<MediaWrapper> mediaList) {
        setMediaWrappers(mediaList);
    }

    @Override public void showError(String message) {
        // Clearing saving lets a later back press record a cancel again.
        saving = false;
        Snackbar.make(mRootView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override protected void onImageReady(Bitmap bitmap) {
        super.onImageReady(bitmap);
        // The bitmap is written to a temp file named after its hashCode, and that path becomes a
        // new photo attachment.
        String filepath = ImageUtils.saveTempImage(String.valueOf(bitmap.hashCode()), bitmap, 1024, 1024);
        addMediaWrapper(new MediaWrapper(new MediaFileEntry(filepath)));
    }

    @Override protected void onMediaSelected(List<MediaFileEntry> mediaFileEntries) {
        super.onMediaSelected(mediaFileEntries);
        addMediaEntries(mediaFileEntries);
    }

    @Override protected void onVideoSelected(String videopath) {
        appendMediaWrapper(new MediaWrapper( new MediaFileEntry(videopath, true)));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 102 from openTagging, 103 from openTagPlayers, 234 from the media list
        // editor, 301 from the full-screen viewer and 993 from video recording. After any of them,
        // setMediaWrappers redraws the list and turns null into empty.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    MediaWrapper mediaWrapper = data.getParcelableExtra("media");
                    mImageContainerView.updateMedia(mediaWrapper);
                    break;
                case 103:
                    // The tagging screen returns the full tag set, which replaces the current one
                    // rather than merging with it.
                    taggedEvents = data.getParcelableArrayListExtra("taggedEvents");
                    TaggedPlayers tempPlayers = data.getParcelableExtra("taggedPlayers");
                    if (tempPlayers != null) {
                        taggedPlayers = tempPlayers.players;
                    }
                    refreshTagLabels();
                    break;
                case 234:
                    // The media list editor returns the whole edited list, which replaces the
                    // current attachments.
                    mediaWrappers = data.getParcelableArrayListExtra("BUNDLE_RESULT_MEDIA_LIST");
                    break;
                case 301:

                    MediaWrapper updatedMedia = data.getParcelableExtra("media");

                    if(updatedMedia != null){
                        mImageContainerView.updateMedia(updatedMedia);
                    }

                    MediaWrapper deletedMedia = data.getParcelableExtra("delete");
                    if(deletedMedia != null) {
                        // Any deletion reported by the viewer clears all attachments, not just the
                        // returned one.
                        mediaWrappers = null;
                        mImageContainerView.setVisibility(View.GONE);
                        updatePhotoButtons();
                        updateSaveButton();
                    }
                    break;
                case 993:
                    //video recording request code
                    onVideoSelected(recordedVideoPath(videoUri));
                    break;
            }

            setMediaWrappers(mediaWrappers);
            updateTagsVisibility();
        }
    }

    private void openTagging(MediaWrapper mediaWrapper) {
        SipApplication.getInstance().getDomainManager().trackEvent("UGC.live","open.tagging","");
        // The live item's description is passed as the single entry of the team id list; the
        // result returns as request 102.
        Intent tagPostIntent = TagPostActivity.newIntentWithTeamGuids(
                (Context) getActivity(),
                mediaWrapper,
                new ArrayList<String>() {{ add(liveItem.getDescription()); }}
        );
        startActivityForResult(tagPostIntent, 102);
    }

    @Override public void onPostComplete() {

        if(liveItem != null){
            // Only a post with a null event id sends ClearMarker on the EventBus before the screen
            // closes; note that bindComment tests emptiness, not null.
            if( liveItem.getEventId() == null) {
                de.greenrobot.event.EventBus.getDefault().post(new EventMessages.ClearMarker());
            }
        }

        // Closing goes through the activity's back handling; saving is true at this point, so no
        // cancel is tracked.
        getActivity().onBackPressed();
    }

    public void setLiveItem(MetaLiveEventItem metaItem) {
        liveItem = metaItem;
        // metaItem must not be null; its media list at this moment becomes the baseline for edit
        // saves.
        this.originalImages = metaItem.getMedia();
    }



    public void setEvent(Event event) {
        this.event = event;
    }

    @Override public void onImageClicked(MediaWrapper mediaWrapper) {

        Intent intent = FullScreenTaggingMediaActivity.createIntentWithTeamIds(
                getContext(),
                mediaWrapper,
                new ArrayList<String>() {{ add(liveItem.getDescription()); }}
        );

        startActivityForResult(intent, 301);
    }

    @Override public void onImageDeleted(MediaWrapper mediaWrapper) {
        // Deleting any one image clears the whole attachment list to null and hides the container.
        mediaWrappers = null;
        mImageContainerView.setVisibility(View.GONE);
        updateSaveButton();
        updatePhotoButtons();
        updateTagsVisibility();
    }

    @Override public void onVideoDeleted(MediaWrapper mediaWrapper) {
        mediaWrappers = null;
        mImageContainerView.setVisibility(View.GONE);
        updateSaveButton();
        updatePhotoButtons();
        updateTagsVisibility();
    }

    @Override public void onTagRequested(MediaWrapper mediaWrapper) {
        openTagging(mediaWrapper);
    }

    /**
     * Images and videos open the same list editor under code 234, whose result replaces the whole
     * attachment list.
     */
    @Override public void onImagesClicked(List<MediaWrapper> images) {
        Intent intent = EditMediaListActivity.newIntentWithTeamIds(
                getActivity(),
                (ArrayList<MediaWrapper>)images,
                new ArrayList<String>() {{ add(liveItem.getDescription()); }}
        );

        startActivityForResult(intent, 234);
    }

    @Override public void onVideosClicked(List<MediaWrapper> videos) {
        Intent intent = EditMediaListActivity.newIntentWithTeamIds(
                getActivity(),
                (ArrayList<MediaWrapper>)videos,
                new ArrayList<String>() {{ add(liveItem.getDescription()); }}
        );

        startActivityForResult(intent, 234);
    }

    @OnTextChanged(value = R.id.comment, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCommentTextChanged(Editable editable) {
        updateSaveButton();
    }

    private void updatePhotoButtons() {
        if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
            mPhotoButtons.setVisibility(View.GONE);
            mMorePhotosAndVideosButton.setVisibility(View.VISIBLE);
        } else {
            mPhotoButtons.setVisibility(View.VISIBLE);
            mMorePhotosAndVideosButton.setVisibility(View.GONE);
        }
    }

    private void updateSaveButton() {
        // Saving is enabled when the comment has text or at least one attachment exists. Example:
        // empty text with a null or empty list disables it, while empty text with one photo
        // enables it.
        if (TextUtils.isEmpty(mComment.getText())) {
            if (mediaWrappers == null) {
                mSaveButton.setEnabled(false);
            } else if (mediaWrappers.isEmpty()) {
                mSaveButton.setEnabled(false);
            } else {
                mSaveButton.setEnabled(true);
            }
        } else {
            mSaveButton.setEnabled(true);
        }
    }

    private void openTagPlayers() {
        // The cast requires taggedPlayers to be a HashMap; the chosen tags return as request 103.
        startActivityForResult(TagPostActivity.newIntentForTeam(getActivity(), liveItem.getDescription(),
                (HashMap<String, List<RosterPlayer>>)taggedPlayers, taggedEvents), 103);
    }


    /**
     * Polled by EditEventPostActivity.onBackPressed to decide whether to record a cancel.
     */
    public boolean isSaving() {
        return saving;
    }
}
