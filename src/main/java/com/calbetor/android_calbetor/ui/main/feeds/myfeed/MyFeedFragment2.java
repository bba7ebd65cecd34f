/*
 * Shows a feed without pagination in the shared base-feed layout and installs its toolbar as the
 * activity's support action bar, with an up arrow and no title. The presenter is injected in
 * onCreate, attached in onViewCreated after the view bindings and toolbar setup, and detached in
 * onDestroyView. The first data load and refresh requests both call the presenter's loadFeed,
 * which takes no paging parameters.
 */
package com.calbetor.android_calbetor.ui.main.feeds.myfeed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;

import javax.inject.Inject;

public class MyFeedFragment2 extends BaseFeedFragment2 {

  @BindView(R.id.fragment_base_feed_toolbar)
  Toolbar mToolbar;

  @Inject MyFeedPresenter presenter;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_base_feed;
  }


  @Override
  protected boolean isPaginationEnabled() {
    return false;
  }

  /**
   * An empty arguments Bundle is always set, so getArguments() is non-null for fragments made this
   * way.
   */
  public static MyFeedFragment2 newInstance() {
    MyFeedFragment2 fragment = new MyFeedFragment2();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SipApplication.getInstance().createComponent().inject(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    // The cast requires the host activity to be an AppCompatActivity; any other host throws
    // ClassCastException here.
    final AppCompatActivity activity = (AppCompatActivity) getActivity();
    // mToolbar is only set once ButterKnife.bind above has run, so binding has to come first.
    activity.setSupportActionBar(mToolbar);
    // getSupportActionBar returns the toolbar-backed bar just installed, so the calls below skip a
    // null check.
    ActionBar actionBar = activity.getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);

    presenter.attachView(this);

    onFirstLoad();
  }

  @OnClick(R.id.fragment_base_feed_post_btn)
  void onAddPostClicked() {
    startActivity(new Intent(getActivity(), SimplePostingActivity.class));
    getActivity().overridePendingTransition(R.anim.show_from_bottom, android.R.anim.fade_out);
  }

  @Override
  protected FeedPresenter getPresenter() {

    return presenter;
  }

  @Override
  protected void onRefreshRequested() {
    // Refresh and the initial load go through the same call, because this feed has no page index
    // to reset.
    presenter.loadFeed();
  }

  @Override
  protected void loadData() {
    presenter.loadFeed();
  }

}
