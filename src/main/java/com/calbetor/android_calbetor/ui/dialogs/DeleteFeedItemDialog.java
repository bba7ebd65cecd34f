/*
 * Shows a confirmation dialog for removing or hiding a feed item, with a checkbox whose state, on
 * confirm, sets one of two warning flags in the injected preferences. newInstance stores a
 * DeleteOption in the fragment arguments. onCreate reads it back and injects the preferences, and
 * onCreateDialog takes the title, message and button labels from the option's resource ids.
 * Confirming calls the listener first and only then records the checkbox choice, so both the
 * option and the preferences must be in place before the dialog is built.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;

import javax.inject.Inject;

public class DeleteFeedItemDialog extends DialogFragment {

  /**
   * Read from the arguments in onCreate; onCreateDialog uses it without a null check, so the
   * fragment must be created through newInstance.
   */
  private DeleteOption option;

  @Inject FeedItemWarningPreferences feedActions;

  /**
   * Kept only in memory, not in the arguments, so a recreated fragment has none until setListener
   * runs again; the null checks then skip the callback.
   */
  private DeleteConfirmListener     listener;

  public static DeleteFeedItemDialog newInstance(DeleteOption removeOption) {
    DeleteFeedItemDialog fragment = new DeleteFeedItemDialog();

    Bundle args = new Bundle();
    // The enum is Serializable, so the constant survives in the arguments when the system
    // recreates the fragment.
    args.putSerializable("option", removeOption);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      option = (DeleteOption) getArguments().getSerializable("option");
    }

    // Fills feedActions here because onCreate runs before onCreateDialog, whose button callback
    // needs the preferences.
    SipApplication.getInstance().createComponent().inject(this);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = getActivity().getLayoutInflater();

    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    View dialogLayout = inflater.inflate(R.layout.dialog_confirm_delete_feed_item, null);

    final CheckBox checkBox = (CheckBox) ButterKnife.findById(
        dialogLayout, R.id.confirm_delete_feed_checkbox);

    TextView text = (TextView) ButterKnife.findById(
        dialogLayout, R.id.confirm_delete_feed_message);
    text.setText(option.getMessageRes());

    // With cancelable and autoDismiss both off, the dialog closes only through the dismiss calls
    // in the two button callbacks.
    builder.title(option.getTitleRes())
           .customView(dialogLayout, false)
           .positiveText(option.getPositiveLabelRes())
           .negativeText(option.getNegativeLabelRes())
           .positiveColor(getResources().getColor(R.color.accent))
           .cancelable(false)
           .autoDismiss(false)
           .callback(new MaterialDialog.ButtonCallback() {
             @Override
             public void onPositive(MaterialDialog dialog) {
               if (listener != null) {
                 listener.onConfirm();
               }

               // Remember the "don't show again" choice for this kind of action
               if (checkBox.isChecked()) {
                 // HIDE, the only other constant, falls to the else branch and sets the hide
                 // warning flag instead.
                 if (option == DeleteOption.REMOVE) {
                   feedActions.setNotShowDeleteFeedItemWarning(true);
                 } else {
                   feedActions.setNotShowHideFeedItemWarning(true);
                 }
               }

               dialog.dismiss();
             }

             @Override
             public void onNegative(MaterialDialog dialog) {
               dialog.dismiss();
             }
           });

    return builder.build();
  }

  public void setListener(DeleteConfirmListener listener) {
    this.listener = listener;
  }

  public interface DeleteConfirmListener {
    void onConfirm();
  }

  /**
   * Each constant bundles the four string resource ids the dialog needs; REMOVE and HIDE differ in
   * title, message and positive label but share the cancel label.
   */
  public enum DeleteOption {
    REMOVE(R.string.delete_post,
           R.string.delete_post_confirm,
           R.string.delete,
           R.string.cancel),
    HIDE(R.string.hide_post,
         R.string.confirm_hide_message,
         R.string.hide,
         R.string.cancel);

    private int titleRes;
    private int messageRes;
    private int positiveLabelRes;
    private int negativeLabelRes;

    DeleteOption(int titleRes, int messageRes, int positiveLabelRes, int negativeLabelRes) {
      this.titleRes = titleRes;
      this.messageRes = messageRes;
      this.positiveLabelRes = positiveLabelRes;
      this.negativeLabelRes = negativeLabelRes;
    }

    public int getTitleRes() {
      return titleRes;
    }

    public int getMessageRes() {
      return messageRes;
    }

    public int getPositiveLabelRes() {
      return positiveLabelRes;
    }

    public int getNegativeLabelRes() {
      return negativeLabelRes;
    }
  }
}
