/*
 * Fills a list of team admin menu rows from TeamAdminMenuItem entries, each carrying a stable id,
 * an optional icon, a label and a badge count. getView reuses a recycled row when one is given and
 * resets each shown field on it. getItemId returns the entry's own id rather than its position.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;

import java.util.ArrayList;

public class TeamAdminMenuAdapter extends ArrayAdapter<TeamAdminMenuAdapter.TeamAdminMenuItem> implements ListAdapter {

    public TeamAdminMenuAdapter(Context context, ArrayList<TeamAdminMenuItem> objects) {
        super(context, R.layout.menu_item_team_admin, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TeamAdminMenuItem item = getItem(position);

        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.menu_item_team_admin, parent, false);
        }

        TextView leftIcon = (TextView) convertView.findViewById(R.id.menu_item_team_admin_icon);
        TextView text = (TextView) convertView.findViewById(R.id.menu_item_team_admin_text);
        View badge = convertView.findViewById(R.id.menu_item_team_admin_badge);
        TextView badgeText = (TextView) convertView.findViewById(R.id.menu_item_team_admin_badge_text);

        // A null icon clears the icon text, so a recycled row does not keep the icon it
        // showed before.
        if (item.iconRes != null) {
            // iconRes is unboxed and used as a string resource id for the icon text.
            leftIcon.setText(item.iconRes);
        } else {
            leftIcon.setText("");
        }

        text.setText(item.textRes);

        // Counts of 1 to 9 show as digits and anything higher as "9+", so 12 shows "9+"; zero or a
        // negative count hides the badge.
        if (item.badgeCount > 0) {
            badge.setVisibility(View.VISIBLE);
            if (item.badgeCount > 9) {
                badgeText.setText("9+");
            } else {
                badgeText.setText(String.valueOf(item.badgeCount));
            }
        } else {
            badge.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        TeamAdminMenuItem item = getItem(position);
        // Returns the id given at construction, so an entry keeps its id wherever it sits in the
        // list.
        return item.id;
    }

    public static class TeamAdminMenuItem {
        public long id;
        public Integer iconRes;
        public int textRes;
        public int badgeCount;

        public TeamAdminMenuItem(long id, Integer iconRes, int textRes, int badgeCount) {
            this.id = id;
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.badgeCount = badgeCount;
        }

        /**
         * Leaves iconRes null, which getView shows as an empty icon.
         */
        public TeamAdminMenuItem(long id, int textRes, int badgeCount) {
            this.id = id;
            this.textRes = textRes;
            this.badgeCount = badgeCount;
        }
    }
}
