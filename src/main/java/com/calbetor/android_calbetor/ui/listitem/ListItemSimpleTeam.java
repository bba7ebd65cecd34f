/*
 * Shows one team row with name, league and logo, tints its background when highlighted, and
 * reports taps to an optional listener. bindTeam stores the team and the highlight flag, then
 * redraws. refreshView returns early while the views are unbound or no team is set. The logo is
 * loaded from the team's small-logo URL with TeamLogoTransformation. Without that URL, a tile with
 * the team's initials is drawn in a second image view and the first one is hidden.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamLogoTransformation;
import com.calbetor.android_calbetor.helper.TeamUtils;

import java.util.Locale;

public class ListItemSimpleTeam extends RelativeLayout {

    private TeamActionsListener actionsListener;
    private Team team;
    private boolean highlighted = false;

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.league_name)
    TextView mLeagueName;
    @BindView(R.id.icon) ImageView mIcon;
    @BindView(R.id.icon_empty_image) ImageView mIconEmpty;
    @BindView(R.id.container)
    View mContainer;

    public ListItemSimpleTeam(Context context) {
        super(context);
    }

    public ListItemSimpleTeam(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTeam(Team team, boolean highlighted) {
        this.team = team;
        this.highlighted = highlighted;
        refreshView();
    }

    private void refreshView() {
        if (mName == null || team == null) {
            return;
        }

        // Cancels any load still aimed at mIcon from an earlier team, so a late result cannot
        // replace this row's logo. Loads are tied to the application context, not to a screen's
        // lifecycle.
        com.bumptech.glide.Glide.with(SipApplication.getAppContext()).clear(mIcon);
        // Locale.US keeps the uppercase result the same on every device language.
        mName.setText(team.getName().toUpperCase(Locale.US));
        mLeagueName.setText(team.getLeagueName());
        if(team.getSmallLogoUrl() != null && !team.getSmallLogoUrl().isEmpty()){
            mIcon.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the hidden icon view still takes its space in the layout.
            mIconEmpty.setVisibility(View.INVISIBLE);
            com.bumptech.glide.Glide.with(SipApplication.getAppContext()).load(team.getSmallLogoUrl()).apply(
                    new RequestOptions().transform(new TeamLogoTransformation())).into(mIcon);
        }else{
            mIcon.setVisibility(View.INVISIBLE);
            mIconEmpty.setVisibility(View.VISIBLE);
            // letter tile built from the team's initials and color
            com.a.a.a_2 drawable = com.a.a.a_2.a().b()
                    .b(4).a(Typeface.DEFAULT).a().c().e()
                    .b(TeamUtils.getInitials(team.getName()),
                            TeamUtils.getTeamColor(getContext(), team.getTeamId(), team.getPrimaryColor()));
            mIconEmpty.setImageDrawable(drawable);
        }

        // The background is set in both branches, so a reused row never keeps the previous team's
        // highlight.
        if(highlighted) {
            mContainer.setBackgroundColor(getResources().getColor(R.color.light_grey_background));
        } else {
            mContainer.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick(R.id.touchable)
    void onItemSelected(){
        // Taps before a listener is set are ignored.
        if (actionsListener != null) {
            actionsListener.onTeamSelected(team);
        }
    }
    
    public void setmActionsListener(TeamActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public static abstract class TeamActionsListener {
        public abstract void onTeamSelected(Team team);
    }

}
