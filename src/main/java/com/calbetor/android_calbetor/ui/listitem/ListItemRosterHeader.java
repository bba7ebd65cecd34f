/*
 * Shows a section title in a roster list. setText and getText read and write the bound title view
 * directly, so both require the view binding to have run first.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;

public class ListItemRosterHeader extends RelativeLayout {

    @BindView(R.id.list_item_roster_header_title) TextView mTitleTextView;

    public ListItemRosterHeader(Context context) {
        super(context);
    }

    public ListItemRosterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemRosterHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListItemRosterHeader(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Throws if the title view has not been bound yet.
     */
    public void setText(String text) {
        mTitleTextView.setText(text);
    }

    /**
     * Returns the current text, whether it came from setText or from the layout.
     */
    public String getText() {
        return mTitleTextView.getText().toString();
    }
}
