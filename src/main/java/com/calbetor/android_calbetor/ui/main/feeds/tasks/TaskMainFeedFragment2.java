package com.calbetor.android_calbetor.ui.main.feeds.tasks;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.adapter.TaskAdapter;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesActivity;
import com.calbetor.android_calbetor.ui.dialogs.AddNoteDialog;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyActivity;
import com.calbetor.android_calbetor.ui.listitem.TaskListItem;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInviteActivity;
import com.calbetor.android_calbetor.ui.storedetail.StoreDetailActivity;
import com.calbetor.android_calbetor.ui.widget.PageDotsIndicator;
import com.calbetor.common.swrve.annotation.StringFlag;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Task tab of the main feed. Pending task cards appear in a horizontal pager inside a sliding
 * panel above the feed. This class is the TaskFeedView that the task presenter drives.
 */
public class TaskMainFeedFragment2 extends MainFeedFragment2 implements TaskFeedView, TabWrapperCallbacks {
    @BindView(R.id.fragment_tasks_base_progressbar)
    View mTasksLoader;
    @BindView(R.id.fragment_tasks_base_task_title_textview)
    TextView mTasksTitle;
    @BindView(R.id.fragment_tasks_base_badge_textview)
    TextView mTasksBadge;
    @BindView(R.id.fragment_tasks_base_action_cards_recyclerview)
    RecyclerViewPager mRemindersPager;
    @BindView(R.id.fragment_tasks_base_action_cards_dotsindicator)
    PageDotsIndicator mPageIndicator;
    @BindView(R.id.fragment_tasks_base_empty_reminders_textview)
    View mEmptyReminders;
    @BindView(R.id.fragment_tasks_base_sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;

    @Inject
    protected TaskFeedPresenter taskPresenter;

    /**
     * The fragment owns this list. dispatchMedia refills it in place, and the same instance goes
     * to the adapter on every update.
     */
    private List<Task> tasks = new ArrayList<>();

    /**
     * Annotated for the feature-flag binder called in onViewCreated. openStore passes this value,
     * not its own arguments' title, as the first extra to StoreDetailActivity.
     */
    @StringFlag(key = "backToFeedLabel.text",
            namespace = "team_store",
            defaultTextRes = R.string.back_to_feed)
    String storeId;

    private TaskAdapter taskAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstances) {
        super.onViewCreated(view, savedInstances);

        // Views are bound first so every field is set before the presenter or the flag binder can
        // reach it.
        ButterKnife.bind(this, view);
        taskPresenter.attachView(this);
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRemindersPager.setLayoutManager(manager);
        // Keeps the dot indicator on the same page as the pager.
        mRemindersPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                mPageIndicator.setActiveDot(newPosition);
            }
        });

        taskAdapter = new TaskAdapter();
        // Both branches of the attendance case share one rule. When the notes flag is on and the
        // task has no note yet, a note dialog is shown first. Every other case sends the action
        // straight to the presenter.
        taskAdapter.setActionsListener(new TaskListItem.TaskActionsListener() {
            @Override
            public void onNegative(Task task) {
                // A task with no type is ignored, because a switch on a null string throws
                // NullPointerException.
                if (task.getType() == null) {
                    return;
                }
                switch (task.getType()) {
                    case "attendance":
                        if (SipApplication.getInstance().getFeatureFlags().getBoolean("attendance_notes.enabled.bool")
                                && !task.hasNote()) {
                            AddNoteDialog dialog = AddNoteDialog.newInstance(AddNoteDialog.AttendanceStatus.CANT_GO);
                            dialog.setListener(new AddNoteDialog.OnNoteEnteredListener() {
                                @Override
                                public void onNoteEntered(String note) {
                                    ((TaskAttendance) task).setNote(note);
                                    // The action is sent from this callback, after the note is
                                    // set. It is not sent when the dialog opens.
                                    taskPresenter.declineTask(task);

                                }
                            });
                            dialog.show(getChildFragmentManager(), "add_note");
                        } else {
                            taskPresenter.declineTask(task);
                        }
                        break;
                    default:
                        taskPresenter.declineTask(task);
                        break;
                }
            }

            @Override
            public void onNeutral(Task task) {
                if (task.getType() == null) {
                    return;
                }
                switch (task.getType()) {
                    case "attendance":
                        if (SipApplication.getInstance().getFeatureFlags().getBoolean("attendance_notes.enabled.bool")
                                && !task.hasNote()) {
                            AddNoteDialog dialog = AddNoteDialog.newInstance(AddNoteDialog.AttendanceStatus.UNDECIDED);
                            dialog.setListener(new AddNoteDialog.OnNoteEnteredListener() {
                                @Override
                                public void onNoteEntered(String note) {
                                    ((TaskAttendance) task).setNote(note);
                                    taskPresenter.undecidedTask(task);
                                }
                            });
                            dialog.show(getChildFragmentManager(), "add_note");
                        } else {
                            taskPresenter.undecidedTask(task);
                        }
                        break;
                    default:
                        taskPresenter.undecidedTask(task);
                        break;
                }
            }

            @Override
            public void onPositive(Task task) {
                taskPresenter.acceptTask(task);
            }
        });
        mRemindersPager.setAdapter(taskAdapter);
        // No dots are shown until the first list arrives through dispatchMedia.
        mPageIndicator.setmNumberOfDots(0);
        mPageIndicator.setActiveDot(0);

        mTasksTitle.setText(getString(R.string.loading_reminders));

        // The panel starts hidden and locked. animatePanelShow gives it a height and re-enables it
        // on its last frame.
        mSlidingLayout.setEnabled(false);
        mSlidingLayout.setPanelHeight(0);

        onFirstLoad();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tasks_base_feed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so taskPresenter is set before onViewCreated calls attachView.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once detached, the presenter's later callbacks find no view and skip their UI work.
        taskPresenter.detachView();
    }

    @Override
    protected FeedPresenter getPresenter() {
        return taskPresenter;
    }

    @Override
    protected void onRefreshRequested() {
        super.onRefreshRequested();
        taskPresenter.loadTasksWithProgress();
    }

    @Override
    public void showContent() {
        // Fetches tasks without the loader, then refreshes the base feed.
        taskPresenter.fetchTasks();
        taskPresenter.refresh();
    }

    @Override
    public void openStore(String title, String id) {
        startActivity(StoreDetailActivity.newIntent(getActivity(), storeId, id));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void openTeamInvite(String teamGuid, String teamName) {
        Intent intent = new Intent(getActivity(), TeamInviteActivity.class);
        intent.putExtra("teamGuid", teamGuid);
        intent.putExtra("teamName", teamName);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void openFamilyInvite() {
        startActivity(new Intent(getActivity(), InviteFamilyActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void openDigitalPasses(String teamGuid) {
        startActivity(DigitalPassesActivity.createIntent(getContext(), teamGuid));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void showLoading() {
        mTasksTitle.setText(getString(R.string.loading_reminders));
        mTasksLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mTasksLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void decodeAndSend(Uri uri) {
        // The panel is collapsed before the ACTION_VIEW intent moves away from this screen.
        mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void dispatchMedia(List<Task> list) {
        // The list is cleared and refilled, not reassigned, so the instance the adapter holds
        // stays the same.
        tasks.clear();
        tasks.addAll(list);

        updateReminderHeader();
        taskAdapter.setTasks(tasks);
        mPageIndicator.setmNumberOfDots(tasks.size());
    }

    private void updateReminderHeader() {
        // With no tasks, the panel height drops to 0 and the feed slides back up. The badge then
        // shows "0".
        if (tasks.size() == 0) {
            mSlidingLayout.setPanelHeight(0);
            animatePanelHide();

            mEmptyReminders.setVisibility(View.VISIBLE);
        } else {
            animatePanelShow();

            mEmptyReminders.setVisibility(View.INVISIBLE);
        }

        // The singular string is used only for exactly one task. Zero and more use the plural.
        mTasksTitle.setText(getString(tasks.size() == 1 ? R.string.action_to_take : R.string.actions_to_take));
        mTasksBadge.setText(String.valueOf(tasks.size()));
    }

    // Slides the feed down to make room for the reminders panel, then turns the padding into a margin.
    private void animatePanelShow() {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();

        // The feed's final top offset equals the panel height, so the feed ends just below the
        // panel.
        final int panelHeight = getResources().getDimensionPixelSize(R.dimen.secondary_action_bars_height);
        mSlidingLayout.setPanelHeight(panelHeight);

        // The animation starts from the current margin. If the panel is already shown, it runs
        // from panelHeight to panelHeight.
        ValueAnimator animator = ValueAnimator.ofInt(layoutParams.topMargin, panelHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimator) {
                // Only on the frame that reaches panelHeight does the padding become a margin and
                // the panel get enabled. Earlier frames move only the padding.
                if ((Integer) updatedAnimator.getAnimatedValue() == panelHeight) {
                    layoutParams.setMargins(0, (Integer) updatedAnimator.getAnimatedValue(), 0, 0);
                    mSwipeRefreshLayout.setPadding(0, 0, 0, 0);
                    mSlidingLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setPadding(0, (Integer) updatedAnimator.getAnimatedValue(), 0, 0);
                }
            }
        });
        // Waits 250 ms, then runs for 500 ms, the same as the hide animation.
        animator.setStartDelay(250);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    private void animatePanelHide() {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
        // The offset to remove is whatever margin is set now. It is 0 if the panel was never
        // shown.
        int panelHeight = layoutParams.topMargin;

        // The margin is swapped for equal padding in one step so the feed does not jump. The
        // padding is then animated down to 0.
        layoutParams.setMargins(0, 0, 0, 0);
        mSwipeRefreshLayout.setPadding(0, panelHeight, 0, 0);

        ValueAnimator animator = ValueAnimator.ofInt(panelHeight, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimator) {
                mSwipeRefreshLayout.setPadding(0, (Integer) updatedAnimator.getAnimatedValue(), 0, 0);
            }
        });
        animator.setStartDelay(250);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Reselecting the home tab brings the feed back to its first item.
     */
    public void onTabReselected() {
        scrollToTop();
    }

    @Override
    public void reloadTasks() {
        taskPresenter.fetchTasks();
    }

    @Override
    public void hideContent() {
        // Reloads cached tasks with the loader showing, and resets the feed to page 0.
        taskPresenter.loadTasksWithProgress();
        taskPresenter.loadPage(0);
    }
}
