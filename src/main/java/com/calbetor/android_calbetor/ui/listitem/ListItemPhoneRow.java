/*
 * List row for one Phone with a remove button. bind stores the remove callback and the phone and
 * writes the phone's value and type label into mPhoneTextView. onRemoveClicked hands that stored
 * phone back to the callback.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Phone;

public class ListItemPhoneRow extends RelativeLayout {

    @BindView(R.id.list_item_phone_row_phone_textview)
    public TextView mPhoneTextView;

    private OnPhoneRemoveListener callback;

    private Phone phone;

    public ListItemPhoneRow(Context context) {
        super(context);
    }

    public ListItemPhoneRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemPhoneRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemPhoneRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * There is no null guard here, unlike the item setters of the other rows. mPhoneTextView must
     * already be bound, and phone and its type must not be null. A value of 12345 with the label
     * Home gives the text 12345 (Home).
     */
    public void bind(OnPhoneRemoveListener callback, Phone phone) {
        this.callback = callback;
        this.phone = phone;
        mPhoneTextView.setText(String.format("%s (%s)", this.phone.getValue(), this.phone.getType().getLabel()));
    }

    @OnClick(R.id.list_item_phone_row_remove_btn)
    public void onRemoveClicked() {
        // Passes the phone from the last bind call, so a reused row reports whatever phone it was
        // bound to most recently.
        callback.onPhoneRemove(phone);
    }

    /**
     * Callback that receives the phone whose remove button was tapped.
     */
    public interface OnPhoneRemoveListener {
        void onPhoneRemove(Phone phone);
    }
}
