/*
 * Binds the video player and overlay of a ListItemLiveEventVideo after the parent binding has
 * bound the shared views, and clears them before the parent's unbind. Both lookups are required
 * and throw if the view is missing.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;

import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

public class ListItemLiveEventVideo_ViewBinding extends ListItemLiveEvent_ViewBinding {
    private ListItemLiveEventVideo target;

    public ListItemLiveEventVideo_ViewBinding(final ListItemLiveEventVideo target, View source) {
        super(target, source);

        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", TextureVideoPlayer.class);
        // Set again because this subclass's mOverlay hides the parent's field of the same name.
        target.mOverlay = Utils.findRequiredView(source, R.id.live_event_preview_overlay, "field 'mOverlay'");
    }

    @Override
    public void unbind() {
        ListItemLiveEventVideo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mVideoPlayer = null;
        target.mOverlay = null;

        super.unbind();
    }
}
