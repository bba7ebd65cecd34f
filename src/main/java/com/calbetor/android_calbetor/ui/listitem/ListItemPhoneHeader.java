/*
 * Header row with an add-phone button. A tap calls OnAddClickListener.onAddClick on the callback
 * given through setCallback.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.calbetor.android_calbetor.R;

public class ListItemPhoneHeader extends RelativeLayout {

    private OnAddClickListener callback;

    public ListItemPhoneHeader(Context context) {
        super(context);
    }

    public ListItemPhoneHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemPhoneHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The constructors only pass their arguments to RelativeLayout. This four-argument form needs
     * API 21 or later.
     */
    public ListItemPhoneHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCallback(OnAddClickListener callback) {
        this.callback = callback;
    }

    /**
     * callback is used without a null check, so setCallback must run before the button can be
     * tapped.
     */
    @OnClick(R.id.list_item_phone_header_add_phone_btn)
    void onAddButtonClicked(){
        callback.onAddClick();
    }

    /**
     * Callback with a single method, for the add button.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }
}
