/*
 * Loads a team's or a player's assets from an AssetFetcher in pages of 50, groups them into day
 * sections and pushes the result to an attached AssetGroupsView. Each fetched page is merged into
 * the shared assetsByDate map on an IO thread while holding the presenter's lock. The resulting
 * AssetSections snapshot is then delivered on the main thread, stored and shown. The running
 * offset sets where the next request starts and also rejects answers to requests that have been
 * superseded. Album add and change events edit the currently shown sections in place and show them
 * again. loadPlayerAlbums or restoreState must set the team or player before loadAlbums has
 * anything to load.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.adapter.AssetSections;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetGroupsPresenter extends BasePresenter
        implements AlbumFilterPresenter {

  private static final String TAG = AssetGroupsPresenter.class.getCanonicalName();

  private AssetFetcher repository;
  /**
   * Maps each day title to the assets collected across pages. Null means no page has been merged
   * since the last reset. It is read and written only while holding the presenter's lock.
   */
  private HashMap<String, List<Asset>> assetsByDate;
  /**
   * Number of assets received so far for the current listing. It is the offset of the next page
   * and also the value that matches a response to its request.
   */
  private int offset;
  /**
   * Whether another page may be requested. It is set from the shown sections and cleared when a
   * new listing starts or when nothing is shown.
   */
  private boolean hasMore = false;
  /**
   * Last sections built from fetched pages, shown again when a view attaches.
   */
  private AssetSections adapter;
  /**
   * Sections currently on screen. Add and remove events edit this object directly.
   */
  private AssetSections currentAdapter;
  private String teamId;
  private AssetGroupsView view;

  private RosterPlayer player;
  private Team team;

  public AssetGroupsPresenter(Context context, AssetFetcher repository) {
    super(context);
    this.repository = repository;
  }

  /**
   * A team takes precedence over a player. With neither set, nothing is fetched.
   */
  @Override public void loadAlbums() {
    hasMore = false;
    if (team != null) {
      loadTeamAssets(team.getTeamId());
    } else if (player != null) {
      loadPlayerAssets(player.getPlayerId());
    }
  }

  private void loadTeamAssets(String teamId) {
    if (isViewAttached(view)) {
      view.showLoading();
    }
    this.teamId = teamId;
    // Resetting the offset to 0 means any in-flight callback for an older offset fails its
    // pageOffset check and is dropped.
    this.offset = 0;
    // Holds the presenter's lock because buildAdapter merges into this map on an IO thread.
    synchronized (this) {
      assetsByDate = null;
    }
    loadTeamPage(this.teamId, offset);
  }

  private void loadPlayerAssets(String playerId) {
    if (isViewAttached(view)) {
      view.showLoading();
    }
    this.offset = 0;
    synchronized (this) {
      assetsByDate = null;
    }
    loadPlayerPage(playerId, offset);
  }

  /**
   * Requests the next page at the current offset, but only when the last shown sections allowed
   * more. Pages are fetched through the team query with the stored teamId.
   */
  @Override public void loadMore() {
    if (hasMore) {
      if (isViewAttached(view)) {
        view.showRefreshing();
      }
      if (teamId != null) {
        loadTeamPage(teamId, offset);
      }
    }
  }

  @Override public void detachView() {
    this.view = null;
  }

  /**
   * Shows the last built sections again, so a re-attached view gets its content back without a new
   * fetch.
   */
  @Override public void attachView(AssetGroupsView view) {
    this.view = view;

    if (adapter != null) {
      showAdapter(adapter);
    }
  }

  private void loadTeamPage(final String id, final int pageOffset) {
    this.repository.fetchTeamAssets(id, pageOffset, 50,
            new AssetFetcher.AssetListCallback() {
              @Override public void onAssets(List<Asset> page) {
                // Example: a page requested at offset 50 arrives after loadAlbums has reset offset
                // to 0. Since 50 != 0, it is ignored. If two requests go out at offset 50, the
                // first answer moves offset to 100, so the later answer fails this check.
                if (pageOffset == offset) {
                  offset += page.size();
                  if (isViewAttached(view)) {
                    showPage(page, pageOffset);
                  }
                }
              }

              @Override public void onError(String msg) {
                if (isViewAttached(view)) {
                  view.hideLoading();
                  view.showError(msg);
                }
              }
            });
  }

  /**
   * Uses the same offset check and handling as loadTeamPage, against the player query.
   */
  private void loadPlayerPage(String playerId, final int pageOffset) {
    this.repository.fetchPlayerAssets(playerId, pageOffset, 50,
            new AssetFetcher.AssetListCallback() {
              @Override public void onAssets(List<Asset> page) {
                if (pageOffset == offset) {
                  offset += page.size();
                  if (isViewAttached(view)) {
                    showPage(page, pageOffset);
                  }
                }
              }

              @Override public void onError(String msg) {
                if (isViewAttached(view)) {
                  view.hideLoading();
                  view.showError(msg);
                }
              }
            });
  }

  /**
   * Merging and snapshotting run off the main thread; observeOn moves the view updates onto it.
   */
  private void showPage(final List<Asset> pageAssets, final int pageOffset) {
      buildAdapter(pageAssets).observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Subscriber<AssetSections>() {
        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
          if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(SipApplication.getAppContext().getString(R.string.error_asset_not_found));
          }
        }

        @Override public void onNext(AssetSections assetSections) {
          onAdapterBuilt(assetSections);
        }

        void onAdapterBuilt(AssetSections adapter) {
          AssetGroupsPresenter.this.adapter = adapter;
          if (isViewAttached(view)) {
            // The first page ends the full-screen loading state; later pages signal the load-more
            // state instead.
            if (pageOffset == 0) {
              view.hideLoading();
            } else {
              view.showLoadingMore();
            }
            showAdapter(adapter);
          }
        }
      });
  }

  /**
   * The work is deferred until subscription and then runs on an IO thread.
   */
  private Observable<AssetSections> buildAdapter(final List<Asset> pageAssets) {
      return Observable.create(new Observable.OnSubscribe<AssetSections>() {
      @Override public void call(Subscriber<? super AssetSections> subscriber) {
        List<List<Asset>> groups = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Locks the same monitor that loadTeamAssets and loadPlayerAssets use to clear the map, so
        // a reset cannot interleave with a merge.
        synchronized (AssetGroupsPresenter.this) {
          mergePage(groupByDate(pageAssets));
          for (String title : assetsByDate.keySet()) {
            titles.add(title);
            // Each group is copied, so the shown sections do not share lists that later merges
            // extend.
            groups.add(new ArrayList<>(assetsByDate.get(title)));
          }
        }
        // The third argument is true only for a full page. For example, 50 assets gives true and
        // 37 gives false.
        AssetSections wrapper = new AssetSections(titles, groups, pageAssets.size() == 50);
        subscriber.onNext(wrapper);
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Parses each asset's getDateString as epoch milliseconds and formats it as an uppercased
   * weekday-month-day key. The LinkedHashMap keeps days in the order their first asset appears. An
   * asset whose date fails to parse or format is logged and left out.
   */
  private HashMap<String, List<Asset>> groupByDate(List<Asset> allAssets) {
    HashMap<String, List<Asset>> assetsByDate = new LinkedHashMap<>();
    for (Asset asset : allAssets) {
      try {
        String formattedDate = asset.getDateString();
        long dateLong = Long.valueOf(formattedDate);
        String key = DateUtils.formatWeekdayMonthDay(new Date(dateLong)).toUpperCase();
        List<Asset> assets = assetsByDate.get(key);
        if (assets == null) {
          assets = new ArrayList<>();
        }
        assets.add(asset);
        assetsByDate.put(key, assets);
      } catch (Exception e) {
        Log.e(TAG, "getAssetsByDate", e);
      }
    }
    return assetsByDate;
  }

  /**
   * Must run under the presenter's lock. On the first page after a reset, the new map becomes the
   * store as it is. Later pages extend existing day lists or add new days after the existing ones,
   * because the store is the LinkedHashMap taken from that first page.
   */
  private void mergePage(HashMap<String, List<Asset>> newPage) {
    AssetSections adapter = new AssetSections();
    if (assetsByDate != null) {
      for (String key : newPage.keySet()) {
        List<Asset> existingAssets = assetsByDate.get(key);
        if (existingAssets == null) {
          existingAssets = newPage.get(key);
          assetsByDate.put(key, existingAssets);
        } else {
          existingAssets.addAll(newPage.get(key));
        }
        adapter.titles.add(key);
        adapter.assetGroups.add(existingAssets);
      }
    } else {
      assetsByDate = newPage;
    }
  }

  /**
   * Only records the subject; loadAlbums performs the fetch.
   */
  @Override public void loadPlayerAlbums(RosterPlayer player, Team team) {
    this.player = player;
    this.team = team;
  }

  /**
   * restoreState reads back the same two keys, and a key that is absent yields null.
   */
  @Override public void saveState(Bundle outState) {
    outState.putParcelable("team", team);
    outState.putParcelable("player", player);
  }

  @Override public void restoreState(Bundle inState) {
    this.team = inState.getParcelable("team");
    this.player = inState.getParcelable("player");
  }

  /**
   * Applies only to a player listing that includes the event's player, and only once sections are
   * shown. The asset joins its day section if one exists. Otherwise a new section is added at the
   * end; for example, an asset from a day not yet shown adds one title and a one-item group in the
   * last position.
   */
  @Override public void onAlbumAdded(EventMessages.AssetStringLists event) {
    if (currentAdapter != null && player != null
            && event.playerIds.contains(player.getPlayerId())) {
      String date = event.asset.getDateString();
      long time = Long.parseLong(date);
      String key =DateUtils
              .formatWeekdayMonthDay(new Date(time)).toUpperCase();

      if (currentAdapter.titles.contains(key)) {
        int idx = currentAdapter.titles.indexOf(key);
        currentAdapter.assetGroups.get(idx).add(event.asset);
      } else {
        currentAdapter.titles.add(key);
        List<Asset> newGroup = new ArrayList<>(Collections.singletonList(event.asset));
        currentAdapter.assetGroups.add(newGroup);
      }

      if (isViewAttached(view)) {
        view.showAdapter(currentAdapter);
      }
    }
  }

  @Override public void onAlbumChanged(EventMessages.AssetLists event) {
    if (player != null && event.playerIds.contains(player.getPlayerId())) {
      removeAsset(event.asset);
    }
  }

  /**
   * Removes every asset whose guid matches, across all shown sections, and then drops any section
   * left empty. Positions are collected first and removed afterwards, so indexes stay valid while
   * scanning.
   */
  @Override public void removeAsset(Asset asset) {
    SparseArray<List<Integer>> positions = new SparseArray<>();
    if (currentAdapter != null && currentAdapter.titles.size() > 0) {
      for (int g = 0; g < currentAdapter.assetGroups.size(); g++) {
        List<Asset> assets = currentAdapter.assetGroups.get(g);
        List<Integer> ps = new ArrayList<>();
        // Compute all the assets in this group to be removed
        for (int j = 0; j < assets.size(); j++) {
          if (assets.get(j).getGuid().equals(asset.getGuid())) {
            ps.add(j);
          }
        }
        if (ps.size() > 0) {
          positions.put(g, ps);
        }
      }
    }

    if (positions.size() > 0) {
      // At this point, all items are marked for deletion in their respective groups
      for (int i = positions.size() - 1; i >= 0; i--) {
        int groupPosition = positions.keyAt(i);
        List<Integer> assetPositions = positions.valueAt(i);
        // Indexes within a group are also removed from the highest down. Because p is an int,
        // List.remove drops by position, not by value.
        for (int k = assetPositions.size() - 1; k >= 0; k--) {
          int p = assetPositions.get(k);
          currentAdapter.assetGroups.get(groupPosition).remove(p);
        }

        // Groups with no more assets are removed
        if (currentAdapter.assetGroups.get(groupPosition).size() == 0) {
          currentAdapter.assetGroups.remove(groupPosition);
          currentAdapter.titles.remove(groupPosition);
        }
      }
      if (isViewAttached(view)) {
        view.showAdapter(currentAdapter);
      }
    }
  }

  /**
   * Requires a non-null view; callers either check attachment first or have just set it. Null or
   * empty sections show the empty state and stop paging.
   */
  private void showAdapter(AssetSections adapter) {
    this.currentAdapter = adapter;
    if (adapter != null && adapter.titles.size() > 0) {
      hasMore = adapter.loaded;
      view.showAdapter(adapter);
    } else {
      hasMore = false;
      view.showEmpty();
    }
  }

  /**
   * Null until sections are first shown.
   */
  @Override public AssetSections getAdapter() {
    return currentAdapter;
  }

  @Override public Team getTeam() {
    return team;
  }
}
