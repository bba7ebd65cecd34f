package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func1;

public class PlayerAssetLoader implements AssetLoader2 {

    private final AssetApi assetRepository;
    private final PlayerCache rosterRepository;
    private final CompositeTeamCache teamRepository;

    public PlayerAssetLoader(AssetApi assetRepository,
                             PlayerCache rosterRepository,
                             CompositeTeamCache teamRepository){

        this.assetRepository = assetRepository;
        this.rosterRepository = rosterRepository;
        this.teamRepository = teamRepository;

    }

    @Override
    public void loadAssets(String teamId, int page, int pageSize, AssetsCallback callback) {
        // The page and pageSize arguments are ignored; this always asks for page 0 with 50 assets.
        loadAssetsPage(teamId, 0, 50, callback);
    }

    @Override
    public void loadAssetsPage(String playerId, int page, int pageSize, final AssetsCallback callback) {

       // loadPlayerAssets emits the joined roster string, pageQuery turns it into the asset
       // request, and filterByPlayer prunes that response before the callback sees it.
       loadPlayerAssets(playerId)
               .flatMap(pageQuery(page, pageSize))
               .flatMap(filterByPlayer(playerId))
               .subscribe(new ResultSubscriber<List<Asset>>() {
                   @Override protected void onAnyResult(List<Asset> model) {
                       callback.onAssets(model, true);
                   }

                   @Override protected void onAnyError(Throwable throwable) {
                       callback.onError(throwable.getLocalizedMessage());
                   }
               });
    }

    private Func1<ModelResult<List<Asset>>, Observable<ModelResult<List<Asset>>>> filterByPlayer(final String playerId){
        return new Func1<ModelResult<List<Asset>>, Observable<ModelResult<List<Asset>>>>() {
            @Override
            public Observable<ModelResult<List<Asset>>> call(ModelResult<List<Asset>> listModelResult) {
                Iterator<Asset> iterator = listModelResult.getModel().iterator();
                while(iterator.hasNext()){
                    Asset asset = iterator.next();
                    if(asset.getCopyright() != null && !asset.getCopyright().equals(playerId)){
                        iterator.remove();
                    }
                }
                return Observable.just(listModelResult);
            }
        };
    }

    protected Func1<String, Observable<ModelResult<List<Asset>>>> pageQuery(final int page, final int pageSize){
        return new Func1<String, Observable<ModelResult<List<Asset>>>>() {
            @Override
            public Observable<ModelResult<List<Asset>>> call(String query) {
                return assetRepository.listAssets("player",  query, page, pageSize);
            }
        };
    }

    protected Observable<String> loadPlayerAssets(String playerId){
        // zip combines one emission from each source pairwise, so it emits only as many strings as
        // the shorter source emits.
        return Observable.zip(teamRepository.loadTeam(playerId, true), rosterRepository.loadPlayers(), joinRosterNames());
    }

    protected Func2<ModelResult<Team>, ModelResult<List<Player>>, String> joinRosterNames(){

        return new Func2<ModelResult<Team>, ModelResult<List<Player>>, String>() {
            @Override
            public String call(ModelResult<Team> teamModelResult, ModelResult<List<Player>> playersModelResult) {

                // Transform players to set so we can lookup time with O(1) instead of O(n) for each rosterable
                Set<String> playerIds = new HashSet<>();
                for(Player player : playersModelResult.getModel()){
                    playerIds.add(player.getPlayerId());
                }

                // Matching roster entries are joined in roster order, the first without a leading
                // comma: roster p1, p2, p3 with cached players p1 and p3 gives "p1,p3". If no
                // roster entry matches, the method returns null. A player listed twice in the
                // roster appears twice in the string.
                String spefifiedRoster = null;
                //check rosterable ids against player ids
                for(Rosterable rosterable : teamModelResult.getModel().getRoster().getRosterables()){
                    if(playerIds.contains(rosterable.getPlayerId())){
                        if(spefifiedRoster == null){
                            spefifiedRoster = rosterable.getPlayerId();
                            continue;
                        }
                        spefifiedRoster += "," + rosterable.getPlayerId();
                    }
                }

                return spefifiedRoster;
            }
        };
    }
}
