/*
 * Shows one media item full screen with its caption and tag labels, and lets the user edit the
 * caption, remove tags, open the tagging screen or delete the item. The media, teams and team ids
 * arrive as fragment arguments, are read in onCreate, and are saved and read again across state
 * saves. populateViews then loads the image, the caption and the labels. Removing a label edits
 * the media's player and event lists in place, matching them by the name hashes that
 * updateLabelTags stores on each label. A result from the tagging screen replaces media as a
 * whole, and the host activity reads getMedia when the user leaves.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dpizarro.autolabel.library.AutoLabelUI;
import com.dpizarro.autolabel.library.Label;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.simpleposting.EditMediaListFragment;
import com.calbetor.android_calbetor.ui.widget.ResizeableImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment used to tag photos
 */

public class FullScreenTaggingMediaFragment extends BaseFragment{
    public static final String TAG = EditMediaListFragment.class.getSimpleName();

    /**
     * Supplies the flow name used as the analytics screen name; it is filled by the component
     * injection in onCreate.
     */
    @Inject
    UgcFlowStore screenNameProvider;

    @BindView(R.id.image)
    ResizeableImageView mImage;

    @BindView(R.id.edit_caption)
    EditText mCaptionView;

    @BindView(R.id.tags)
    AutoLabelUI mLabelsContainer;

    /**
     * The item being edited, whose caption, player lists and event list are changed in place; it
     * stays null when the arguments held none.
     */
    private MediaWrapper media;

    /**
     * Normally only one of teams or teamIds is set, depending on which activity factory was used,
     * and onTagPhotoClicked picks the tagging intent by whether teams is null.
     */
    private ArrayList<Team> teams;
    private ArrayList<String> teamIds;

    private String screenName;

