/*
 * Shows a roster player with a name and a checkbox for picking players. bind stores the player and
 * the checked state, then redraws both. A tap on either the row or the checkbox reports the same
 * player to the listener, which must be set through setmActionsListener before any tap.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;

public class ListItemEditSnack extends RelativeLayout {

  public interface OnPlayerSelectListener {

    void onPlayerSelected(RosterPlayer player);
  }

  @BindView(R.id.name)
  TextView mName;

  @BindView(R.id.checkbox)
  CheckBox mCheckBox;

  private boolean checked;

  private OnPlayerSelectListener actionsListener;

  private RosterPlayer player;

  public ListItemEditSnack(Context context) {
    super(context);
  }

  public ListItemEditSnack(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void bind(RosterPlayer player, boolean checked) {
    this.player = player;
    this.checked = checked;
    updateViews();
  }

  private void updateViews() {
    // Drawing is skipped until the views are bound and a player is given. A later bind draws them.
    if (mName != null && player != null) {
      mName.setText(player.getName());
      mCheckBox.setChecked(checked);
    }
  }

  public void setmActionsListener(OnPlayerSelectListener actionsListener) {
    this.actionsListener = actionsListener;
  }

  /**
   * The row and the checkbox both call the listener with the same player, so the listener cannot
   * tell which one was tapped.
   */
  @OnClick(R.id.container)
  void onItemSelected() {
    actionsListener.onPlayerSelected(player);
  }

  @OnClick(R.id.checkbox)
  void onCheckboxClicked() {
    actionsListener.onPlayerSelected(player);
  }
}
