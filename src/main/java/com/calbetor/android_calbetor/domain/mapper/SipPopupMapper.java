/*
 * Turns API news items into SipPopupNew objects. The converter hands the list to toSipPopups,
 * which keeps input order and calls toSipPopup for each item. toSipPopup passes nine item fields
 * positionally to the SipPopupNew constructor.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.NewsItem;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class SipPopupMapper {

    public static RxHelper.Mapper<List<NewsItem>, List<SipPopupNew>> converter = new RxHelper.Mapper<List<NewsItem>, List<SipPopupNew>>() {
        @Override
        public List<SipPopupNew> map(List<NewsItem> newsItems) {
            return toSipPopups(newsItems);
        }
    };

    public static List<SipPopupNew> toSipPopups(List<NewsItem> newsItems) {
        List<SipPopupNew> sipPopupList = new ArrayList<>();

        for (NewsItem newsItem : newsItems) {
            sipPopupList.add(toSipPopup(newsItem));
        }

        return sipPopupList;
    }

    public static SipPopupNew toSipPopup(NewsItem newsItem) {
        // Arguments are positional, so their order must match the constructor's parameters;
        // swapping two arguments of the same type would still compile.
        return new SipPopupNew(
                newsItem.id,
                newsItem.title,
                newsItem.headline,
                newsItem.imageUrl,
                newsItem.ctaText,
                newsItem.ctaDeepLink,
                newsItem.androidVersion,
                newsItem.activeTimestamp,
                newsItem.description
        );
    }
}
