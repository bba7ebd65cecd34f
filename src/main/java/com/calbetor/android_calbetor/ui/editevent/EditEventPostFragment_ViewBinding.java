/*
 * Connects an EditEventPostFragment to views found inside a given root view. The constructor looks
 * up each required view by id, fills the fragment's view fields, and attaches debounced click
 * listeners and one text watcher that forward to the fragment's handler methods. Each view that
 * got a listener is also stored here so that unbind can detach it. unbind then nulls the
 * fragment's view fields and every stored reference, and it may run only once.
 */
package com.calbetor.android_calbetor.ui.editevent;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.MultipleImageContainerView;

public class EditEventPostFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private EditEventPostFragment target;

  private View saveButtonView;

  private View commentView;

  /**
   * Kept so that unbind removes exactly the watcher added here.
   */
  private TextWatcher commentTextWatcher;

  private View morePhotosVideosView;

  private View photoButtonView;

  private View cameraButtonView;

  private View videoButtonView;

  private View cancelButtonView;

  private View tagPostView;

  public EditEventPostFragment_ViewBinding(final EditEventPostFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from source, and the quoted text names
    // the field or method in the message. A layout missing any of these views therefore fails at
    // binding time rather than later.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRootView = Utils.findRequiredView(source, R.id.container, "field 'mRootView'");
    target.mLoader = Utils.findRequiredView(source, R.id.save_loader, "field 'mLoader'");
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", TextView.class);
    saveButtonView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so a quick double tap calls onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mEventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'mEventName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment, "field 'mComment' and method 'onCommentTextChanged'");
    target.mComment = Utils.castView(view, R.id.comment, "field 'mComment'", EditText.class);
    commentView = view;
    // Only afterTextChanged forwards to the fragment, passing the Editable after each edit; the
    // other two callbacks do nothing.
    commentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCommentTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(commentTextWatcher);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mImageContainerView = Utils.findRequiredViewAsType(source, R.id.image_container_view, "field 'mImageContainerView'", MultipleImageContainerView.class);
    target.mPhotoButtons = Utils.findRequiredView(source, R.id.photo_buttons, "field 'mPhotoButtons'");
    view = Utils.findRequiredView(source, R.id.more_photos_videos, "field 'mMorePhotosAndVideosButton' and method 'onAddMorePhotosVideoClicked'");
    // Assigned without a cast because this field takes a plain View.
    target.mMorePhotosAndVideosButton = view;
    morePhotosVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMorePhotosVideoClicked();
      }
    });
    target.mTagsContainer = Utils.findRequiredView(source, R.id.tags_container, "field 'mTagsContainer'");
    target.mPhotoTags = Utils.findRequiredViewAsType(source, R.id.photo_tags, "field 'mPhotoTags'", TextView.class);
    target.mAutoLabelTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mAutoLabelTags'", AutoLabelUI.class);
    // This button and the four after it are bound only for clicks. Their references are kept
    // solely so that unbind can clear the listeners.
    view = Utils.findRequiredView(source, R.id.photo_button, "method 'onPickPhotoClicked'");
    photoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_button, "method 'onShotPhotoClicked'");
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShotPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_button, "method 'onShotVideoClicked'");
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShotVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_post, "method 'onTagPostClicked'");
    tagPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagPostClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // fragment's fields while the binding already counts as released.
    EditEventPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRootView = null;
    target.mLoader = null;
    target.mSaveButton = null;
    target.mUserName = null;
    target.mEventName = null;
    target.mComment = null;
    target.mProfileImage = null;
    target.mImageContainerView = null;
    target.mPhotoButtons = null;
    target.mMorePhotosAndVideosButton = null;
    target.mTagsContainer = null;
    target.mPhotoTags = null;
    target.mAutoLabelTags = null;

    // Each anonymous listener captures the fragment. Clearing the listeners stops views that
    // outlive the binding from keeping the fragment reachable.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ((TextView) commentView).removeTextChangedListener(commentTextWatcher);
    // The watcher is dropped only after the removal above, which needs the same instance that was
    // added.
    commentTextWatcher = null;
    commentView = null;
    morePhotosVideosView.setOnClickListener(null);
    morePhotosVideosView = null;
    photoButtonView.setOnClickListener(null);
    photoButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    tagPostView.setOnClickListener(null);
    tagPostView = null;
  }
}
