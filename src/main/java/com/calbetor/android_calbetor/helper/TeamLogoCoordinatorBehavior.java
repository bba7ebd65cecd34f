/*
 * Coordinator behavior that moves and resizes a team logo as a positioner view moves. The
 * final-position view reports the target position and size through captureInitialState, and the
 * first update records the starting position and size. Each later update turns the positioner's Y
 * into a 0 to 1 progress value and eases the logo's X, Y and size between start and target. Values
 * of 0 stand for "not yet recorded", so the final-position view must report before the animation
 * can head anywhere but the origin.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoCircleView;

public class TeamLogoCoordinatorBehavior extends CoordinatorLayout.Behavior<TeamLogoCircleView> {

    private Context context;
    private float startY;
    private float startSize;
    private float startWidth;
    private float startX;
    private float  maxY;

    /**
     * These hold the target position and size, copied from the final-position view. They stay 0
     * until that view reports.
     */
    private float initialX;
    private float initialY;
    private float initialHeight;

    public TeamLogoCoordinatorBehavior(Context context, AttributeSet attributeSet) {
        super();
        this.context = context;
    }

    public void captureInitialState(View child) {
        initialX = child.getX();
        initialY = child.getY();
        initialHeight = child.getHeight();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, TeamLogoCircleView child, View directTargetChild, View target, int axes) {
        // Accepts every nested scroll on any axis.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TeamLogoCircleView child, View dependency) {
        return dependency.getId() == R.id.fragment_team_swicther_logo_positioner
                        || dependency.getId() == R.id.fragment_team_swicther_final_position_view;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TeamLogoCircleView child, View dependency) {
        switch (dependency.getId()) {
            case R.id.fragment_team_swicther_logo_positioner:
                updateLogoPosition(child, dependency);
                break;

            case R.id.fragment_team_swicther_final_position_view:
                captureInitialState(dependency);
                break;

            default:
                break;
        }
        // Returning true tells CoordinatorLayout that the child may have changed.
        return true;
    }

    protected void updateLogoPosition(TeamLogoCircleView child, View dependency) {

        recordStartValues(child, dependency);
        // maxY is the largest positioner Y seen so far, so the factor is 0 at the lowest position
        // and 1 at Y 0. Example: with a maxY of 400 and a Y of 100, the factor is 0.75.
        float expandedPercentageFactor = 1 - (dependency.getY() / maxY);

        // Snap to the end states when close to them
        if (expandedPercentageFactor >= 0.9f) {
            expandedPercentageFactor = 1.0f ;
        }

        if (expandedPercentageFactor <= 0.1f) {
            expandedPercentageFactor = 0.0f;
        }

        // X eases in and Y eases out, so the logo travels along a curve rather than a straight
        // line. The third argument is the distance to travel, not the end value.
        float finalX = easeInCubic(expandedPercentageFactor, startX, initialX - startX, 1);
        float finalY = easeOutCubic(expandedPercentageFactor, startY, initialY - startY, 1);

        child.setX( finalX);
        child.setY(finalY);

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Width and height both use startSize and initialHeight, which keeps the logo square.
        lp.width = (int) easeInCubic(expandedPercentageFactor, startSize, initialHeight - startSize, 1);
        lp.height= (int) easeInCubic(expandedPercentageFactor, startSize, initialHeight - startSize, 1);
        child.setLayoutParams(lp);

        if (expandedPercentageFactor == 1) {
            // Re-apply the final position once the layout pass has settled
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    child.setX(initialX);
                    child.setY(initialY);
                }
            }, 2);
        }
    }

    /**
     * Each start value is captured only while it is still 0, which in practice means on the first
     * update. A value that really is 0 is captured again on later calls. maxY keeps growing to the
     * lowest position reached.
     */
    private void recordStartValues(TeamLogoCircleView child, View dependency) {
        if (startY == 0) {
            startY =  dependency.getY();
        }
        if (startSize == 0) {
            startSize = child.getHeight();
        }
        if (startWidth == 0) {
            startWidth = child.getWidth();
        }
        if ( startX == 0) {
            startX = child.getX();
        }
        if (maxY == 0) {
            maxY = dependency.getY();
        }

        if (dependency.getY() > maxY) {
            maxY = dependency.getY();
        }
    }

    /**
     * Gives start + change*(t/d)^3. Example: t 0.5, start 100, change 50 and d 1 give 106.25, so
     * most of the movement happens near the end.
     */
    public static float easeInCubic(float time, float start, float end, float duration) {
        return end*(time/=duration)*time*time + start;
    }

    /**
     * Gives start + change*((t/d-1)^3+1). Example: t 0.5, start 100, change 50 and d 1 give
     * 143.75, so most of the movement happens early.
     */
    public static float easeOutCubic(float time, float start, float end, float duration) {
        return end*((time=time/duration - 1)*time*time + 1) + start;
    }
}
