/*
 * Compound RelativeLayout that shows a team either as a remote logo image or, when no logo URL is
 * set, as initials over a colored TeamInitialsScrimView. setTeamData stores the data and calls
 * updateViews, which picks the branch. setColor only stores the scrim color, so it must be called
 * before setTeamData to affect the next render.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.TeamLogoTransformation;

public class TeamLogoBigView extends RelativeLayout {

  @BindView(R.id.team_logo_image)
  ImageView mLogoImageView;

  @BindView(R.id.scrim)
  TeamInitialsScrimView mScrim;

  @BindView(R.id.initials)
  TextView mInitialsTextView;

  @BindView(R.id.shadow)
  View mShadow;

  private String logoUrl;
  private String initials;
  private String colorHex;
  private String subtitle;
  private int scrimColor;

  public TeamLogoBigView(Context context) {
    super(context);
    init(context, null);
  }

  public TeamLogoBigView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet set){
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.view_team_logo_big, this, true);
    ButterKnife.bind(this, this);

    // At construction initials is still null, so this call returns at its first check and the
    // layout's defaults stay on screen.
    updateViews();
  }

  private void updateViews(){
    // Skips rendering until setTeamData has supplied initials and binding has filled mScrim.
    if (initials == null || mScrim == null) return;

    // TextUtils.isEmpty treats null and an empty string alike, so both select the initials branch.
    if (TextUtils.isEmpty(logoUrl)){
      mLogoImageView.setVisibility(View.GONE);
      mScrim.setVisibility(View.VISIBLE);
      mInitialsTextView.setVisibility(View.VISIBLE);
      mInitialsTextView.setText(initials);

      // The comparison is exact and case-sensitive: only "ffffff" swaps in grey_light, while
      // "FFFFFF" or "#ffffff" fall through to scrimColor.
      if ("ffffff".equals(colorHex))
        mScrim.setColor(ContextCompat.getColor(getContext(), R.color.grey_light));
      else
        mScrim.setColor(scrimColor);
    } else {
      mLogoImageView.setVisibility(View.VISIBLE);
      // INVISIBLE keeps the scrim and initials taking up layout space, whereas the other branch
      // removes the logo image with GONE.
      mScrim.setVisibility(View.INVISIBLE);
      mInitialsTextView.setVisibility(View.INVISIBLE);
      mShadow.setVisibility(View.GONE);

      // asBitmap makes Glide decode the URL as a still bitmap before TeamLogoTransformation is
      // applied.
      Glide.with(getContext())
              .asBitmap()
              .load(logoUrl)
              .apply(new RequestOptions().transform(new TeamLogoTransformation()))
              .into(mLogoImageView);
    }
  }

  public void setColor(int color){
    scrimColor = color;
  }

  public void setTeamData(String url, String initial, String colorString, String teamSubtitle){
    logoUrl = url;
    initials = initial;
    colorHex = colorString;
    subtitle = teamSubtitle;

    updateViews();
  }
}
