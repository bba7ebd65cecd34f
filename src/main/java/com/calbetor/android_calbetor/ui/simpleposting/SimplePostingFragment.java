/*
 * Drives a screen for writing a post or editing an existing one: headline, body and url text,
 * attached photos and videos, target teams, and tagged players and events. The injected presenter
 * loads teams and media and calls back through the PostingView methods (showTeams, showAllTeams,
 * showMedia, showError, finishPosting). Child activities started for results handle team picking,
 * tagging and media editing, and onActivityResult merges what they return. Fields such as
 * mediaWrappers, selectedTeamGuids and the tag collections are shared state; every refresh helper
 * reads them, and submitPost turns them into an Article for the presenter. State survives
 * recreation in two steps: onCreate restores team data and onViewCreated restores the rest.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dpizarro.autolabel.library.AutoLabelUI;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.helper.TaggedPlayers;
import com.calbetor.android_calbetor.helper.TeamLogoTransformation;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.dialogs.BegForReviewsDialog;
import com.calbetor.android_calbetor.ui.listitem.ListItemSimplePostingContent;
import com.calbetor.android_calbetor.ui.tagging.FullScreenTaggingMediaActivity;
import com.calbetor.android_calbetor.ui.tagging.TagPostActivity;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsActivity;
import com.calbetor.android_calbetor.ui.widget.MultipleImageContainerView;
import com.calbetor.common.ui.ProgressButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

/**
 * Also listens for text edits in the content view and for taps, deletions and tag requests on the
 * image container. Callers may call setPost, setAlbum, setTeamGuid or dispatchMedia before the
 * view exists, and onViewCreated picks the matching start-up path from those fields.
 */
public class SimplePostingFragment extends MediaCaptureFragment implements ListItemSimplePostingContent.PostingContentListener, PostingView, MultipleImageContainerView.ImageActionListener {

