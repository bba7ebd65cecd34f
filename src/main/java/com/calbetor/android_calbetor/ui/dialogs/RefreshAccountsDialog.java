/*
 * Asks for a password to refresh accounts and hands it to a RefreshListener. The send button does
 * nothing unless a listener is set. With one, an empty field shows an inline error and keeps the
 * dialog open; otherwise the password is passed on, the keyboard is hidden and the dialog is
 * dismissed. Cancel hides the keyboard and dismisses without notifying anyone.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.KeyboardUtils;

public class RefreshAccountsDialog extends DialogFragment {

  /**
   * Held only in memory, so after recreation it is null until setListener runs again.
   */
  private RefreshListener listener;

  public static RefreshAccountsDialog newInstance() {
    return new RefreshAccountsDialog();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    View view = inflater.inflate(R.layout.dialog_refresh_accounts, null);

    builder.title(getString(R.string.refresh_accounts))
           .customView(view, false)
           .positiveText(getString(R.string.send))
           .negativeText(getString(R.string.cancel))
           .positiveColor(getResources().getColor(R.color.accent))
           .negativeColor(getResources().getColor(R.color.accent))
           .autoDismiss(false)
           .callback(new MaterialDialog.ButtonCallback() {
             @Override
             public void onPositive(MaterialDialog dialog) {
               // Without a listener, pressing send neither validates nor closes, since autoDismiss
               // is off.
               if (listener != null) {
                 String result = ((EditText) dialog.findViewById(R.id.password)).getText().toString();

                 if (result.isEmpty()) {
                   ((EditText) dialog.findViewById(R.id.password))
                       .setError(getString(R.string.error_empty_album_name));
                   // Returning here skips dismiss, so the dialog stays open for the user to type a
                   // password.
                   return;
                 }

                 // This runs only when a password was entered, so onRefresh never receives an
                 // empty string.
                 listener.onRefresh(result);

                 KeyboardUtils.hideKeyboard(getActivity(), dialog.findViewById(R.id.password));
                 dialog.dismiss();
               }
             }

             @Override
             public void onNegative(MaterialDialog dialog) {
               // The password field's window token tells the input manager which window's soft
               // keyboard to close; the null check covers getSystemService returning no manager.
               InputMethodManager imm = (InputMethodManager) getActivity()
                                                                 .getSystemService
                                                                         (Context
                                                                                  .INPUT_METHOD_SERVICE);

               if (imm != null) {
                 imm.hideSoftInputFromWindow(dialog.findViewById(R.id
                                                                   .password)
                                                   .getWindowToken(), 0);
               }

               dialog.dismiss();
             }
           });

    return builder.build();
  }

  public void setListener(RefreshListener listener) {
    this.listener = listener;
  }

  public interface RefreshListener {
    void onRefresh(String password);
  }
}
