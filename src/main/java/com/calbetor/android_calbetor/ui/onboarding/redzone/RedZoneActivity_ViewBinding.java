/*
 * Binds RedZoneActivity's four text views and two buttons by id, and wires the create and sign-in
 * buttons to onCreate() and onSignIn() through debouncing listeners. Each lookup throws if its id
 * is missing or its view has the wrong type. unbind nulls all six fields on the activity, detaches
 * both listeners, and can run only once.
 */
package com.calbetor.android_calbetor.ui.onboarding.redzone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class RedZoneActivity_ViewBinding implements Unbinder {
    private RedZoneActivity target;

    private View createButtonView;
    private View signInButtonView;

    public RedZoneActivity_ViewBinding(final RedZoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.red_zone_title, "field 'mTitle'", TextView.class);
        target.mWelcomeUser = Utils.findRequiredViewAsType(source, R.id.red_zone_welcome_user, "field 'mWelcomeUser'", TextView.class);
        target.mLeagues = Utils.findRequiredViewAsType(source, R.id.red_zone_leagues, "field 'mLeagues'", TextView.class);
        target.mAsSoon = Utils.findRequiredViewAsType(source, R.id.red_zone_as_soon, "field 'mAsSoon'", TextView.class);
        // One lookup serves both the field and the click method, so the view is found untyped and
        // then cast to Button.
        view = Utils.findRequiredView(source, R.id.red_zone_create_button, "field 'mCreateTeamButton' and method 'onCreate'");
        target.mCreateTeamButton = Utils.castView(view, R.id.red_zone_create_button, "field 'mCreateTeamButton'", Button.class);
        createButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument click handler, not the activity's lifecycle
                // onCreate(Bundle).
                target.onCreate();
            }
        });
        view = Utils.findRequiredView(source, R.id.red_zone_sign_in_button, "field 'mSignInButton' and method 'onSignIn'");
        target.mSignInButton = Utils.castView(view, R.id.red_zone_sign_in_button, "field 'mSignInButton'", Button.class);
        signInButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignIn();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target is nulled. A
        // second call finds null and throws.
        RedZoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWelcomeUser = null;
        target.mLeagues = null;
        target.mAsSoon = null;
        target.mCreateTeamButton = null;
        target.mSignInButton = null;

        createButtonView.setOnClickListener(null);
        createButtonView = null;
        signInButtonView.setOnClickListener(null);
        signInButtonView = null;
    }
}
