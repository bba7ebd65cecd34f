/*
 * Binds the title, loader, empty text, list and container of TeamSelectorFragment, and clears them
 * in unbind. Each view is found by id in the given root view and cast for the typed fields. The
 * fragment binds in onCreateView and sets the title and empty text right after, so the fields must
 * be filled before those calls.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamSelectorFragment_ViewBinding implements Unbinder {
  private TeamSelectorFragment target;

  public TeamSelectorFragment_ViewBinding(TeamSelectorFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws, so the team selector
    // layout must define all five ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.team_selector_title, "field 'mTitle'", TextView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.team_selector_loader, "field 'mLoader'");
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.team_selector_empty_text, "field 'mEmptyText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_selector_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.team_selector_container, "field 'mContainer'");
  }

  @Override
  public void unbind() {
    TeamSelectorFragment target = this.target;
    // unbind can run only once. After it the target is null and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy.
    target.mTitle = null;
    target.mLoader = null;
    target.mEmptyText = null;
    target.mRecyclerView = null;
    target.mContainer = null;
  }
}
