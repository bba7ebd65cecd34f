/*
 * Shows a location as a title line and an address line, plus an add button that appears only for
 * the custom entry. setmItem stores the location and rebuilds the text. Tapping the row or the add
 * button both report the same location to the listener set through setmActionsListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Location;

/**
 * List item view for a location
 */
public class ListItemLocation extends LinearLayout {
    @BindView(R.id.line_1) TextView mLine1;
    @BindView(R.id.line_2) TextView mLine2;
    @BindView(R.id.add_location_button) View mAddLocationButton;

    private Location location;
    /**
     * Receives both row and add-button taps; it is called without a null check, so it must be set
     * before the item can be clicked.
     */
    private ListItemLocation.LocationListener actionsListener;

    public ListItemLocation(Context context) {
        super(context);
    }

    public ListItemLocation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rendering is skipped while the views are unbound, so calling this before binding shows
     * nothing until it is called again.
     */
    public void setmItem(Location item) {
        this.location = item;
        updateViews();
    }

    private void updateViews() {
        if(mLine1 == null || location == null){
            return;
        }

        mLine1.setText(location.getTitle());
        // Parts are joined in the order number, street, city, state, skipping null or empty ones.
        // Example: "12", "Main St", "Springfield", "IL" gives "12, Main St Springfield IL"; with
        // no state the text ends in a space, and with no parts at all it is empty.
        String line2 = "";

        if(location.getNumber() != null && !location.getNumber().isEmpty()){
            line2 += location.getNumber();
        }

        if(location.getStreet() != null && !location.getStreet().isEmpty()){
                // The comma goes only between number and street, so a location without a number
                // starts directly with the street.
                if(!line2.isEmpty()){
                    line2 += ", ";
                }
           line2 += location.getStreet() + " ";
        }

        if(location.getCity() != null && !location.getCity().isEmpty()){
            line2 += location.getCity() + " ";
        }

        if(location.getState() != null && !location.getState().isEmpty()){
            line2 += location.getState();
        }

        mLine2.setText(line2);

        // The id must not be null. Only a location with the id "CUSTOM" shows the add button.
        if(location.getId().equals("CUSTOM")){
            mAddLocationButton.setVisibility(VISIBLE);
        }else{
            mAddLocationButton.setVisibility(GONE);
        }
    }

    public void setmActionsListener(ListItemLocation.LocationListener listener) {
        this.actionsListener = listener;
    }

    /**
     * Row and add-button taps report the same call, so the listener cannot tell which one was
     * pressed.
     */
    @OnClick(R.id.container)
    void onItemSelected() {
        actionsListener.onLocationSelected(location);
    }

    @OnClick(R.id.add_location_button)
    void onAddLocationClicked() {
        actionsListener.onLocationSelected(location);
    }

    /**
     * Implemented by the owner to learn which location was picked.
     */
    public interface LocationListener {
        void onLocationSelected(Location location);
    }
}
