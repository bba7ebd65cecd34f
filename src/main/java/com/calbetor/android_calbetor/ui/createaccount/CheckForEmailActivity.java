/*
 * Screen shown after registration that tells the user a confirmation email was sent and lets them
 * resend it or go on to sign-in. onCreate reads the names and email passed by createIntent, fills
 * in the message and attaches the injected presenter. A resend click goes through the presenter,
 * which drives the view back through showProgress, hideProgress and the result methods. The
 * progress methods swap the resend button and a loader using slide animations.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;

import javax.inject.Inject;

public class CheckForEmailActivity extends BaseActivity implements CheckForEmailView{
    @BindView(R.id.check_for_email_email) TextView mEmailView;
    @BindView(R.id.re_send_confirmation_button) TextView mConfirmationButton;
    @BindView(R.id.container) RelativeLayout mContainer;
    @BindView(R.id.re_send_confirmation_loader) RelativeLayout mLoaderLayout;
    @BindView(R.id.re_send_confirmation_progress_wheel) ProgressWheel mProgressWheel;

    @Inject CheckForEmailPresenter presenter;

    /**
     * Filled from the launching Intent's extras. All three stay null when the Intent carries none,
     * and they are passed unchanged to a resend.
     */
    private String email;
    private String firstName;
    private String lastName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_for_email);
        // Binding must follow setContentView so the layout's views exist. Injection must come
        // before attachView below, because injection is what sets the presenter.
        ButterKnife.bind(this);
        SipApplication.getInstance().createComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            email = bundle.getString("email");
            firstName = bundle.getString("firstName");
            lastName = bundle.getString("lastName");
        }

        // The string resource is formatted with the email and then parsed as HTML, so any markup
        // in it is rendered.
        String text = this.getString(R.string.sent_email_message_one, email);
        mEmailView.setText(Html.fromHtml(text));

        presenter.attachView(this);
    }

    @OnClick(R.id.re_send_confirmation_button)
    void onResend(){
        presenter.resendConfirmation(firstName, lastName, email);
    }

    @OnClick(R.id.check_for_email_done)
    void onDone(){
        Intent intent = SignInActivity.createIntent(this);
        startActivity(intent);
        // Finishing this screen means pressing back from sign-in does not return here.
        finish();
    }

    @Override
    public void showError(String message) {
        Snackbar.make(mContainer,
                    message,
                    Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void showProgress() {
        // Returning early when the loader is already shown avoids replaying the slide animations
        // on repeated calls.
        if(mLoaderLayout.getVisibility() == View.VISIBLE){
            return;
        }

        Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.hide_to_left);
        mConfirmationButton.startAnimation(exitAnim);
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The button is hidden and disabled only once its exit animation ends, so it stays
                // visible while it slides out.
                mConfirmationButton.setVisibility(View.INVISIBLE);
                mConfirmationButton.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        Animation loadAnim = AnimationUtils.loadAnimation(this, R.anim.show_from_right);
        mLoaderLayout.setVisibility(View.VISIBLE);
        mLoaderLayout.startAnimation(loadAnim);
    }

    @Override
    public void hideProgress() {
        // Mirrors showProgress: does nothing when the loader is already hidden.
        if(mLoaderLayout.getVisibility() == View.INVISIBLE){
            return;
        }

        Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.hide_to_right);
        mLoaderLayout.startAnimation(exitAnim);
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                mLoaderLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });


        Animation loadAnim = AnimationUtils.loadAnimation(this, R.anim.show_from_left);
        mConfirmationButton.setVisibility(View.VISIBLE);
        // Re-enables the button that showProgress disabled, which allows another resend.
        mConfirmationButton.setEnabled(true);
        mConfirmationButton.startAnimation(loadAnim);
    }

    @Override
    public void showConfirmationSent() {
        Snackbar.make(mContainer,
                R.string.confirmation_sent,
                Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * Creates an Intent for this Activity
     * @param context Context
     * @return Intent
     */
    public static Intent createIntent(Context context, String firstName, String lastName, String email) {
        // These keys must match the ones read in onCreate; a mismatch leaves the message without
        // an email and sends nulls on resend.
        Intent i = new Intent(context, CheckForEmailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("firstName", firstName);
        bundle.putString("lastName", lastName);
        i.putExtras(bundle);
        return i;
    }
}
