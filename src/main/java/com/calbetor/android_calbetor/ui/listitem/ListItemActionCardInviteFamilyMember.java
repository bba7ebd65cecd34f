/*
 * Action card with a description and two buttons, each of which passes the task to
 * actionsListener. refresh is not overridden here, so this class fills no view from the task.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardInviteFamilyMember extends TaskListItem {

    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.negative_button)
    Button mNegativeButton;
    @BindView(R.id.positive_button)
    Button mPositiveButton;

    public ListItemActionCardInviteFamilyMember(Context context) {
        super(context);
    }

    public ListItemActionCardInviteFamilyMember(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * actionsListener is used unchecked and must be set before either button is tapped.
     */
    @OnClick(R.id.negative_button)
    void onNegativeClicked() {
        actionsListener.onNegative(task);
    }

    @OnClick(R.id.positive_button)
    void onPositiveClicked() {
        actionsListener.onPositive(task);
    }
}
