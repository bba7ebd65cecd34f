/*
 * Feeds Location objects into a RecyclerView whose rows are ListItemLocation views inflated from a
 * layout. While showCustomItem is on, which is the default, row 0 holds a Location built on the
 * fly with id CUSTOM from string resources, and every stored location moves down one row.
 * Otherwise rows map to locations one to one. setLocations replaces the contents and refreshes all
 * rows, and each row receives the current actions listener when it is bound.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.ui.listitem.ListItemLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter {

    private static final String TAG = "e";

    private List<Location> locations;
    private Context context;

    ListItemLocation.LocationListener actionsListener;
    /**
     * Read on every count and bind; setShowCustomItem only stores it and does not refresh rows by
     * itself.
     */
    private boolean showCustomItem = true;

    public LocationAdapter(Context context) {
        this.context = context;
        this.locations = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root must be a ListItemLocation, because it is cast directly here and again
        // in the view holder.
        ListItemLocation inflate = (ListItemLocation) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location, parent, false);
        return new LocationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder) {
            LocationViewHolder viewHolder = (LocationViewHolder) holder;
            // Reassigned on every bind, so recycled rows always carry the current listener.
            viewHolder.item.setmActionsListener(actionsListener);
            if (showCustomItem) {
                // The first row is the "custom location" entry
                if (position == 0) {
                    Location customLocation = new Location();
                    customLocation.setId("CUSTOM");
                    // The custom row carries its description string in the number field.
                    customLocation.setTitle(context.getString(R.string.custom_location_title));
                    customLocation.setNumber(context.getString(R.string.custom_location_desc));
                    viewHolder.item.setmItem(customLocation);
                } else {
                    // Shifted by one for the custom row: with 3 locations there are 4 rows, and
                    // row 3 shows locations.get(2).
                    Location location = locations.get(position - 1);
                    viewHolder.item.setmItem(location);
                }
            } else {
                Location location = locations.get(position);
                viewHolder.item.setmItem(location);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (showCustomItem) {
            // The extra row is the custom entry, so an empty list still yields one row.
            return locations.size() + 1;
        } else {
            return locations.size();
        }
    }

    public void setLocations(List<Location> locations) {
        // Elements are copied into the adapter's own list, so the caller's list object is not
        // kept; a null argument clears all locations.
        this.locations.clear();
        if (locations == null) {
            locations = new ArrayList<>();
        }
        this.locations.addAll(locations);
        notifyDataSetChanged();
    }

    public void setActionsListener(ListItemLocation.LocationListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public void setShowCustomItem(boolean showCustomItem) {
        this.showCustomItem = showCustomItem;
    }

    public static class LocationViewHolder extends RecyclerView.ViewHolder {

        ListItemLocation item;

        public LocationViewHolder(View itemView) {
            super(itemView);
            item = (ListItemLocation) itemView;
            // Binds the row view's annotated fields to its own child views.
            ButterKnife.bind(item, item);
        }
    }
}
