/*
 * Looks up each view of an EventCreationFragment by resource id inside a source view and stores it
 * in the matching fragment field. It also hooks the private-practice checkbox and hint to fragment
 * callbacks. The constructor does all of the binding at once. unbind reverses it by nulling every
 * field and removing both listeners, and it may run only once per binding object.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.common.ui.ProgressButton;

public class EventCreationFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private EventCreationFragment target;

  /**
   * Kept only so unbind can remove the checked-change listener from this view.
   */
  private View viewPrivateCheckbox;

  /**
   * The hint view has no fragment field, so this reference is the only way unbind can detach its
   * click listener.
   */
  private View viewPrivateHint;

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, stops construction with
   * an exception whose text carries the quoted field or method description.
   */
  public EventCreationFragment_ViewBinding(final EventCreationFragment target, View source) {
    this.target = target;

    View view;
    target.mOpponentSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_oponent_selecttextview, "field 'mOpponentSelectionTextView'", SelectionTextView.class);
    target.mEventTypeSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_eventtype_selecttextview, "field 'mEventTypeSelectionTextView'", SelectionTextView.class);
    target.mDurationSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_duration_selecttextview, "field 'mDurationSelectionTextView'", SelectionTextView.class);
    target.mEventRepeatSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_evenrepeat_selecttextview, "field 'mEventRepeatSelectionTextView'", SelectionTextView.class);
    target.mHomeAwaySelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_homeaway_selecttextview, "field 'mHomeAwaySelectionTextView'", SelectionTextView.class);
    target.mNotificationSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_notification_selecttextview, "field 'mNotificationSelectionTextView'", SelectionTextView.class);
    target.mLocationSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_location_selecttextview, "field 'mLocationSelectionTextView'", SelectionTextView.class);
    target.mStartTimeSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_starttime_selecttextview, "field 'mStartTimeSelectionTextView'", SelectionTextView.class);
    target.mTeamSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_team_selecttextview, "field 'mTeamSelectionTextView'", SelectionTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Fields bound with findRequiredView keep the plain View type, so no class check is made for
    // them.
    target.mRootView = Utils.findRequiredView(source, R.id.container, "field 'mRootView'");
    target.mDataContainer = Utils.findRequiredView(source, R.id.data_container, "field 'mDataContainer'");
    target.mEventTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mEventTitle'", EditText.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'mNotes'", EditText.class);
    target.mTitleContainer = Utils.findRequiredView(source, R.id.event_creation_title_container, "field 'mTitleContainer'");
    target.mOponentContainer = Utils.findRequiredView(source, R.id.event_creation_opponent_container, "field 'mOponentContainer'");
    target.mHomeAwayContainer = Utils.findRequiredView(source, R.id.event_creation_homeaway_container, "field 'mHomeAwayContainer'");
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", ProgressButton.class);
    target.mOpponentEditText = Utils.findRequiredViewAsType(source, R.id.opponent, "field 'mOpponentEditText'", EditText.class);
    target.mEventRepeatDivider = Utils.findRequiredView(source, R.id.event_creation_evenrepeat_divider, "field 'mEventRepeatDivider'");
    target.mPrivateContainer = Utils.findRequiredView(source, R.id.event_creation_private_container, "field 'mPrivateContainer'");
    // One lookup serves both the field and the listener, so the description names both for the
    // error text.
    view = Utils.findRequiredView(source, R.id.event_creation_private_checkbox, "field 'mPrivateCheckbox' and method 'onPrivatePracticeChecked'");
    // castView checks that the already-found view is a CheckBox before it is stored.
    target.mPrivateCheckbox = Utils.castView(view, R.id.event_creation_private_checkbox, "field 'mPrivateCheckbox'", CheckBox.class);
    viewPrivateCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPrivatePracticeChecked(p0, p1);
      }
    });
    target.mPrivateTextView = Utils.findRequiredViewAsType(source, R.id.event_creation_private_label, "field 'mPrivateTextView'", TextView.class);
    // The hint has only a method binding, so no field is assigned from this lookup.
    view = Utils.findRequiredView(source, R.id.event_creation_private_practice_hint, "method 'onPrivateHintClicked'");
    viewPrivateHint = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap triggers onPrivateHintClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateHintClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is nulled. The clears below still have
    // the fragment, while a second unbind call sees null and throws.
    EventCreationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from pointing at views after unbinding.
    target.mOpponentSelectionTextView = null;
    target.mEventTypeSelectionTextView = null;
    target.mDurationSelectionTextView = null;
    target.mEventRepeatSelectionTextView = null;
    target.mHomeAwaySelectionTextView = null;
    target.mNotificationSelectionTextView = null;
    target.mLocationSelectionTextView = null;
    target.mStartTimeSelectionTextView = null;
    target.mTeamSelectionTextView = null;
    target.mToolBar = null;
    target.mRootView = null;
    target.mDataContainer = null;
    target.mEventTitle = null;
    target.mNotes = null;
    target.mTitleContainer = null;
    target.mOponentContainer = null;
    target.mHomeAwayContainer = null;
    target.mToolbarTitle = null;
    target.mSaveButton = null;
    target.mOpponentEditText = null;
    target.mEventRepeatDivider = null;
    target.mPrivateContainer = null;
    target.mPrivateCheckbox = null;
    target.mPrivateTextView = null;

    ((CompoundButton) viewPrivateCheckbox).setOnCheckedChangeListener(null);
    viewPrivateCheckbox = null;
    viewPrivateHint.setOnClickListener(null);
    viewPrivateHint = null;
  }
}
