/*
 * Action card that shows the task's name and question and two answer buttons labelled from the
 * task. Each button passes the task to actionsListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardLinkedLeagues extends TaskListItem {

    @BindView(R.id.event_name)
    TextView mEventName;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.negative_button)
    Button mNegativeButton;
    @BindView(R.id.positive_button)
    Button mPositiveButton;

    public ListItemActionCardLinkedLeagues(Context context) {
        super(context);
    }

    public ListItemActionCardLinkedLeagues(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void refresh() {
        // The null test on mEventName stands for "views are bound"; before binding, refresh does
        // nothing.
        if (task != null && mEventName != null) {
            mEventName.setText(task.getName());
            mQuestion.setText(task.getQuestion());
            // Button labels come from the task, so each task sets its own wording.
            mPositiveButton.setText(task.getPositiveText());
            mNegativeButton.setText(task.getNegativeText());
        }
    }

    /**
     * actionsListener is called unchecked and must be set before a tap.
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
