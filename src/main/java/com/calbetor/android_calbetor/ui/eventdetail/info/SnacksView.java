/*
 * Screen side of the travel-time lookup, receiving either the ETA text or an error message.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface SnacksView extends BaseView {
    void showEtaError(String error);

    void showEta(String eta);
}
