/*
 * Holds a title and a badge text view inflated into itself; setTitle and setCount only change
 * their text and visibility, and the title's colours are copied from the enclosing tab bar once
 * the view is attached to a window.
 */
package com.calbetor.common.ui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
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
    // Starting at 0 keeps the badge hidden until a positive count arrives.
    setCount(0);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The title takes the text colours of the tab bar it sits in, as the bar's other titles do.
    for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
      if (parent instanceof TabLayout) {
        // A colour state list, so the title changes colour with the tab's selected state; without
        // a TabLayout ancestor the title keeps its inflated colour.
        mTitle.setTextColor(((TabLayout) parent).getTabTextColors());
        return;
      }
    }
  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }

  public void setCount(int count) {
    if (count > 0) {
      mBadge.setVisibility(View.VISIBLE);
      // Ten or more show "9+": 7 shows "7", 12 shows "9+".
      mBadge.setText(count > 9 ? "9+" : String.valueOf(count));
    } else {
      // Zero and negative counts both hide the badge.
      mBadge.setVisibility(View.GONE);
    }
  }
}
