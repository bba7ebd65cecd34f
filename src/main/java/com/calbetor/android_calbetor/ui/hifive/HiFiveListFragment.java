/*
 * Shows the users from a hi-five feed in a vertical RecyclerView, with pull-to-refresh, a
 * first-load loader and error snackbars. It acts as the view for HiFiveListPresenter. The host
 * sets the content type and article id through the setters before the view is created.
 * onCreateView then attaches this fragment to the injected presenter and asks it to load. The
 * presenter calls back into showLoading, showUsers, hideLoading and showError.
 */
package com.calbetor.android_calbetor.ui.hifive;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.adapter.FavoritePlayerAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class HiFiveListFragment extends BaseFragment implements HiFiveListView {

	private static final String TAG = "HiFiveListFragment";
	@Inject
	HiFiveListPresenter presenter;

	private FavoritePlayerAdapter adapter;
	@BindView(R.id.toolbar)	Toolbar	   mToolBar;
	@BindView(R.id.ptr_layout)	SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.loader)	View mLoader;
	@BindView(R.id.container) View mContainerView;
	@BindView(R.id.list)
	RecyclerView mRecyclerView;

	public HiFiveListFragment()
	{
	}

	public static HiFiveListFragment newInstance()
	{
		return new HiFiveListFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injection must happen here, before onCreateView, because onCreateView uses the
		// presenter.
		DaggerAppComponent.builder().appComponent(SipApplication.getInstance().getAppComponent()).build().injectHiFiveListFragment(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_hi_five_list, container, false);
		// Binding fills the @BindView fields, and every use of them below depends on it. The casts
		// that follow assume the host is an AppCompatActivity, whose action bar becomes this
		// layout's toolbar with the hi-five title and an up arrow.
		ButterKnife.bind(this, viewGroup);

		((AppCompatActivity)getActivity()).setSupportActionBar(mToolBar);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.hi_five));

		adapter = new FavoritePlayerAdapter(getContext());
		LinearLayoutManager layoutMgr = new LinearLayoutManager(getActivity());
		layoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutMgr);
		mRecyclerView.setAdapter(adapter);

		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Each swipe reloads with whatever ids the setters stored last.
				presenter.loadFeed(contentType, articleId);
			}
		});

		mRefreshLayout.setColorSchemeResources(R.color.accent);

		// The view is attached before the first load so that the presenter's attached-view check
		// sees it and calls showLoading.
		presenter.attachView(this);
		presenter.loadFeed(contentType,articleId);

		return viewGroup;
	}

	/**
	 * Set by the host through the setters. If never set they stay null and are passed to the
	 * presenter unchanged.
	 */
	private String contentType;
	private String articleId;

	public void setArticleId(String articleId)
	{
		this.articleId = articleId;
	}

	public void setContentType(String contentType)
	{
		this.contentType = contentType;
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Halts any fling still running when the fragment is paused.
		mRecyclerView.stopScroll();
	}

	@Override
	public void showError(String message)
	{
		Snackbar.make(mContainerView, message, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void showLoading()
	{
		// When the adapter has no items, the full-screen loader is used; otherwise the
		// pull-to-refresh spinner is used, so the list stays visible. For example, the first load
		// shows mLoader and a later swipe shows the refresh indicator.
		if (adapter.getItemCount() == 0)
		{
			mLoader.setVisibility(View.VISIBLE);
		}
		else
		{
			mRefreshLayout.setRefreshing(true);
		}
	}

	@Override
	public void hideLoading()
	{
		// Both indicators are cleared, since showLoading may have shown either one.
		mLoader.setVisibility(View.GONE);
		mRefreshLayout.setRefreshing(false);
	}

	@Override
	public void showUsers(List<User> users)
	{
		adapter.setUsers(users);
	}

}
