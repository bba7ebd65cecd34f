/*
 * Callbacks the presenter uses to drive the reply screen: toggling the loader, showing a field
 * error or a brief message, and completing.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.newreply;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

/**
 * View for comment reply user activity
 */
public interface ReplyCommentView extends BaseView {

    void showLoader();

    void showCommentError(String error);

    void hideLoader();

    void showMessage(String string);

    void onCommentPosted();
}
