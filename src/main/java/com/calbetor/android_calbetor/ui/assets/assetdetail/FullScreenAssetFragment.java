/*
 * Shows one media asset full screen, either as a zoomable image loaded through Glide or as a video
 * in a VideoView, with an info overlay holding caption, date and tags. onViewCreated fills the
 * fields from the arguments or saved state, attaches the presenter and asks it to load data for
 * teamGuid, the asset's event and the event list. The presenter's callbacks (showTeam,
 * onEventsFetched, showAsset*) replace the shared fields, and the tag text is rebuilt once both
 * team and events are present. Menu actions open a caption editor or tag picker, or hand the shown
 * bitmap to the presenter for sharing or saving after a storage-permission round trip that comes
 * back through EventBus.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.events.EventMessages.AssetEventPostTriple;
import com.calbetor.android_calbetor.domain.events.EventMessages.IndexedArrays;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TaggedPlayers;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.dialogs.EditCaptionDialog;
import com.calbetor.android_calbetor.ui.tagging.TagPostActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FullScreenAssetFragment extends BaseFragment implements FullScreenAssetView {

    /**
     * Used as-is for startActivityForResult, while the two permission codes below are first passed
     * through toRequestCode.
     */
    private static final int RC_EDIT_ASSET = 102;
    private static final int RC_DOWNLOAD_PHOTO_PERMISSION_CHECK = 90;
    private static final int RC_SHARE_PHOTO_PERMISSION_CHECK = 91;

    /**
     * Replaced by the presenter callbacks, so later reads see the asset as last returned by the
     * presenter.
     */
    private Asset asset;
    private Team team;
    private GenericPost feedPost;
    private LiveEventItem liveEventItem;

    /**
     * Restored only from the arguments: onSaveInstanceState does not write it, so after a restore
     * it keeps the value readState took from the arguments.
     */
    private int imagePosition;

    private Animation showAnimation;
    private Animation hideAnimation;

    private String teamGuid;
    /**
     * Decides only whether the video starts playing by itself; whether the video path is taken at
     * all depends on isVideoAsset, which checks the mime type.
     */
    private boolean isVideo;

    @Inject
    FullScreenAssetPresenter presenter;
    @Inject
    AppEventSender tagRepository;
    @Inject
    SipIdStore userSession;

    /**
     * Replaced wholesale by onEventsFetched; updateTags searches it to resolve "game" tags.
     */
    private List<Event> events = new ArrayList<>();
    private MenuItem shareMenuItem;
    private MediaController mediaController;
    /**
     * teamLoaded and eventsLoaded gate updateTags and the tag picker, because resolving tags needs
     * both the roster and the event list.
     */
    private boolean teamLoaded = false;
    private boolean eventsLoaded = false;
    /**
     * Only ever switched from false to true; it picks which menu resource onCreateOptionsMenu
     * inflates.
     */
    private boolean canEdit = false;

    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.image)
    PhotoView mImageView;
    @BindView(R.id.loader)
    View mLoader;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.tags_section)
    View mTagsSection;
    @BindView(R.id.tags)
    TextView mTagsView;
    @BindView(R.id.description)
    TextView mDescriptionView;
    @BindView(R.id.date)
    TextView mDateView;
    @BindView(R.id.info_overlay)
    View mInfoOverlay;
    @BindView(R.id.video_loader)
    View mVideoLoader;

    /**
     * Rebuilt by updateTags from the asset's tags and passed to TagPostActivity as the current
     * selection.
     */
    private List<RosterPlayer> taggedPlayers = new ArrayList<>();
    private List<Event> taggedEvents = new ArrayList<>();

    public FullScreenAssetFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle keys here must match those read in readState and written in onSaveInstanceState,
     * including the spelling "live_ente_item"; a mismatch would leave that field null after
     * creation or restore.
     */
    public static FullScreenAssetFragment newInstance(GenericPost feedItem, LiveEventItem liveEventItem, Asset asset, Team team, String teamId, int imagePosition, boolean isVideo) {
        FullScreenAssetFragment fragment = new FullScreenAssetFragment();
        Bundle args = new Bundle();
        args.putBoolean("video", isVideo);
        args.putParcelable("feedItem", feedItem);
        args.putParcelable("live_ente_item", liveEventItem);
        args.putParcelable("image", asset);
        args.putParcelable("team", team);
        args.putInt("image_position", imagePosition);
        args.putString("teamGuid", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared-element enter transition waits until the image has loaded (see
        // onDrawableReady), or until loadVideo shows the video view.
        postponeEnterTransition();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The move transition animates the shared image from its position in the calling
            // screen; the call only exists from Lollipop on, hence the version check.
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
        setHasOptionsMenu(true);

        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom);
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);

        // Injection happens here, before onViewCreated uses presenter, tagRepository and
        // userSession.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_screen_asset, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // Arguments are read first and saved state second, so restored values override the
            // originals; imagePosition is missing from saved state and keeps its argument value.
            readState(getArguments());
        }

        if(savedInstanceState != null) readState(savedInstanceState);

        mImageView.setScale(1);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mVideoLoader.setVisibility(View.GONE);

        // The branch follows the mime type, not the isVideo flag; a "video" mime type leads to
        // loadVideo even when isVideo is false, and the video then just does not autoplay.
        if(isVideoAsset()) {
            loadVideo();
        } else {
            loadImage();
        }

        presenter.attachView(this);

        if(asset.getTags().size() == 0){
            mTagsSection.setVisibility(View.GONE);
        }

        // teamGuid falls back first to the team's id and then to asset.getCopyright(), so the
        // presenter and the permission check still get a key when none was passed.
        if(teamGuid==null) {
            if (team != null) {
                teamGuid = team.getTeamId();
            } else {
                teamGuid = asset.getCopyright();
            }
        }

        if(team != null){
            // A team with an empty roster can't resolve player tags, so the presenter is asked to
            // load again; with a roster present the team counts as loaded straight away.
            if(team.isRosterEmpty()) {
                presenter.loadAsset(teamGuid);
            } else {
                teamLoaded = true;
            }
        } else {
            if (!TextUtils.isEmpty(teamGuid)) {
                presenter.loadAsset(teamGuid);
            } else {
                // With neither a team nor a guid there is nothing to resolve tags against, so the
                // section is hidden and teamLoaded stays false, which makes the tag picker show
                // its loading error.
                mTagsSection.setVisibility(View.GONE);
            }
        }

        if(teamGuid!=null){
            // The meaning of 64 is set by AppEventSender.canSend; here a true result grants the
            // editing menu.
            canEdit = tagRepository.canSend(teamGuid, 64);
        }


        //Check if user is the owner of the asset
        if(!canEdit) {
            // Falls back to comparing the session's id with asset.getDuration(), the same test
            // showAssetDetail repeats after a fresh asset arrives.
            canEdit = userSession.getSipId().equals(asset.getDuration());
        }

        // This runs before refreshDetails fills the date and description, so it sees whatever text
        // the views hold at this point.
        if(!canEdit && TextUtils.isEmpty(mDateView.getText()) && TextUtils.isEmpty(mDescriptionView.getText()) && TextUtils.isEmpty(mTagsView.getText())){
            hideInfoOverlay();
        }

        refreshDetails();
        // The menu is rebuilt only after canEdit is settled, so onCreateOptionsMenu inflates the
        // right menu resource.
        getActivity().invalidateOptionsMenu();
        presenter.loadEvent(asset.getGuid());
        presenter.loadEvents();
    }

    private void readState(Bundle args) {
        isVideo = args.getBoolean("video");
        asset = args.getParcelable("image");
        team = args.getParcelable("team");
        feedPost = args.getParcelable("feedItem");
        liveEventItem = args.getParcelable("live_ente_item");
        teamGuid = args.getString("teamGuid");
        imagePosition = args.getInt("image_position");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("video", isVideo);
        outState.putParcelable("image", asset);
        outState.putParcelable("team", team);
        outState.putParcelable("feedItem", feedPost);
        outState.putParcelable("live_ente_item", liveEventItem);
        outState.putString("teamGuid", teamGuid);
    }

    public boolean isVideoAsset() {
        // Compares with the constant first, so a null mime type yields false and the image path is
        // used.
        return "video".equals(asset.getMimeType());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        if(canEdit) {
            // The editing menu holds the extra actions; the common menu may lack the delete item,
            // which is why every item below is null-checked before use.
            inflater.inflate(R.menu.full_screen_image, menu);
        } else {
            inflater.inflate(R.menu.full_screen_image_common, menu);
        }

        MenuItem deleteItem = menu.findItem(R.id.action_delete_photo);


        shareMenuItem = menu.findItem(R.id.action_share_photo);
        // The share icon is drawn from a glyph in the bundled icon font, sized by
        // menu_item_font_size and tinted white.
        Drawable drawable = com.a.a.a_2.a()
            .b()
            .a(Typeface.createFromAsset(getContext().getAssets(), "fonts/si-play-icons-font.ttf"))
            .c(getResources().getDimensionPixelSize(R.dimen.menu_item_font_size))
            .a(getResources().getColor(R.color.white))
            .a()
            .c()
            .a(getString(R.string.icon_calbetor_share), getResources().getColor(R.color.white));
        shareMenuItem.setIcon(drawable);

        MenuItem downloadItem = menu.findItem(R.id.action_download_photo);

        // Videos hide share and download because both work on the bitmap shown in mImageView,
        // which loadVideo hides.
        if(isVideoAsset()) {
            if(deleteItem != null) deleteItem.setTitle(getString(R.string.action_delete_video));
            if(shareMenuItem != null) shareMenuItem.setVisible(false);
            if(downloadItem != null) downloadItem.setVisible(false);
        }else {
            if(deleteItem != null)deleteItem.setTitle(getString(R.string.action_delete_photo));
            if(shareMenuItem != null){
                shareMenuItem.setVisible(true);
                shareMenuItem.setTitle(getString(R.string.action_share_photo));
            }
            if(downloadItem != null){
                downloadItem.setVisible(true);
                downloadItem.setTitle(getString(R.string.action_download_photo));
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_tag reports the selection as handled; the other cases fall through to return
        // false.
        switch (item.getItemId()){
            case R.id.action_edit_caption:
                openCaptionEditor();
                break;
            case R.id.action_tag:
                openTagPicker();
                return true;
            case R.id.action_share_photo:
                trackEvent("Media","Tap", "Share");
                shareImage();
                break;
            case R.id.action_download_photo:
                trackEvent("Media","Tap", "Download");
                downloadImage();
                break;
        }
        return false;
    }

    private void trackEvent(String type, String action, String label) {
        List<String> attributes = new ArrayList<>();
        // The asset's preferred URL goes with the event as its single attribute, so the analytics
        // entry names which media was tapped.
        attributes.add(asset.getPreferredUrl());
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder().setEventName(type).setAction(action).setLabel(label).setAttributes(attributes).build());
    }

    /**
     * Masking with 0xFFFF keeps the code in 0..65535 whatever the class hash is; the same function
     * builds the code in requestStoragePermission and the comparison in onEventMainThread, so the
     * two agree.
     */
    private int toRequestCode(int seed) {
        return (seed + this.getClass().hashCode()) & 0xFFFF;
    }

    private void shareImage() {

        if (hasStoragePermission()) {
            Drawable drawable = mImageView.getDrawable();
            // Only a BitmapDrawable yields a bitmap; while Glide has set nothing, or has set
            // another drawable type, bmap stays null and an error message is shown instead.
            Bitmap bmap = (drawable instanceof BitmapDrawable)
                ? ((BitmapDrawable) mImageView.getDrawable()).getBitmap()
                : null;

            if (bmap != null) {
                Snackbar.make(mContainer, getString(R.string.loading_share_image), Snackbar.LENGTH_SHORT)
                    .show();

                // The share item stays disabled until the presenter answers through
                // showSharedImage or showError, both of which enable it again, so a second tap
                // can't start a parallel share.
                shareMenuItem.setEnabled(false);
                presenter.shareImage(bmap);
            } else {
                showMessage(getString(R.string.error_sharing_photo));
            }
        } else {
            // Nothing is shared now; if the permission is granted, onEventMainThread calls
            // shareImage again.
            requestStoragePermission(RC_SHARE_PHOTO_PERMISSION_CHECK);
        }
    }

    private void downloadImage() {
        if (hasStoragePermission()) {
            Drawable drawable = mImageView.getDrawable();
            Bitmap bmap = (drawable instanceof BitmapDrawable)
                ? ((BitmapDrawable) mImageView.getDrawable()).getBitmap()
                : null;


            if (bmap != null) {
                presenter.downloadImage(bmap);
            } else {
                showMessage(getString(R.string.error_downloading_photo));
            }
        } else {
            // As with sharing, the download is retried from onEventMainThread once the grant
            // arrives.
            requestStoragePermission(RC_DOWNLOAD_PHOTO_PERMISSION_CHECK);
        }
    }

    @Override
    public void showSharedImage(Uri uri) {
        // ACTION_SEND with EXTRA_STREAM lets the chosen app read the image from the presenter's
        // uri; the chooser makes the user pick a target each time.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

        sendIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_intent_title)));
        shareMenuItem.setEnabled(true);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
        // Re-enables sharing because presenter errors also end a share started in shareImage.
        shareMenuItem.setEnabled(true);
    }

    @Override
    public void onImageDownloaded() {
        Snackbar.make(mContainer, getString(R.string.image_downloaded), Snackbar.LENGTH_SHORT)
            .show();
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission(int requestCode) {
        // READ is requested with WRITE, but hasStoragePermission checks only WRITE, so only the
        // first grant result is tested on return.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(getActivity(), permissions, toRequestCode(requestCode));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(IndexedArrays event) {
        // Retries the pending download or share once the storage permission has been granted
        if (event.requestCode == toRequestCode(RC_DOWNLOAD_PHOTO_PERMISSION_CHECK)
            && event.grantResults.length > 0
            && event.grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            downloadImage();
        }
        // Checked separately from the download test, as each request code maps to exactly one
        // pending action.
        if (event.requestCode == toRequestCode(RC_SHARE_PHOTO_PERMISSION_CHECK)
            && event.grantResults.length > 0
            && event.grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            shareImage();
        }
    }

    private void openTagPicker() {

        // Both the roster and the event list are needed so TagPostActivity can be given the
        // current players and games; otherwise a snackbar is shown and nothing opens.
        if(eventsLoaded && teamLoaded) {
            HashMap<String, List<RosterPlayer>> selectedPlayers = new HashMap<>();

            // The selection is keyed by team guid, and onActivityResult reads the returned map
            // back by team.getTeamId().
            selectedPlayers.put(teamGuid, taggedPlayers);

            startActivityForResult(
                TagPostActivity.newIntentForAsset(getActivity(), asset, teamGuid, team, selectedPlayers, taggedEvents),
                RC_EDIT_ASSET
            );
        } else {
            Snackbar.make(mContainer, getString(R.string.error_loading_tags), Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RC_EDIT_ASSET && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK reply is expected to carry an intent; data is used without a null check.
            TaggedPlayers result = data.getParcelableExtra("taggedPlayers");
            if(result != null)
                taggedPlayers = result.players.get(team.getTeamId());

            List<Tag> tagList = new ArrayList<>();

            for(RosterPlayer player : taggedPlayers){
                tagList.add(new Tag("player", player.getPlayerId()));
            }

            // The returned players and events are turned into "player" and "game" tags, the same
            // group names updateTags reads back.
            taggedEvents = data.getParcelableArrayListExtra("taggedEvents");

            for(Event event : taggedEvents){
                tagList.add(new Tag("game", event.getSipId()));
            }

            // The new tags are set on the asset before updateTags, because updateTags clears both
            // tagged lists and rebuilds them from asset.getTags().
            asset.setTags(tagList);
            updateTags();

            // The screen is updated locally first and the change is then sent through the
            // presenter; showAssetUpdated only refreshes the description.
            presenter.updateTags(tagList, asset);
        }
    }

    private void openCaptionEditor() {
        // The dialog starts from the current caption; saving hands the text to the presenter,
        // which reports back through showAssetUpdated.
        final EditCaptionDialog dialog = EditCaptionDialog.newInstance(asset.getAltText());
        dialog.setListener(new EditCaptionDialog.EditCaptionListener() {
            @Override
            public void onSave(String text) {
                presenter.updateDescription(asset, text);
                dialog.dismiss();
            }
        });

        dialog.show(getChildFragmentManager(), "edit_caption");
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first keeps presenter callbacks from reaching views that are being torn down.
        presenter.detachView();
        if(mVideoView != null) {
            if(mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            // Clearing the reference makes pauseVideo and resumeVideo, which can be called from
            // outside, leave the video alone after the view is gone.
            mVideoView = null;
        }
    }

    public void pauseVideo() {
        if(mVideoView != null && mVideoView.isPlaying()){
            // pause is used here rather than stopPlayback, so resumeVideo can continue playback.
            mVideoView.pause();
        }

        // The controller is hidden too, so its bar does not stay over a page that is no longer
        // playing.
        if(mediaController != null){
            mediaController.setVisibility(View.GONE);
        }
    }

    public void resumeVideo() {
        if(mVideoView != null && !mVideoView.isPlaying()){
            mVideoView.start();
        }

        if(mediaController != null){
            mediaController.setVisibility(View.VISIBLE);
        }
    }

    private void refreshDetails() {
        // Tags are resolved here only when the roster and events are both at hand; otherwise
        // showTeam or onEventsFetched does it once the second of them arrives.
        if(team != null && !team.isRosterEmpty() && !events.isEmpty()) {
            updateTags();
        }

        mDescriptionView.setText(asset.getAltText());
        mDateView.setText(asset.getFormattedDate());
    }

    private void loadImage() {
        mVideoView.setVisibility(View.GONE);

        String mediumUrl = asset.getMediumUrl();
        if(imagePosition >= 0) {
            // The name has to match the one set on the tapped thumbnail for the shared-element
            // transition, e.g. position 3 gives "photo_3"; a negative position skips it.
            ViewCompat.setTransitionName(mImageView, "photo_" + imagePosition);
        }
        Log.i("edit_caption", "loadCommonImage mediumUrl: " + mediumUrl);
        // thumbnail(0.3f) asks Glide for a copy at 30% of the full size as well, to show while the
        // medium image loads.
        Glide.with(SipApplication.getAppContext())
                .load(mediumUrl)
                .thumbnail(0.3f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(
                            Drawable resource,
                            Object model,
                            Target<Drawable> target,
                            DataSource dataSource,
                            boolean isFirstResource) {
                        return onDrawableReady(resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        mLoader.setVisibility(View.INVISIBLE);
                        // Returning false lets Glide handle the failure on the target itself; the
                        // loader is hidden so the spinner does not stay up.
                        return false;
                    }

                    // Returning true tells Glide the resource was consumed, so this method sets
                    // the drawable itself, resets the zoom to 1 and releases the postponed enter
                    // transition.
                    public boolean onDrawableReady(final Drawable drawable,
                                                   final Object model,
                                                   final Target<Drawable> target,
                                                   final DataSource dataSource,
                                                   final boolean isFirstResource) {
                        mImageView.setImageDrawable(drawable);
                        mImageView.setScale(1);
                        startPostponedEnterTransition();
                        mLoader.setVisibility(View.INVISIBLE);
                        return true;
                    }

                })
                .into(mImageView);
    }

    /**
     * Plays the asset's m3u8 stream, falling back to the mp4 version if playback fails.
     *
     */
    private void loadVideo() {
        // The m3u8 stream is tried first; onError below switches to the mp4 URL when one exists.
        final String videoUrl = asset.getUrlByFormat("m3u8");

        mVideoLoader.setVisibility(View.INVISIBLE);
        mVideoView.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.GONE);
        // No image load has to be waited for, so the transition postponed in onCreate is released
        // at once.
        startPostponedEnterTransition();

        try {
            mediaController = new MediaController(getActivity());
            mediaController.setAnchorView(mVideoView);
            mediaController.setMediaPlayer(mVideoView);
            mVideoView.setMediaController(mediaController);

            // Spaces are encoded before parsing, e.g. "clip 1.m3u8" becomes "clip%201.m3u8"; other
            // characters are passed as they are.
            final Uri uri = Uri.parse(videoUrl.replace(" ", "%20"));
            mVideoView.setVideoURI(uri);
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The info listener goes on the MediaPlayer once it is prepared; it shows
                    // mVideoLoader while buffering starts and hides it when buffering ends.
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {

                            if(what == MediaPlayer.MEDIA_INFO_BUFFERING_START){
                                mVideoLoader.setVisibility(View.VISIBLE);
                            }

                            if(what == MediaPlayer.MEDIA_INFO_BUFFERING_END){
                                mVideoLoader.setVisibility(View.GONE);
                            }

                            return false;
                        }
                    });
                }
            });

            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // When an mp4 URL exists, a fresh controller is attached and playback restarts
                    // from that file; without one the error is still reported as handled.
                    if(!TextUtils.isEmpty(asset.getUrlByFormat("mp4"))) {
                        if(mediaController != null){
                            mediaController = null;
                        }
                        mediaController = new MediaController(getActivity());
                        mediaController.setAnchorView(mVideoView);
                        mediaController.setMediaPlayer(mVideoView);
                        mVideoView.setMediaController(mediaController);

                        final Uri uri = Uri.parse(asset.getUrlByFormat("mp4").replace(" ", "%20"));
                        mVideoView.setVideoURI(uri);
                        if(isVideo) mVideoView.start();
                        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                    @Override
                                    public boolean onInfo(MediaPlayer mp, int what, int extra) {

                                        if(what == MediaPlayer.MEDIA_INFO_BUFFERING_START){
                                            mVideoLoader.setVisibility(View.VISIBLE);
                                        }

                                        if(what == MediaPlayer.MEDIA_INFO_BUFFERING_END){
                                            mVideoLoader.setVisibility(View.GONE);
                                        }

                                        return false;
                                    }
                                });
                            }
                        });

                        // The replacement listener returns false, so a failure of the mp4 as well
                        // is left to VideoView's own error handling instead of retrying again.
                        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                return false;
                            }
                        });

                        // Returning true marks the error as handled, so VideoView shows no error
                        // dialog of its own.
                        return true;
                    }
                    return true;
                }
            });

            mVideoView.requestFocus();

            if(this.isVideo) {
                mVideoView.start();
            }

            // Only ACTION_DOWN toggles the overlay; returning false lets the VideoView still
            // process the touch and show its media controller.
            mVideoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        onImageClicked();
                    }

                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateTags() {

        // Both lists are emptied first so repeated calls rebuild them from the asset's tags
        // instead of adding duplicates.
        if(taggedPlayers != null) taggedPlayers.clear();
        if(taggedEvents != null) taggedEvents.clear();

        if(asset.getTags().size() == 0){
            mTagsSection.setVisibility(View.GONE);
        } else {
            mTagsSection.setVisibility(View.VISIBLE);
        }

        for (Tag tag : asset.getTags()) {
            switch (tag.groupName) {
                case "game":
                    // A "game" tag matches the first event with the same SipId; a tag whose event
                    // is not in the list is skipped.
                    for (Event event : events) {
                        if (event.getSipId().equals(tag.groupId)) {
                            taggedEvents.add(event);
                            break;
                        }
                    }
                    break;
                case "player":
                    // team must be set when the asset has "player" tags; callers reach this only
                    // once a team is present, and unknown player ids give null and are skipped.
                    RosterPlayer player = team.findRosterPlayer(tag.groupId);
                    if (player != null) taggedPlayers.add(player);
                    break;
                default:
                    break;
            }
        }

        // The summary is built as HTML and turned into styled text with Html.fromHtml before
        // display.
        String textFromHtml = RichTextHelper.buildEventAndPlayerSummary(taggedEvents, taggedPlayers, -1);
        Spanned tags = Html.fromHtml(textFromHtml);
        mTagsView.setText(tags);
        showInfoOverlay();
    }

    private void showInfoOverlay() {
        // Only an INVISIBLE overlay is shown, so calling this while the overlay is already visible
        // does not replay the animation.
        if(mInfoOverlay.getVisibility() == View.INVISIBLE) {
            mInfoOverlay.setVisibility(View.VISIBLE);
            mInfoOverlay.startAnimation(showAnimation);
        }
    }

    private void hideInfoOverlay() {
        if(mInfoOverlay.getVisibility() == View.VISIBLE) {
            // The overlay stays VISIBLE while the hide animation runs and turns INVISIBLE only
            // when it ends, which is the state showInfoOverlay looks for.
            hideAnimation.setAnimationListener(new Animation.AnimationListener(){
                public void onAnimationEnd(Animation animation){
                    mInfoOverlay.setVisibility(View.INVISIBLE);
                }
                public void onAnimationRepeat(Animation animation){
                }
                public void onAnimationStart(Animation animation){
                }
            });
            mInfoOverlay.startAnimation(hideAnimation);
        }
    }

    @OnClick(R.id.image)
    void onImageClicked() {
        if(mInfoOverlay.getVisibility() == View.VISIBLE) {
            hideInfoOverlay();
        } else {
            showInfoOverlay();
        }
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showTeam(Team team) {
        this.team = team;
        this.teamLoaded = true;
        // Whichever of team and events arrives second triggers updateTags, since both are needed
        // to resolve tags.
        if(eventsLoaded) {
            updateTags();
        }
    }

    @Override
    public void onEventsFetched(List<Event> events) {
        this.events = events;
        this.eventsLoaded = true;
        if(teamLoaded) {
            updateTags();
        }
    }
    @Override
    public void showAsset(Asset asset) {
        this.asset = asset;
        // The asset is posted on the default EventBus with a null middle value and the feed post,
        // so subscribers elsewhere can pick up the loaded asset.
        EventBus.getDefault().post(new AssetEventPostTriple(this.asset, null, feedPost));
    }

    @Override
    public void showAssetUpdated(Asset asset) {
        this.asset = asset;
        // Only the caption is refreshed here; tags are already shown by onActivityResult before
        // the presenter call.
        mDescriptionView.setText(this.asset.getAltText());
    }

    @Override
    public void showAssetDetail(Asset asset) {
        this.asset = asset;

        //Check if user is the owner of the asset
        if(!canEdit) {
            // The ownership test is repeated with the fresh asset, so a user can gain editing
            // rights here but never loses them.
            canEdit = userSession.getSipId().equals(this.asset.getDuration());
        }

        // Rebuilding the menu makes a newly granted canEdit take effect by inflating the editing
        // menu.
        getActivity().invalidateOptionsMenu();

        refreshDetails();
    }
}
