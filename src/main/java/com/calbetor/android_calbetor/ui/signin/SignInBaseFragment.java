/*
 * Gives every sign-in step a navigator reference that is valid only between onAttach and onDetach.
 */
package com.calbetor.android_calbetor.ui.signin;

import android.content.Context;

import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

/**
 * Base of the sign-in steps SignInActivity hosts. The host is the navigator the steps move on
 * through.
 */
public class SignInBaseFragment extends BaseFragment {

    protected SignInNavigator navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SignInNavigator; attaching to any other context makes this cast
        // throw.
        navigator = (SignInNavigator) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the step keeps no reference to a host it has left.
        navigator = null;
    }

    /**
     * Lets a step consume a back press; true means it was handled here.
     */
    public boolean handleBackPress() {
        return false;
    }
}
