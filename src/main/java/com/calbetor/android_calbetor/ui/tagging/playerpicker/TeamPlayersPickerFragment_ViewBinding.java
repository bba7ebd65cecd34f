/*
 * Butter Knife binding for TeamPlayersPickerFragment. The constructor looks up the fragment's
 * views in the given root, stores them in the fragment's fields, and attaches debounced click
 * handlers that forward to the fragment's click methods. Required views make construction fail
 * when they are absent, while optional ones may stay null. unbind reverses all of this and must
 * not be called twice.
 */
package com.calbetor.android_calbetor.ui.tagging.playerpicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamPlayersPickerFragment_ViewBinding implements Unbinder {
  private TeamPlayersPickerFragment target;

  private View viewPickTeams;

  private View viewPickTeamsButton;

  private View viewContainer;

  public TeamPlayersPickerFragment_ViewBinding(final TeamPlayersPickerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView lookups throw when the id is missing from the layout; the optional lookups
    // and plain findViewById leave the field null instead.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mTeamNames = Utils.findOptionalViewAsType(source, R.id.team_names, "field 'mTeamNames'", TextView.class);
    target.mTeamImage = Utils.findOptionalViewAsType(source, R.id.team_image, "field 'mTeamImage'", ImageView.class);
    target.mTeamEmptyImage = Utils.findOptionalViewAsType(source, R.id.icon_empty_image, "field 'mTeamEmptyImage'", ImageView.class);
    target.mTeamPicker = source.findViewById(R.id.teams_card);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = source.findViewById(R.id.pick_teams);
    // Both pick-teams views are optional, so their listeners are attached only when the layout
    // contains them, and each view is kept so unbind can detach it.
    if (view != null) {
      viewPickTeams = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPickTeamsClicked();
        }
      });
    };
    view = source.findViewById(R.id.pick_teams_button);
    if (view != null) {
      viewPickTeamsButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPickTeamsButtonClicked();
        }
      });
    };
    // The container is required, so unbind can clear its listener without a null check.
    view = Utils.findRequiredView(source, R.id.container, "method 'onViewClicked'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamPlayersPickerFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mTeamNames = null;
    target.mTeamImage = null;
    target.mTeamEmptyImage = null;
    target.mTeamPicker = null;
    target.mTitle = null;

    if (viewPickTeams != null) {
      viewPickTeams.setOnClickListener(null);
      viewPickTeams = null;
    }
    if (viewPickTeamsButton != null) {
      viewPickTeamsButton.setOnClickListener(null);
      viewPickTeamsButton = null;
    }
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
