/*
 * Contract for the reply screen's presenter: it attaches to a ReplyCommentView and exposes one
 * action, submitReply.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.newreply;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * Presenter for Reply comment activity.
 */
public interface ReplyCommentPresenter extends Presenter<ReplyCommentView> {
    /**
     * eventId may be null. comment is the raw field text.
     */
    void submitReply(String eventId, String parentGuid, String eventGuid, String teamGuid, String comment);
}
