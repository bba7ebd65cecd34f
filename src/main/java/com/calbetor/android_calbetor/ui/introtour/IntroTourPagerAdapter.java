/*
 * Supplies the intro tour pages: the count given at construction, and for each position a new
 * IntroPageFragment whose layout is looked up by name. Because of its state-based base class,
 * pages that scroll away are removed and only their saved state is kept.
 */
package com.calbetor.android_calbetor.ui.introtour;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class IntroTourPagerAdapter extends FragmentStatePagerAdapter {
    private final String layoutPrefix = "intro_tour_";
    int pageCount;
    Context context;

    public IntroTourPagerAdapter(Context context, FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Layout names start at 1, so position 0 maps to "intro_tour_1" and position 2 to
        // "intro_tour_3".
        position = position + 1; //offset the position as the layout names start at 1
        // getIdentifier returns 0 when no layout has that name.
        int layoutId = context.getResources().getIdentifier(layoutPrefix + position , "layout", context.getPackageName());
        return IntroPageFragment.newInstance(layoutId);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
