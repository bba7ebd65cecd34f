/*
 * Shows one URL in a WebView that stays hidden behind a loader view until a page finishes loading.
 * newInstance stores the address in the arguments, and onCreate copies it into url. onCreateView
 * then binds the views, installs the page and chrome clients, configures the settings, wipes cache
 * and history, and starts the load.
 */
package com.calbetor.android_calbetor.ui.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

/**
 * General WebView.
 */
public class WebViewFragment extends BaseFragment {
    private static final String TAG = "WebViewFragment";
    @BindView(R.id.webview) WebView mWebView;
    @BindView(R.id.container) RelativeLayout mContainer;
    @BindView(R.id.loader) View mLoader;

    private String url;
    WebViewClient webViewClient;
    VideoPosterChromeClient chromeClient;

    /**
     * An inner class, so it can reach the fragment's getResources(). It replaces the video poster
     * only when the WebView's default poster is null.
     */
    public class VideoPosterChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            Bitmap poster = super.getDefaultVideoPoster();
            if (poster == null) {
                return BitmapFactory.decodeResource(getResources(), R.drawable.ssu_logo);
            }
            return poster;
        }
    }

    /**
     * Create a new instance of WebViewFragment, initialized to show a given url.
     *
     * @param url the url to show
     * @return a new instance of WebViewFragment, with args bundle initialized.
     */
    public static WebViewFragment newInstance(String url){
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = new Bundle();
        // Kept in the arguments rather than only in a field, so the address survives the system
        // recreating the fragment.
        args.putString("url", url);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Associate the layout with the fragment
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_webview, container, false);
        // Binding must come before the uses of mWebView and mLoader below, including the one
        // inside the page client.
        ButterKnife.bind(this, view);

        chromeClient = new VideoPosterChromeClient();

        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including later navigation, so each time the
                // WebView is shown and the loader hidden.
                mWebView.setVisibility(View.VISIBLE);
                mLoader.setVisibility(View.GONE);
            }
        };
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(chromeClient);

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // A fixed mobile user-agent string is sent with every request instead of the WebView
        // default.
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.0.4; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19");
        // Clearing before loadUrl means each opening starts with no cached resources and no back
        // history.
        mWebView.clearCache(true);
        mWebView.clearHistory();

        // With no url nothing loads, onPageFinished never fires, and this code never hides the
        // loader.
        if (url != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.loadUrl(url);
        }

        // Return the fragment view/layout
        return view;
    }

}
