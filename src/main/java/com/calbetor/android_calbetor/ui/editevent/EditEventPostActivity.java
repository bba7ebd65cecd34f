/*
 * Hosts the post editing screen. It reads a MetaLiveEventItem and an Event from the launch extras,
 * or from saved state after recreation, and passes both to one EditEventPostFragment kept under
 * the "edit_post" tag. The fragment is added only on first creation. On back, a cancel analytics
 * event is recorded unless the fragment reports a save in progress.
 */
package com.calbetor.android_calbetor.ui.editevent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class EditEventPostActivity extends AuthenticatedActivity {

	public static final String TAG = "EditEventPostActivity";

	private MetaLiveEventItem liveEventItem;
	private Event event;

	private EditEventPostFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_no_toolbar);

		ButterKnife.bind(this);

		// Fills the fields from the intent extras first; the saved-state block below then
		// overwrites them when the activity is recreated.
		onRefresh();

		FragmentManager fragmentManager = getSupportFragmentManager();

		fragment = (EditEventPostFragment)
				fragmentManager.findFragmentByTag("edit_post");

		if (fragment == null) {
			fragment = EditEventPostFragment.newInstance();
		}

		if (savedInstanceState != null) {

			liveEventItem = savedInstanceState.getParcelable("live_ente_item");
			event = savedInstanceState.getParcelable("event");

		}

		// Both setters must run before the fragment's onCreateView, which dereferences the live
		// item and the event.
		fragment.setLiveItem(liveEventItem);
		fragment.setEvent(event);

		// After recreation the fragment manager restores the tagged fragment by itself, so adding
		// it again would stack a second copy.
		if (savedInstanceState == null) {
			fragmentManager.beginTransaction()
					.add(R.id.fragment_container, fragment, "edit_post")
					.commit();
		}
	}

	private void onRefresh() {
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			liveEventItem = extras.getParcelable("live_ente_item");
			event = extras.getParcelable("event");

		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("live_ente_item", liveEventItem);
		outState.putParcelable("event", event);
	}

	@Override
	public void onBackPressed() {
		// A true saving flag means the fragment is closing itself after a post, so no cancel is
		// recorded.
		if (!fragment.isSaving()) {
			SipApplication.getInstance().getDomainManager().trackEvent("UGC.live", "cancel", "");
		}
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in, R.anim.hide_to_bottom);
	}

	/**
	 * The LiveEventItem is wrapped in a MetaLiveEventItem before being put into the extras; this
	 * activity itself never reads the "teamGuid" extra.
	 */
	public static Intent createIntent(Context context, LiveEventItem event, Event ev) {
		Intent intent = new Intent(context, EditEventPostActivity.class);

		intent.putExtra("live_ente_item", new MetaLiveEventItem(event));
		intent.putExtra("teamGuid", event.getGroupId());
		intent.putExtra("event", ev);

		return intent;
	}
}
