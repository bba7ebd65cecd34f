/*
 * Implemented by pager pages: setEvent receives the current event, and onTabVisible runs when its
 * tab is selected.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface EventTab extends BaseView {
    void setEvent(Event event);
    void onTabVisible();
}
