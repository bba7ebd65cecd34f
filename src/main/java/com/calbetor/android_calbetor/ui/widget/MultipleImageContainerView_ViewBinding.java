/*
 * Connects a MultipleImageContainerView's fields, click callbacks and caption text callback to
 * views found under a source view, and disconnects them again in unbind. Each lookup is optional:
 * findViewById or Utils.findOptionalViewAsType gives null when the layout lacks an id, so one
 * binding can serve layouts that hold only some of these views. Each view that gets a listener is
 * also kept in a private field, so unbind can detach exactly the listeners this instance attached.
 * unbind may run once per binding, and a second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.calbetor.android_calbetor.R;

public class MultipleImageContainerView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MultipleImageContainerView target;

  /**
   * These views are held apart from the target's fields because unbind clears the target's fields
   * first but still needs the views to remove their listeners.
   */
  private View imageContainerView;

  private View feedImageView;

  private View deletePhotoView;

  /**
   * Kept so that the same watcher instance can later be passed to removeTextChangedListener.
   */
  private TextWatcher captionTextWatcher;

  private View captionView;

  private View tagPhotoRightView;

  private View tagPhotoView;

  private View tagPhotoLeftView;

  public MultipleImageContainerView_ViewBinding(final MultipleImageContainerView target, View source) {
    this.target = target;

    View view;
    // Gives null rather than failing when the layout has no such id, so mVideoPlayer may
    // legitimately be null.
    target.mVideoPlayer = Utils.findOptionalViewAsType(source, R.id.feed_video_view, "field 'mVideoPlayer'", TextureVideoPlayer.class);
    view = source.findViewById(R.id.feed_image);
    // castView on a null view gives null, so mImage can be null and then the listener block below
    // is skipped.
    target.mImage = Utils.castView(view, R.id.feed_image, "field 'mImage'", ImageView.class);
    if (view != null) {
      feedImageView = view;
      // The debouncing listener drops further clicks until the current one has been dispatched,
      // which stops a double tap from opening the image twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onSingleImageClicked();
        }
      });
    }
    view = source.findViewById(R.id.image_container);
    target.mImageContainer = view;
    if (view != null) {
      imageContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Unlike the single-image click above, this handler receives the clicked view.
          target.onImageContainerClicked(clickedView);
        }
      });
    }
    target.mImage1 = Utils.findOptionalViewAsType(source, R.id.feed_image_1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findOptionalViewAsType(source, R.id.feed_image_2, "field 'mImage2'", ImageView.class);
    target.mImage3 = Utils.findOptionalViewAsType(source, R.id.feed_image_3, "field 'mImage3'", ImageView.class);
    // Plain findViewById does no type check here, since these fields are untyped View containers.
    target.mVideo1Container = source.findViewById(R.id.feed_video_1);
    target.mVideo2Container = source.findViewById(R.id.feed_video_2);
    target.mVideo3Container = source.findViewById(R.id.feed_video_3);
    target.mThumb1 = Utils.findOptionalViewAsType(source, R.id.feed_thumbnail_1, "field 'mThumb1'", YouTubeThumbnailView.class);
    target.mThumb2 = Utils.findOptionalViewAsType(source, R.id.feed_thumbnail_2, "field 'mThumb2'", YouTubeThumbnailView.class);
    target.mThumb3 = Utils.findOptionalViewAsType(source, R.id.feed_thumbnail_3, "field 'mThumb3'", YouTubeThumbnailView.class);
    target.mMoreContainer = source.findViewById(R.id.feed_more_container);
    target.mMoreNumber = Utils.findOptionalViewAsType(source, R.id.feed_more_number, "field 'mMoreNumber'", TextView.class);
    target.mImageVideo2Container = source.findViewById(R.id.feed_image_video_2_area);
    view = source.findViewById(R.id.feed_edit_caption);
    target.mCaptionView = Utils.castView(view, R.id.feed_edit_caption, "field 'mCaptionView'", EditText.class);
    if (view != null) {
      captionView = view;
      // Only afterTextChanged forwards to the target, so the target sees the full edited text once
      // per change.
      captionTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
          target.onCaptionEditChanged(editable);
        }
      };
      ((TextView) view).addTextChangedListener(captionTextWatcher);
    }
    target.mTagsSection = source.findViewById(R.id.feed_tags_section);
    target.mTagsTextView = Utils.findOptionalViewAsType(source, R.id.feed_tags, "field 'mTagsTextView'", TextView.class);
    view = source.findViewById(R.id.feed_tag_photo_right);
    target.mTagPhotoRight = view;
    if (view != null) {
      tagPhotoRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onTagPhotoRightClicked(clickedView);
        }
      });
    }
    // The delete button and both tag-photo buttons below get click listeners only; no field on the
    // target holds them, except mTagPhotoRight above.
    view = source.findViewById(R.id.feed_delete_photo);
    if (view != null) {
      deletePhotoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onDeletePhotoClicked();
        }
      });
    }
    view = source.findViewById(R.id.feed_tag_photo);
    if (view != null) {
      tagPhotoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onTagPhotoClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.feed_tag_photo_left);
    if (view != null) {
      tagPhotoLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onTagPhotoLeftClicked(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MultipleImageContainerView target = this.target;
    // Guards against a second unbind, which would otherwise find every listener field already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every target field set in the constructor, so the target stops holding views from the
    // source.
    target.mVideoPlayer = null;
    target.mImage = null;
    target.mImageContainer = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mVideo1Container = null;
    target.mVideo2Container = null;
    target.mVideo3Container = null;
    target.mThumb1 = null;
    target.mThumb2 = null;
    target.mThumb3 = null;
    target.mMoreContainer = null;
    target.mMoreNumber = null;
    target.mImageVideo2Container = null;
    target.mCaptionView = null;
    target.mTagsSection = null;
    target.mTagsTextView = null;
    target.mTagPhotoRight = null;

    // The null checks match the optional lookups: a view absent at bind time never received a
    // listener.
    if (feedImageView != null) {
      feedImageView.setOnClickListener(null);
      feedImageView = null;
    }
    if (imageContainerView != null) {
      imageContainerView.setOnClickListener(null);
      imageContainerView = null;
    }
    // The watcher must be removed before it is dropped, or the EditText would keep calling
    // onCaptionEditChanged on the target.
    if (captionView != null) {
      ((TextView) captionView).removeTextChangedListener(captionTextWatcher);
      captionTextWatcher = null;
      captionView = null;
    }
    if (tagPhotoRightView != null) {
      tagPhotoRightView.setOnClickListener(null);
      tagPhotoRightView = null;
    }
    if (deletePhotoView != null) {
      deletePhotoView.setOnClickListener(null);
      deletePhotoView = null;
    }
    if (tagPhotoView != null) {
      tagPhotoView.setOnClickListener(null);
      tagPhotoView = null;
    }
    if (tagPhotoLeftView != null) {
      tagPhotoLeftView.setOnClickListener(null);
      tagPhotoLeftView = null;
    }
  }
}
