package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface ConversationApi {
    rx.Observable<ModelResult<ConversationMessage>> getMessage(
            String threadId,
            String messageId
    );

    /**
     * Messages are selected by index and count, not by page number.
     */
    rx.Observable<ModelResult<List<ConversationMessage>>> listMessages(
            String threadId,
            int index,
            int count
    );

    rx.Observable<ModelResult<Object>> sendMessage(
            String threadId,
            String message
    );
}
