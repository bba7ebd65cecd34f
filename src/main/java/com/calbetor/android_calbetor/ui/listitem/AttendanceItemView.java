/*
 * Concrete attendance row that inflates its own layout and shows the player's photo, name and a
 * status bubble. Tapping its container opens the base class's status menu. setmTask binds a
 * TaskAttendance and redraws through refresh, which the base class also calls after each menu
 * action. showLoader swaps the status bubble for a progress view until the next setmTask.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;

public class AttendanceItemView extends AttendanceItemBase {

    private ImageView profileImage;
    private TextView nameView;
    private ImageView status;
    private View loader;
    /**
     * True from showLoader until the next setmTask; refresh reads it to choose between the loader
     * and the status bubble.
     */
    private boolean loading = false;

    public AttendanceItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below find them.
        inflater.inflate(R.layout.list_item_attendance, this, true);

        profileImage = (ImageView) findViewById(R.id.profile_image);
        nameView = (TextView) findViewById(R.id.name);
        status = (ImageView) findViewById(R.id.status);
        loader = findViewById(R.id.loader);

        View container = findViewById(R.id.container);

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showAttendanceMenu(view);
            }
        });

        // Runs before any attendance is bound, so the null check in refresh makes this call draw
        // nothing.
        refresh();
    }

    @Override
    public void refresh() {
        // The nameView check skips redraws that come before init has looked up the child views.
        if (attendance != null && nameView != null) {
            // Cancels any pending Glide load on this reused view and resets it to the default
            // image, so a photo requested for an earlier attendance cannot land on this row.
            Glide.with(SipApplication.getAppContext()).clear(profileImage);
            profileImage.setImageResource(R.drawable.profile_def_male);

            // loading is set by showLoader() and cleared when setmTask binds an attendance, so
            // until then every refresh keeps the loader visible.
            if (loading) {
                loader.setVisibility(VISIBLE);
                status.setVisibility(INVISIBLE);
            } else {
                loader.setVisibility(GONE);
                status.setVisibility(VISIBLE);
            }

            // A null or empty URL skips Glide. Otherwise the gender default serves as the
            // placeholder while the image loads, and the image is not kept in Glide's disk cache.
            // Gender "F" picks the female drawable; any other value, including null, picks the
            // male one.
            if (attendance.getProfileImageUrl() != null && !attendance.getProfileImageUrl().isEmpty()) {
                int placeHolder;

                if ("F".equals(attendance.getGender())) {
                    placeHolder = R.drawable.profile_def_female;
                } else {
                    placeHolder = R.drawable.profile_def_male;
                }

                Glide.with(getContext()).load(attendance.getProfileImageUrl())
                        .apply(new RequestOptions().placeholder(placeHolder).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(profileImage);
            } else if ("F".equals(attendance.getGender())) {
                profileImage.setImageResource(R.drawable.profile_def_female);
            } else {
                profileImage.setImageResource(R.drawable.profile_def_male);
            }

            nameView.setText(attendance.getPlayerName());

            // Status maps to a bubble: ATTENDING shows checked, NOT_ATTENDING cancelled, and
            // UNDECIDED unchecked.
            switch (attendance.getStatus()) {
                case ATTENDING:
                    status.setImageResource(R.drawable.bubble_checked);
                    break;
                case NOT_ATTENDING:
                    status.setImageResource(R.drawable.bubble_cancelled);
                    break;
                case UNDECIDED:
                    status.setImageResource(R.drawable.bubble_unchecked);
                    break;
            }
        }
    }

    /**
     * Any Task that is not a TaskAttendance, including null, is ignored, leaving the previous
     * attendance and loader state in place.
     */
    public void setmTask(Task task) {
        if (task instanceof TaskAttendance) {
            attendance = (TaskAttendance) task;
            loading = false;
            refresh();
        }
    }

    public Task getTask() {
        return attendance;
    }

    /**
     * Sets visibility directly rather than through refresh, so it works even before an attendance
     * is bound.
     */
    public void showLoader() {
        loading = true;
        loader.setVisibility(VISIBLE);
        status.setVisibility(INVISIBLE);
    }

    public TextView getmName() {
        return nameView;
    }
}
