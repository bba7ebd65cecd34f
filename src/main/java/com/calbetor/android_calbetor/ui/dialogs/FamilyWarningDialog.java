/*
 * Shows a family-accounts legal notice whose title and button labels are string feature flags
 * bound into the annotated fields. The body comes from a string resource rendered as HTML with
 * tappable links. Accept and cancel are each tracked through the domain manager. Accept then calls
 * FamilyWarningListener.onAccept, while cancel only closes the dialog. The binding has to happen
 * before the builder reads the flag fields.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.common.swrve.annotation.StringFlag;

public class FamilyWarningDialog extends DialogFragment {

    private FamilyWarningListener listener;
    /**
     * Each field is filled by bindViews from its flag key, with the named string resource as the
     * fallback.
     */
    @StringFlag(key = "Family_Warning_Headline.text", defaultTextRes = R.string.family_accounts_legal_title, namespace = "family_accounts")
    String title;
    @StringFlag(key = "Family_Warning_Accept.text", defaultTextRes = R.string.ok, namespace = "family_accounts")
    String acceptLabel;
    @StringFlag(key = "Family_Warning_Reject.text", defaultTextRes = R.string.cancel, namespace = "family_accounts")
    String rejectLabel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }

    public interface FamilyWarningListener {
        void onAccept();
    }

    public static FamilyWarningDialog newInstance() {
        return new FamilyWarningDialog();
    }

    public MaterialDialog buildDialog(@SuppressWarnings("UnusedParameters") Bundle savedInstanceState) {
        // This has to run first because the builder reads title, acceptLabel and rejectLabel right
        // after it; before binding they are null.
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, null);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The plain content set here is replaced below with the HTML version of the same resource.
        builder.title(title)
                .content(R.string.family_accounts_legal_desc)
                .positiveColor(ContextCompat.getColor(this.getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(this.getContext(), R.color.accent))
                .negativeText(rejectLabel)
                .positiveText(acceptLabel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        // The accept press is tracked whether or not a listener is set.
                        SipApplication.getInstance().getDomainManager().trackInviteFamily("accept", "PrivacyPolicy", null);
                        // The listener is not kept when the fragment is recreated, so it may be null.
                        if (listener != null) {
                            listener.onAccept();
                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                // Cancel is tracked, then the dialog closes without notifying the listener.
                SipApplication.getInstance().getDomainManager().trackInviteFamily("cancel", "PrivacyPolicy", null);
                dialog.dismiss();
            }
        });

        MaterialDialog dialog = builder.build();
        // The content view exists only once the dialog is built, so the HTML and link handling are
        // applied after build().
        TextView textView = dialog.getContentView();
        textView.setClickable(true);
        // LinkMovementMethod makes links in the text respond to taps; without it they render but
        // do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String text = getString(R.string.family_accounts_legal_desc);
        // Html.fromHtml turns the markup in the resource into styled text with link spans.
        textView.setText(Html.fromHtml(text));

        return dialog;
    }

    public void setListener(FamilyWarningListener listener) {
        this.listener = listener;
    }

}
