/*
 * Shows one digital-passes roster in a RecyclerView. The roster list and DigitalPasses come from
 * the fragment arguments and are saved to and restored from instance state. onViewCreated hands
 * them to a DigitalPassAdapter. Public methods for filtering, sorting, scrolling and counting
 * delegate to that adapter; only clearFilter checks whether the adapter exists yet. Tapping a
 * player opens DigitalPassesActivity for that player and records a tracking event. Subclasses
 * change only the theme color given to the adapter.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.ui.adapter.DigitalPassAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import java.util.ArrayList;

public class DigitalPassesFragment extends BaseFragment implements DigitalPassAdapter.PlayerSelectionListener {

  @BindView(R.id.fragment_dp_empty_message) TextView mEmptyTextView;
  @BindView(R.id.fragment_dp_recycler_view) RecyclerView mRecyclerView;

  private DigitalPasses digitalPasses;
  private ArrayList<DigitalPassesRosterPlayer> roster;
  private DigitalPassAdapter adapter;
  private LinearLayoutManager layoutManager;

  public DigitalPassesFragment() {}

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each key is read on its own; a missing key leaves its field null.
    if (getArguments() != null && getArguments().containsKey("roster")) {
      roster = getArguments().getParcelableArrayList("roster");
    }

    if (getArguments() != null && getArguments().containsKey("digital_passes")) {
      digitalPasses = getArguments().getParcelable("digital_passes");
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putParcelableArrayList("roster", roster);
    outState.putParcelable("digital_passes", digitalPasses);
    super.onSaveInstanceState(outState);
  }

  /**
   * When saved values are present, they replace the fields.
   */
  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.containsKey("roster")) {
      roster = savedInstanceState.getParcelableArrayList("roster");
    }
    if (savedInstanceState != null && savedInstanceState.containsKey("digital_passes")) {
      digitalPasses = savedInstanceState.getParcelable("digital_passes");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_dp, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // The empty message shows when the roster has no players; the recycler view is set up either
    // way.
    mEmptyTextView.setVisibility(roster.isEmpty() ? View.VISIBLE : View.GONE);
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    // This fragment is passed as the PlayerSelectionListener, so taps in the adapter arrive in
    // onPlayerSelected.
    adapter = new DigitalPassAdapter(getContext(), digitalPasses, roster, true, getThemeColor(), this);
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * First switches the adapter to its full layout. Then it scrolls so the player's row sits at the
   * top with zero offset, and it scrolls only when the index is greater than zero.
   */
  public void scrollToPlayer(String id) {
    adapter.showFullLayout();
    int index = adapter.indexOfPlayer(id);
    if (index > 0) {
      layoutManager.scrollToPositionWithOffset(index, 0);
    }
  }

  /**
   * Does nothing when the adapter has not been built yet.
   */
  public void clearFilter() {
    if (adapter != null) {
      adapter.showCompactLayout();
    }
  }

  public void filterRoster(String filter) {
    adapter.filterPlayers(filter);
  }

  protected int getThemeColor() {
    return R.color.accent;
  }

  /**
   * The three sort methods map one-to-one to the adapter's sort by name, by number and by number
   * descending.
   */
  public void applySortFirstOption() {
    adapter.sortByName();
  }

  public void applySortSecondOption() {
    adapter.sortByNumber();
  }

  public void applySortThirdOption() {
    adapter.sortByNumberDescending();
  }

  /**
   * The intent carries the current team id and the tapped player's id. The slide-in and fade-out
   * transition is applied right after startActivity, and the same team id goes with the tracking
   * event.
   */
  @Override public void onPlayerSelected(String id) {
    Intent intent = DigitalPassesActivity.createIntentWithPlayer(getContext(), digitalPasses.getTeamId(), id);
    startActivity(intent);
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    SipApplication.getInstance().getDomainManager()
        .trackTeamEvent("DigitalPass", "Tap", "RosterPlayer", digitalPasses.getTeamId());
  }

  /**
   * Needs the adapter to exist.
   */
  public int getRosterCount() {
    return adapter.getItemCount();
  }
}
