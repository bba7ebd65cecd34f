/*
 * Wires the three views that PlayerSettingsActivity uses to their ids in a source view, and
 * releases them again. The constructor sets each field by id and type. unbind nulls those fields
 * and the stored target, so a second unbind throws instead of clearing twice.
 */
package com.calbetor.android_calbetor.ui.editplayer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class PlayerSettingsActivity_ViewBinding implements Unbinder {
    private PlayerSettingsActivity target;

    public PlayerSettingsActivity_ViewBinding(PlayerSettingsActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the layout or the view has another type, so
        // the activity layout must contain all three views.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.player_settings_save_changes_btn, "field 'mSaveBtn'", ProgressButton.class);
    }

    @Override
    public void unbind() {
        PlayerSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTitle = null;
        target.mSaveBtn = null;
    }
}
