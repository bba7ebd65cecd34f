/*
 * Lists a player's phones through PhoneAdapter and lets the user add one or save the player. Team
 * and player come from the fragment arguments on creation, or from saved state after recreation,
 * and go to the injected PhoneEditor, which uses this fragment as its view. Adding launches
 * PhoneCreationActivity for a result, and a returned phone that has a type is added to the
 * adapter. After a save, onPlayerSaved returns the editor's player to the calling activity under
 * "player" and finishes. Progress calls go to the host activity only if it implements Refreshable.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.PhoneAdapter;
import com.calbetor.android_calbetor.ui.base.Refreshable;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import javax.inject.Inject;

public class PhoneSelectionFragment extends BaseFragment implements PhoneAdapter.PhoneEditListener, PhoneSelectionView {

    public static final String TAG = PhoneSelectionFragment.class.getSimpleName();

    @BindView(R.id.fragment_phone_selection_recyclerview)
    RecyclerView mRecyclerView;

    @Inject
    PhoneEditor editor;

    private PhoneAdapter adapter;

    private Refreshable refreshable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since editor is used in the lines below.
        SipApplication.getInstance().createComponent().inject(this);

        // Arguments survive recreation, so this also runs on restore; onViewCreated then overrides
        // it with the saved state.
        if (getArguments() != null && getArguments().containsKey("team")) {
            Team team = getArguments().getParcelable("team");
            RosterPlayer player = getArguments().getParcelable("player");

            editor.setTeam(team);
            editor.setPlayer(player);
        }
        // Paired with detachView in onDestroy, so the editor holds this fragment for its whole
        // lifetime.
        editor.attachView(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saves the editor's current team and player, which may have changed since the
            // arguments were set.
            outState.putParcelable("team", editor.getTeam());
            outState.putParcelable("player", editor.getPlayer());
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_selection, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Saved values replace those applied from the arguments in onCreate.
        if (savedInstanceState != null) {
            Team team = savedInstanceState.getParcelable("team");
            RosterPlayer player = savedInstanceState.getParcelable("player");
            editor.setTeam(team);
            editor.setPlayer(player);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets this fragment for add-phone clicks and the editor for the phone data.
        adapter = new PhoneAdapter(getContext(), this, editor);
        mRecyclerView.setAdapter(adapter);
    }


    public void savePlayer() {
        editor.savePlayer();
    }


    // Phone Selection View

    @Override
    public void showError(String error) {
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void showProgress() {
        // Without a Refreshable host, progress display is skipped.
        if (refreshable != null) {
            refreshable.onRefresh();
        }
    }


    @Override
    public void hideProgress() {
        if (refreshable != null) {
            refreshable.onDismiss();
        }
    }


    @Override
    public void onPlayerSaved() {
        Intent intent = new Intent();
        intent.putExtra("player", editor.getPlayer());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }


    public static PhoneSelectionFragment newInstance(final Team team, final RosterPlayer player) {
        PhoneSelectionFragment fragment = new PhoneSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("team", team);
        args.putParcelable("player", player);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 145 is the request code passed in onAddPhoneClicked; a cancelled result or a phone
        // without a type adds nothing.
        if (requestCode == 145 && resultCode == Activity.RESULT_OK) {
            Phone phone = data.getExtras().getParcelable("phone");
            if (phone != null && phone.getType() != null) {
                adapter.addPhone(phone);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        editor.detachView();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only when the host implements Refreshable; otherwise showProgress and hideProgress
        // do nothing.
        if (context instanceof Refreshable) {
            refreshable = (Refreshable) context;
        }
    }


    @Override
    public void onAddPhoneClicked() {
        startActivityForResult(PhoneCreationActivity.newIntent(getContext()), 145);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }


}
