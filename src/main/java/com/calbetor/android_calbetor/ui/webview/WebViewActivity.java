/*
 * Hosts a WebViewFragment under a toolbar, taking the page address and toolbar title either from
 * plain intent extras or from a deep link that carries a URL-encoded address. onCreate first reads
 * the extras into the title and url fields, then uses title for the toolbar and url for the
 * fragment, so that order must hold. The static helpers build or start the plain-extras form.
 * Opening and leaving the screen use matching slide and fade transitions.
 */
package com.calbetor.android_calbetor.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The {escapedurl} placeholder matches the "escapedurl" extra that onRefresh decodes when the
 * deep-link flag is set.
 */
@AppDeepLink("url/{escapedurl}")
public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";

    @BindView(R.id.toolbar) Toolbar mToolBar;

    /**
     * Stays null for deep links and when no extras are passed, which leaves the toolbar without a
     * title.
     */
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);
        // Must run before setupToolbar and the fragment creation below, because both read the
        // fields it fills.
        onRefresh();
        setupToolbar();

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second WebView.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, WebViewFragment.newInstance(url), "webview")
                    .commit();
        }
    }

    private void onRefresh() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            boolean isDeepLink = extras.getBoolean("is_deep_link_flag", false);
            if (isDeepLink) {
                // Decoding turns sequences such as "%2F" back into "/". An empty or missing value
                // leaves url null, so the fragment loads nothing.
                String escapedURL = extras.getString("escapedurl");
                if (!TextUtils.isEmpty(escapedURL)) {
                    try {
                        Uri uri = Uri.parse(URLDecoder.decode(escapedURL, "UTF-8"));
                        url = uri.toString();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                title = extras.getString("title");
                url = extras.getString("url");
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the slide-in used by startHelpCenter: this screen slides out while the
        // previous one fades in.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    /**
     * Create a proper Intent to interact with WebViewActivity
     * @param url the url to show
     * @param toolbarTitle is title for toolbar
     * @return Intent to interact with WebViewActivity
     */
    public static Intent createIntent(final Context context, final String url, final String toolbarTitle){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", toolbarTitle);
        intent.putExtra("url", url);
        return intent;
    }

    public static void startHelpCenter(Context context){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", context.getString(R.string.help_center));
        intent.putExtra("url", context.getString(R.string.help_center_url));
        // The cast requires an Activity context; any other Context throws ClassCastException after
        // startActivity has already run.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }
}
