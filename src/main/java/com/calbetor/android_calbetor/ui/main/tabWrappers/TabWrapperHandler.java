/*
 * Tracks one tab's loaded, visible and refresh-pending flags and decides through the listener when
 * to show and load its content. show marks the tab visible, shows its content, and loads only on
 * first display or after requestRefresh; load calls hideContent and clears the pending refresh.
 * The three flags survive in a Parcel but the listener does not, so a restored handler needs
 * setListener before show or load.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers;

import android.os.Parcel;
import android.os.Parcelable;

public class TabWrapperHandler implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        @Override
        public TabWrapperHandler createFromParcel(Parcel in) {
            return new TabWrapperHandler(in);
        }

        @Override
        public TabWrapperHandler[] newArray(int size) {
            return new TabWrapperHandler[size];
        }
    };
    protected TabWrapperCallbacks listener;
    protected boolean loaded;
    protected boolean visible;
    protected boolean refreshPending = false;

    public TabWrapperHandler(TabWrapperCallbacks listener) {
        this.listener = listener;
    }

    public TabWrapperHandler(Parcel in) {
        restoreState(in);
    }

    public void setListener(TabWrapperCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Used after view creation to redisplay a tab that was visible; a hidden tab waits for show.
     */
    public void resumeIfVisible() {
        if (visible) {
            show();
        }
    }

    public void load() {
        listener.hideContent();

        loaded = true;
        refreshPending = false;
    }

    public void show() {
        visible = true;
        listener.showContent();

        // Example: the first show, with loaded false, loads once; a later show with no refresh
        // pending skips load.
        if (!loaded || refreshPending) {
            load();
        }
    }

    public void markHidden() {
        visible = false;
    }

    public void markVisible() {
        visible = true;
    }

    public void requestRefresh() {
        refreshPending = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // restoreState reads these bytes in the same order, so the two must change together.
        dest.writeByte((byte) (loaded ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (refreshPending ? 1 : 0));
    }

    protected void restoreState(Parcel in) {
        loaded = in.readByte() != 0;
        visible = in.readByte() != 0;
        refreshPending = in.readByte() != 0;
    }
}
