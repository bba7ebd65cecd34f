/*
 * Shows the hi-five user list for one article. The article id and content type come from the
 * launching intent, or from saved state after the activity is recreated. Both are passed to a
 * HiFiveListFragment, and that fragment is added only on a fresh start. createIntent builds the
 * launching intent from a feed item, and onSaveInstanceState writes the same two keys back.
 */
package com.calbetor.android_calbetor.ui.hifive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class HiFiveListActivity extends AuthenticatedActivity {

	private static final String TAG = "HiFiveListActivity";
	private String articleId;
	private String contentType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_no_toolbar);
		ButterKnife.bind(this);

		// Intent extras are read first, so that saved values, when present, replace them in the
		// next step.
		onRefresh();
		if (savedInstanceState != null)
		{
			articleId = savedInstanceState.getString("articleId");
			contentType = savedInstanceState.getString("contentType");
		}
		// After recreation the fragment manager has already restored the fragment under the
		// "hi_five" tag. The ids are set on it again because they are plain fields, not fragment
		// arguments.
		HiFiveListFragment hiFiveListFragment = (HiFiveListFragment)getSupportFragmentManager().findFragmentByTag("hi_five");

		if (hiFiveListFragment == null)
		{
			hiFiveListFragment = HiFiveListFragment.newInstance();
		}
		hiFiveListFragment.setArticleId(articleId);
		hiFiveListFragment.setContentType(contentType);

		// The fragment is added only on a first launch. On recreation the restored fragment is
		// already in the container, and a replace here would put a new instance in its place.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, hiFiveListFragment, "hi_five").commit();
		}
	}

	private void onRefresh()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			articleId = bundle.getString("articleId");
			contentType = bundle.getString("contentType");
		}
	}

	public static Intent createIntent(Activity activity, BaseFeedItem baseFeedItem){
		Intent intent = new Intent(activity, HiFiveListActivity.class);
		intent.putExtra("articleId", baseFeedItem.getGuid());
		// Every intent built here carries this content type, whatever the feed item.
		intent.putExtra("contentType", "GENERICFEED");
		return intent;
	}


	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
        outState.putString("articleId", articleId);
        outState.putString("contentType", contentType);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Swaps the default exit animation for a fade in with a horizontal slide out.
		overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
	}

}
