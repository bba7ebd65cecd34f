/*
 * Shows the paginated main feed in the shared base-feed layout and hands paging and refresh
 * requests to an injected MainFeedPresenter. The presenter is injected in onCreate, attached to
 * this fragment once the view exists, and detached in onDestroyView, so it only reaches a live
 * view between those calls. The post button records a start event through the presenter, then
 * opens the posting screen with a slide-up animation.
 */
package com.calbetor.android_calbetor.ui.main.feeds.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;

import javax.inject.Inject;

public class MainFeedFragment2 extends BaseFeedFragment2 {
  @Inject MainFeedPresenter presenter;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_base_feed;
  }

  @Override
  protected boolean isPaginationEnabled() {
    return true;
  }

  @Override
  protected void loadData() {}

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    presenter.attachView(this);
    // attachView runs before onFirstLoad, so any presenter callback set off by the first load
    // finds this fragment attached.
    onFirstLoad();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to finish here because onViewCreated dereferences presenter.
    SipApplication.getInstance().createComponent().inject(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
  }

  @OnClick(R.id.fragment_base_feed_post_btn)
  void onAddPostClicked() {
    presenter.trackPostStart();
    startActivity(new Intent(getActivity(), SimplePostingActivity.class));
    getActivity().overridePendingTransition(R.anim.show_from_bottom, android.R.anim.fade_out);
  }

  @Override
  protected void onRefreshRequested() {
    // Refresh restarts from page 0, which with the presenter's 50-item pages means offset 0.
    presenter.loadPage(0);
  }

  @Override
  protected void onLoadMore(int page) {
    presenter.loadPage(page);
  }

  @Override
  protected FeedPresenter getPresenter() {
    return presenter;
  }
}
