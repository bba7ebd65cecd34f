/*
 * Adapts the AssetApi interface onto a Retrofit AssetService. Each method turns its domain
 * arguments into request objects where needed, calls one service endpoint and passes the reply
 * through RxHelper. Calls whose reply body is not needed use toModelResult. Calls that return
 * domain models use flatMapModel with an AssetMapper or AssetDataMapper converter. Every returned
 * network Observable subscribes on the IO scheduler and delivers on the Android main thread, so
 * callers can update views from the result. The only state is the service proxy built once in the
 * constructor.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.data.api.model.GroupInfo;
import com.calbetor.android_calbetor.data.api.postObject.AssetGroupsRequest;
import com.calbetor.android_calbetor.data.api.postObject.Caption;
import com.calbetor.android_calbetor.data.api.service.AssetService;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.mapper.AssetDataMapper;
import com.calbetor.android_calbetor.domain.mapper.AssetMapper;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetRemoteSource implements AssetApi {

    /**
     * Service proxy shared by every method. It is set only in the constructor.
     */
    private AssetService assetApi;

    public AssetRemoteSource(Retrofit retrofit, Context context) {

        // retrofit.create builds the proxy from AssetService's annotations, using the base URL,
        // converters and call adapter of the Retrofit instance passed in.
        this.assetApi = retrofit.create(AssetService.class);

    }

    /**
     * Each Tag is reduced to a GroupInfo that carries only groupName and groupId, in input order.
     * The list goes out with groupName and the literal action "set". An empty memberships list
     * sends an empty group list. A null list throws NullPointerException in the loop, before any
     * request exists.
     */
    @Override
    public Observable<ModelResult<Object>> tagAsset(
            final String assetGuid, final String groupName,
            final List<Tag> memberships) {

        List<GroupInfo> groups = new ArrayList<>();

        for (Tag tag : memberships) {

            GroupInfo groupInfo = new GroupInfo();

            groupInfo.groupName = tag.groupName;
            groupInfo.groupId = tag.groupId;

            groups.add(groupInfo);
        }


        // The reply body is not converted. The caller gets only the ModelResult<Object> that
        // RxHelper.toModelResult produces.
        return  assetApi
                .updateAssetGroupMembership(assetGuid, groupName, "set", groups)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the alt text is sent, as the caption, and a null or empty alt text becomes "". A null
     * or empty guid returns an error Observable with the message "Invalid Asset" and makes no
     * call. That error Observable has no schedulers applied, so it fails on whatever thread
     * subscribes.
     */
    @Override
    public Observable<ModelResult<Object>> updateAsset(
            final Asset asset) {

        Caption caption = new Caption();

        caption.caption = TextUtils.isEmpty(asset.getAltText())?"" : asset.getAltText();

        return TextUtils.isEmpty(asset.getGuid())?
                Observable.error(new RuntimeException("Invalid Asset")) :
                    assetApi
                        .updateAsset(asset.getGuid(), caption)
                        .compose(RxHelper.toModelResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Unlike updateAsset, the guid is not checked here, so an empty or null guid is passed
     * straight to the endpoint.
     */
    @Override
    public Observable<ModelResult<Object>> deleteAsset(final Asset asset) {
        return assetApi
                .deleteAsset(asset.getGuid())
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the getAsubAsset endpoint and converts its body with AssetMapper.assetConverter into a
     * single Asset.
     */
    @Override
    public Observable<ModelResult<Asset>> getAsset(final String assetId) {
        return assetApi
                    .getAsubAsset(assetId)
                    .compose(RxHelper.flatMapModel(AssetMapper.assetConverter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged search. The three filter strings and offset/count are forwarded unchanged; for example
     * offset 20 and count 10 request the page that starts at item 20. The reply is converted by
     * assetListConverter.
     */
    @Override
    public Observable<ModelResult<List<Asset>>> searchAssets(
            final String type,
            final String owners,
            final String players,
            final int offset,
            final int count) {

        return assetApi
                .getAssetList(type, owners, players, offset, count)
                .compose(RxHelper.flatMapModel(AssetMapper.assetListConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Gives the same List<Asset> shape as searchAssets because it uses the same converter.
     */
    @Override
    public Observable<ModelResult<List<Asset>>> listAssets(
            final String type,
            final String owners,
            final int offset,
            final int count) {

        // Same endpoint as searchAssets, with the players argument always null.
        return assetApi
                .getAssetList(type, owners, null, offset, count)
                .compose(RxHelper.flatMapModel(AssetMapper.assetListConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the summary endpoint, not the list endpoint. accountGroupConverter turns its body into
     * EventListItem rows.
     */
    @Override
    public Observable<ModelResult<List<EventListItem>>> listAssetGroups(
            final String type,
            final String owners) {


        return assetApi
                .getAssetSummary(type, owners)
                .compose(RxHelper.flatMapModel(AssetMapper.accountGroupConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All ids go out in one call. The whole reply is converted by AssetDataMapper.assetsTransform.
     */
    @Override
    public Observable<ModelResult<List<AssetData>>> getAssetData(List<String> ids) {
        return assetApi
                    .getAssetGroups(ids)
                    .compose(RxHelper.flatMapModel(AssetDataMapper.assetsTransform))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Builds one AssetGroupsRequest with one AssetGroup per AssetData, in input order, and sends
     * it in a single createAssetGroup call. A null or empty name becomes the caption "". An empty
     * input list sends an empty assetGroups list. A null list throws before the request is built.
     */
    @Override
    public Observable<ModelResult<Object>> uploadAssetData(List<AssetData> assets) {



        AssetGroupsRequest request = new AssetGroupsRequest();

        request.assetGroups = new ArrayList<>();

        for (AssetData data: assets) {
            AssetGroupsRequest.AssetGroup group = new AssetGroupsRequest.AssetGroup();
            group.assetId = data.getId();
            group.caption = TextUtils.isEmpty(data.getName())?
                    "": data.getName();

            // This is the postObject GroupInfo, a different class from the api.model GroupInfo
            // used in tagAsset, so the fully qualified name is needed to tell them apart.
            List<com.calbetor.android_calbetor.data.api.postObject.GroupInfo> groupInfos = new ArrayList<>();

            // Tags map to the request GroupInfo with name and id only. A null tag list throws before the
            // request is sent.
            for (Tag tag : data.getTags()) {
                com.calbetor.android_calbetor.data.api.postObject.GroupInfo info = new com.calbetor.android_calbetor.data.api.postObject.GroupInfo();
                info.groupName = tag.groupName;
                info.groupId = tag.groupId;
                groupInfos.add(info);
            }

            group.groups = groupInfos;

            request.assetGroups.add(group);

        }

        return assetApi
                    .createAssetGroup(request)
                    .compose(RxHelper.toModelResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    }
}
