/*
 * Action card that shows the task's name as a team name; both buttons pass the task to
 * actionsListener. The description and button views are bound, but this class does not fill them.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardStore extends TaskListItem {

    @BindView(R.id.team_name)
    TextView mTeamName;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.negative_button)
    Button mNegativeButton;
    @BindView(R.id.positive_button)
    Button mPositiveButton;

    public ListItemActionCardStore(Context context) {
        super(context);
    }

    public ListItemActionCardStore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void refresh() {
        // A null mTeamName means the views are not bound yet, so refresh returns without doing
        // anything.
        if (task != null && mTeamName != null) {
            mTeamName.setText(task.getName());
        }
    }

    /**
     * actionsListener is called unchecked and must be set before a tap.
     */
    @OnClick(R.id.negative_button)
    void onNegativeClicked() {
        actionsListener.onNegative(task);
    }

    /**
     * The positive button passes the same task, so the listener tells the two answers apart only
     * by which method it receives.
     */
    @OnClick(R.id.positive_button)
    void onPositiveClicked() {
        actionsListener.onPositive(task);
    }
}
