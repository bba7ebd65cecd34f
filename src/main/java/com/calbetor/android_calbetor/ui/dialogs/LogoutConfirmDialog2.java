/*
 * Asks the user to confirm logging out and reports the answer through a LogoutListener. Each
 * button calls its listener method, if a listener is set, before dismissing, and the text and
 * labels come from fixed string resources.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;

public class LogoutConfirmDialog2 extends DialogFragment {

  /**
   * Held only in memory, so after the fragment is recreated both callbacks are skipped until
   * setListener runs again.
   */
  private LogoutListener listener;

  public LogoutConfirmDialog2() {
  }

  public static LogoutConfirmDialog2 newInstance() {
    return new LogoutConfirmDialog2();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    View dialogLayout = inflater.inflate(R.layout.dialog_confirm_logout, null);

    TextView text = (TextView) dialogLayout.findViewById(R.id.confirm_logout_text);
    text.setText(getString(R.string.red_zone_dialog_message));

    // Tapping outside does not close the dialog, and only the two buttons reach the listener, so
    // closing it any other way calls neither onConfirm nor onCancel.
    builder.title(getString(R.string.red_zone_dialog_title))
           .customView(dialogLayout, false)
           .positiveText(getString(R.string.log_out))
           .negativeText(getString(R.string.cancel))
           .positiveColor(getResources().getColor(R.color.accent))
           .negativeColor(getResources().getColor(R.color.accent))
           .canceledOnTouchOutside(false)
           .callback(new MaterialDialog.ButtonCallback() {
             @Override
             public void onPositive(MaterialDialog dialog) {
               if (listener != null) {
                 listener.onConfirm();
               }

               dialog.dismiss();
             }

             @Override
             public void onNegative(MaterialDialog dialog) {
               // Cancelling is reported here too, so the caller can react to both outcomes.
               if (listener != null) {
                 listener.onCancel();
               }

               dialog.dismiss();
             }
           });

    return builder.build();
  }

  public void setListener(LogoutListener listener) {
    this.listener = listener;
  }

  public interface LogoutListener {
    void onConfirm();

    void onCancel();
  }
}
