/*
 * Action card whose description comes from a string resource with the task's name put in and is
 * rendered as HTML. Both buttons pass the task to actionsListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardDpRosterUpdate extends TaskListItem {

    @BindView(R.id.description)
    TextView mDescription;

    public ListItemActionCardDpRosterUpdate(final Context context) {
        super(context);
    }

    public ListItemActionCardDpRosterUpdate(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void refresh() {
        // Unlike the attendance card, this refresh does not check whether views are bound, so it
        // has to run after binding.
        if(task != null) {
            // Every {team_name} placeholder is replaced; a template "Update {team_name}" with name
            // Eagles becomes "Update Eagles". A null name makes replace throw.
            final String description = getContext().getString(R.string.action_card_dp_roster_update_description)
                .replace("{team_name}", task.getName());
            // Html.fromHtml turns any tags in the text into styled spans.
            mDescription.setText(Html.fromHtml(description));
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
