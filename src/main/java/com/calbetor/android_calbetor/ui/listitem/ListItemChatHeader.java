/*
 * Displays a date header: setmDate stores a Date and writes DateUtils.formatRelativeDay of it into
 * the bound date TextView, and getDateTextView hands that view to callers.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.Date;

public class ListItemChatHeader extends LinearLayout {

    @BindView(R.id.date)
    TextView mDateTextView;

    private Date date;

    public ListItemChatHeader(Context context) {
        super(context);
    }

    public ListItemChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmDate(Date date) {
        this.date = date;
        updateDate();
    }

    private void updateDate() {
        // With no date or no bound view nothing is written, and the stored date is not applied
        // later unless setmDate is called again.
        if (date != null && mDateTextView != null) {
            mDateTextView.setText(DateUtils.formatRelativeDay(date));
        }
    }

    public TextView getDateTextView() {
        return mDateTextView;
    }
}
