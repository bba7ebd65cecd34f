/*
 * Callbacks the attendance note presenter drives for progress, errors, the empty state, note text
 * and player names.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface  AttendanceNotesView extends BaseView {
    void showError(String error);
    void hideProgress();
    void showSuccess(String note);
    void showEmpty();
    void onRefresh();
    void showNote(String note);
}
