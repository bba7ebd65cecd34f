package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.ui.adapter.ItemActionListener;
import com.calbetor.android_calbetor.ui.widget.SmoothCheckBox;

/**
 * Class to represent an invited teammate item
 */

public class ListItemTeammateInvited extends LinearLayout implements ItemActionListener<Rosterable, ListItemTeammateInvited>, SmoothCheckBox.CheckedChangeListener
{
    /**
     * Mirrors the checkbox state. It is set both by bindItemState and by user toggles.
     */
    private boolean checked;
    private Rosterable rosterable;
    private SelectionListener listener;

    @BindView(R.id.list_teammate_invited_name)
    TextView mPlayerNameTextView;
    @BindView(R.id.list_teammate_invited_email)
    TextView mEmailTextView;
    @BindView(R.id.list_teammate_invited_status)
    TextView mStatusTextView;
    @BindView(R.id.list_teammate_invited_checkbox)
    SmoothCheckBox mCheckBox;

    public ListItemTeammateInvited(Context context)
    {
        super(context);
    }

    public ListItemTeammateInvited(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ListItemTeammateInvited(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public ListItemTeammateInvited(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * First and last names are joined by a space; a null part shows as "null", e.g. "Ana null".
     * Checkbox changes are reported only after this call attaches the listener.
     */
    @Override
    public void onItemClicked(Rosterable invitable, ListItemTeammateInvited invitationView)
    {
        // Set name
        mPlayerNameTextView.setText(invitable.getFirstName() + " " + invitable.getLastName());

        // Set email
        mEmailTextView.setText(invitable.getEmail());

        // Set checked change listener
        mCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * The checked flag is stored even when the views are not bound. The views change only for SENT
     * or NOT_SENT, so a null status leaves them as they were.
     */
    public void bindItemState(InvitationStatus status, boolean checked)
    {
        this.checked = checked;

        if (mStatusTextView != null)
        {
            // A sent invite hides the checkbox but still carries the checked value.
            if (status == InvitationStatus.SENT)
            {
                mStatusTextView.setTextColor(ContextCompat.getColor(SipApplication.getAppContext(), R.color.success_default));
                mStatusTextView.setText(getResources().getString(R.string.status_invitation_sent));
                mCheckBox.setVisibility(GONE);
            	mCheckBox.setChecked(checked);
            }

            // NOT_SENT shows the checkbox so the invite can be selected.
            if (status == InvitationStatus.NOT_SENT)
            {
                mStatusTextView.setTextColor(ContextCompat.getColor(SipApplication.getAppContext(), R.color.warning_default));
                mStatusTextView.setText(getResources().getString(R.string.status_invitation_not_sent));
                mCheckBox.setVisibility(VISIBLE);
			    mCheckBox.setChecked(checked);
            }
        }
    }

    @Override
    public void onItemLongClicked(Rosterable invitable, ListItemTeammateInvited invitationView)
    {

    }

    @Override
    public void onItemClicked(Rosterable invitable)
    {

    }

    /**
     * Keeps the stored flag in step with user toggles and reports the stored rosterable, which is
     * null if onItemLongClicked has not been called.
     */
    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked)
    {
        checked = isChecked;
        if (listener != null)
        {
            listener.onSelectionChanged(rosterable, isChecked);
        }
    }

    /**
     * Allow the parent to set an invitable item to this view
     *
     * @param rosterable Invitable that is to contain the data
     */

    @Override
    public void onItemLongClicked(Rosterable rosterable)
    {
        this.rosterable = rosterable;
    }

    /**
     * Add a callback so that the parent knows if the item has been selected
     *
     * @param listener SelectionListener to attach to the view
     */

    public void setCallback(SelectionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Retrieve the player name from this view
     *
     * @return Player name
     */

    public String getPlayerName()
    {
        // Returns the name that bindNameAndEmail displayed. The views must be bound before this is
        // called.
        return mPlayerNameTextView.getText().toString();
    }

    /* Interface and constants */

    public enum InvitationStatus
    {
        SENT, NOT_SENT
    }

    public interface SelectionListener
    {
        /**
         * Called on every checkbox change once bindNameAndEmail has attached the listener.
         */
        void onSelectionChanged(Rosterable rosterable, boolean selected);
    }
}
