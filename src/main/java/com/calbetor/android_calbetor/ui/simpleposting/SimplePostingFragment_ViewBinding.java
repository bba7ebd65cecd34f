/*
 * Connects SimplePostingFragment to its layout. The constructor looks up each required view,
 * stores seventeen of them in the fragment's fields, and on eight views attaches click listeners
 * that call the fragment's handlers. The pick-teams button and the more-photos button are both
 * stored in the fragment and wired to a handler, so each is looked up once and used for both
 * purposes. unbind reverses this by clearing the fragment fields and removing every listener, and
 * it may run only once per binding.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.listitem.ListItemSimplePostingContent;
import com.calbetor.android_calbetor.ui.widget.MultipleImageContainerView;
import com.calbetor.common.ui.ProgressButton;

public class SimplePostingFragment_ViewBinding implements Unbinder
{
    /**
     * Cleared first in unbind, so a second unbind finds null and throws.
     */
    private SimplePostingFragment fragment;

    /**
     * Views with click listeners are kept here so unbind can detach them. Six of them are not
     * stored anywhere in the fragment.
     */
    private View viewPickTeamsButton;
    private View viewMorePhotosVideos;
    private View viewPickTeams;
    private View viewTagPost;
    private View viewPhotoButton;
    private View viewCameraButton;
    private View viewVideoButton;
    private View viewCancelButton;

    /**
     * The fragment parameter is final because the anonymous listeners below capture it and call
     * its handlers.
     */
    public SimplePostingFragment_ViewBinding(final SimplePostingFragment fragment, View source)
    {
        this.fragment = fragment;

        // Each lookup throws if the id is absent from the layout or names a different view type,
        // and the message names the field. A layout change therefore fails here at bind time
        // rather than later as a null field.
        fragment.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        fragment.mRootView = Utils.findRequiredView(source, R.id.container, "field 'mRootView'");
        fragment.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", ProgressButton.class);
        fragment.mTeamNames = Utils.findRequiredViewAsType(source, R.id.team_names, "field 'mTeamNames'", TextView.class);
        fragment.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        fragment.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
        fragment.mTeamImage = Utils.findRequiredViewAsType(source, R.id.team_image, "field 'mTeamImage'", ImageView.class);
        fragment.mTeamEmptyImage = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mTeamEmptyImage'", ImageView.class);
        // The description names both the field and the click method, because this one view serves
        // as each.
        viewPickTeamsButton = Utils.findRequiredView(source, R.id.pick_teams_button, "field 'mPickTeamsButton' and method 'onPickTeamsButtonClicked'");
        fragment.mPickTeamsButton = viewPickTeamsButton;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
        // re-enable posted by the previous one, across all such listeners. A quick double tap on
        // any of these buttons therefore calls only one handler.
        viewPickTeamsButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                fragment.onPickTeamsButtonClicked();
            }
        });
        // Stored for the fragment to read only; with no listener attached, unbind just clears it.
        fragment.mPickTeamsCard = Utils.findRequiredView(source, R.id.teams_card, "field 'mPickTeamsCard'");
        fragment.mTagsContainer = Utils.findRequiredView(source, R.id.tags_container, "field 'mTagsContainer'");
        fragment.mPhotoTags = Utils.findRequiredViewAsType(source, R.id.photo_tags, "field 'mPhotoTags'", TextView.class);
        fragment.mAutoLabelTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mAutoLabelTags'", AutoLabelUI.class);
        fragment.mArticleView = Utils.findRequiredViewAsType(source, R.id.article_view, "field 'mArticleView'", ListItemSimplePostingContent.class);
        fragment.mImageContainerView = Utils.findRequiredViewAsType(source, R.id.image_container_view, "field 'mImageContainerView'", MultipleImageContainerView.class);
        fragment.mPhotoButtons = Utils.findRequiredView(source, R.id.photo_buttons, "field 'mPhotoButtons'");
        viewMorePhotosVideos = Utils.findRequiredView(source, R.id.more_photos_videos, "field 'mMorePhotosAndVideosButton' and method 'onAddMorePhotosVideoClicked'");
        fragment.mMorePhotosAndVideosButton = viewMorePhotosVideos;
        viewMorePhotosVideos.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                fragment.onAddMorePhotosVideoClicked();
            }
        });
        // Views bound only for a click method are not given to the fragment, so the field here is
        // their only reference.
        viewPickTeams = Utils.findRequiredView(source, R.id.pick_teams, "method 'onPickTeamsClicked'");
        viewPickTeams.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                fragment.onPickTeamsClicked();
            }
        });
        viewTagPost = Utils.findRequiredView(source, R.id.tag_post, "method 'onTagPostClicked'");
        viewTagPost.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                fragment.onTagPostClicked();
            }
        });
        viewPhotoButton = Utils.findRequiredView(source, R.id.photo_button, "method 'onPickPhotoClicked'");
        viewPhotoButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                fragment.onPickPhotoClicked();
            }
        });
        viewCameraButton = Utils.findRequiredView(source, R.id.camera_button, "method 'onShotPhotoClicked'");
        viewCameraButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                fragment.onShotPhotoClicked();
            }
        });
        viewVideoButton = Utils.findRequiredView(source, R.id.video_button, "method 'onShotVideoClicked'");
        viewVideoButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                fragment.onShotVideoClicked();
            }
        });
        // Last of the eight listener views; unbind detaches them in this same order.
        viewCancelButton = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        viewCancelButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                fragment.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        SimplePostingFragment target = fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        // Fields are nulled so the fragment holds no views once its view hierarchy is gone, and
        // any later use of them shows up as a null reference.
        target.mToolBar = null;
        target.mRootView = null;
        target.mSaveButton = null;
        target.mTeamNames = null;
        target.mUserName = null;
        target.mProfileImage = null;
        target.mTeamImage = null;
        target.mTeamEmptyImage = null;
        target.mPickTeamsButton = null;
        target.mPickTeamsCard = null;
        target.mTagsContainer = null;
        target.mPhotoTags = null;
        target.mAutoLabelTags = null;
        target.mArticleView = null;
        target.mImageContainerView = null;
        target.mPhotoButtons = null;
        target.mMorePhotosAndVideosButton = null;

        // Each listener is removed before its view reference is dropped. Every listener holds the
        // fragment, so a view left with its listener would keep the fragment reachable.
        viewPickTeamsButton.setOnClickListener(null);
        viewPickTeamsButton = null;
        viewMorePhotosVideos.setOnClickListener(null);
        viewMorePhotosVideos = null;
        viewPickTeams.setOnClickListener(null);
        viewPickTeams = null;
        viewTagPost.setOnClickListener(null);
        viewTagPost = null;
        viewPhotoButton.setOnClickListener(null);
        viewPhotoButton = null;
        viewCameraButton.setOnClickListener(null);
        viewCameraButton = null;
        viewVideoButton.setOnClickListener(null);
        viewVideoButton = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
    }
}
