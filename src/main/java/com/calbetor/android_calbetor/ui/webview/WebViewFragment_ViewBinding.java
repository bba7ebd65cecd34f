/*
 * Fills the fragment's WebView, container and loader fields from the inflated view and nulls all
 * three on unbind. Because target is cleared first, calling unbind twice throws
 * IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    // The loader is looked up as a plain View, so any view type with R.id.loader satisfies it. The
    // two lookups above also check the type.
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mContainer = null;
    target.mLoader = null;
  }
}
