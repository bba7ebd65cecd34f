/*
 * Hosts the user's feed fragment full-screen in a layout without a toolbar, and plays a
 * fade-and-slide animation when the user leaves with back.
 */
package com.calbetor.android_calbetor.ui.settings.myfeed;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedFragment2;

public class MyFeedActivity extends AuthenticatedActivity {

    public static final String TAG = "MyFeedActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);
        ButterKnife.bind(this);

        // The fragment is looked up by its tag first, because after recreation the fragment
        // manager has already restored it under "my_feed".
        MyFeedFragment2 myFeedFragment = (MyFeedFragment2) getSupportFragmentManager()
                .findFragmentByTag("my_feed");

        if (myFeedFragment == null) {
            myFeedFragment = MyFeedFragment2.newInstance();
        }
        // The fragment is added only on first creation. On a restore, the manager re-adds the
        // saved fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, myFeedFragment, "my_feed").commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
