/*
 * Lists the family-account invitations just sent as bullet lines and offers two buttons: OK calls
 * InvitesSentListener.onDone and the other calls onInviteMore. The recipients travel in the
 * arguments as a parcelable list, so they are still there after recreation. The listener is held
 * only in memory, and both callbacks call it without a null check, so setListener has to run
 * before a button is pressed.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.FaRecipient;

import java.util.ArrayList;
import java.util.List;

public class InvitesSentDialog extends DialogFragment {

    /**
     * Both button callbacks call this directly.
     */
    private InvitesSentListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }

    public interface InvitesSentListener {
        void onDone();

        void onInviteMore();
    }

    /**
     * The caller's list must really be an ArrayList; any other List type makes the cast throw
     * ClassCastException.
     */
    public static InvitesSentDialog newInstance(List<FaRecipient> sentInvites) {
        InvitesSentDialog dialog = new InvitesSentDialog();
        Bundle args = new Bundle();
        ArrayList<FaRecipient> invites = (ArrayList<FaRecipient>) sentInvites;
        args.putParcelableArrayList("invites", invites);
        dialog.setArguments(args);
        return dialog;
    }

    public MaterialDialog buildDialog(@SuppressWarnings("UnusedParameters") Bundle savedInstanceState) {
        // Runs the feature-flag binder on this fragment before the view is built.
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, null);

        // A missing key gives null; the empty list then leaves the text view empty.
        List<FaRecipient> sentInvites = getArguments().getParcelableArrayList("invites");
        if (sentInvites == null) {
            sentInvites = new ArrayList<>();
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_fa_invites_sent, null);
        TextView invitesTextView = (TextView) view.findViewById(R.id.invited_users);
        String invites = "";
        // Each recipient becomes one line. For example, first name "A" and last name "B" give "• A
        // B\n", so the text keeps a trailing newline.
        for (FaRecipient recipient : sentInvites) {
            invites += "\u2022 " + recipient.getFirstName() + " " + recipient.getLastName() + "\n";
        }

        invitesTextView.setText(invites);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // autoDismiss is left at its default, so both buttons close the dialog after their
        // callback.
        builder.title(getString(R.string.family_accounts_invitations_sent_title))
                .customView(view, false)
                .positiveColor(ContextCompat.getColor(this.getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(this.getContext(), R.color.accent))
                .negativeText(getString(R.string.family_accounts_invite_more))
                .positiveText(getString(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        listener.onDone();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                listener.onInviteMore();
            }
        });

        return builder.build();
    }

    public void setListener(InvitesSentListener listener) {
        this.listener = listener;
    }
}
