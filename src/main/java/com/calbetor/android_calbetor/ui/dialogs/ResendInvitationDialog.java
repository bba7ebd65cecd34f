/*
 * Shows the invite's stored address in an editable field and, when invite is pressed, validates
 * the edited text before passing it on with the stored name. newInstance copies the two strings
 * into the fragment arguments, and onCreateDialog reads them back. The positive callback checks
 * for empty text and then for email format, showing an inline error and leaving the dialog open on
 * either failure. Cancel only hides the keyboard and closes.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.KeyboardUtils;

/**
 * Lets the user edit an invite's email address before resending. The invitation's name and
 * address are kept in the fragment arguments set by newInstance.
 */
public class ResendInvitationDialog extends DialogFragment {

  /**
   * Held only in memory, so a recreated fragment ignores presses on invite until setListener runs
   * again.
   */
  private ResendListener    listener;

  public static ResendInvitationDialog newInstance(TeamMemberInvite invite) {
    ResendInvitationDialog fragment = new ResendInvitationDialog();
    Bundle args = new Bundle();
    // The value stored under "name" is the invite id, which onResend later receives as its first
    // argument.
    args.putString("name", invite.getInviteId());
    args.putString("address", invite.getAddress());
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // getArguments must be non-null here, which holds when the fragment comes from newInstance.
    final String inviteName = getArguments().getString("name");
    final String inviteAddress = getArguments().getString("address");
    LayoutInflater inflater = getActivity().getLayoutInflater();
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    View view = inflater.inflate(R.layout.dialog_resend_invitation, null);

    EditText emailText = (EditText) view.findViewById(R.id.email);
    // The field starts with the stored address, so pressing invite without editing resends to it
    // if it passes the checks below.
    emailText.setText(inviteAddress);

    builder.title(getString(R.string.fa_invite_status_resend))
           .customView(view, false)
           .positiveText(getString(R.string.invite))
           .negativeText(getString(R.string.cancel))
           .positiveColor(getResources().getColor(R.color.accent))
           .negativeColor(getResources().getColor(R.color.accent))
           .autoDismiss(false)
           .callback(new MaterialDialog.ButtonCallback() {
             @Override
             public void onPositive(MaterialDialog dialog) {
               // With no listener set, invite neither validates nor closes the dialog.
               if (listener != null) {
                 String resultEmail = ((EditText) dialog.findViewById(R.id.email)).getText().toString();

                 if (resultEmail.isEmpty()) {
                   ((EditText) dialog.findViewById(R.id.email))
                       .setError(getString(R.string.error_empty_email));
                 } else if (!Patterns.EMAIL_ADDRESS.matcher(resultEmail).matches()) {
                   ((EditText) dialog.findViewById(R.id.email))
                       .setError(getString(R.string.error_invalid_email));
                 } else {
                   KeyboardUtils.hideKeyboard(getActivity(), dialog.findViewById(R.id.email));

                   // The name comes from the arguments; only the email address is taken
                   // from the input.
                   listener.onResend(inviteName, resultEmail);
                   dialog.dismiss();
                 }
               }
             }

             @Override
             public void onNegative(MaterialDialog dialog) {
               InputMethodManager imm = (InputMethodManager) getActivity()
                                                                 .getSystemService
                                                                         (Context
                                                                                  .INPUT_METHOD_SERVICE);

               // Uses the email field's window token to close the soft keyboard; the null check
               // covers a missing input manager.
               if (imm != null) {
                 imm.hideSoftInputFromWindow(dialog.findViewById(R.id.email)
                                                   .getWindowToken(), 0);
               }

               dialog.dismiss();
             }
           });

    return builder.build();
  }

  public void setListener(ResendListener listener) {
    this.listener = listener;
  }

  public interface ResendListener {
    /**
     * firstName receives the invite's name from the arguments, and email receives the validated input.
     */
    void onResend(String firstName, String email);
  }
}
