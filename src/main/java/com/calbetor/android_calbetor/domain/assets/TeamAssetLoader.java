/*
 * Lists a team's assets one page at a time through AssetApi's "team" listing. Each page goes to
 * PagedAssetsCallback with a more-pages flag and the offset it was asked for.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class TeamAssetLoader implements PagedAssetLoader {

    private final AssetApi assetRepository;

    public TeamAssetLoader(AssetApi assetRepository){
        this.assetRepository = assetRepository;
    }

    @Override
    public void loadAssets(String teamId, int page, int pageSize, PagedAssetsCallback callback) {
        // The page and pageSize arguments are ignored; the first call always starts at 0 with 50
        // assets.
        loadAssetsPage(teamId, 0, 50, callback);
    }

    @Override
    public void loadAssetsPage(String teamId, final int offset, int pageSize, final PagedAssetsCallback callback) {

        assetRepository.listAssets("team", teamId, offset, pageSize)
                .subscribe(new ResultSubscriber<List<Asset>>() {
                    @Override protected void onAnyResult(List<Asset> model) {
                        // hasMore is true whenever this page held any assets, so paging continues
                        // until a request comes back empty. The offset is echoed back as
                        // currentPage.
                        callback.onAssets(model, !model.isEmpty(), offset);
                    }

                    @Override protected void onAnyError(Throwable throwable) {
                        callback.onError(throwable.getLocalizedMessage());
                    }
                });
    }
}
