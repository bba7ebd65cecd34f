/*
 * Sends tagging requests for an asset to AssetApi, one request for each of the two tag groups it
 * recognises. tagAsset scans the tags to see which groups appear, then runs one of three request
 * chains: player only, game only, or player followed by game. Each request carries the full tag
 * list, not only the tags of its own group. The callback receives the original asset and tags
 * rather than the server's reply.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class AssetTaggerImpl implements AssetTagger {
    private AssetApi assetRepository;
    private int tagCount = 0;

    public AssetTaggerImpl(AssetApi assetRepository) {
        this.assetRepository = assetRepository;
    }

    @Override
    public void tagAsset(final Asset asset, final List<Tag> tags, final TagCallback callback) {

        // Only the "game" and "player" types trigger a request, and the match is case-sensitive.
        // If neither type is present, nothing is sent and the callback is never called. tag.groupName
        // must not be null.
        boolean gamePresent = false;
        boolean playerPresent = false;
        Map<String, List<Tag>> tagMap = new HashMap<>();

        // Tags are also grouped by groupName into tagMap: the first tag of a group creates its
        // list, and later ones append to it. For tags game:a, player:b, game:c the map becomes
        // game→[a, c] and player→[b].
        for(Tag tag : tags) {
            if(tag.groupName.equals("game")){
                gamePresent = true;
            }
            if(tag.groupName.equals("player")){
                playerPresent = true;
            }
            if(!tagMap.containsKey(tag.groupName)) {
                List<Tag> list = new ArrayList<>();
                list.add(tag);
                tagMap.put(tag.groupName, list);
            } else {
                List<Tag> list = tagMap.get(tag.groupName);
                list.add(tag);
                tagMap.put(tag.groupName, list);
            }
        }

        // With both groups present, onTagged fires once, after the chained game request succeeds,
        // and any failure along the chain reaches onAssetChangeError.
        if(playerPresent && gamePresent) {
            tagGameAndPlayer(asset, tags).subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyResult(Object model) {
                    callback.onTagged(asset, tags);
                }

                @Override
                protected void onAnyError(Throwable throwable) {
                    callback.onAssetChangeError(throwable.getLocalizedMessage());
                }
            });
        } else if (playerPresent){
            tagPlayer(asset, tags).subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyResult(Object model) {
                    callback.onTagged(asset, tags);
                }

                @Override
                protected void onAnyError(Throwable throwable) {
                    callback.onAssetChangeError(throwable.getLocalizedMessage());
                }
            });
        } else if (gamePresent){
            tagGame(asset, tags).subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyResult(Object model) {
                    callback.onTagged(asset, tags);
                }

                @Override
                protected void onAnyError(Throwable throwable) {
                    callback.onAssetChangeError(throwable.getLocalizedMessage());
                }
            });
        }
    }

    /**
     * flatMap makes the game request only after the player request emits. If the player request
     * fails, its error goes straight downstream and no game request is sent.
     */
    private Observable<ModelResult<Object>> tagGameAndPlayer(final Asset asset, final List<Tag> tags){
        return tagPlayer(asset, tags).flatMap(new Func1<ModelResult<Object>, Observable<ModelResult<Object>>>() {
            @Override
            public Observable<ModelResult<Object>> call(ModelResult<Object> result) {
                return tagGame(asset, tags);
            }
        });
    }

    /**
     * The group is chosen by the literal "game" string, and scope is the whole tag list as given
     * to tagAsset.
     */
    private Observable<ModelResult<Object>> tagGame(Asset asset, List<Tag> scope){
        return assetRepository.tagAsset(asset.getGuid(), "game", scope);
    }

    /**
     * This is the same call as tagGame but with the "player" group, and it runs first when both
     * groups are present.
     */
    private Observable<ModelResult<Object>> tagPlayer(Asset asset, List<Tag> scope){
        return assetRepository.tagAsset(asset.getGuid(), "player", scope);
    }
}