    /**
     * The three values go into the arguments so they are still there when the system recreates the
     * fragment.
     */
    public static FullScreenTaggingMediaFragment newInstance(MediaWrapper mediaWrapper, ArrayList<Team> teams,
                                                             ArrayList<String> teamIds) {
        FullScreenTaggingMediaFragment fragment = new FullScreenTaggingMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_MEDIA_WRAPPER", mediaWrapper);
        bundle.putParcelableArrayList("BUNDLE_TEAM", teams);
        bundle.putStringArrayList("BUNDLE_TEAM_IDS", teamIds);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onViewCreated reads screenNameProvider.
        Bundle bundle = getArguments();
        if (bundle != null) {
            media = bundle.getParcelable("BUNDLE_MEDIA_WRAPPER");
            teams = bundle.getParcelableArrayList("BUNDLE_TEAM");
            teamIds = bundle.getStringArrayList("BUNDLE_TEAM_IDS");
        }
        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the current media keeps caption and tag edits across recreation, while the
        // arguments still hold the original values.
        outState.putParcelable("BUNDLE_MEDIA_WRAPPER", media);
        outState.putParcelableArrayList("BUNDLE_TEAM", teams);
        outState.putStringArrayList("BUNDLE_TEAM_IDS", teamIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restored state overrides what onCreate read from the arguments, and populateViews
        // redraws because onViewCreated has already drawn the argument values.
        if (savedInstanceState != null) {
            media = savedInstanceState.getParcelable("BUNDLE_MEDIA_WRAPPER");
            teams = savedInstanceState.getParcelableArrayList("BUNDLE_TEAM");
            teamIds = savedInstanceState.getStringArrayList("BUNDLE_TEAM_IDS");
            populateViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_screen_media_tagging, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Removing a label takes the matching player out of every team's list and the matching
        // event out of the event list.
        mLabelsContainer.setOnRemoveLabelListener(
            new AutoLabelUI.OnRemoveLabelListener() {
                @Override
                public void onRemoveLabel(View labelView, int labelId) {
                    Iterator<Map.Entry<String, List<RosterPlayer>>> iterator = media.getPlayersByTeam().entrySet().iterator();
                    while (iterator.hasNext()) {
                        RosterPlayer rosterPlayerToRemove = null;
                        List<RosterPlayer> teamPlayers = iterator.next().getValue();
                        for (RosterPlayer rosterPlayer : teamPlayers) {
                            // A player matches when the hash of first name plus last name equals
                            // labelId, for example the hash of "AnnLee" for Ann Lee. The last
                            // match in a team wins, so at most one player per team is removed.
                            if ((rosterPlayer.getFirstName() + rosterPlayer.getLastName()).hashCode() == labelId) {
                                rosterPlayerToRemove = rosterPlayer;
                            }
                        }
                        // Removing after the loop keeps the list unchanged while the for-each
                        // walks it, which would otherwise throw ConcurrentModificationException.
                        if (rosterPlayerToRemove != null) {
                            teamPlayers.remove(rosterPlayerToRemove);
                        }
                    }

                    // Events follow the same rule, matched on the hash of the short name; only the
                    // last matching event is removed.
                    Event eventToRemove = null;
                    List<Event> eventList = media.getEvents();
                    for (Event event : eventList) {
                        if (event.getShortName().hashCode() == labelId) {
                            eventToRemove = event;
                        }
                    }

                    if (eventToRemove != null) {
                        media.getEvents().remove(eventToRemove);
                    }
                }
            }
        );

        screenName = screenNameProvider.getFlowName();
        populateViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void populateViews() {
        // With no media nothing is drawn, so the image, caption and labels stay empty.
        if (media == null) {
            return;
        }

        // Clearing the bitmap first drops the previous image, and the placeholder shows while
        // Glide loads the file path with a 512 by 512 pixel target.
        if (mImage != null) {
            mImage.setImageBitmap(null);
            String uri = media.getFileEntry().path;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .override(512, 512);
            Glide.with(getContext())
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(mImage);
        }

        if (mCaptionView != null) {
            // Setting the text fires the caption watcher, which writes the same string back into
            // media, so the value is unchanged.
            mCaptionView.setText(media.getCaption());
        }

        refreshLabels();
    }

    /**
     * Rebuilds every label from media, taking players team by team in map iteration order and then
     * events. updateLabelTags walks the same order, so each label position lines up with its
     * player or event.
     */
    private void refreshLabels() {
        mLabelsContainer.removeAllViews();

        Iterator<Map.Entry<String, List<RosterPlayer>>> iterator = media.getPlayersByTeam().entrySet().iterator();
        while (iterator.hasNext()) {
            List<RosterPlayer> teamPlayers = iterator.next().getValue();
            for (RosterPlayer player : teamPlayers) {
                mLabelsContainer.addLabel(player.getDisplayName());
            }
        }

        for (Event event : media.getEvents()) {
            mLabelsContainer.addLabel(event.getDisplayName());
        }

        updateLabelTags();
    }

    // Tags each label with the hash used to find its player or event when the label is removed
    private void updateLabelTags() {
        List<Label> labelList = mLabelsContainer.getLabels();
        // Running index into labelList that relies on one label per player and event, added in the
        // same order; for example two players and one event give labels 0 and 1, then 2.
        int iterator = 0;
        Iterator<Map.Entry<String, List<RosterPlayer>>> playerByTeamIterator = media.getPlayersByTeam().entrySet().iterator();
        while (playerByTeamIterator.hasNext()) {
            List<RosterPlayer> teamPlayers = playerByTeamIterator.next().getValue();
            for (RosterPlayer player : teamPlayers) {
                // The same hash the removal listener compares, first name followed by last name.
                int firstAndLastRosterPlayerName = (player.getFirstName()+player.getLastName()).hashCode();
                labelList.get(iterator).setTag(firstAndLastRosterPlayerName);
                iterator++;
            }
        }

        for (Event event : media.getEvents()) {
            int shortEventName = event.getShortName().hashCode();
            labelList.get(iterator).setTag(shortEventName);
            iterator++;
        }
    }

    /**
     * Runs after every edit and keeps media's caption current, so getMedia returns it without a
     * separate save step.
     */
    @OnTextChanged(value = R.id.edit_caption, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCaptionEditChanged(Editable editable) {
        media.setCaption(editable.toString());
    }

    @OnClick(R.id.tag_photo)
    void onTagPhotoClicked() {
        // Logs an "open.tagging" analytics event under the current screen name before the tagging
        // screen opens.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue(screenName, "open.tagging", "", null,
                null);

        Intent intent;
        if (teams == null) {
            intent = TagPostActivity.newIntentWithTeamGuids(getActivity(), media, teamIds);
        } else {
            intent = TagPostActivity.newIntentWithTeams(getActivity(), media, teams);
        }
        // 102 is the request code onActivityResult checks before taking the returned media.
        startActivityForResult(intent, 102);
    }

    @OnClick(R.id.delete_photo)
    void onDeletePhotoClicked() {
        // Only the full-screen activity can report a deletion; under any other host the click does
        // nothing.
        if (getActivity() instanceof FullScreenTaggingMediaActivity) {
            ((FullScreenTaggingMediaActivity) getActivity()).finishWithDeletedMedia(media);
        }
    }

    @OnClick(R.id.cancel_button)
    void onCancelClicked() {
        // Finishes without setting a result, so the caller gets a cancel and the edits are
        // dropped.
        getActivity().finish();
    }

    @OnClick(R.id.done_button)
    void onDoneClicked() {
        // Goes through the activity's back handling, which returns the current media as the
        // result.
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other request code leaves media untouched.
        boolean taggingSuccessfull = resultCode == Activity.RESULT_OK && requestCode == 102;
        if (taggingSuccessfull) {
            // The tagging screen's media replaces the current object, and the labels are rebuilt
            // from it; the caption field is not set again from the new object.
            media = data.getParcelableExtra("media");
            refreshLabels();
        }
    }

    /**
     * Read by the host activity when it builds its result.
     */
    public MediaWrapper getMedia() {
        return media;
    }
}
