/*
 * Compound RelativeLayout that renders a team as a logo image or as initials over a
 * TeamInitialsScrimView. The layout holds both a circular and a square ImageView; activeLogoView
 * points at the one in use, circle by default and square after showSquareLogo. setTeamData stores
 * the data and calls updateViews, which chooses the branch from logoUrl. setColor only stores a
 * value, so it takes effect at the next setTeamData.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class TeamLogoView extends RelativeLayout {

  @BindView(R.id.logo_image_circle)
  ImageView mLogoCircle;

  @BindView(R.id.logo_image_square)
  ImageView mLogoSquare;

  /**
   * Receives the visibility changes and Glide loads in updateViews; it is not bound by id but
   * assigned in init and showSquareLogo.
   */
  ImageView activeLogoView;


  @BindView(R.id.scrim)
  TeamInitialsScrimView mSrim;

  @BindView(R.id.initials)
  TextView mInitialsTextView;

  private String logoUrl;
  private String initials;
  private String teamName;
  private String teamSubtitle;
  private int colorValue;

  public TeamLogoView(Context context) {
    super(context);
    init(context, null);
  }

  public TeamLogoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet set){
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.view_team_logo, this, true);
    ButterKnife.bind(this, this);
    activeLogoView = mLogoCircle;

    // initials is null at this point, so updateViews returns at once.
    updateViews();
  }

  private void updateViews(){
    if (initials == null || mSrim == null) return;

    // An empty logoUrl selects the initials branch and hides only the active logo view; the other
    // ImageView keeps the visibility init or showSquareLogo gave it.
    if (logoUrl.isEmpty()){
      activeLogoView.setVisibility(View.GONE);
      mSrim.setVisibility(View.VISIBLE);
      mInitialsTextView.setVisibility(View.VISIBLE);
      mInitialsTextView.setText(initials);
      mSrim.setColor(colorValue);
    } else {
      activeLogoView.setVisibility(View.VISIBLE);
      mSrim.setVisibility(View.INVISIBLE);
      mInitialsTextView.setVisibility(View.INVISIBLE);

      Glide.with(getContext())
              .asBitmap()
              .load(logoUrl)
              .apply(new RequestOptions().transform(new TeamLogoTransformation()))
              .into(activeLogoView);
    }
  }

  public void setColor(int color){
    colorValue = color;
  }

  /**
   * The size is in raw pixels (COMPLEX_UNIT_PX), so callers pass a px value, for example from
   * getDimensionPixelSize, not sp.
   */
  public void setInitialTextSize(float textSize) {
    mInitialsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
  }

  public void showSquareLogo() {
    // Later updateViews calls show and load into the square view instead of the circle.
    activeLogoView = mLogoSquare;
    mLogoCircle.setVisibility(View.GONE);
    mLogoSquare.setVisibility(View.VISIBLE);
  }

  public void setTeamData(String url, String initial, String teamName, String teamSubtitle){
    logoUrl = url;
    initials = initial;
    this.teamName = teamName;
    this.teamSubtitle = teamSubtitle;

    updateViews();
  }

  public String getInitials() {
    return initials;
  }
}
