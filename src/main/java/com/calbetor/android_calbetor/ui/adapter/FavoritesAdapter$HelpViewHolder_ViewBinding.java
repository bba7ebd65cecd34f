/*
 * Connects the help footer holder to its layout. It fills the logout and create-team fields and
 * attaches debounced click listeners that pass taps on logout, create team and get help to the
 * holder's matching methods. The three clicked views are kept in fields so that unbind can detach
 * their listeners after it clears the holder's fields and its own target reference.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class FavoritesAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.HelpViewHolder target;

  private View logoutView;

  private View createTeamView;

  private View getHelpView;

  public FavoritesAdapter$HelpViewHolder_ViewBinding(final FavoritesAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the click listener; the TextView
    // cast applies only to the field.
    view = Utils.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'onLogoutClicked'");
    target.mLogout = Utils.castView(view, R.id.logout, "field 'mLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorites_helper_create_team, "field 'mCreateTeamButton' and method 'onCreateTeamClicked'");
    target.mCreateTeamButton = view;
    createTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreateTeamClicked();
      }
    });
    // Get help has a click listener but no field on the holder, so only this binding keeps a
    // reference to the view.
    view = Utils.findRequiredView(source, R.id.get_help_button, "method 'onGetHelpClicked'");
    getHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesAdapter.HelpViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogout = null;
    target.mCreateTeamButton = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    createTeamView.setOnClickListener(null);
    createTeamView = null;
    getHelpView.setOnClickListener(null);
    getHelpView = null;
  }
}
