/*
 * Row view for a snack task that shows the snack name, optional notes and the person's full name,
 * with an edit and remove popup menu when editable. setmTask stores the task and rebinds.
 * setmEditable must be called before setmTask to take effect, and setmActionsListener before a
 * menu item is chosen.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Task;

public class SnackItemView extends RelativeLayout {

    private TextView snackName;
    private TextView notes;
    private TextView personName;
    private Task task;
    private SnackActionsListener actionsListener;
    private boolean editable = false;

    public SnackItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_snack, this, true);

        snackName = (TextView) findViewById(R.id.snack_name);
        notes = (TextView) findViewById(R.id.snack_notes);
        personName = (TextView) findViewById(R.id.person_name);

        // No task is set yet, so this call returns without binding.
        bindData();
    }

    private void bindData() {
        if (task != null && snackName != null) {
            snackName.setText(task.getSnack());

            // TextUtils.isEmpty treats null and "" alike, so notes with no text are hidden with
            // GONE and take no space in the layout.
            if (TextUtils.isEmpty(task.getNotes())) {
                notes.setVisibility(GONE);
            } else {
                notes.setVisibility(VISIBLE);
                notes.setText(task.getNotes());
            }

            personName.setText(task.getFirstName() + " " + task.getLastName());

            // Read at bind time, so setmEditable only affects the next setmTask. When not
            // editable, any earlier listener is cleared here.
            if (editable) {
                findViewById(R.id.container).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu menu = new PopupMenu(getContext(), v);
                        menu.getMenuInflater().inflate(R.menu.snack_item, menu.getMenu());
                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.action_edit:
                                        // Reads the task field when the item is chosen, so it
                                        // passes whichever task is bound at that moment, not
                                        // necessarily the one bound when this listener was set.
                                        actionsListener.onEdit(task);
                                        return true;
                                    case R.id.action_remove:
                                        actionsListener.onRemove(task);
                                        return true;
                                }

                                // Any other id returns false, leaving the click unconsumed.
                                return false;
                            }
                        });

                        menu.show();
                    }
                });
            } else {
                findViewById(R.id.container).setOnClickListener(null);
            }
        }
    }

    /**
     * A null task leaves the previous text on screen, because bindData skips binding when task is
     * null.
     */
    public void setmTask(Task task) {
        this.task = task;
        bindData();
    }

    public void setmActionsListener(SnackActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public void setmEditable(boolean editable) {
        this.editable = editable;
    }

    public interface SnackActionsListener {
        void onEdit(Task task);
        void onRemove(Task task);
    }
}
