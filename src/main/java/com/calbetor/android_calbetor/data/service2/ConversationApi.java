/*
 * Message calls scoped by conversationId. One sends text and gets the created message back, one
 * lists a window of messages, and one deletes a message by its id.
 */
package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface ConversationApi {
    rx.Observable<ModelResult<ConversationMessage>> sendMessage(
            String conversationId,
            String text
    );

    /**
     * Messages are selected by offset and count, not by page number.
     */
    rx.Observable<ModelResult<List<ConversationMessage>>> listMessages(
            String conversationId,
            int offset,
            int count
    );

    /**
     * Typed Object, so the caller learns only the outcome and gets no message model back.
     */
    rx.Observable<ModelResult<Object>> deleteMessage(
            String conversationId,
            String messageId
    );
}
