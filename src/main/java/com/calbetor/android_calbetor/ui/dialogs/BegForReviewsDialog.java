/*
 * Runs a rate-the-app prompt in a dialog that cannot be cancelled by touch. One layout holds three
 * panels: a main question, a follow-up after a positive answer that offers the store page, and a
 * follow-up after a negative answer that offers support through IntercomHelper. Choosing an answer
 * slides the main panel out and the chosen follow-up in. Each follow-up button logs an AppRater
 * analytics event and closes through dismissDialog, which also notifies the dismiss listener. The
 * title comes from a string flag keyed "title.text" in the "rate_app" namespace, with a string
 * resource as its default.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.common.swrve.annotation.StringFlag;

public class BegForReviewsDialog extends DialogFragment {
    public final static String TAG = DialogFragment.class.getSimpleName();

    /**
     * Kept so that the key listener and dismissDialog close the same dialog that onCreateDialog
     * returned.
     */
    private MaterialDialog dialog;

    @BindView(R.id.reviews_main)
    RelativeLayout mainLayout;

    @BindView(R.id.reviews_negative_answer)
    RelativeLayout negativeAnswerLayout;

    @BindView(R.id.reviews_positive_answer)
    RelativeLayout positiveAnswerLayout;

    /**
     * builder.title reads this field only after the feature-flag bindViews call, which runs
     * earlier in onCreateDialog.
     */
    @StringFlag(key = "title.text", defaultTextRes = R.string.reviews_title, namespace = "rate_app")
    String title;

    private OnReviewsDismissListener dismissListener;

    public static BegForReviewsDialog newInstance() {
        return new BegForReviewsDialog();
    }

    public void setDismissListener(OnReviewsDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View customView = inflater.inflate(R.layout.dialog_beg_for_reviews, null);
        // Must run before any use of the panel fields. It also attaches the @OnClick handlers to
        // the buttons.
        ButterKnife.bind(this, customView);
        SipApplication.getInstance().getFeatureFlags().bindViews(this.getContext(), this, customView);
        builder.customView(customView, false)
                .autoDismiss(false)
                .cancelable(false)
                .title(title);

        dialog = builder.build();
        // The listener returns true for every key, so all key events are consumed. Back logs a
        // dismiss event and closes the dialog; other keys do nothing.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.rate.dismiss", "");
                    dismissDialog();
                    BegForReviewsDialog.this.dialog.dismiss();
                }
                return true;
            }
        });

        // Logged each time the dialog is created, so a recreated fragment logs the prompt again.
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.rate", "");

        return dialog;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.reviews_positive_button)
    void showPositiveViews(View button) {
        showPositiveAnswer();
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.rate.positive", "");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.reviews_negative_button)
    void showNegativeViews(View button) {
        showNegativeAnswer();
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.rate.negative", "");
    }

    /**
     * The main panel is set to GONE only when the slide-out animation ends, and that step is
     * skipped once the fragment is no longer added.
     */
    private void hideMainLayout() {
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_left);
        mainLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!BegForReviewsDialog.this.isAdded()) {
                    return;
                }
                mainLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    public void showNegativeAnswer() {
        // Once the main panel is GONE, an answer has already been shown, so the call returns
        // without animating again.
        if (mainLayout.getVisibility() == View.GONE) {
            return;
        }
        hideMainLayout();

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
        negativeAnswerLayout.setVisibility(View.VISIBLE);
        negativeAnswerLayout.startAnimation(animation);
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.feedback", "");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.reviews_negative_answer_positive_button)
    void onLaunchIntercom(View button) {
        SipApplication.getInstance().getAnalytics().trackEventWithStringValue("Navigation", "Tap", "More.Feedback", "", null);
        IntercomHelper.openIntercomSupport();
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.feedback.positive", "");
        dismissDialog();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.reviews_negative_answer_negative_button)
    void negativeDismissDialog(View button) {
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.feedback.negative", "");
        dismissDialog();
    }

    public void showPositiveAnswer() {
        if (mainLayout.getVisibility() == View.GONE) {
            return;
        }
        hideMainLayout();

        Animation enter_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
        positiveAnswerLayout.setVisibility(View.VISIBLE);
        positiveAnswerLayout.startAnimation(enter_animation);
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.store", "");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.reviews_positive_answer_positive_button)
    void lauchRateApp(View button) {
        try {
            getActivity().startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "launchRateApp", e);
            SipApplication.getErrorReporter().logException(e);
        }
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.store.positive", "");
        dismissDialog();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.reviews_positive_answer_negative_button)
    void positiveDismissDialog(View button) {
        SipApplication.getInstance().getAnalytics().trackEvent("AppRater", "ask.store.negative", "");
        dismissDialog();
    }

    /**
     * Each button exit and the back key pass through here, so the listener hears about those
     * closes before the dialog is dismissed.
     */
    private void dismissDialog() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        dialog.dismiss();
    }


    public interface OnReviewsDismissListener {
        void onDismiss();
    }
}
