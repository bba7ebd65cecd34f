/*
 * Gives field validators a shared base. It holds the Fragment that context, root view and fragment
 * manager are read through, takes strings and resources from the SipApplication singleton, and
 * offers no-op Bundle hooks for subclasses to override.
 */
package com.calbetor.android_calbetor.ui.validators;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.calbetor.android_calbetor.SipApplication;

public abstract class BaseFieldValidator {

    /**
     * getContext, getView and getFragmentManager read through this fragment on every call, so they
     * return what the fragment currently holds.
     */
    private final Fragment fragment;

    public BaseFieldValidator(Fragment fragment) {
        this.fragment = fragment;
    }

    protected String getString(int stringId) {
        return SipApplication.getInstance().getString(stringId);
    }

    protected Context getContext() {
        return fragment.getContext();
    }

    protected View getView() {
        return fragment.getView();
    }

    protected Resources getResources() {
        return SipApplication.getInstance().getResources();
    }

    protected FragmentManager getFragmentManager() {
        return fragment.getFragmentManager();
    }

    public void saveState(Bundle bundle) {}
    public void restoreState(Bundle savedState) {}
}
