package com.calbetor.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Tab title with a count badge, set as a tab's custom view. The badge hides at 0 or below and caps
 * its text at "9+", like BadgeTextView.
 */
public class TabBadgeView extends RelativeLayout {

  private final TextView mTitle;
  private final TextView mBadge;

  public TabBadgeView(Context context) {
    this(context, null);
  }

  public TabBadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_badge_textview, this, true);
    mTitle = (TextView) findViewById(R.id.text);
    mBadge = (TextView) findViewById(R.id.badge);
    setCount(0);
  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }

  public void setCount(int count) {
    if (count > 0) {
      mBadge.setVisibility(View.VISIBLE);
      mBadge.setText(count > 9 ? "9+" : String.valueOf(count));
    } else {
      mBadge.setVisibility(View.GONE);
    }
  }
}
