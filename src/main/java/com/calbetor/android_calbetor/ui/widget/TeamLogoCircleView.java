/*
 * Compound RelativeLayout with two ImageViews: one receives a team logo loaded by Glide, the other
 * shows a drawable as its background when there is no logo. bindTeam picks between them from the
 * team's small logo URL, while setData shows a caller-supplied drawable directly. After either
 * call exactly one of the two is visible.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamLogoTransformation;
import com.calbetor.android_calbetor.helper.TeamUtils;

public class TeamLogoCircleView extends RelativeLayout {

  @BindView(R.id.team_logo_circle_icon)
  ImageView mLogoView;

  @BindView(R.id.team_logo_circle_empty)
  ImageView mEmptyView;

  public TeamLogoCircleView(Context context) {
    super(context);
    init(context, null);
  }

  public TeamLogoCircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet set){
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.view_team_logo_circle, this, true);
    ButterKnife.bind(this, this);
  }

  /**
   * The given drawable becomes the background, not the image content, of mEmptyView.
   */
  public void setData(Drawable emptyCircle) {
    mLogoView.setVisibility(View.INVISIBLE);
    mEmptyView.setVisibility(View.VISIBLE);
    mEmptyView.setBackground(emptyCircle);
  }

  public void bindTeam(Team team, int initialsSize) {
    // Clearing first cancels any request still tied to mLogoView, so a previously bound team's
    // logo cannot land after this call in either branch.
    Glide.with(SipApplication.getAppContext()).clear(mLogoView);

    // A null or empty getSmallLogoUrl() value selects the built initials drawable. Any other value
    // is handed to Glide as the load source.
    if (team.getSmallLogoUrl() == null || team.getSmallLogoUrl().isEmpty()) {
      mLogoView.setVisibility(View.INVISIBLE);
      mEmptyView.setVisibility(View.VISIBLE);

      // initialsSize is only passed through to TeamUtils.createTeamLogo together with the team's
      // id, name and primary color.
      Drawable teamLogo = TeamUtils.createTeamLogo(getContext(), team.getTeamId(), team.getName(), team.getPrimaryColor(), initialsSize);
      mEmptyView.setBackground(teamLogo);
    } else {
      mLogoView.setVisibility(View.VISIBLE);
      mEmptyView.setVisibility(View.INVISIBLE);

      Glide.with(SipApplication.getAppContext())
              .load(team.getSmallLogoUrl())
              .apply(new RequestOptions().transform(new TeamLogoTransformation()))
              .into(mLogoView);
    }
  }

}
