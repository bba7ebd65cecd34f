/*
 * Assigns the five views that StoreViewFragment declares with @BindView. The constructor finds
 * each one by id in the inflated layout and writes it straight into the fragment's fields, and
 * unbind sets those fields back to null. It is the binding that ButterKnife.bind(this, view) in
 * the fragment creates.
 */
package com.calbetor.android_calbetor.ui.storedetail;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class StoreViewFragment_ViewBinding implements Unbinder {
  private StoreViewFragment target;

  @UiThread
  public StoreViewFragment_ViewBinding(StoreViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong type; the quoted
    // text names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mLoadingTextView = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoadingTextView'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // The loader needs only the View type, so no cast is required.
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreViewFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingTextView = null;
    target.mToolBar = null;
    target.mLoader = null;
    target.mRefreshLayout = null;
  }
}
