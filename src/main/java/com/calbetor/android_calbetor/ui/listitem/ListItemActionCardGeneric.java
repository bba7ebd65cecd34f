/*
 * Action card that shows the title, description and button labels of a TaskGeneric. Both buttons
 * pass the task to actionsListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.TaskGeneric;

public class ListItemActionCardGeneric extends TaskListItem {

    @BindView(R.id.action_card_title)
    TextView mTitle;
    @BindView(R.id.action_card_description)
    TextView mDescription;
    @BindView(R.id.negative_button)
    Button mNegativeButton;
    @BindView(R.id.positive_button)
    Button mPositiveButton;

    public ListItemActionCardGeneric(Context context) {
        super(context);
    }

    public ListItemActionCardGeneric(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void refresh() {
        // A task of any other type, or null, leaves every text as it was, so the fields are filled
        // only for a TaskGeneric.
        if (task != null && task instanceof TaskGeneric) {
            // The cast is needed because title, description and the button texts are read from the
            // TaskGeneric type.
            final TaskGeneric taskGeneric = (TaskGeneric) task;
            mTitle.setText(taskGeneric.getTitle());
            mDescription.setText(taskGeneric.getDescription());
            mNegativeButton.setText(taskGeneric.getNegativeText());
            mPositiveButton.setText(taskGeneric.getPositiveText());
        }
    }

    /**
     * The listener receives the task as the base type, not cast.
     */
    @OnClick(R.id.negative_button)
    void onNegativeClicked() {
        actionsListener.onNegative(task);
    }

    /**
     * actionsListener is used unchecked and must be set before a tap.
     */
    @OnClick(R.id.positive_button)
    void onPositiveClicked() {
        actionsListener.onPositive(task);
    }
}
