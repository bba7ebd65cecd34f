/*
 * Header row that warns about invites that did not go out, with a resend button. A click on the
 * button calls OnResendListener.onResend when a callback has been set through setmCallback.
 * showLoading and hideLoading swap the button with the loader view. The title and description
 * TextViews are handed out through getters so the caller can set their text.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;

public class ListItemNotInvitesHeader extends LinearLayout {

    private OnResendListener callback;

    @BindView(R.id.teammates_failed_invited_resend)
    Button mResendButton;

    @BindView(R.id.teammates_failed_invited_loader)
    View mLoader;

    @BindView(R.id.warning_title)
    TextView mWarningTitleTextView;

    @BindView(R.id.warning_desc)
    TextView mWarningDescTextView;

    public ListItemNotInvitesHeader(Context context) {
        super(context);
    }

    public ListItemNotInvitesHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemNotInvitesHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemNotInvitesHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @OnClick(R.id.teammates_failed_invited_resend)
    void onResendClicked() {
        // With no callback set, the click does nothing.
        if (callback != null) callback.onResend();
    }

    /**
     * GONE takes the button out of the layout, so the loader sits in its place instead of beside
     * an empty gap.
     */
    public void showLoading() {
        mResendButton.setVisibility(GONE);
        mLoader.setVisibility(VISIBLE);
    }

    /**
     * Restores the resting state. Calling it without an earlier showLoading gives the same visible
     * result.
     */
    public void hideLoading() {
        mResendButton.setVisibility(VISIBLE);
        mLoader.setVisibility(GONE);
    }

    public void setmCallback(OnResendListener callback) {
        this.callback = callback;
    }

    public TextView getWarningTitleTextView() {
        return mWarningTitleTextView;
    }

    public TextView getWarningDescTextView() {
        return mWarningDescTextView;
    }

    /**
     * Callback with a single method, called on each resend click.
     */
    public interface OnResendListener {
        void onResend();
    }
}
