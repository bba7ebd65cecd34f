/*
 * Action card that asks a question about an event. refresh copies the name, question and both
 * button labels from the task, and each button, including an optional neutral one, passes the task
 * to actionsListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardAttendance extends TaskListItem {

    @BindView(R.id.event_name)
    TextView mEventName;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.negative_button)
    Button mNegativeButton;
    @BindView(R.id.positive_button)
    Button mPositiveButton;

    public ListItemActionCardAttendance(Context context) {
        super(context);
    }

    public ListItemActionCardAttendance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void refresh() {
        // The null test on mEventName stands for "views are bound". Before binding, refresh does
        // nothing instead of throwing.
        if (task != null && mEventName != null) {
            mEventName.setText(task.getName());
            mQuestion.setText(task.getQuestion());
            mPositiveButton.setText(task.getPositiveText());
            mNegativeButton.setText(task.getNegativeText());
        }
    }

    /**
     * actionsListener is called without a check, so it must be set before the first tap.
     */
    @OnClick(R.id.negative_button)
    void onNegativeClicked() {
        actionsListener.onNegative(task);
    }

    @OnClick(R.id.positive_button)
    void onPositiveClicked() {
        actionsListener.onPositive(task);
    }

    /**
     * With Optional, layouts that lack a neutral button still bind; the handler is wired only
     * where that button exists.
     */
    @Optional
    @OnClick(R.id.neutral_button)
    void onNeutralClicked() {
        actionsListener.onNeutral(task);
    }
}
