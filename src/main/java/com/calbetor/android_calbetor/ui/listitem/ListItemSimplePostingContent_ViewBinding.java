/*
 * Connects a ListItemSimplePostingContent to its inflated layout. It finds the headline and body
 * EditTexts and the four preview views, assigns them to the target's fields, and adds a
 * TextWatcher to each EditText that forwards afterTextChanged to the matching handler. The
 * watchers and the views they sit on are kept, so unbind can remove exactly those watchers. After
 * unbind, edits no longer reach the target and its view fields are null.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemSimplePostingContent_ViewBinding implements Unbinder {
  private ListItemSimplePostingContent target;

  private TextWatcher headlineWatcher;
  private View headlineView;
  private TextWatcher bodyWatcher;
  private View bodyView;

  public ListItemSimplePostingContent_ViewBinding(final ListItemSimplePostingContent target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // EditText. The message names both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.headline, "field 'mHeadline' and method 'onHeadlineTextChanged'");
    target.mHeadline = Utils.castView(view, R.id.headline, "field 'mHeadline'", EditText.class);
    headlineView = view;
    // Cast to TextView because addTextChangedListener is declared there. The same local is reused
    // for the body below.
    TextView textView_ = ((TextView)view);
    headlineWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback declared on
      // the target method; the other two callbacks do nothing.
      @Override
      public void afterTextChanged(Editable editable) {
        target.onHeadlineTextChanged(editable);
      }
    };
    textView_.addTextChangedListener(headlineWatcher);
    view = Utils.findRequiredView(source, R.id.body, "field 'mBody' and method 'onBodyTextChanged'");
    target.mBody = Utils.castView(view, R.id.body, "field 'mBody'", EditText.class);
    bodyView = view;
    textView_ = ((TextView)view);
    bodyWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onBodyTextChanged(editable);
      }
    };
    textView_.addTextChangedListener(bodyWatcher);
    // Kept as a plain View, since the target only changes its visibility.
    target.mWebPreviewContainer = Utils.findRequiredView(source, R.id.web_preview_container, "field 'mWebPreviewContainer'");
    target.mWebPreviewTitle = Utils.findRequiredViewAsType(source, R.id.web_preview_title, "field 'mWebPreviewTitle'", TextView.class);
    target.mWebPreviewDescription = Utils.findRequiredViewAsType(source, R.id.web_preview_description, "field 'mWebPreviewDescription'", TextView.class);
    target.mWebPreviewImage = Utils.findRequiredViewAsType(source, R.id.web_preview_image, "field 'mWebPreviewImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListItemSimplePostingContent target = this.target;
    // The stored target is cleared before anything else, so a repeated unbind throws instead of
    // removing watchers twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadline = null;
    target.mBody = null;
    target.mWebPreviewContainer = null;
    target.mWebPreviewTitle = null;
    target.mWebPreviewDescription = null;
    target.mWebPreviewImage = null;

    ((TextView) headlineView).removeTextChangedListener(headlineWatcher);
    headlineWatcher = null;
    headlineView = null;
    ((TextView) bodyView).removeTextChangedListener(bodyWatcher);
    bodyWatcher = null;
    bodyView = null;
  }
}
