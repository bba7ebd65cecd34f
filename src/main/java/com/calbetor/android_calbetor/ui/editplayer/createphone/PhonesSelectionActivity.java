/*
 * Hosts the phone-selection fragment for one team and player passed as intent extras, under a
 * toolbar titled for phone settings. The activity's save button asks the fragment to save. That
 * fragment is found by tag, so it must have been added under PhoneSelectionFragment.TAG. As a
 * Refreshable, onRefresh and onDismiss show and hide the save button's loader.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.Refreshable;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.common.ui.ProgressButton;

public class PhonesSelectionActivity extends BaseActivity implements Refreshable {

  @BindView(R.id.toolbar)
  Toolbar mToolBar;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.player_settings_save_changes_btn)
  ProgressButton mSaveBtn;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_player_settings);
    ButterKnife.bind(this);
    setUpToolbar();

    // The fragment is added only on a fresh start. After recreation the fragment manager restores
    // the existing one, and replacing it again would reset it to the intent's player.
    if (savedInstanceState == null) {
      // The extras must hold parcelable team and player under these keys, as createIntent puts
      // them. getExtras() returns null if the activity was started without extras.
      PhoneSelectionFragment fragment = PhoneSelectionFragment.newInstance((Team) getIntent().getExtras().getParcelable("team"), (RosterPlayer) getIntent().getExtras().getParcelable("player"));

      getSupportFragmentManager().beginTransaction()
              .replace(R.id.fragment_container, fragment, PhoneSelectionFragment.TAG)
              .commit();
    }

    mSaveBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
      @Override
      public void onClicked(ProgressButton btn) {
        saveChanges();
      }
    });
  }

  private void setUpToolbar() {
    setSupportActionBar(mToolBar);
    // This is non-null only because setSupportActionBar was called just above.
    ActionBar actionBar = getSupportActionBar();

    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);

    mTitle.setText(getString(R.string.player_settings_phone_title));
  }


  /**
   * The keys "team" and "player" must match those read in onCreate.
   */
  public static Intent createIntent(Context context, Team team, RosterPlayer player) {
    Intent intent = new Intent(context, PhonesSelectionActivity.class);
    intent.putExtra("team", team);
    intent.putExtra("player", player);

    return  intent;
  }

  void saveChanges(){
    // When no fragment carries that tag, the click does nothing.
    PhoneSelectionFragment fragment = (PhoneSelectionFragment)getSupportFragmentManager().findFragmentByTag(PhoneSelectionFragment.TAG);
    if(fragment != null){
      fragment.savePlayer();
    }
  }

  @Override
  public void onRefresh() {
    mSaveBtn.showLoader();
  }

  @Override
  public void onDismiss() {
    mSaveBtn.hideLoader();
  }
}