    @Inject
    PostingPresenter presenter;
    @Inject
    protected CurrentUserProvider userRepository;
    @Inject
    UgcFlowStore sessionIdProvider;
    @Inject
    TeamSelection teamSelectionStore;
    @Inject
    RatingPrompt reviewPreferences;
    @BindView(R.id.article_view)
    ListItemSimplePostingContent mArticleView;
    @BindView(R.id.container)
    View mRootView;
    @BindView(R.id.profile_image)
    ImageView mProfileImage;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.team_names)
    TextView mTeamNames;
    @BindView(R.id.team_image)
    ImageView mTeamImage;
    @BindView(R.id.photo_buttons)
    View mPhotoButtons;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.teams_card)
    View mPickTeamsCard;
    @BindView(R.id.pick_teams_button)
    View mPickTeamsButton;
    @BindView(R.id.save_button)
    ProgressButton mSaveButton;
    @BindView(R.id.icon_empty_image)
    ImageView mTeamEmptyImage;
    @BindView(R.id.image_container_view)
    MultipleImageContainerView mImageContainerView;
    @BindView(R.id.more_photos_videos)
    View mMorePhotosAndVideosButton;
    @BindView(R.id.tags)
    AutoLabelUI mAutoLabelTags;
    @BindView(R.id.photo_tags)
    TextView mPhotoTags;
    @BindView(R.id.tags_container)
    View mTagsContainer;
    private static final String TAG = "SimplePostingFragment";
    /**
     * True from submitPost until showError resets it; exposed through isPosting.
     */
    private boolean posting = false;
    /**
     * Set once showTeams delivers the favourite teams. openTeamSelection refuses to open the
     * picker until then.
     */
    private boolean favoritesLoaded = false;
    /**
     * Team to preselect, taken from setTeamGuid or from the post being edited; showAllTeams uses
     * it only while nothing is selected yet.
     */
    private String teamGuid;
    /**
     * Non-null while a post is being edited, and also for album posts. While it is set,
     * openTeamSelection blocks any change of teams.
     */
    private GenericPost post;
    private Album album;
    /**
     * All teams delivered by showAllTeams. Team lookups by guid (label, tagging, getSelectedTeams)
     * search only this list.
     */
    private List<Team> teams = new ArrayList<>();
    /**
     * Favourite teams from showTeams, handed to the team picker as its choices.
     */
    private List<Team> favoriteTeams;
    /**
     * A TreeSet, so guids are unique and iterate in sorted order. getSelectedTeams therefore
     * returns teams in guid order, not in the order of teams.
     */
    private Set<String> selectedTeamGuids = new TreeSet<>();
    /**
     * A null value and an empty list both mean no media. setImages turns null into an empty list,
     * while the delete callbacks set it back to null.
     */
    private List<MediaWrapper> mediaWrappers = null;
    /**
     * Media the post had before editing, passed to publishPost so the presenter can compare it
     * with the current wrappers.
     */
    private List<Media> originalMedia;
    /**
     * Players tagged on the whole post, under string keys. submitPost copies them onto every media
     * wrapper, and label removal deletes from these lists in place.
     */
    private Map<String, List<RosterPlayer>> taggedPlayersByTeam = new HashMap<>();
    private List<Event> taggedEvents = new ArrayList<>();
    /**
     * Single event and player pushed by the presenter (showEvent, showPlayer). They appear as
     * labels without a remove cross and are added to every wrapper on submit.
     */
    private Event taggedEvent;
    private RosterPlayer taggedPlayer;
    /**
     * Flow name read in onViewCreated and sent with every tracking event, so it is null for any
     * tap before that point.
     */
    private String sessionId;
    /**
     * True when the post being edited already has photo guids. It switches submitPost to
     * publishPost and stops team changes from calling submitWithAlbum.
     */
    private boolean hasExistingArticle = false;

    public static SimplePostingFragment newInstance() {
        return new SimplePostingFragment();
    }

    /**
     * Injection must run before any restore logic, because onViewCreated relies on the injected
     * presenter and stores. Only team data and media uris are restored here; the rest waits for
     * onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        SipApplication.getInstance().createComponent().inject(this);

        if (savedInstanceState != null) {
            favoritesLoaded = savedInstanceState.getBoolean("favorites_loaded");
            favoriteTeams = savedInstanceState.getParcelableArrayList("favorites");
            teams = savedInstanceState.getParcelableArrayList("extra_teams");
            // Unchecked cast: onSaveInstanceState writes an ArrayList<String> under this key, so
            // the cast holds for bundles this class wrote.
            List<String> selectedTeams = (List<String>) savedInstanceState.getSerializable("extra_selected_teams");
            if (selectedTeams != null) {
                selectedTeamGuids.addAll(selectedTeams);
            }
            // Restores the capture state kept by MediaCaptureFragment, which the video result
            // (code 993) later reads through videoUri.
            restoreMediaUris(savedInstanceState);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_posting, container, false);
    }

    /**
     * Picks one start-up path: restore from the bundle, reuse teams already held by a living
     * fragment, or ask the presenter to load. Afterwards it sets up an edited post, an album post
     * or a blank post, in that order.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mImageContainerView.setImageActionListener(this);

        AppCompatActivity baseActivity = ((AppCompatActivity) getActivity());
        baseActivity.setSupportActionBar(mToolBar);
        mPhotoButtons.setVisibility(View.VISIBLE);
        mMorePhotosAndVideosButton.setVisibility(View.GONE);
        // The save button submits directly. Whether it is enabled is decided separately by
        // updateSaveButton.
        mSaveButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton clicked) {
                submitPost();
            }
        });

        // Placeholder text until showAllTeams or updateTeamLabel replaces it. The view must be
        // attached to the presenter before presenter.load so its callbacks have a target.
        mTeamNames.setText(getString(R.string.loading_your_teams));
        presenter.attachView(this);
        // Recreated after a saved state: the text fields saved in onSaveInstanceState are put back
        // into the post, or into a new GenericPost when no post was saved.
        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("teamGuid");
            post = savedInstanceState.getParcelable("item");
            taggedEvents = savedInstanceState.getParcelableArrayList("taggedEvents");
            TaggedPlayers taggedPlayers = savedInstanceState.getParcelable("taggedPlayers");
            if (taggedPlayers != null) {
                taggedPlayersByTeam = taggedPlayers.players;
            }
            originalMedia = savedInstanceState.getParcelableArrayList("original_images");
            if (post != null) {
                post.setImageUrl(savedInstanceState.getString("body"));
                post.setCaption(savedInstanceState.getString("headline"));
                post.setEncodedText(savedInstanceState.getString("url"));
                mediaWrappers = savedInstanceState.getParcelableArrayList("images");
                if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
                    mPhotoButtons.setVisibility(View.GONE);
                    mMorePhotosAndVideosButton.setVisibility(View.VISIBLE);
                }
            } else {
                // This local GenericPost hides the field. It only feeds the article view, so the
                // post field stays null and the screen continues as a new post.
                GenericPost post = new GenericPost();
                post.setImageUrl(savedInstanceState.getString("body"));
                post.setCaption(savedInstanceState.getString("headline"));
                post.setEncodedText(savedInstanceState.getString("url"));
                mArticleView.setmItem(post);
                mediaWrappers = savedInstanceState.getParcelableArrayList("images");
                if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
                    mPhotoButtons.setVisibility(View.GONE);
                    mMorePhotosAndVideosButton.setVisibility(View.VISIBLE);
                }
            }
            // Called for both branches. It turns a null wrapper list into an empty one, so the
            // later initNewPost check sees a non-null list and does not run.
            setImages(mediaWrappers);
        } else if (teams != null && teams.size() > 0) {
            showAllTeams(teams);
        } else {
            presenter.load();
        }
        // A selection restored in onCreate is shown at once, before the presenter delivers any
        // teams.
        if (selectedTeamGuids != null && selectedTeamGuids.size() > 0) {
            updateTeamLabel();
        }
        bindUserInfo();
        // An edited post counts as having an existing article only if it carries photo guids.
        // loadExistingPost runs either way and hides the team picker button.
        if (post != null) {
            if (post.getPhotoGuids() != null && !post.getPhotoGuids().isEmpty()) {
                hasExistingArticle = true;
            }
            loadExistingPost();
        }
        // Album posts run after the edit check. initAlbumPost sets a fresh post, so initNewPost
        // below is skipped for them and the team card stays hidden.
        if (album != null) {
            initAlbumPost();
        }
        // A blank new post only when no post was given and dispatchMedia supplied no media before
        // the view was created.
        if (post == null && mediaWrappers == null) {
            initNewPost();
        }
        mArticleView.setmTextListener(this);
        updateSaveButton();
        setupLabelRemoval();
        // The session id is read this late, so tracking calls made by the code above would have
        // sent a null id.
        sessionId = sessionIdProvider.getFlowName();
        // Media for an existing article is fetched only on first creation. After recreation the
        // saved wrappers are already restored, and showMedia would replace them.
        if (hasExistingArticle && savedInstanceState == null) {
            presenter.prepareMedia(post.getMedia(), post.getTeamGuid());
        }


    }

    /**
     * Shows the current user's first and last name through a format string. The profile image is
     * loaded only for a non-empty url; otherwise the layout's default image stays.
     */
    private void bindUserInfo() {
        User currentUser = userRepository.getCurrentUser();
        mUserName.setText(getString(R.string.simple_post_first_name_last_name, currentUser.getFirstName(), currentUser.getLastName()));
        if (currentUser.getProfileImageUrl() != null && !currentUser.getProfileImageUrl().isEmpty()) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(currentUser.getProfileImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.profile_def_male)
                            .override(1024, 1024))
                    .into(mProfileImage);
        }
    }

    /**
     * Removes the tagged player or event whose label was removed
     */
    private void setupLabelRemoval() {
        // Labels carry the hashCode of a player's full name or an event's guid as set in
        // refreshTagLabels. This listener removes every entry whose hash equals the value passed
        // as position. Entries that share a hash match the same value; only the last match in each
        // team's list is removed, and only the last matching event.
        mAutoLabelTags.setOnRemoveLabelListener(new AutoLabelUI.OnRemoveLabelListener() {
            @Override
            public void onRemoveLabel(View v, int position) {
                Iterator<Map.Entry<String, List<RosterPlayer>>> it = taggedPlayersByTeam.entrySet().iterator();
                while (it.hasNext()) {
                    RosterPlayer playerToBeRemoved = null;
                    Map.Entry<String, List<RosterPlayer>> next = it.next();
                    List<RosterPlayer> players = next.getValue();
                    for (RosterPlayer player : next.getValue()) {
                        if (player.getFullName().hashCode() == position) {
                            playerToBeRemoved = player;
                        }
                    }
                    if (playerToBeRemoved != null) {
                        players.remove(playerToBeRemoved);
                    }
                }
                Event eventToBeRemoved = null;
                for (Event event : taggedEvents) {
                    if (event.getGuid().hashCode() == position) {
                        eventToBeRemoved = event;
                    }
                }
                if (eventToBeRemoved != null) {
                    taggedEvents.remove(eventToBeRemoved);
                }
            }
        });
    }

    /**
     * Both lists start empty, not null, so submitPost and publishArticle get lists for a brand new
     * post.
     */
    private void initNewPost() {
        mediaWrappers = new ArrayList<>();
        originalMedia = new ArrayList<>();
        setPost(null);
        setImages(mediaWrappers);
    }

    /**
     * Album posts hide the author row and the team card and start with no original media. Any
     * wrappers from dispatchMedia are kept and shown.
     */
    private void initAlbumPost() {
        setPost(new GenericPost());
        originalMedia = new ArrayList<>();
        mUserName.setVisibility(View.GONE);
        mProfileImage.setVisibility(View.GONE);
        mPickTeamsCard.setVisibility(View.GONE);
        setImages(mediaWrappers);
    }

    /**
     * Editing keeps the post's team. The pick button is hidden, and the save button reads save
     * instead of the default text.
     */
    private void loadExistingPost() {
        teamGuid = post.getTeamGuid();
        mPickTeamsButton.setVisibility(View.GONE);
        mArticleView.setmItem(post);
        originalMedia = post.getMedia();
        mSaveButton.setButtonText(getString(R.string.save));
    }

    /**
     * Must be called before the view is created to have effect, because onViewCreated checks album
     * only once.
     */
    public void setAlbum(Album album) {
        this.album = album;
    }

    /**
     * Replaces any existing wrappers with one wrapper per entry; a null list gives an empty list.
     * The images are not refreshed here, so this is meant to run before onViewCreated.
     */
    public void dispatchMedia(List<MediaFileEntry> mediaList) {
        mediaWrappers = new ArrayList<>();
        if (mediaList != null) {
            for (MediaFileEntry entry : mediaList) {
                mediaWrappers.add(new MediaWrapper(entry));
            }
        }
    }

    /**
     * The presenter restores its own state from the same bundle it wrote in onSaveInstanceState.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        presenter.onCreate(savedInstanceState);
    }

    /**
     * Saves the presenter state first, then this screen's fields, then calls super so
     * MediaCaptureFragment saves its capture state. The headline, body and url are read live from
     * the article view, so unsaved edits survive.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        presenter.onSaveInstanceState(outState);
        outState.putString("teamGuid", teamGuid);
        // These casts assume the lists are ArrayList instances. Every list this class assigns
        // itself is one; lists passed in from elsewhere must be too, or the cast throws.
        outState.putParcelableArrayList("extra_teams", (ArrayList<? extends Parcelable>) teams);
        outState.putBoolean("favorites_loaded", favoritesLoaded);
        outState.putParcelableArrayList("favorites", (ArrayList<? extends Parcelable>) favoriteTeams);
        ArrayList<String> teamGuids = new ArrayList<>();
        teamGuids.addAll(selectedTeamGuids);
        outState.putSerializable("extra_selected_teams", teamGuids);
        outState.putParcelableArrayList("taggedEvents", (ArrayList<? extends Parcelable>) taggedEvents);
        outState.putParcelable("taggedPlayers", new TaggedPlayers(taggedPlayersByTeam));
        outState.putParcelableArrayList("original_images", (ArrayList<? extends Parcelable>) originalMedia);
        outState.putString("headline", mArticleView.getHeadLine());
        outState.putString("body", mArticleView.getBody());
        outState.putString("url", mArticleView.getUrl());
        outState.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) mediaWrappers);
        outState.putParcelable("item", post);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    /**
     * Ignores every result that is not RESULT_OK. For the others it handles the request code, then
     * always calls setImages, which also turns a null list into an empty one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Video captured by MediaCaptureFragment: the file path is resolved from videoUri and
            // appended as a video wrapper.
            case 993:
                onVideoSelected(recordedVideoPath(videoUri));
                break;
            // Team picker result: replaces the whole selection with the returned teams. A null
            // list clears it, and the label then shows the select-a-team prompt.
            case 101:
                List<Team> teamList = data.getParcelableArrayListExtra("extra_selected_teams");
                selectedTeamGuids.clear();
                if (teamList != null) {
                    for (Team team : teamList) {
                        selectedTeamGuids.add(team.getGuid());
                    }
                }
                updateTeamLabel();
                List<String> submitTeamGuids = new ArrayList<>();
                submitTeamGuids.addAll(selectedTeamGuids);
                // Tells the presenter about the new team set only for posts without an existing
                // article, the same rule as in showAllTeams.
                if (!hasExistingArticle) {
                    presenter.submitWithAlbum(submitTeamGuids, album);
                }
                break;
            // Result of tagging one item from the image container: the returned wrapper replaces
            // its match in the container view.
            case 102:
                MediaWrapper taggedMedia = data.getParcelableExtra("media");
                if (taggedMedia != null) {
                    mImageContainerView.updateMedia(taggedMedia);
                }
                break;
            // Full-screen viewer result, which can carry an updated item, a deleted one, or both.
            // A delete drops the whole list, but setImages at the end makes the empty container
            // visible again.
            case 301:
                MediaWrapper mediaWrapper = data.getParcelableExtra("media");
                if (mediaWrapper != null) {
                    mImageContainerView.updateMedia(mediaWrapper);
                }
                MediaWrapper deletedWrapper = data.getParcelableExtra("delete");
                if (deletedWrapper != null) {
                    mediaWrappers = null;
                    mImageContainerView.setVisibility(View.GONE);
                    updatePhotoButtons();
                    updateSaveButton();
                }
                break;
            // The media list editor returns the full edited list, which replaces mediaWrappers and
            // is shown by setImages below.
            case 234:
                mediaWrappers = data.getParcelableArrayListExtra("BUNDLE_RESULT_MEDIA_LIST");
                break;
            // Post-level tagging result replaces the tagged events and, if present, the tagged
            // players. The labels are then rebuilt.
            case 103:
                taggedEvents = data.getParcelableArrayListExtra("taggedEvents");
                TaggedPlayers taggedPlayers = data.getParcelableExtra("taggedPlayers");
                if (taggedPlayers != null) {
                    taggedPlayersByTeam = taggedPlayers.players;
                }
                refreshTagLabels();
                break;
            default:
                break;
        }
        setImages(mediaWrappers);
    }

    @OnClick(R.id.pick_teams_button)
    void onPickTeamsButtonClicked() {
        openTeamSelection();
    }

    @OnClick(R.id.teams_card)
    void onPickTeamsClicked() {
        openTeamSelection();
    }

    @OnClick(R.id.tag_post_button)
    void onTagPostClicked() {
        openTagPost();
    }

    /**
     * Teams can't change once a post exists (edited or album). Otherwise the picker opens only
     * after favourites have loaded, given the favourites and the current guids; its result comes
     * back as code 101.
     */
    private void openTeamSelection() {
        if (post != null) {
            showError(getString(R.string.error_team_can_not_be_changed));
            return;
        }
        SipApplication.getInstance().getDomainManager().trackEventWithValue(sessionId, "open.selectteams", "", null, null);
        if (favoritesLoaded) {
            List<String> teamGuids = new ArrayList<>();
            teamGuids.addAll(selectedTeamGuids);
            Intent intent = new Intent(getActivity(), SelectTeamsActivity.class);
            intent.putParcelableArrayListExtra("team", (ArrayList<? extends Parcelable>) favoriteTeams);
            intent.putStringArrayListExtra("selected_teams", (ArrayList<String>) teamGuids);
            intent.putExtra("selection", 2);
            startActivityForResult(intent, 101);
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        } else {
            // Favourites not loaded yet, so only a short message is shown and no picker opens.
            Snackbar.make(mRootView, getString(R.string.error_loading_your_teams), Snackbar.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.pick_photos_button)
    void onPickPhotoClicked() {
        SipApplication.getInstance().getDomainManager().trackEventWithValue(sessionId, "open.library", "", null, null);
        openMediaPicker();
    }

    @OnClick(R.id.more_photos_videos)
    void onAddMorePhotosVideoClicked() {
        SipApplication.getInstance().getDomainManager().trackEventWithValue(sessionId, "open.library", "", null, null);
        openMediaPicker();
    }

    @OnClick(R.id.take_photo_button)
    void onShotPhotoClicked() {
        SipApplication.getInstance().getDomainManager().trackEventWithValue(sessionId, "open.camera", "", null, null);
        takePicture();
    }

    @OnClick(R.id.take_video_button)
    void onShotVideoClicked() {
        SipApplication.getInstance().getDomainManager().trackEventWithValue(sessionId, "open.camera", "", null, null);
        recordVideo();
    }

    @OnClick(R.id.cancel_button)
    void onCancelClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Needs at least one selected team. It then shows the loader, builds an Article from the live
     * text and sends it to publishPost (existing article) or publishArticle (new). The posting
     * flag stays true until showError resets it.
     */
    public void submitPost() {
        if (selectedTeamGuids.isEmpty()) {
            showError(getString(R.string.error_select_a_team));
            return;
        }
        mSaveButton.showLoader();
        String headline = mArticleView.getHeadLine();
        String body = mArticleView.getBody();
        // A post with media but no headline gets the default title. Text-only posts keep an empty
        // headline.
        if (headline.isEmpty() && mediaWrappers != null && !mediaWrappers.isEmpty()) {
            headline = getString(R.string.default_post_title);
        }
        String url = mArticleView.getUrl();
        if (!url.startsWith("http") && !url.isEmpty()) {
            url = "http://" + url;
        }
        Article article = new Article();
        article.setBody(body);
        article.setHeadline(headline);
        article.setAuthor(url);
        // allWrappers is never null. wrappers below is null when there are no media, and
        // publishArticle receives that null.
        List<MediaWrapper> allWrappers;
        if (mediaWrappers == null) {
            allWrappers = new ArrayList<>();
        } else {
            allWrappers = mediaWrappers;
        }
        // Editing keeps the photo guids the post already had on the new article.
        if (post != null && hasExistingArticle) {
            article.setPhotoGuids(post.getPhotoGuids());
        }
        List<MediaWrapper> wrappers = allWrappers.size() > 0 ? allWrappers : null;
        if (wrappers != null) {
            // Every wrapper gets the presenter's single event and player plus all post-level tags.
            // The single player is filed under every selected team guid.
            for (MediaWrapper wrapper : wrappers) {
                if (taggedEvent != null) {
                    wrapper.addEvent(taggedEvent);
                }
                if (taggedPlayer != null) {
                    wrapper.addPlayerToTeams(selectedTeamGuids, taggedPlayer);
                }
                wrapper.addEvents(taggedEvents);
                wrapper.addPlayers(taggedPlayersByTeam);
            }
        }
        posting = true;
        // Cached so the next post can preselect these teams in showAllTeams through
        // findTeamsByGuid.
        teamSelectionStore.setSelectedTeams(selectedTeamGuids); //caching selected teams
        // Existing articles pass the current mediaWrappers, which may be null, together with
        // originalMedia and the post. New posts pass a copy of the guids, the nullable wrappers,
        // the album and the Team objects.
        if (hasExistingArticle) {
            presenter.publishPost(getSelectedTeams(), article, originalMedia, mediaWrappers, post);
        } else {
            presenter.publishArticle(new ArrayList<>(selectedTeamGuids), article, wrappers, album, getSelectedTeams());
        }
    }

    /**
     * The one place that clears the posting flag and hides the loader, so every failed publish
     * must come through here to enable another submit.
     */
    @Override
    public void showError(String message) {
        posting = false;
        mSaveButton.hideLoader();
        Snackbar.make(mRootView, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Shows the review prompt when the feature flag is on and rating is not yet marked complete.
     * Dismissing it marks rating complete, so it appears at most once, then closes the screen.
     */
    @Override
    public void finishPosting() {
        boolean appRateOnArticleWasPosted = SipApplication.getInstance().getFeatureFlags().getBoolean("rate_app.showAppRateOnFirstArticle.bool");
        if (appRateOnArticleWasPosted && !reviewPreferences.isRatingCompleted()) {
            //show dialog now
            final BegForReviewsDialog dialog = BegForReviewsDialog.newInstance();
            dialog.setDismissListener(new BegForReviewsDialog.OnReviewsDismissListener() {
                @Override
                public void onDismiss() {
                    reviewPreferences.setRatingCompleted(true);
                    finishWithDelay();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "BegForReviewsDialog");
        } else {
            finishWithDelay();
        }
    }

    /**
     * Waits 1000 ms, then goes back. The activity check skips this when the fragment was detached
     * during the delay.
     */
    private void finishWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }, 1000L);
    }

    /**
     * Presenter callbacks. Each stores the value and rebuilds the tag labels so the chips match
     * the state used by submitPost.
     */
    @Override
    public void showEvents(List<Event> events) {
        taggedEvents = events;
        refreshTagLabels();
    }

    @Override
    public void showPlayer(RosterPlayer player) {
        taggedPlayer = player;
        refreshTagLabels();
    }

    @Override
    public void showEvent(Event event) {
        taggedEvent = event;
        refreshTagLabels();
    }

    @Override
    public void showMedia(List<MediaWrapper> mediaWrapperList) {
        setImages(mediaWrapperList);
    }

    /**
     * Only records the favourites and marks them loaded. Nothing on screen changes until the user
     * opens the picker.
     */
    @Override
    public void showTeams(List<Team> teams) {
        favoritesLoaded = true;
        favoriteTeams = teams;
    }

    /**
     * Picks a default selection only when none exists. First choice is teamGuid if it matches a
     * team; next, the cached teams that are favourites; last, the first favourite team. It then
     * reports the selection to the presenter, except when editing an existing article, and redraws
     * the label.
     */
    @Override
    public void showAllTeams(List<Team> teams) {
        this.teams = teams;
        if (selectedTeamGuids.isEmpty()) {
            if (!TextUtils.isEmpty(teamGuid)) {
                for (Team team : this.teams) {
                    if (team.getGuid().equals(teamGuid)) {
                        selectedTeamGuids.add(team.getGuid());
                        mTeamNames.setText(team.getName());
                        updateTeamImage(team);
                        break;
                    }
                }
            } else if (this.teams.size() > 0) {
                // Example: cached guids A and B, both favourites in teams, give two hidden teams
                // and both are selected. Only A being a favourite gives one team, whose name and
                // image are shown at once.
                List<Team> hiddenTeams = findTeamsByGuid(teamSelectionStore.getSelectedTeams());
                if (hiddenTeams != null && !hiddenTeams.isEmpty()) {
                    if (hiddenTeams.size() == 1) {
                        Team team = hiddenTeams.get(0);
                        selectedTeamGuids.add(team.getGuid());
                        mTeamNames.setText(team.getName());
                        updateTeamImage(team);
                    } else {
                        selectedTeamGuids.clear();
                        for (Team team : hiddenTeams) {
                            selectedTeamGuids.add(team.getGuid());
                        }
                    }
                } else {
                    for (Team team : this.teams) {
                        if (team.isFavorite()) {
                            selectedTeamGuids.add(team.getGuid());
                            mTeamNames.setText(team.getName());
                            updateTeamImage(team);
                            break;
                        }
                    }
                }
            }
        }
        // Runs even when nothing changed, so the presenter gets the selection every time teams
        // arrive, including an empty list.
        List<String> submitTeams = new ArrayList<>();
        submitTeams.addAll(selectedTeamGuids);
        if (!hasExistingArticle) {
            presenter.submitWithAlbum(submitTeams, album);
        }
        updateTeamLabel();
    }

    /**
     * Returns teams from teams whose guid is among guids and which are favourites, in the order of
     * guids. A guid listed twice gives that team twice; a null or empty teams list gives an empty
     * result.
     */
    private List<Team> findTeamsByGuid(String... guids) {
        List<Team> hiddenTeams = new ArrayList<>();
        if (teams != null && !teams.isEmpty()) {
            for (String guid : guids) {
                for (Team team : teams) {
                    if (team.getGuid().equals(guid)) {
                        if (team.isFavorite()) {
                            hiddenTeams.add(team);
                        }
                    }
                }
            }
        }
        return hiddenTeams;
    }
    /**
     * Camera photos are saved as a temp file named after the bitmap's hashCode, with 1024 by 1024
     * passed to ImageUtils, and appended as a wrapper.
     */
    @Override
    protected void onImageReady(Bitmap finalBitmap) {
        String path = ImageUtils.saveTempImage(String.valueOf(finalBitmap.hashCode()),
                finalBitmap, 1024, 1024);
        addMediaWrapper(new MediaWrapper(new MediaFileEntry(path)));
    }

    /**
     * The second MediaFileEntry argument marks the entry as video, unlike photos in onImageReady.
     */
    @Override
    protected void onVideoSelected(String path) {
        appendMediaWrapper(new MediaWrapper(new MediaFileEntry(path, true)));
    }

    /**
     * Picker results are appended to the current media, not used to replace it.
     */
    @Override
    protected void onMediaSelected(List<MediaFileEntry> files) {
        appendMediaFiles(files);
    }

    /**
     * Takes effect only if called before teams arrive and while nothing is selected (see
     * showAllTeams).
     */
    public void setTeamGuid(String guid) {
        teamGuid = guid;
    }

    /**
     * Creates the list on demand so it works after a delete has set mediaWrappers to null. A null
     * wrapper adds nothing, but the views are still refreshed.
     */
    private void addMediaWrapper(MediaWrapper wrapper) {
        if (mediaWrappers == null) {
            mediaWrappers = new ArrayList<>();
        }
        if (wrapper != null) {
            mediaWrappers.add(wrapper);
        }
        refreshImages();
    }

    private void appendMediaWrapper(MediaWrapper wrapper) {
        if (mediaWrappers == null) {
            mediaWrappers = new ArrayList<>();
        }
        if (wrapper != null) {
            mediaWrappers.add(wrapper);
        }
        refreshImages();
    }

    /**
     * A null files list appends nothing but still refreshes, so the container is shown and the
     * buttons are re-evaluated.
     */
    private void appendMediaFiles(List<MediaFileEntry> files) {
        if (mediaWrappers == null) {
            mediaWrappers = new ArrayList<>();
        }
        List<MediaFileEntry> toAppend = files == null ? new ArrayList<MediaFileEntry>() : files;
        for (MediaFileEntry entry : toAppend) {
            mediaWrappers.add(new MediaWrapper(entry));
        }
        refreshImages();
    }

    /**
     * The only path that also rebuilds the photo tag summary. The add and append helpers refresh
     * images without touching it.
     */
    private void setImages(List<MediaWrapper> mediaWrapperList) {
        mediaWrappers = mediaWrapperList == null ? new ArrayList<MediaWrapper>() : mediaWrapperList;
        refreshImages();
        updatePhotoTags();
    }

    /**
     * Summarises the players and events over all media, with 3 passed as a limit, and renders the
     * resulting HTML.
     */
    private void updatePhotoTags() {
        mPhotoTags.setText(Html.fromHtml(RichTextHelper.buildPlayerAndEventSummary(mediaWrappers, 3)));
    }

    /**
     * Always makes the container visible, even for an empty list. The delete callbacks are the
     * ones that hide it.
     */
    private void refreshImages() {
        mImageContainerView.setImagesFromWrapperList(mediaWrappers);
        mImageContainerView.setVisibility(View.VISIBLE);
        updatePhotoButtons();
        updateSaveButton();
        updateTagsVisibility();
    }

    /**
     * The tags container appears for any media. The photo tag summary is shown for two or more
     * items and hidden with no media; with exactly one item its visibility is left as it was.
     */
    private void updateTagsVisibility() {
        if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
            mTagsContainer.setVisibility(View.VISIBLE);
            if (mediaWrappers.size() > 1) {
                mPhotoTags.setVisibility(View.VISIBLE);
            }
        } else {
            mTagsContainer.setVisibility(View.GONE);
            mPhotoTags.setVisibility(View.GONE);
        }
    }

    /**
     * With no media the photo and video buttons show; once media exists they swap for the single
     * add-more button.
     */
    private void updatePhotoButtons() {
        if (mediaWrappers == null || mediaWrappers.isEmpty()) {
            mPhotoButtons.setVisibility(View.VISIBLE);
            mMorePhotosAndVideosButton.setVisibility(View.GONE);
        } else {
            mPhotoButtons.setVisibility(View.GONE);
            mMorePhotosAndVideosButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Save is enabled when the headline or body has text, or when at least one media item exists.
     * Text-free posts with no media can't be saved.
     */
    private void updateSaveButton() {
        if (TextUtils.isEmpty(mArticleView.getHeadLine()) && TextUtils.isEmpty(mArticleView.getBody())) {
            if (mediaWrappers == null) {
                mSaveButton.setEnabled(false);
            } else {
                if (mediaWrappers.isEmpty()) {
                    mSaveButton.setEnabled(false);
                } else {
                    mSaveButton.setEnabled(true);
                }
            }
        } else {
            mSaveButton.setEnabled(true);
        }
    }

    /**
     * Counts the selected guids found in teams and keeps the first match in teams order. Guids
     * missing from teams are not counted. With 0 it shows the select prompt; with 1 it shows
     * post-to plus the name; with 3 it shows post-to plus the first name and a count of 2.
     */
    private void updateTeamLabel() {
        Team singleTeam = null;
        int count = 0;
        for (Team team : teams) {
            if (selectedTeamGuids.contains(team.getGuid())) {
                if (count == 0) {
                    singleTeam = team;
                }
                count++;
            }
        }
        // No team images appear without a selection.
        if (count == 0) {
            mTeamNames.setText(getString(R.string.error_select_at_least_a_team));
            mTeamEmptyImage.setVisibility(View.GONE);
            mTeamImage.setVisibility(View.GONE);
        } else {
            // Sets the image for the first team even when several are selected; the many-teams
            // branch then hides both image views again.
            updateTeamImage(singleTeam);
            if (count == 1) {
                String prefix = getString(R.string.post_to) + " ";
                Spannable styledText = new SpannableString(prefix + singleTeam.getName());
                // Colours only the post-to text. The span ends at that string's length, so the
                // added space and the team name keep the default colour.
                styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_light)), 0, getString(R.string.post_to).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTeamNames.setText(styledText);
            } else {
                mTeamEmptyImage.setVisibility(View.GONE);
                mTeamImage.setVisibility(View.GONE);
                String prefix = getString(R.string.post_to) + " ";
                Spannable styledText = new SpannableString(prefix + getString(R.string.simple_post_team_name_count, singleTeam.getName(), String.valueOf(count - 1)));
                styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_light)), 0, getString(R.string.post_to).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTeamNames.setText(styledText);
            }
        }
    }

    /**
     * Shows exactly one of the two image views. Without a logo url the empty-image view gets a
     * drawable built from the team name's initials and the colour TeamUtils derives from guid and
     * small logo url; with a url Glide loads the logo with TeamLogoTransformation.
     */
    private void updateTeamImage(Team team) {
        if (team.getLogoUrl() == null || team.getLogoUrl().isEmpty()) {
            mTeamImage.setVisibility(View.INVISIBLE);
            mTeamEmptyImage.setVisibility(View.VISIBLE);
            // Builder chain from a library; the last call receives the initials text and the
            // colour.
            com.a.a.a_2 drawable = com.a.a.a_2.a()
                    .b()
                    .b(4)
                    .a(Typeface.DEFAULT)
                    .a()
                    .c()
                    .e()
                    .b(TeamUtils.getInitials(team.getName()), TeamUtils.getTeamColor(getContext(), team.getGuid(), team.getSmallLogoUrl()));
            mTeamEmptyImage.setImageDrawable(drawable);
        } else {
            mTeamImage.setVisibility(View.VISIBLE);
            mTeamEmptyImage.setVisibility(View.INVISIBLE);
            Glide.with(getContext())
                    .asBitmap()
                    .load(team.getLogoUrl())
                    .apply(new RequestOptions()
                            .transform(new TeamLogoTransformation()))
                    .into(mTeamImage);
        }
    }

    /**
     * Rebuilds all chips from scratch. index counts labels added so far, so getLabel(index) is the
     * label just added, and that label's tag is what the removal listener compares.
     */
    private void refreshTagLabels() {
        mAutoLabelTags.removeAllViews();
        int index = 0;
        if (taggedPlayer != null) {
            // The presenter's single player and event are added while the cross is off, so they
            // can't be removed, and they get no hash tag.
            mAutoLabelTags.setShowCross(false);
            mAutoLabelTags.addLabel(taggedPlayer.getFullName());
            mAutoLabelTags.setShowCross(true);
            index += 1;
        }
        for (Map.Entry<String, List<RosterPlayer>> playerEntry : taggedPlayersByTeam.entrySet()) {
            List<RosterPlayer> players = playerEntry.getValue();
            for (RosterPlayer player : players) {
                // Skips the player already shown as the fixed label, so one person is not listed
                // twice.
                if (taggedPlayer != null && taggedPlayer.getGuid().equals(player.getGuid())) {
                    continue;
                }
                String name = player.getFullName();
                mAutoLabelTags.addLabel(name);
                // The tag is the name's hashCode, which is the value setupLabelRemoval compares
                // when a label is removed.
                mAutoLabelTags.getLabel(index).setTag(name.hashCode());
                index += 1;
            }
        }

        if (taggedEvent != null) {
            mAutoLabelTags.setShowCross(false);
            mAutoLabelTags.addLabel(taggedEvent.getTitle());
            mAutoLabelTags.setShowCross(true);
            index += 1;
        }
        for (Event event : taggedEvents) {
            if (taggedEvent != null && taggedEvent.getGuid().equals(event.getGuid())) {
                continue;
            }
            mAutoLabelTags.addLabel(event.getTitle());
            mAutoLabelTags.getLabel(index).setTag(event.getGuid().hashCode());
            index += 1;
        }
    }

    public void setPost(GenericPost post) {
        this.post = post;
    }

    /**
     * Turns the sorted guid set into Team objects, taking the first team per guid. Guids not found
     * in teams are left out.
     */
    private ArrayList<Team> getSelectedTeams() {
        ArrayList<Team> selectedTeams = new ArrayList<>();
        for (String teamGuid : selectedTeamGuids) {
            for (Team team : teams) {
                if (team.getGuid().equals(teamGuid)) {
                    selectedTeams.add(team);
                    break;
                }
            }
        }
        return selectedTeams;
    }

    /**
     * Tags a single media item, given the selected teams in teams order; the updated wrapper
     * returns as code 102.
     */
    private void openTagging(MediaWrapper wrapper) {
        SipApplication.getInstance().getDomainManager().trackEventWithValue(sessionId, "open.tagging", "", null, null);
        ArrayList<Team> selectedTeams = new ArrayList<>();
        for (Team team : teams) {
            if (selectedTeamGuids.contains(team.getGuid())) {
                selectedTeams.add(team);
            }
        }
        Intent intent = TagPostActivity.newIntentWithTeams(getActivity(), wrapper, selectedTeams);
        startActivityForResult(intent, 102);
    }

    /**
     * Opens post-level tagging with the current players and events so they can be edited; the
     * result comes back as code 103. The HashMap cast holds for every map this class assigns
     * itself.
     */
    private void openTagPost() {
        SipApplication.getInstance().getDomainManager().trackEventWithValue(sessionId, "open.tagging", "", null, null);
        ArrayList<Team> selectedTeams = new ArrayList<>();
        for (Team team : teams) {
            if (selectedTeamGuids.contains(team.getGuid())) {
                selectedTeams.add(team);
            }
        }
        Intent intent = TagPostActivity.newIntentWithTagged(getActivity(), selectedTeams, (HashMap) taggedPlayersByTeam, taggedEvents);
        startActivityForResult(intent, 103);
    }

    /**
     * Full-screen view of one item, where it can be tagged or deleted; handled as code 301.
     */
    @Override
    public void onImageClicked(MediaWrapper img) {
        startActivityForResult(FullScreenTaggingMediaActivity.createIntentWithTeams(getContext(), img, getSelectedTeams()), 301);
    }

    /**
     * Images and videos both open the same list editor with the same result code 234, whose result
     * replaces the whole media list.
     */
    @Override
    public void onImagesClicked(List<MediaWrapper> media) {
        startActivityForResult(EditMediaListActivity.newIntent(getActivity(), (ArrayList<MediaWrapper>) media, getSelectedTeams()), 234);
    }

    @Override
    public void onVideosClicked(List<MediaWrapper> media) {
        startActivityForResult(EditMediaListActivity.newIntent(getActivity(), (ArrayList<MediaWrapper>) media, getSelectedTeams()), 234);
    }

    /**
     * Removing any one item drops the whole media list and hides the container. With the list
     * null, the save button then depends only on the headline and body.
     */
    @Override
    public void onImageDeleted(MediaWrapper removed) {
        mediaWrappers = null;
        mImageContainerView.setVisibility(View.GONE);
        updatePhotoButtons();
        updateSaveButton();
        updateTagsVisibility();
    }

    @Override
    public void onVideoDeleted(MediaWrapper removed) {
        mediaWrappers = null;
        mImageContainerView.setVisibility(View.GONE);
        updatePhotoButtons();
        updateSaveButton();
        updateTagsVisibility();
    }

    @Override
    public void onTagRequested(MediaWrapper wrapper) {
        openTagging(wrapper);
    }

    /**
     * Reports whether a submit is in progress; the flag resets only through showError.
     */
    public boolean isPosting() {
        return posting;
    }
    /**
     * Text edits only re-check whether save may be enabled. The text itself is read from the view
     * at save time.
     */
    @Override
    public void onBodyChanged(String bodyText) {
        updateSaveButton();
    }

    @Override
    public void onHeadlineChanged(String headlineText) {
        updateSaveButton();
    }

}
