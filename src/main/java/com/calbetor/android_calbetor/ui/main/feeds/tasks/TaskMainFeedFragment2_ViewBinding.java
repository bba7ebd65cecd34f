package com.calbetor.android_calbetor.ui.main.feeds.tasks;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedFragment2_ViewBinding;
import com.calbetor.android_calbetor.ui.widget.PageDotsIndicator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Binds the task feed's views on top of the base class bindings. unbind clears them so the
 * fragment keeps no views after teardown.
 */
public class TaskMainFeedFragment2_ViewBinding extends MainFeedFragment2_ViewBinding {
  private TaskMainFeedFragment2 target;

  public TaskMainFeedFragment2_ViewBinding(TaskMainFeedFragment2 target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The exception message
    // names the field.
    target.mTasksLoader = Utils.findRequiredView(source, R.id.fragment_tasks_base_progressbar, "field 'mTasksLoader'");
    target.mTasksTitle = Utils.findRequiredViewAsType(source, R.id.fragment_tasks_base_task_title_textview, "field 'mTasksTitle'", TextView.class);
    target.mTasksBadge = Utils.findRequiredViewAsType(source, R.id.fragment_tasks_base_badge_textview, "field 'mTasksBadge'", TextView.class);
    target.mRemindersPager = Utils.findRequiredViewAsType(source, R.id.fragment_tasks_base_action_cards_recyclerview, "field 'mRemindersPager'", RecyclerViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tasks_base_action_cards_dotsindicator, "field 'mPageIndicator'", PageDotsIndicator.class);
    target.mEmptyReminders = Utils.findRequiredView(source, R.id.fragment_tasks_base_empty_reminders_textview, "field 'mEmptyReminders'");
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tasks_base_sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  public void unbind() {
    TaskMainFeedFragment2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTasksLoader = null;
    target.mTasksTitle = null;
    target.mTasksBadge = null;
    target.mRemindersPager = null;
    target.mPageIndicator = null;
    target.mEmptyReminders = null;
    target.mSlidingLayout = null;

    // This class clears its own fields before the base class clears its fields.
    super.unbind();
  }
}
