/*
 * Connects the fragment's annotated fields and handlers to the views of its inflated layout. It
 * looks up the image, caption and label views, then attaches a text watcher and four click
 * listeners. Each view is kept so that unbind can detach them again. The constructor must run
 * after the layout exists, as ButterKnife.bind in onViewCreated does. unbind undoes every step
 * exactly once and throws if it is called a second time.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.ResizeableImageView;

public class FullScreenTaggingMediaFragment_ViewBinding implements Unbinder {
  private FullScreenTaggingMediaFragment target;

  private View captionView;
  private TextWatcher captionViewTextWatcher;
  private View tagPhotoView;
  private View deletePhotoView;
  private View cancelButtonView;
  private View doneButtonView;

  public FullScreenTaggingMediaFragment_ViewBinding(final FullScreenTaggingMediaFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ResizeableImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_caption, "field 'mCaptionView' and method 'onCaptionEditChanged'");
    target.mCaptionView = Utils.castView(view, R.id.edit_caption, "field 'mCaptionView'", EditText.class);
    captionView = view;
    // Only the after-change callback forwards to the fragment, matching its AFTER_TEXT_CHANGED
    // binding; the other two callbacks are empty.
    captionViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onCaptionEditChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(captionViewTextWatcher);
    target.mLabelsContainer = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mLabelsContainer'", AutoLabelUI.class);
    view = Utils.findRequiredView(source, R.id.tag_photo, "method 'onTagPhotoClicked'");
    tagPhotoView = view;
    // A debounced listener ignores a second click delivered in the same main-thread pass, so a
    // double tap cannot start the tagging screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTagPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_photo, "method 'onDeletePhotoClicked'");
    deletePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeletePhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClicked'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail with the exception instead of clearing the
    // views again.
    FullScreenTaggingMediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mCaptionView = null;
    target.mLabelsContainer = null;

    ((TextView) captionView).removeTextChangedListener(captionViewTextWatcher);
    captionViewTextWatcher = null;
    captionView = null;
    // Clearing each listener means the buttons no longer hold references to the fragment.
    tagPhotoView.setOnClickListener(null);
    tagPhotoView = null;
    deletePhotoView.setOnClickListener(null);
    deletePhotoView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
