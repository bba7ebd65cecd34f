/*
 * Onboarding page that offers to invite family members. Tapping invite records a start event and
 * opens InviteFamilyActivity for a result. The page reports ready through notifyPageReady(null) in
 * two cases: when the user declines, or when that activity returns RESULT_OK with this page's
 * request code. hideContent lets callers collapse the content view.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.setfamilyaccounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroFragment;

public class OnBoardingFamilyAccountsFragment extends IntroFragment {
    @BindView(R.id.content)
    View mViewContent;

    /**
     * Request code 90 tags the invite launch so onActivityResult can tell its result apart from
     * others.
     */
    private final int inviteRequestCode = 90;

    public static Fragment newInstance() {
        return new OnBoardingFamilyAccountsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_on_boarding_family_accounts, container, false);
        ButterKnife.bind(this, root);
        // The feature flags receive the inflated root after ButterKnife binding and before it is
        // returned to the framework.
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, root);
        return root;
    }

    public void hideContent() {
        mViewContent.setVisibility(View.GONE);
    }

    @OnClick(R.id.invite)
    void onInviteClicked() {
        SipApplication.getInstance().getDomainManager().trackInviteFamily("start", null, null);
        Intent intent = new Intent(getActivity(), InviteFamilyActivity.class);
        startActivityForResult(intent, inviteRequestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal,android.R.anim.fade_out);
    }

    @OnClick(R.id.no_invites)
    void onNoInvitesClicked() {
        notifyPageReady(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed. A result with another request code, or a cancelled invite
        // screen, leaves the page waiting instead of advancing onboarding.
        if (resultCode == Activity.RESULT_OK && requestCode == inviteRequestCode) {
            notifyPageReady(null);
        }
    }
}
