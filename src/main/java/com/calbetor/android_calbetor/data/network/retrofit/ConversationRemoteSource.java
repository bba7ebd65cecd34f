/*
 * Implements ConversationApi over ConversationService: deleting, paging through and posting
 * messages in one conversation named by its guid. Replies are converted with
 * ConversationMessageMapper, except delete, which yields an untyped ModelResult. Each call
 * subscribes on the IO scheduler and delivers on the main thread.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.service.ConversationService;
import com.calbetor.android_calbetor.data.service2.ConversationApi;
import com.calbetor.android_calbetor.domain.mapper.ConversationMessageMapper;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversationRemoteSource implements ConversationApi {

    /**
     * Proxy created once from the Retrofit instance given to the constructor.
     */
    private ConversationService conversationApi;

    public ConversationRemoteSource(
        Retrofit retrofit, Context context) {

        this.conversationApi = retrofit.create(ConversationService.class);
    }

    /**
     * Both guids are forwarded without checks. The reply body is not converted.
     */
    @Override
    public Observable<ModelResult<Object>> deleteMessage(String conversationGuid, String messageGuid) {
        return conversationApi
                .deleteMessage(conversationGuid, messageGuid)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ConversationMessageMapper.listConverter turns the returned page into a List of
     * ConversationMessage.
     */
    @Override
    public Observable<ModelResult<List<ConversationMessage>>> listMessages(
            String conversationGuid, int offset, int count) {

        // getConversation takes offset before count, matching this method's parameter order.
        return conversationApi
                .getConversation(conversationGuid, offset, count)
                .compose(RxHelper.flatMapModel(ConversationMessageMapper.listConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The text is sent as it is. The reply is converted with the single-item converter, so the
     * caller gets the one posted ConversationMessage.
     */
    @Override
    public Observable<ModelResult<ConversationMessage>> sendMessage(
            String conversationGuid, String text) {

        return conversationApi
                .postMessage(conversationGuid, text)
                .compose(RxHelper.flatMapModel(ConversationMessageMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
