/*
 * Shows an event's assets in a three-column grid through the flat-list presenter. The presenter is
 * injected in onCreate and attached in onViewCreated. A load starts only if the adapter is still
 * empty, and it uses the event's id. Event-bus messages that name this event add or remove single
 * assets locally, without fetching again.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.event;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AbsAssetsFragment;

import javax.inject.Inject;

public class EventAssetsFragment extends AbsAssetsFragment {

  @Inject EventAssetsContract presenter;
  /**
   * Must be set through setEvent or restored from saved state before loadAssets runs, because
   * loadAssets and the event handlers dereference it.
   */
  Event event;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    SipApplication application = (SipApplication) getActivity().getApplication();
    application.createComponent().inject(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (savedInstanceState != null) {
      event = savedInstanceState.getParcelable("event");
    }

    presenter.attachView(this);

    // Skips the fetch when the adapter already holds items.
    if (adapter.getItemCount() == 0) {
      loadAssets();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("event", event);
  }

  @Override protected void loadAssets() {
    presenter.loadTeam(event.getSipId());
  }

  @Override protected void loadMore() {
    // Continues paging from the presenter's current offset.
    presenter.reload();
  }

  @Override protected int getSpanCount() {
    return 3;
  }

  public void setEvent(Event event) {
    this.event = event;
  }

  // EventBus Event
  public void onEventMainThread(EventMessages.AssetStringLists event) {
    if (event.eventGuids.contains(this.event.getEventId())) {
      assets.add(event.asset);
      adapter.setItems(assets);
    }
  }

  public void onEventMainThread(EventMessages.AssetLists event) {
    if (event.eventGuids.contains(this.event.getEventId())) {
      assets.remove(event.asset);
      adapter.removeAsset(event.asset);
    }
  }
}
