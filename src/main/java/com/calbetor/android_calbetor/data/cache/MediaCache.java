/*
 * Read-only media cache: an asset's media comes back untyped as ModelResult<Object>, and a team's
 * media as a typed list.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

public interface MediaCache {

    Observable<ModelResult<Object>>         loadAssetMedia(Asset asset);

    Observable<ModelResult<List<Media>>>    loadMediaList(String teamId);
}
