/*
 * Draws a team's header card: a color bar, a name tinted with the team color, the league name, the
 * logo, a settings button and a banner image. setmItem stores the team and calls bindTeam, which
 * does nothing until the views are bound. The settings button reports the stored team to an
 * optional listener; if no listener is set, the click is ignored.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.widget.TeamLogoBigView;

import java.util.Locale;

public class ListItemTeamHeader extends RelativeLayout
{
    @BindView(R.id.team_color_bar) View mTeamColorBar;
    @BindView(R.id.team_name) TextView mTeamName;
    @BindView(R.id.league_name) TextView mLeagueName;
    @BindView(R.id.team_logo) TeamLogoBigView mLogo;
    @BindView(R.id.team_banner) ImageView mBanner;
    @BindView(R.id.team_settings_button) View mTeamSettingsButton;

    private Team team;
    private TeamActionsListener actionsListener;


    public ListItemTeamHeader(Context context)
    {
        super(context);
    }

    public ListItemTeamHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setmItem(Team team)
    {
        this.team = team;
        bindTeam();
    }

    private void bindTeam()
    {
        if (this.team == null || mTeamName == null) return;
        int teamColor = TeamUtils.getTeamColor(SipApplication.getAppContext(), team.getTeamId(), team.getPrimaryColor());
        mTeamColorBar.setBackgroundColor(teamColor);

        // An exact match on this lowercase literal makes the name use primary_dark instead of
        // teamColor. Any other value, including null, uses teamColor.
        if ("ffffff".equals(team.getPrimaryColor())) {
            mTeamName.setTextColor(ContextCompat.getColor(SipApplication.getAppContext(), R.color.primary_dark));
        }
        else {
            mTeamName.setTextColor(teamColor);
        }

        // The team name must be non-null here and for the initials below. It is upper-cased with
        // Locale.US to stay locale-independent.
        mTeamName.setText(team.getName().toUpperCase(Locale.US));

        // A null league name clears the line, so a recycled header does not keep earlier text.
        if (team.getLeagueName() != null) {
            mLeagueName.setText(team.getLeagueName().toUpperCase(Locale.US));
        }
        else {
            mLeagueName.setText("");
        }

        mLogo.setColor(TeamUtils.getTeamColor(SipApplication.getAppContext(), team.getTeamId(), team.getPrimaryColor()));
        mLogo.setTeamData(team.getSmallLogoUrl(), TeamUtils.getInitials(team.getName()), team.getPrimaryColor(), team.getSecondaryColor());
        // The button is shown only when team.hasFlag(512) is true. Otherwise it is GONE, so it
        // takes no layout space.
        mTeamSettingsButton.setVisibility(team.hasFlag(512) ? VISIBLE : GONE);

        // With no cover asset, or an asset with an empty URL, the banner shows the sport icon.
        // Otherwise Glide loads the cover with that icon as a placeholder. The URL must be
        // non-null whenever the asset exists.
        if (team.getCoverAsset() == null || team.getCoverAsset().getUrl().isEmpty()) {
            mBanner.setImageResource(TeamUtils.getSportIconRes(team.getSport()));
        }
        else {
            Glide
                    .with(SipApplication.getAppContext())
                    .load(team.getCoverAsset().getUrl())
                    .apply(new RequestOptions()
                            .placeholder(TeamUtils.getSportIconRes(team.getSport())))
                    .into(mBanner);
        }
    }

    @OnClick(R.id.team_settings_button)
    void onTeamSettingsClicked()
    {
        // Without a listener the click does nothing.
        if (actionsListener != null) {
            actionsListener.onSettingsClicked(team);
        }
    }

    public void setmActionsListener(TeamActionsListener actionsListener)
    {
        this.actionsListener = actionsListener;
    }

    public interface TeamActionsListener
    {
        void onSettingsClicked(Team team);
    }
}
