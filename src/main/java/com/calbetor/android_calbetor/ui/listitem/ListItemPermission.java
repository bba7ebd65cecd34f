/*
 * List row for one Permission. setItem stores it, and updateView shows its name with dark text and
 * the prefs_on icon when it is granted, or light text and prefs_off when it is not.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Permission;

public class ListItemPermission extends RelativeLayout {
    private Permission permission;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.status)
    ImageView mStatus;

    public ListItemPermission(Context context) {
        super(context);
    }

    public ListItemPermission(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(Permission permission) {
        this.permission = permission;
        updateView();
    }

    private void updateView() {
        // If the views are not bound yet or there is no permission, nothing is drawn; the
        // permission is only stored.
        if (mName == null || permission == null)
            return;
        mName.setText(permission.getName());
        // Text color and icon change together, so a granted permission never shows the off icon.
        if (permission.isGranted()) {
            mName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
            mStatus.setImageResource(R.drawable.prefs_on);
        } else {
            mName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
            mStatus.setImageResource(R.drawable.prefs_off);
        }
    }
}
