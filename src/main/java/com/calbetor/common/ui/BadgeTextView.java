/*
 * Compound view that shows a text label with a numeric badge. init reads the label resource and
 * starting count from XML attributes, inflates its layout into itself, binds the two TextViews and
 * draws. setCount stores a new count and redraws through updateText.
 */
package com.calbetor.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BadgeTextView extends RelativeLayout {

  @BindView(R.id.text) TextView mTextView;

  @BindView(R.id.badge) TextView mBadge;

  /**
   * Package-private, unlike count; it is 0 when no text attribute is given.
   */
  int textResId;

  private int count;

  public BadgeTextView(Context context) {
    super(context);
    init(context, null);
  }

  public BadgeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * The four-argument RelativeLayout constructor exists only from API 21 onward.
   */
  public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  public void init(Context context, AttributeSet attrs) {
    final TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.BadgeTextView, 0, 0);
    try {
      textResId = a.getResourceId(R.styleable.BadgeTextView_text, 0);
      count = a.getInt(R.styleable.BadgeTextView_count, 0);
    } finally {
      // Recycled in finally so the TypedArray is released even if reading an attribute throws.
      a.recycle();
    }

    LayoutInflater.from(context).inflate(R.layout.view_badge_textview, this, true);
    // Binding has to follow inflation because it looks up the inflated children.
    ButterKnife.bind(this);
    updateText();
  }

  public void setCount(int count) {
    this.count = count;
    updateText();
  }

  public int getCount() {
    return this.count;
  }

  public void updateText() {
    // The label is set again from textResId on every count change.
    mTextView.setText(textResId);
    // A count of 0 or below hides the badge. Counts 1 to 9 show the digit and anything above 9
    // shows "9+", e.g. 10 displays "9+".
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
