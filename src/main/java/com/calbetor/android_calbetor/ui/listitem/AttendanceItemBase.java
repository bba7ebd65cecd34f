/*
 * Base row view for an attendance entry that, when editable, opens a popup menu offering the two
 * statuses the entry does not have now. A subclass sets the protected attendance field and calls
 * showAttendanceMenu from a click. A chosen menu item is passed to the AttendanceActionsListener,
 * then refresh() is called so the subclass can redraw. setActionsListener must be called before a
 * menu item is chosen, and setmEditable(true) before any menu opens.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;

public class AttendanceItemBase extends RelativeLayout {

    /**
     * Defaults to false, so no menu opens until setmEditable(true) is called.
     */
    private boolean editable = false;
    /**
     * Set by subclasses. showAttendanceMenu reads its status, so it must be non-null whenever
     * editable is true and a click arrives.
     */
    protected TaskAttendance attendance;
    private AttendanceActionsListener actionsListener;

    public AttendanceItemBase(Context context) {
        super(context);
    }

    public AttendanceItemBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionsListener(AttendanceActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Picks the menu by current status: ATTENDING offers not attending and undecided,
     * NOT_ATTENDING offers attending and undecided, and UNDECIDED offers attending and not
     * attending. When not editable, nothing happens.
     */
    protected void showAttendanceMenu(View view) {
        if (editable) {
            switch (attendance.getStatus()) {
                case ATTENDING:
                    showAttendingMenu(view);
                    break;
                case NOT_ATTENDING:
                    showNotAttendingMenu(view);
                    break;
                case UNDECIDED:
                    showUndecidedMenu(view);
                    break;
            }
        }
    }

    private void showUndecidedMenu(View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenuInflater().inflate(R.menu.attendance_undecided, menu.getMenu());
        // Each handled item passes the attendance to the listener and then calls refresh so the
        // row redraws at once. Returning true consumes the click; any other id returns false and
        // leaves it unconsumed.
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_attending:
                        actionsListener.markAttending(attendance);
                        refresh();
                        return true;
                    case R.id.action_not_attending:
                        actionsListener.markNotAttending(attendance);
                        refresh();
                        return true;
                }

                return false;
            }
        });

        menu.show();
    }

    private void showNotAttendingMenu(View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenuInflater().inflate(R.menu.attendance_not_attending, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_attending:
                        actionsListener.markAttending(attendance);
                        refresh();
                        return true;
                    case R.id.action_undecided:
                        actionsListener.markUndecided(attendance);
                        refresh();
                        return true;
                }

                return false;
            }
        });

        menu.show();
    }

    private void showAttendingMenu(View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenuInflater().inflate(R.menu.attendance_attending, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_not_attending:
                        actionsListener.markNotAttending(attendance);
                        refresh();
                        return true;
                    case R.id.action_undecided:
                        actionsListener.markUndecided(attendance);
                        refresh();
                        return true;
                }

                return false;
            }
        });

        menu.show();
    }

    public void setmEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Hook called after each menu action; subclasses override it to redraw from attendance.
     */
    protected void refresh() {
        // no-op
    }

    /**
     * Receives the attendance as a Task. This class never changes the status itself, so any change
     * shown after refresh comes from the listener.
     */
    public interface AttendanceActionsListener {
        void markAttending(Task task);
        void markNotAttending(Task task);
        void markUndecided(Task task);
    }
}
