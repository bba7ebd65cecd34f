/*
 * Turns the roster held by a FullAttendanceView into RecyclerView rows, keeping no row data of its
 * own. Each bind reads the player, its task, and its permission and pending state back from the
 * presenter. A player with no stored task gets a fresh UNDECIDED TaskAttendance built on the spot.
 * Row actions go to the adapter's listener, mark the player pending and show a loader.
 * notifyTaskChanged or notifyOtherTaskChanged later redraws that row once the presenter has
 * cleared the pending id. Methods that change data hand it to the presenter first and then redraw
 * every row.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.listitem.AttendanceItemBase;
import com.calbetor.android_calbetor.ui.listitem.ListItemFullAttendance;

import java.util.List;
import java.util.Map;

/**
 * Shows one row per entry of presenter.getRosterPlayers(); all row state is read back from that
 * presenter.
 */
public class FullAttendanceAdapter extends RecyclerView.Adapter {

    
    private Context context;
    /**
     * Holds every piece of row state: the item count and each position come straight from this
     * presenter's roster list.
     */
    private FullAttendanceView presenter;
    /**
     * Set through setActionsListener. The row callbacks call it directly, so it must be set before
     * a user acts on a row.
     */
    private AttendanceActionsListener actionsListener;
    
    public FullAttendanceAdapter(Context context, FullAttendanceView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast only works while the root of list_item_full_attendance is a
        // ListItemFullAttendance.
        ListItemFullAttendance view = (ListItemFullAttendance)
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_full_attendance, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttendanceViewHolder) {
            final ListItemFullAttendance item = ((AttendanceViewHolder) holder).item;
            // The position indexes the same list whose size getItemCount returns, so the two stay
            // in step while that list only changes before a redraw.
            RosterPlayer player = presenter.getRosterPlayers().get(position);
            item.setmEditable(presenter.isPlayerEditable(player.getPlayerId()));
            if (presenter.hasTaskForPlayer(player.getPlayerId())) {
                item.bindItem(presenter.getEvent(), player, presenter.getTaskForPlayer(player.getPlayerId()),
                        presenter.isPlayerPermitted(player.getPlayerId()));
            } else {
                // This placeholder is only handed to the row and never stored in the presenter's
                // task map. The count methods therefore still see the player as having no task,
                // which they count as undecided.
                TaskAttendance attendance = new TaskAttendance();
                attendance.setTeamId(presenter.getTeamId());
                attendance.setEventId(presenter.getEvent().getSipId());
                attendance.setPlayerId(player.getPlayerId());
                attendance.setStatus(TaskAttendance.AttendanceStatus.UNDECIDED);
                item.bindItem(presenter.getEvent(), player, attendance,
                        presenter.isPlayerPermitted(player.getPlayerId()));
            }

            // A row rebound while its change is in flight keeps the loader. Without this check a
            // scroll or redraw would show the old status too early.
            if (presenter.isPlayerPending(player.getPlayerId())) {
                item.showLoader();
            } else {
                item.showStatus();
            }

            // A fresh listener is set on every bind, replacing the one left by the holder's
            // previous player. The captured player is therefore always the one bound at this
            // position.
            item.setActionsListener(new ListItemFullAttendance.AttendanceActionsListener() {
                @Override
                public void markAttending(Task task) {
                    actionsListener.markAttending(task);
                    // Marking the player pending makes later rebinds keep the loader until the
                    // presenter clears the id when the resulting task comes back.
                    presenter.markPlayerPending(player.getPlayerId());
                    item.showLoader();
                }

                @Override
                public void markNotAttending(Task task) {
                    actionsListener.markNotAttending(task);
                    presenter.markPlayerPending(player.getPlayerId());
                    item.showLoader();
                }

                @Override
                public void markUndecided(Task task) {
                    actionsListener.markUndecided(task);
                    presenter.markPlayerPending(player.getPlayerId());
                    item.showLoader();
                }

                @Override
                public void onAttendanceEdit(Event event, Task task) {
                    // Edit requests are passed up as an event-level action; notes requests below
                    // are passed up with the player instead of the event.
                    actionsListener.onEventTaskAction(event, task);

                }

                @Override
                public void onNotesOpen(Event event, Task task) {
                    actionsListener.onPlayerTaskAction(player, task);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getRosterPlayers().size();
    }

    /**
     * A full redraw is used because appended players shift the row count and the presenter may
     * skip duplicates, so the inserted range is not known here.
     */
    public void addTeamPlayers(List<RosterPlayer> players) {
        presenter.addTeamPlayers(players);
        notifyDataSetChanged();
    }

    public void addOtherPlayers(List<RosterPlayer> players) {
        presenter.addOtherPlayers(players);
        notifyDataSetChanged();
    }

    /**
     * The presenter keeps this map object itself, so later task updates are written into the
     * caller's map too.
     */
    public void setTaskMap(Map<String, Task> taskMap) {
        presenter.setTasksById(taskMap);
        notifyDataSetChanged();
    }

    private static final String TAG = "g";

    public void setActionsListener(AttendanceActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * indexOfTask also stores the task in the presenter's map and event list before returning the
     * row. A negative result means the player has no row, so nothing is redrawn.
     */
    public void notifyTaskChanged(Task newTask) {
        int index = presenter.indexOfTask(newTask);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * positionOfTask only finds the row and clears the pending id; the task is not stored. The
     * redraw therefore shows the status already held for that player.
     */
    public void notifyOtherTaskChanged(Task newTask) {
        int index = presenter.positionOfTask(newTask);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Adds the two row actions that carry the event or the player to the base attendance actions.
     */
    public interface AttendanceActionsListener extends AttendanceItemBase.AttendanceActionsListener {
        void onPlayerTaskAction(RosterPlayer p, Task task);

        void onEventTaskAction(Event event, Task task);
    }

    public static class AttendanceViewHolder extends RecyclerView.ViewHolder {
        ListItemFullAttendance item;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            item = (ListItemFullAttendance) itemView;
            // Binds the item's annotated views, using the item as both the target and the view to
            // search.
            ButterKnife.bind(item, item);
        }
    }
}
