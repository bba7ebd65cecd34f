/*
 * Compound view that shows an icon with a numeric badge. init reads the icon resource and starting
 * count from XML attributes, inflates its layout into itself, binds the two child views and draws.
 * setCount stores a new count and redraws through updateIcon.
 */
package com.calbetor.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BadgeImageView extends RelativeLayout {

  @BindView(R.id.imageview) ImageView mIcon;

  @BindView(R.id.badge) TextView mBadge;

  /**
   * 0 when no src attribute is given.
   */
  private int iconResId;

  private int count;

  public BadgeImageView(Context context) {
    super(context);
    init(context, null);
  }

  public BadgeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public void init(Context context, AttributeSet attrs) {
    final TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.BadgeImageView, 0, 0);
    try {
      iconResId = a.getResourceId(R.styleable.BadgeImageView_src, 0);
      count = a.getInt(R.styleable.BadgeImageView_count, 0);
    } finally {
      // Recycled in finally so the TypedArray is released even if reading an attribute throws.
      a.recycle();
    }

    LayoutInflater.from(context).inflate(R.layout.view_badge_imageview, this, true);
    // Binding has to follow inflation because it looks up the inflated children, and updateIcon
    // needs both of them.
    ButterKnife.bind(this);
    updateIcon();
  }

  public void setCount(int count) {
    this.count = count;
    updateIcon();
  }

  public int getCount() {
    return this.count;
  }

  public void updateIcon() {
    mIcon.setImageResource(this.iconResId);
    // A count of 0 or below hides the badge. Counts 1 to 9 show the digit and anything above 9
    // shows "9+", e.g. 12 displays "9+".
    if (this.count > 0) {
      mBadge.setVisibility(View.VISIBLE);
      if (this.count > 9) {
        mBadge.setText("9+");
      } else {
        mBadge.setText(String.valueOf(count));
      }
    } else {
      mBadge.setVisibility(View.GONE);
    }
  }
}
