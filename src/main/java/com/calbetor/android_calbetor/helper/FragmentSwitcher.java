/*
 * Shows and hides one fragment inside a container view, switching the container's visibility with
 * each add or remove transaction; the container starts hidden at construction. Subclasses should
 * pass the same tag to both calls so that removal finds the fragment that was added.
 */
package com.calbetor.android_calbetor.helper;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

public abstract class FragmentSwitcher {

    private final FragmentManager fragmentManager;
    private final View view;

    public FragmentSwitcher(View view, FragmentManager fragmentManager) {

        this.view = view;
        this.view.setVisibility(View.GONE);
        this.fragmentManager = fragmentManager;
    }

    protected void showFragment(BaseFragment fragment, String tag) {

        view.setVisibility(View.VISIBLE);
        // The fragment goes into the container by the view's id, so the view needs an id that this
        // manager can resolve.
        fragmentManager.beginTransaction().add(view.getId(), fragment, tag).commit();
    }

    protected void hideFragment(String tag) {

        view.setVisibility(View.GONE);
        fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag(tag)).commit();
    }
}
