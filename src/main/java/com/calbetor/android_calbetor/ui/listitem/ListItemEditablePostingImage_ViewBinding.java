/*
 * Connects a ListItemEditablePostingImage to the views of its layout. The constructor looks up
 * each view by id, stores it in the target's fields, and attaches click listeners and a caption
 * text watcher that call the target's handler methods. unbind reverses this by nulling the
 * target's fields and detaching the listeners. It can run once; a second call throws
 * IllegalStateException. The binding keeps its own references to the views that carry listeners,
 * so unbind can detach them after the target's fields are cleared.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemEditablePostingImage_ViewBinding implements Unbinder {
  private ListItemEditablePostingImage target;

  /**
   * Set only when the layout has an image view; otherwise it stays null, which unbind checks.
   */
  private View imageView;
  private TextWatcher captionWatcher;
  private View captionView;
  private View deleteView;
  private View tagView;

  public ListItemEditablePostingImage_ViewBinding(final ListItemEditablePostingImage target,
      View source) {
    this.target = target;

    View view;
    // A plain lookup, not a required one, because the image view is optional; a missing view
    // leaves mImage null and attaches no click listener.
    view = source.findViewById(R.id.image);
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    if (view != null) {
      imageView = view;
      // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
      // tap reaches the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onImageClicked();
        }
      });
    }
    // A required lookup: a layout without edit_caption makes the constructor throw, with the
    // handler method named in the message.
    view = Utils.findRequiredView(source, R.id.edit_caption, "method 'onCaptionEditChanged'");
    target.mCaptionView = Utils.castView(view, R.id.edit_caption, "field 'mCaptionView'", EditText.class);
    captionView = view;
    // Only afterTextChanged forwards anything, so the target sees the finished text of each edit
    // and not the before or during callbacks.
    captionWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCaptionEditChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(captionWatcher);
    // Both tag views are required here, which is why updateViews uses them without null checks.
    target.mTagsSection = Utils.findRequiredView(source, R.id.tags_section, "field 'mTagsSection'");
    target.mTagsTextView = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTagsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_photo, "method 'onDeletePhotoClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_photo, "method 'onTagPhotoClicked'");
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemEditablePostingImage target = this.target;
    // The target reference also serves as the bound flag, so a second unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mCaptionView = null;
    target.mTagsSection = null;
    target.mTagsTextView = null;

    if (imageView != null) {
      imageView.setOnClickListener(null);
      imageView = null;
    }
    ((TextView) captionView).removeTextChangedListener(captionWatcher);
    captionWatcher = null;
    captionView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    tagView.setOnClickListener(null);
    tagView = null;
  }
}
