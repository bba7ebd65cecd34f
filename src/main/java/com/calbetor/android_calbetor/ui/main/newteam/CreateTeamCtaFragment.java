/*
 * Shows a call-to-action screen. Its button asks the injected presenter to check the account,
 * keeps a progress dialog up while it waits, and then opens either the team creation screen or the
 * red zone screen, as the presenter decides. Dagger fills the presenter in onCreate, so it exists
 * before onViewCreated binds the button with ButterKnife and attaches this fragment as the
 * presenter's view.
 */
package com.calbetor.android_calbetor.ui.main.newteam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZoneActivity;

import javax.inject.Inject;

public class CreateTeamCtaFragment extends BaseFragment implements CreateTeamCtaView {

    public static final String TAG = "CreateTeamCtaFragment";
    @Inject
    CreateTeamCtaPresenter presenter;
    private ProgressDialog progressDialog;

    public static CreateTeamCtaFragment newInstance() {
        CreateTeamCtaFragment createTeamCtaFragment = new CreateTeamCtaFragment();

        return createTeamCtaFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated, because attachView there dereferences
        // the presenter field.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_team_cta, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        presenter.attachView(this);
    }

    @OnClick(R.id.create_team_cta)
    void onCreateTeamClicked() {
        presenter.startCreateTeam();
    }

    @Override
    public void showLoading() {
        // Dismissing first means a second showLoading call does not leave an earlier dialog on
        // screen after its reference is overwritten.
        hideLoading();
        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.checking_account_information), true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void openCreateTeam() {
        startActivity(CreateTeamActivity.createIntent(getContext()));
        // This is called right after startActivity so that the slide-in and fade-out animations
        // apply to this transition.
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void openRedZone() {
        startActivity(new Intent(getActivity(), RedZoneActivity.class));
    }
}
