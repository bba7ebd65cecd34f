/*
 * Lets the user choose event notification settings in one of two forms picked by newInstance:
 * three switches for managers and coaches, team members and parents, and officials, or a
 * single-choice list from a string array. newInstance writes its arguments into static fields, and
 * buildDialog reads them when the dialog is created, so newInstance must come before showing. The
 * switch form reports all three switch states through onOptionsChanged, and the list form reports
 * the chosen position through onOptionSelected.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;

public class NotificationOptionsDialog extends DialogFragment {

  // Shared state set by newInstance before the dialog is built
  private static boolean useSwitches;
  /**
   * Being static, these values are shared by every instance: the latest newInstance call decides
   * what any instance shows, and none of them is kept in the arguments or in saved state.
   */
  private static boolean notifyManagersCoaches = true;
  private static boolean notifyTeamMembersParents = true;
  private static boolean notifyOfficials = true;

  private NotificationOptionsListener listener;
  /**
   * Preselected position in the list form; newInstance sets 0 when memberNotifyOn is true and 1
   * otherwise, so false makes the second item of R.array.notify start checked.
   */
  private static int selectedOption;

  public static NotificationOptionsDialog newInstance(boolean memberNotifyOn,
                                                      boolean useSwitches,
                                                      boolean notifyManagersCoaches,
                                                      boolean notifyTeamMemebersParents,
                                                      boolean notifyOfficials) {
    if (memberNotifyOn) {
      selectedOption = 0;
    } else {
      selectedOption = 1;
    }

    NotificationOptionsDialog.notifyManagersCoaches = notifyManagersCoaches;
    NotificationOptionsDialog.notifyTeamMembersParents = notifyTeamMemebersParents;
    NotificationOptionsDialog.notifyOfficials = notifyOfficials;
    NotificationOptionsDialog.useSwitches = useSwitches;

    // The fragment carries no arguments; everything it shows comes from the static fields set just
    // above.
    return new NotificationOptionsDialog();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return buildDialog(savedInstanceState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  /**
   * Needs an attached activity, because it inflates the layout and reads resources through
   * getActivity; savedInstanceState is not used.
   */
  public MaterialDialog buildDialog(Bundle savedInstanceState) {

    if (useSwitches) {
      LayoutInflater inflater = getActivity().getLayoutInflater();
      MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

      View view = inflater.inflate(R.layout.dialog_event_notification_options,
                                   null);

      // Each switch starts from its matching static flag, so for example notifyOfficials false
      // leaves the officials switch off.
      SwitchCompat managersSwitch = (SwitchCompat) view.findViewById
                                                            (R.id.notify_managers_coaches);
      managersSwitch.setChecked(notifyManagersCoaches);

      SwitchCompat parentsSwitch = (SwitchCompat) view.findViewById
                                                           (R.id.notify_team_members_parents);
      parentsSwitch.setChecked(notifyTeamMembersParents);

      SwitchCompat officialsSwitch = (SwitchCompat) view.findViewById
                                                             (R.id.notify_officials);
      officialsSwitch.setChecked(notifyOfficials);

      // autoDismiss is off, so each button callback dismisses the dialog itself; cancel closes
      // without calling the listener.
      builder.title(getString(R.string.notifications))
             .customView(view, false)
             .positiveText(getString(R.string.choose))
             .negativeText(getString(R.string.cancel))
             .positiveColor(getResources().getColor(R.color.accent))
             .negativeColor(getResources().getColor(R.color.accent))
             .autoDismiss(false)
             .callback(new MaterialDialog.ButtonCallback() {
               @Override
               public void onPositive(MaterialDialog dialog) {
                 // The states are read from the dialog's view at press time, so the listener gets
                 // what the user left toggled, not the starting flags.
                 boolean managersSwitchResult = ((SwitchCompat) dialog.findViewById
                                                                               (R.id.notify_managers_coaches)).isChecked();
                 boolean parentsSwitchResult = ((SwitchCompat) dialog.findViewById
                                                                              (R.id.notify_team_members_parents)).isChecked();
                 boolean officialsSwitchResult = ((SwitchCompat) dialog.findViewById
                                                                                (R.id.notify_officials)).isChecked();

                 if (listener != null) {
                   listener.onOptionsChanged(managersSwitchResult, parentsSwitchResult, officialsSwitchResult);
                 }

                 dialog.dismiss();
               }

               @Override
               public void onNegative(MaterialDialog dialog) {
                 dialog.dismiss();
               }
             });

      return builder.build();
    } else {
      // The list form leaves autoDismiss at its default and sets no button callback, so closing is
      // left to the library.
      MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

      builder.title(getString(R.string.notifications))
             .items(R.array.notify)
             .itemsCallbackSingleChoice(selectedOption, new MaterialDialog.ListCallbackSingleChoice() {
               @Override
               public boolean onSelection(MaterialDialog dialog,
                                          View view,
                                          int i,
                                          CharSequence charSequence) {
                 // The listener gets position i within R.array.notify; the static selectedOption
                 // is left unchanged.
                 if (listener != null) { listener.onOptionSelected(i); }

                 return true;
               }
             })
             .positiveColor(getResources().getColor(R.color.accent))
             .negativeColor(getResources().getColor(R.color.accent))
             .negativeText(getString(R.string.cancel))
             .positiveText(getString(R.string.choose));

      return builder.build();
    }

  }

  public void setListener(NotificationOptionsListener listener) {
    this.listener = listener;
  }

  /**
   * Which method fires depends on the form: onOptionSelected comes only from the list,
   * onOptionsChanged only from the switches.
   */
  public interface NotificationOptionsListener {
    void onOptionSelected(int selectedOptionPosition);

    void onOptionsChanged(boolean managersCoaches,
                          boolean teamMembersParents,
                          boolean officials);
  }
}
