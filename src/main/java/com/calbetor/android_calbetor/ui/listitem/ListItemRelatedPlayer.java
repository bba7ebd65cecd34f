/*
 * Shows one TaskAttendance as a selectable row with a profile picture, the full name, a checkbox
 * and an optional grey highlight. bind stores the attendance and both flags, then bindPlayer
 * redraws every view from them. A tap on the row or on the checkbox gives the image a transition
 * name and hands the attendance to the PlayerSelectionListener. setmActionListener must be called
 * before any tap. The selection state lives in this class's own field, and setSelected pushes it
 * to the checkbox.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;

public class ListItemRelatedPlayer extends RelativeLayout {

    private TaskAttendance attendance;
    /**
     * Receives the tapped attendance. It is called without a null check, so it must be set before
     * the row can be clicked.
     */
    private PlayerSelectionListener listener;

    private boolean selected = false;
    private boolean highlighted = false;

    @BindView(R.id.player_image) ImageView mProfileImage;
    @BindView(R.id.name) TextView mName;
    @BindView(R.id.container) RelativeLayout mContainer;
    @BindView(R.id.selected_checkbox) CheckBox mCheckbox;

    public ListItemRelatedPlayer(Context context) {
        super(context);
    }

    public ListItemRelatedPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing until both an attendance and the bound views exist, so calling it before view
     * binding is harmless.
     */
    private void bindPlayer() {
        //Set all fields

        if (attendance != null && mName != null) {
            // Cancels any earlier load and shows the male default at once, so a reused row never
            // briefly shows the previous player's picture.
            Glide.with(SipApplication.getAppContext())
                    .clear(mProfileImage);
            mProfileImage.setImageResource(R.drawable.profile_def_male);
            if (attendance.getProfileImageUrl() != null && !attendance.getProfileImageUrl().isEmpty()) {
                // The placeholder depends on gender: the female drawable only when the gender is
                // exactly "F", otherwise the male one.
                int errorImageId = R.drawable.profile_def_male;
                if ("F".equals(attendance.getGender())) {
                    errorImageId = R.drawable.profile_def_female;
                }
                // DiskCacheStrategy.NONE keeps these profile pictures out of Glide's disk cache,
                // so each load fetches the URL again.
                Glide.with(getContext())
                        .load(attendance.getProfileImageUrl())
                        .apply(new RequestOptions()
                                .placeholder(errorImageId)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop())
                        .into(mProfileImage);

            } else {
                if ("F".equals(attendance.getGender())) {
                    mProfileImage.setImageResource(R.drawable.profile_def_female);
                } else {
                    mProfileImage.setImageResource(R.drawable.profile_def_male);

                }
            }

            // Redrawing always restores the checkbox from the stored flag.
            mCheckbox.setChecked(selected);

            // String concatenation turns a null name part into the text "null".
            mName.setText(attendance.getFirstName() + " " + attendance.getLastName());

            // getColor(int) on Resources is used here, while ListItemRoster uses ContextCompat for
            // the same colours.
            if (highlighted) {
                mContainer.setBackgroundColor(getResources().getColor(R.color.light_grey_background));
            } else {
                mContainer.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    @OnClick(R.id.container)
    void onPlayerSelected() {
        // The name is built from the first name and the image URL, so a first name of "Ana" with
        // no URL gives "Ana_null". A matching name elsewhere can pair the image for a
        // shared-element transition.
        ViewCompat.setTransitionName(mProfileImage, attendance.getFirstName() + "_" + attendance.getProfileImageUrl());
        listener.onSelected(attendance);
    }

    @OnClick(R.id.selected_checkbox)
    void onCheckboxClicked() {
        ViewCompat.setTransitionName(mProfileImage, attendance.getFirstName() + "_" + attendance.getProfileImageUrl());
        // Behaves exactly like a tap on the row, so both targets report the same selection.
        listener.onSelected(attendance);
    }

    /**
     * Replaces all display state together and redraws at once.
     */
    public void bind(TaskAttendance attendance, boolean selected, boolean highlighted) {
        this.attendance = attendance;
        this.selected = selected;
        this.highlighted = highlighted;
        bindPlayer();
    }

    public void setmActionListener(PlayerSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the row's own selection flag instead of the View's built-in selected state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * The checkbox is updated only if it is bound. Before binding, only the flag is kept, and
     * bindPlayer applies it later.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (mCheckbox != null) {
            mCheckbox.setChecked(selected);
        }
    }

    public interface PlayerSelectionListener {

        void onSelected(TaskAttendance attendance);
    }
}
