/*
 * Shows one schedule update as a row with a type label and a title, and passes taps on its two
 * action buttons to a listener together with the item's id. The labels and click handlers are
 * wired by ListItemScheduleUpdateEvent_ViewBinding, so that binding has to run before bindData
 * fills the labels, and bindData has to run before any tap so the id and listener are set.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;

/**
 * List item showing a schedule update with dismiss and view-details actions.
 */
public class ListItemScheduleUpdateEvent extends RelativeLayout {

    @BindView(R.id.schedule_update_action_type)
    TextView mType;
    @BindView(R.id.schedule_update_action_title)
    TextView mTitle;

    private String itemId;
    private ScheduleUpdateListener listener;

    public ListItemScheduleUpdateEvent(Context context) {
        super(context);
    }

    public ListItemScheduleUpdateEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemScheduleUpdateEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the id and listener that later taps report, then fills both labels; calling it again
     * on a reused row replaces all three.
     */
    public void bindData(String itemId, String targetType, String targetTitle, ScheduleUpdateListener listener) {
        this.itemId = itemId;
        this.listener = listener;

        mType.setText(targetType);
        mTitle.setText(targetTitle);
    }

    @OnClick(R.id.schedule_update_action_negative)
    public void onDismiss (){
        listener.onDismissClicked(itemId);
    }

    @OnClick(R.id.schedule_update_action_positive)
    public void onViewDetails (){
        listener.onViewDetailsClicked(itemId);
    }

    public interface ScheduleUpdateListener {
        void onDismissClicked(String itemId);
        void onViewDetailsClicked(String itemId);
    }
}
