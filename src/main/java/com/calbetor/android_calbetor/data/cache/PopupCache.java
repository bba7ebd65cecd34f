/*
 * Cache contract for popups: each popup is saved singly, and all of them are loaded back as one
 * observable list.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

public interface PopupCache {

    void                                    savePopup(SipPopupNew popup);

    Observable<ModelResult<List<SipPopupNew>>>    loadPopups();
}
