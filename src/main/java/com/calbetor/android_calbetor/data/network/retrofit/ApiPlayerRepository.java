/*
 * Adapts the Retrofit-generated PlayerService to the PlayerApi interface, so that each player,
 * roster and invite call becomes an RxJava Observable of ModelResult. Every method runs the same
 * pipeline. It calls the service, then passes the response through an RxHelper transformer:
 * flatMapModel with a domain mapper when a model is wanted, or toModelResult otherwise. It then
 * subscribes on the IO scheduler and observes on the Android main thread. The only shared state is
 * the service proxy built in the constructor, so no call order is needed beyond construction.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.postObject.MemberRequest;
import com.calbetor.android_calbetor.data.api.postObject.PlayerProfile;
import com.calbetor.android_calbetor.data.api.service.PlayerService;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.mapper.AssetMapper;
import com.calbetor.android_calbetor.domain.mapper.OpenInviteMapper;
import com.calbetor.android_calbetor.domain.mapper.PlayerHistoryMapper;
import com.calbetor.android_calbetor.domain.mapper.PlayerMapper;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.calbetor.android_calbetor.helper.rx.RxHelper.flatMapModel;
import static com.calbetor.android_calbetor.helper.rx.RxHelper.toModelResult;

public class ApiPlayerRepository implements PlayerApi {

    /**
     * Created once in the constructor and used by every method; nothing reassigns it afterwards.
     */
    private PlayerService service;

    public ApiPlayerRepository(Retrofit retrofit, Context context) {
        // retrofit.create builds the implementation from the annotations on PlayerService, so the
        // base URL and converters come from the Retrofit instance passed in. That instance needs
        // an RxJava call adapter because the endpoints return Observables.
        this.service = retrofit.create(PlayerService.class);
    }

    @Override
    public Observable<ModelResult<List<Player>>> listPlayers() {
        // subscribeOn moves the network request onto the IO scheduler, and observeOn hands the
        // mapped result to the main thread; the other methods repeat this pair in the same order.
        return service.getPlayers()
                .compose(flatMapModel(PlayerMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Player>>> getPlayers() {
        // Returns the same stream as listPlayers, so any change to listPlayers also changes this
        // method.
        return listPlayers();
    }

    @Override
    public Observable<ModelResult<List<Player>>> listFavoritePlayers() {
        return service.getFavoritePlayers()
                .compose(flatMapModel(PlayerMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<PlayerHistory>>> listPlayerHistory(String playerId) {
        // The request is service.getPlayer, yet its response goes through PlayerHistoryMapper, so
        // the result is a list of PlayerHistory rather than a Player.
        return service.getPlayer(playerId)
                .compose(flatMapModel(PlayerHistoryMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<OpenInvite>> createRosterEntry(String teamId, String inviteId,
                                                                 MemberRequest data) {
        return service.createRosterEntry(teamId, inviteId, data)
                .compose(flatMapModel(OpenInviteMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable updatePlayer(String teamId, String playerId, PlayerProfile data) {
        // No mapper is applied here because toModelResult only wraps the service response. The
        // Observable is raw, so callers get no compile-time element type.
        return service.updatePlayer(teamId, playerId, data)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable resendRosterInvite(String teamId, String inviteId) {
        return service.resendRosterInvite(teamId, inviteId)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The argument swap happens here so that PlayerApi callers keep the inviteId, teamId order.
     */
    @Override
    public Observable deleteTeamInvite(String inviteId, String teamId) {
        // the service takes the team id first
        return service.deleteTeamInvite(teamId, inviteId)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable deleteRosterPlayer(String playerId, String teamId) {
        // the service takes the team id first
        return service.deleteRosterPlayer(teamId, playerId)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Asset>>> listPlayerAssets(String player, int pageSize) {
        // The third argument is always the fixed string "edit_ts", so callers choose only the
        // player and the page size; pageSize is forwarded unchanged with no range check.
        return service.getPlayerImages(player, pageSize, "edit_ts")
                .compose(flatMapModel(AssetMapper.assetResponseListConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
