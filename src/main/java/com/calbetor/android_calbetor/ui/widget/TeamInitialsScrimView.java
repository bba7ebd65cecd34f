/*
 * Custom View that fills itself with one anti-aliased paint color in a rectangle whose lower sides
 * slant in to a point at the bottom center. init prepares the Paint once, setColor swaps its color
 * and redraws, and onDraw rebuilds the path from the current size on every draw.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.calbetor.android_calbetor.R;

/**
 * Used to display a scrim of color
 */
public class TeamInitialsScrimView extends View {
  private static final String TAG = "TeamInitialsScrimView";

  private Paint paint;

  public TeamInitialsScrimView(Context context) {
    super(context);
    init(null);
  }

  public TeamInitialsScrimView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public TeamInitialsScrimView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  private void init(AttributeSet set){
    this.setBackgroundResource(R.color.transparent);

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2);
    paint.setColor(getResources().getColor(R.color.accent));
    paint.setDither(true);
  }

  /**
   * The value goes straight to Paint.setColor, so callers pass a resolved color int rather than a
   * resource id.
   */
  public void setColor(int colorRes){
    paint.setColor(colorRes);
    invalidate();
    requestLayout();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int w = this.getWidth();
    int h = this.getHeight();

    // Rectangle whose bottom quarter tapers to a point at the horizontal center
    Path polyPath = new Path();
    polyPath.moveTo(0, 0);
    polyPath.lineTo(w, 0);
    // Worked example: w=100, h=80 gives h/4=20, so the sides stop at y=60 and the point sits at
    // (50, 80); integer division truncates, so h=10 puts those corners at y=8.
    polyPath.lineTo(w, h - (h/4));
    polyPath.lineTo(w/2, h);
    polyPath.lineTo(0, h - (h/4));
    polyPath.close();

    paint.setStyle(Paint.Style.FILL);
    canvas.drawPath(polyPath, paint);
  }
}
