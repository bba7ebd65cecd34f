/*
 * Maps a GenericPostData into two ad models: AdPost keeps the post link and the first photo url,
 * while NativeAd copies the text fields and takes photo and video urls from the media list. Each
 * method builds a new object and walks the media list once.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.GenericPostData;
import com.calbetor.android_calbetor.domain.model.AdPost;
import com.calbetor.android_calbetor.domain.model.NativeAd;

public class AdMapper {
    public static AdPost toPost(GenericPostData apiGenericPost) {
        AdPost adPost = new AdPost();
        adPost.setPostUrl(apiGenericPost.getUrl());
        // Stops at the first "photo" item, so later photos are ignored; with no photo the ad url
        // is never set.
        for (GenericPostData.MediaItem mediaItem : apiGenericPost.getMedia()) {
            // Calling equals on the constant keeps a media item with a null type from throwing.
            if ("photo".equals(mediaItem.getType())) {
                adPost.setUrl(mediaItem.getUrl());
                break;
            }
        }
        return adPost;
    }

    public static NativeAd toNativeAd(GenericPostData apiGenericPost) {
        NativeAd nativeAd = new NativeAd();
        nativeAd.setHeadline(apiGenericPost.getHeadline());
        nativeAd.setSubheadline(apiGenericPost.getSubheadline());
        nativeAd.setBody(apiGenericPost.getBody());
        nativeAd.setUrl(apiGenericPost.getUrl());
        nativeAd.setCta(apiGenericPost.getCta());
        nativeAd.setCtaDescription(apiGenericPost.getCtaDescription());
        nativeAd.setPublisher(apiGenericPost.getPublisher());
        nativeAd.setPublisherIcon(apiGenericPost.getPublisherIcon());
        // There is no break here, so among several photos or videos the last one wins: photos p1
        // then p2 give image url p2. Items typed neither "photo" nor "video" are ignored.
        for (GenericPostData.MediaItem mediaItem : apiGenericPost.getMedia()) {
            if ("photo".equals(mediaItem.getType())) {
                nativeAd.setImageUrl(mediaItem.getUrl());
            }
            if ("video".equals(mediaItem.getType())) {
                nativeAd.setVideoUrl(mediaItem.getUrl());
            }
        }
        return nativeAd;
    }
}
