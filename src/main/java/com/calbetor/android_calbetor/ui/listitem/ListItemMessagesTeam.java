/*
 * List row for a team in the message screen, handing out its logo and name views through getters.
 * Its only constructor takes an AttributeSet, and it binds its own fields in onFinishInflate, once
 * the child views from the XML exist.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoCircleView;

public class ListItemMessagesTeam extends RelativeLayout {

    @BindView(R.id.messages_team_logo)
    TeamLogoCircleView mLogo;

    @BindView(R.id.messages_team_name)
    TextView mName;

    @BindView(R.id.messages_team_unread_count)
    TextView mMessageCount;

    @BindView(R.id.messages_team_selected)
    View mTeamSelected;

    int logoPadding;

    public ListItemMessagesTeam(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview, binding and the resource lookup are skipped, so the fields
        // and logoPadding stay unset there.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            // The dimension is converted once to whole pixels and kept in logoPadding.
            logoPadding = getResources().getDimensionPixelSize(R.dimen.team_chat_logo_padding);
        }
    }

    public View getLogoView() {
        return mLogo;
    }

    public View getNameView() {
        return mName;
    }
}
