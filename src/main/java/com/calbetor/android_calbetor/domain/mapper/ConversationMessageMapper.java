/*
 * Converts API chat messages into ConversationMessage domain objects, either one at a time or as a
 * list. Both converter fields send every element through toConversationMessage, so the field
 * mapping lives in one place. The list version keeps input order and returns a new list.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiMessage;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationMessageMapper {

    /**
     * Single-message Mapper for Rx chains; it holds no state, so one shared instance can serve
     * every caller.
     */
    public static RxHelper.Mapper<ApiMessage, ConversationMessage> converter
            = new RxHelper.Mapper<ApiMessage, ConversationMessage>() {
        @Override
        public ConversationMessage map(ApiMessage apiMessage) {
            return toConversationMessage(apiMessage);
        }
    };

    public static RxHelper.Mapper<List<ApiMessage>, List<ConversationMessage>> listConverter =
            new RxHelper.Mapper<List<ApiMessage>, List<ConversationMessage>>() {
                @Override
                public List<ConversationMessage> map(List<ApiMessage> apiMessages) {

                    List<ConversationMessage> conversationMessages = new ArrayList<>();

                    // A null input list throws in the loop; an empty list yields an empty result.
                    for (ApiMessage apiMessage : apiMessages) {
                        conversationMessages.add(toConversationMessage(apiMessage));
                    }

                    return conversationMessages;
                }
            };

    public static ConversationMessage toConversationMessage(ApiMessage apiMessage) {
        ConversationMessage m = new ConversationMessage();

        m.setLastName(apiMessage.lastName);
        m.setFirstName(apiMessage.firstName);
        m.setConversationGuid(apiMessage.conversationGuid);
        m.setMessageGuid(apiMessage.messageGuid);
        m.setImageUrl(apiMessage.imageUrl);
        // messageTs is read as milliseconds since the epoch, so 60000 becomes one minute after the
        // epoch.
        m.setDate(new Date(apiMessage.messageTs));
        // A missing mine flag counts as not mine, so the domain object always gets an explicit
        // true or false.
        if (apiMessage.mine != null) {
            m.setMine(apiMessage.mine);
        } else {
            m.setMine(false);
        }
        m.setText(apiMessage.messageTxt);

        return m;


    }

}
