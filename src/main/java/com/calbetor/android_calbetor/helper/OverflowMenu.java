/*
 * Builds a modal dropdown list anchored to a view from menu entries added beforehand, and reports
 * taps back by entry id. Callers add items first and then call createPopupWindow. It wraps the
 * collected items in a TeamAdminMenuAdapter, sets the width from a dimension resource and forwards
 * clicks to the MenuItemListener.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.adapter.TeamAdminMenuAdapter;

import java.util.ArrayList;

public class OverflowMenu {

    private final Context context;
    private final View anchorView;
    private final ArrayList<TeamAdminMenuAdapter.TeamAdminMenuItem> items;
    private final MenuItemListener listener;

    public OverflowMenu(Context context, View anchorView, MenuItemListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;

        items = new ArrayList<>();
    }

    /**
     * The badge count is passed through to the menu item; the overload below omits it.
     */
    public void addItem(long id, int iconResId, int textResId, int badgeCount) {
        TeamAdminMenuAdapter.TeamAdminMenuItem menuItem = new TeamAdminMenuAdapter.TeamAdminMenuItem(id, iconResId, textResId, badgeCount);
        items.add(menuItem);
    }

    public void addItem(long id, int iconResId, int textResId) {
        TeamAdminMenuAdapter.TeamAdminMenuItem menuItem = new TeamAdminMenuAdapter.TeamAdminMenuItem(id, iconResId, textResId);
        items.add(menuItem);
    }

    /**
     * Each call builds a new window over the items collected so far. The window is returned
     * without being shown, so the caller must show it.
     */
    public ListPopupWindow createPopupWindow() {
        ListPopupWindow popupWindow = new ListPopupWindow(context);

        popupWindow.setAnchorView(anchorView);
        popupWindow.setModal(true);

        TeamAdminMenuAdapter adapter = new TeamAdminMenuAdapter(context, items);
        popupWindow.setAdapter(adapter);

        popupWindow.setWidth(context.getResources().getDimensionPixelOffset(R.dimen.menu_overflow_width));

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id the adapter reports is narrowed from long to int before it reaches
                // the listener.
                listener.onItemSelected((int) id);
            }
        });

        return popupWindow;
    }

    public interface MenuItemListener {
        void onItemSelected(int itemId);
    }

}
