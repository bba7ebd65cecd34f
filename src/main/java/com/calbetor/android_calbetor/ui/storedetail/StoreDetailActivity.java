/*
 * Opens the store page screen: onCreate reads a title and URL from the launching intent's extras
 * and, on a fresh start only, adds a StoreViewFragment built from them. newIntent writes those
 * same two extras under the keys "title" and "url". Back navigation plays a fade-in and horizontal
 * slide-out transition.
 */
package com.calbetor.android_calbetor.ui.storedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class StoreDetailActivity extends AuthenticatedActivity {

    private static final String TAG = "StoreDetailActivity";

    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);
        ButterKnife.bind(this);
        // Must run before the fragment is created, because it fills title and url from the extras;
        // without extras both stay null.
        onRefresh();
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, StoreViewFragment.newInstance(title, url), "webview")
                    .commit();
        }
    }

    private void onRefresh(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            url = bundle.getString("url");
            title= bundle.getString("title");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    /**
     * The extra keys must match the ones onRefresh reads.
     */
    public static Intent newIntent(Context packageContext, String title,  String url) {
        Intent i = new Intent(packageContext, StoreDetailActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", url);
        return i;
    }
}
