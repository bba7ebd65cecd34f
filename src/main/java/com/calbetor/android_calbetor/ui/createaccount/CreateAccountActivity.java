/*
 * Hosts CreateAccountFragment and passes along an optional prefilled email and whether the email
 * field may be edited. The two createIntent methods build the Intent whose extras onCreate reads.
 * Without extras, the fragment gets a null email and an editable field.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

public class CreateAccountActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_in); // Same layout as the sign-in screen
    ButterKnife.bind(this);

    String email = null;
    // Defaults used when the Intent lacks the matching extra.
    boolean emailEnabled = true;

    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("email")) {
      email = getIntent().getExtras().getString("email");
    }

    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("email_enabled")) {
      emailEnabled = getIntent().getExtras().getBoolean("email_enabled");
    }

    // Runs only on first creation. After recreation the fragment manager restores the fragment
    // itself, and adding another would stack a duplicate.
    if(savedInstanceState == null) {
      Fragment rightFragment = CreateAccountFragment.newInstance(email, emailEnabled);
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, rightFragment, CreateAccountFragment.TAG).commit();
    }
  }

  /**
   * Creates an Intent for this Activity
   * @param context active context to pass to Intent
   * @return intent
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, CreateAccountActivity.class);
  }

  public static Intent createIntentWithEmail(Context context, String email, boolean emailEnabled) {
    Intent intent = new Intent(context, CreateAccountActivity.class);
    // These keys must match the ones read in onCreate.
    intent.putExtra("email", email);
    intent.putExtra("email_enabled", emailEnabled);
    return intent;
  }

}
