/*
 * Loads pages of assets for a team's players, either across all games or for one event's game.
 * loadAssetsForTeam and loadAssetsForEvent reset the paging state. They then zip the team roster
 * with the known player list into a comma-separated id string, keep it in query, and fetch the
 * first page of 50. loadNextPage reuses query, offset and event to fetch the following page
 * through the same path. Accepted pages accumulate in assets, and hasMore records whether the last
 * page was full; attachView replays that list to a returning view, and each callback checks
 * isViewAttached before touching it.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AssetsView;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func2;
import rx.Subscriber;

public class PlayerAssetsPresenter extends BasePresenter implements PlayerAssetsView {

    /**
     * Null between detachView and attachView; the load methods call it directly, so a view must be
     * attached before loading starts.
     */
    AssetsView view;
    AssetFetcher assetRepository;
    PlayerCache playerRepository;
    /**
     * Set only when the joined id string is non-empty; loadNextPage passes it on unchanged.
     */
    String query;
    /**
     * Null until the first page of the current load is accepted; that first list object is kept
     * and later pages are appended into it with addAll.
     */
    List<Asset> assets;
    boolean hasMore;
    /**
     * Number of assets accepted so far in the current load, which is also the offset a response
     * must have been requested with to be accepted.
     */
    int offset;
    /**
     * Non-null selects the game-scoped fetch in loadNextPage; loadAssetsForTeam clears it.
     */
    Event event;

    public PlayerAssetsPresenter(Context context, AssetFetcher assetRepository, PlayerCache playerRepository) {
        super(context);
        this.assetRepository = assetRepository;
        this.playerRepository = playerRepository;
    }

    @Override
    public void loadAssetsForTeam(String teamId) {
        // Resetting offset and assets makes the new load start from page zero instead of appending
        // to the previous load's results.
        this.offset = 0;
        this.assets = null;
        this.event = null;
        view.showLoading();
        findPlayerIds(teamId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in either zipped source ends here, and the throwable's own
                        // text is replaced by the not-found string.
                        if (isViewAttached(view)) {
                            view.showError(SipApplication.getAppContext().getString(R.string.error_asset_not_found));
                        }
                    }

                    @Override
                    public void onNext(String ids) {
                        if (isViewAttached(view)) {
                            view.hideLoading();
                        }
                        // The joiner returns null when no roster player is among the known
                        // players, which shows an empty list with hasMore false.
                        if (ids == null || ids.isEmpty()) {
                            if (isViewAttached(view)) {
                                view.showAssets(null, false);
                            }
                        } else {
                            query = ids;
                            fetchAssets(query, offset);
                        }
                    }
                });
    }

    @Override
    public void loadAssetsForEvent(Event event) {
        this.offset = 0;
        this.assets = null;
        this.event = event;
        view.showLoading();
        // Only the home team's roster decides which players' assets are fetched for the event.
        findPlayerIds(event.getHomeTeamId())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String ids) {
                        if (isViewAttached(view)) {
                            view.hideLoading();
                        }
                        if (ids == null || ids.isEmpty()) {
                            if (isViewAttached(view)) {
                                view.showAssets(null, false);
                            }
                        } else {
                            query = ids;
                            fetchEventAssets(PlayerAssetsPresenter.this.event.getSipId(), query, offset);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached(view)) {
                            view.showError(SipApplication.getAppContext().getString(R.string.error_asset_not_found));
                        }
                    }
                });
    }

    @Override
    public void loadNextPage() {
        // Offset advances only when a response is accepted, so two calls before a reply request
        // the same page; the second reply then fails the offset check and is dropped.
        if (event != null) {
            fetchEventAssets(this.event.getSipId(), query, offset);
        } else {
            fetchAssets(query, offset);
        }
    }

    private Observable<String> findPlayerIds(String teamId) {
        // zip pairs one emission from each source, so one id string is produced per roster/player
        // pair.
        return Observable.zip(playerRepository.loadRosterPlayers(teamId), playerRepository.loadPlayers(), createPlayerIdsJoiner());
    }

    // Comma-separated ids of the roster players that are also among the known players, or null if none
    private Func2<ModelResult<List<RosterPlayer>>, ModelResult<List<Player>>, String> createPlayerIdsJoiner() {
        return new Func2<ModelResult<List<RosterPlayer>>, ModelResult<List<Player>>, String>() {
            @Override
            public String call(ModelResult<List<RosterPlayer>> rosterPlayersResult, ModelResult<List<Player>> playersResult) {
                // The set collapses duplicate player ids and gives quick lookups; output keeps
                // roster order, e.g. players {a, b, c} and roster [b, x, c] give "b,c".
                Set<String> players = new HashSet<>();
                for (Player player : playersResult.getModel()) {
                    players.add(player.getPlayerId());
                }
                String ids = null;
                for (RosterPlayer player : rosterPlayersResult.getModel()) {
                    if (players.contains(player.getPlayerId())) {
                        if (ids == null)
                            ids = player.getPlayerId();
                        else
                            ids = ids + "," + player.getPlayerId();
                    }
                }
                return ids;
            }
        };
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(final AssetsView view) {
        this.view = view;
        // Replays the accumulated list and hasMore when a view returns, for example after the
        // fragment is recreated.
        if (assets != null)
            this.view.showAssets(assets, hasMore);
    }

    private void fetchEventAssets(String gameId, String playerIds, final int pageOffset) {
        // Requests a page of 50 for the given game and players, starting at pageOffset.
        assetRepository.fetchGameAssets(gameId, playerIds, pageOffset, 50, new AssetFetcher.AssetListCallback() {
            @Override
            public void onAssets(List<Asset> assetList) {
                // Drops a response whose requested offset no longer matches, such as one from a
                // load that has since been restarted.
                if (pageOffset != offset)
                    return;
                // Example: the first reply of 50 moves offset to 50 with hasMore true; a second
                // reply of 20 moves it to 70 with hasMore false.
                offset += assetList.size();
                if (assets != null) {
                    assets.addAll(assetList);
                } else {
                    assets = assetList;
                }

                // Only a full page suggests more, so exactly 50 remaining assets cost one extra
                // fetch that returns an empty page.
                hasMore = assetList.size() == 50;

                if (isViewAttached(view)) {
                    // The first page ends the full-screen loader, later pages the load-more
                    // indicator.
                    if (pageOffset == 0) {
                        view.hideLoading();
                    } else {
                        view.hideLoadingMore();
                    }
                    view.showAssets(assets, hasMore);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached(view)) {
                    view.showError(error);
                }
            }
        });
    }

    private void fetchAssets(String playerIds, final int pageOffset) {
        // Same paging and merge rules as fetchEventAssets, but assets are not limited to one game.
        assetRepository.fetchPlayerAssets(playerIds, pageOffset, 50, new AssetFetcher.AssetListCallback() {
            @Override
            public void onAssets(List<Asset> assetList) {
                if (pageOffset != offset)
                    return;
                offset += assetList.size();
                if (assets != null) {
                    assets.addAll(assetList);
                } else {
                    assets = assetList;
                }
                hasMore = assetList.size() == 50;

                if (isViewAttached(view)) {
                    if (pageOffset == 0) {
                        view.hideLoading();
                    } else {
                        view.hideLoadingMore();
                    }
                    view.showAssets(assets, hasMore);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached(view)) {
                    view.showError(error);
                }
            }
        });
    }
}
