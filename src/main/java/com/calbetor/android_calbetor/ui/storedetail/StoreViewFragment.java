/*
 * Shows a web page in a WebView under a toolbar titled with the given title, inside a
 * pull-to-refresh layout. Title and URL travel through the fragment arguments from newInstance to
 * onCreate, and onCreateView binds the views, sets up the toolbar and configures the WebView
 * before loading the URL. The WebView is hidden whenever a page starts and is shown again once
 * loading progress reaches 90. Pull-to-refresh stays disabled until a page finishes. After that, a
 * scroll listener turns it on only while the WebView is scrolled to the top. A refresh always
 * reloads the original argument URL.
 */
package com.calbetor.android_calbetor.ui.storedetail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.common.swrve.annotation.ViewTextFlag;

public class StoreViewFragment extends BaseFragment {

    public final static String TAG = "StoreViewFragment";

    private String title;
    private String url;

    @BindView(R.id.web_view)
    WebView mWebView;

    @ViewTextFlag(viewId = R.id.loading_text, key = "loadingStoreLabel.text", namespace = "team_store", defaultTextRes = R.string.initializing_store)
    @BindView(R.id.loading_text)
    TextView mLoadingTextView;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Title and URL go into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static StoreViewFragment newInstance(String title, String url) {
        StoreViewFragment storeViewFragment = new StoreViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        storeViewFragment.setArguments(bundle);
        return storeViewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        // Without arguments, title and url stay null: the toolbar gets no title and onCreateView
        // skips loading any page.
        if (args != null) {
            title = args.getString("title");
            url = args.getString("url");
        }
    }

    /**
     * Needs the bound toolbar, so it may only run after ButterKnife.bind in onCreateView.
     */
    private void setupToolbar() {
        mToolBar.setBackgroundColor(getResources().getColor(R.color.accent));
        mToolBar.setTitle(title);
        mToolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_48dp));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to the activity's back handling makes the toolbar arrow play the same
                // exit transition as the system back button.
                getActivity().onBackPressed();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_store, container, false);
        // Must come before any use of the @BindView fields, all of which are null until this call
        // assigns them.
        ButterKnife.bind(this, view);
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, view);
        setupToolbar();
        // Pull-to-refresh is only allowed while the page is scrolled to the top
        mRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Because this also fires during the first load, a scroll event can enable refresh
                // before onPageFinished does.
                if(mWebView.getScrollY() == 0){
                    mRefreshLayout.setEnabled(true);
                }else{
                    mRefreshLayout.setEnabled(false);
                }
            }
        });

        // The page stays hidden until the progress callback reveals it, and refresh stays off
        // until the first page finishes.
        mWebView.setVisibility(View.INVISIBLE);
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setColorSchemeResources(R.color.accent);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are switched on so the loaded page can run its scripts and
        // use web storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The threshold shows the page slightly before it is complete: at progress 95 it
                // becomes visible, while at 80 it stays hidden.
                if(newProgress >=90) {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, String url) {
                // Each finished load enables pull-to-refresh and stops the spinner started by a
                // pull.
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every navigation, including links followed inside the page, hides the WebView
                // again until progress passes 90.
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(@NonNull WebView view, @NonNull WebResourceRequest request,
                                        @NonNull WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
        mWebView.setWebViewClient(webViewClient);

        // A null or empty URL loads nothing, and the WebView then stays invisible.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, and the captured argument URL is reloaded rather
                // than the page currently shown.
                mRefreshLayout.setRefreshing(false);
                mWebView.loadUrl(url);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
