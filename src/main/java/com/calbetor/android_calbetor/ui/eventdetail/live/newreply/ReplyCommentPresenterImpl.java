/*
 * Validates the reply text and hands a non-empty reply to EventUpdater.postReply, with itself as
 * the callback. The result returns through onSuccess or onError. It holds one view reference, set
 * by attachView and cleared by detachView. Each view call is guarded by isViewAttached, so
 * callbacks that arrive after detach are dropped.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.newreply;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.event.EventUpdater;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class ReplyCommentPresenterImpl extends BasePresenter implements EventUpdater.UpdateCallback, ReplyCommentPresenter
{

    private ReplyCommentView view;
    private EventUpdater interactor;

    public ReplyCommentPresenterImpl(Context context, EventUpdater interactor){
        super(context);
        this.interactor = interactor;
    }

    @Override
    public void submitReply(String eventId, String parentGuid, String eventGuid, String teamGuid, String comment){
        // Only the empty string is rejected. Text such as " " is not empty and is posted.
        if (comment.isEmpty()) {
            if (isViewAttached(view))
                this.view.showCommentError(context.getString(R.string.error_empty_reply));
        }
        else{
            if(isViewAttached(view)){
                this.view.showLoader();
            }
            // The post goes out even if no view is attached. Its outcome is then simply not shown.
            interactor.postReply(eventId, parentGuid, eventGuid, teamGuid , comment, this);
        }

    }


    @Override
    public void onSuccess() {
        // The loader is hidden before onCommentPosted, which navigates away.
        if(isViewAttached(view)){
            this.view.hideLoader();
            this.view.onCommentPosted();
        }
    }

    @Override
    public void onError(String message) {
        if(isViewAttached(view)){
            this.view.hideLoader();
            this.view.showMessage(message);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(ReplyCommentView view) {
        this.view = view;
    }
}
