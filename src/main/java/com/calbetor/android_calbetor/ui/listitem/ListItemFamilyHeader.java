/*
 * Shows a header row with an HTML message; a tap on its container calls
 * HeaderCallback.onAddMembersClicked when a callback is set. The message and the click listener
 * come only from setup, so setup must run after the views are bound.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;

public class ListItemFamilyHeader extends LinearLayout {
    @BindView(R.id.family_header_message)
    TextView mMessage;
    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * Optional; the click listener checks it for null on each tap, so it may be set before or
     * after setup.
     */
    HeaderCallback callback;

    public ListItemFamilyHeader(@NonNull Context context) {
        super(context);
        // Only this constructor calls setup; rows built through the other constructors get the
        // message and listener only if the owner calls setup after binding.
        setup();
    }

    public ListItemFamilyHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFamilyHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListItemFamilyHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads the bound mMessage and mContainer. Before they are bound, as from the context-only
     * constructor, it does nothing. The message string is HTML and is shown as styled text.
     */
    public void setup() {
        if (mMessage == null) {
            return;
        }
        String messageHtml = getContext().getString(R.string.add_family_members_message);

        mMessage.setText(Html.fromHtml(messageHtml));

        mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // The listener reads callback when a click happens, not when it is installed, so a later
        // setCallback still takes effect.
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAddMembersClicked();
                }
            }
        });
    }

    public void setCallback(HeaderCallback callback) {
        this.callback = callback;
    }

    public interface HeaderCallback {
        public void onAddMembersClicked();
    }
}
