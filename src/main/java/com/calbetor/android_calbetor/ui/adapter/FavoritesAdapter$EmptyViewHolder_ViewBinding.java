/*
 * Connects the empty-state holder's two TextView fields to the views with ids empty_title and
 * empty_msg inside the source view, and clears both fields on unbind. A second unbind finds the
 * target already null and throws, so each binding can be released only once.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class FavoritesAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.EmptyViewHolder target;

  public FavoritesAdapter$EmptyViewHolder_ViewBinding(FavoritesAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'mEmptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritesAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTitle = null;
    target.mEmptyMessage = null;
  }
}
