/*
 * Turns lists of API team messages into EmailMessage domain objects. The Rx converter hands the
 * whole list to toEmailMessages. That method builds a new list in input order by calling
 * toEmailMessage for each item. Each field is copied across without defaults or checks.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiTeamMessage;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class EmailMessageMapper {

    public static RxHelper.Mapper<List<ApiTeamMessage>, List<EmailMessage>> converter =
            new RxHelper.Mapper<List<ApiTeamMessage>, List<EmailMessage>>() {
                @Override
                public List<EmailMessage> map(List<ApiTeamMessage> apiMessages) {
                    return toEmailMessages(apiMessages);
                }
            };

    /**
     * Requires a non-null list; an empty one gives an empty list.
     */
    public static List<EmailMessage> toEmailMessages(List<ApiTeamMessage> apiEmailItems) {
        List<EmailMessage> emailMessages = new ArrayList<>();

        for (ApiTeamMessage item : apiEmailItems) {
            emailMessages.add(toEmailMessage(item));
        }

        return emailMessages;
    }

    public static EmailMessage toEmailMessage(ApiTeamMessage item) {
        EmailMessage emailMessage = new EmailMessage();

        emailMessage.setMessageId(item.messageGuid);
        emailMessage.setTeamId(item.teamGuid);
        emailMessage.setBody(item.bodyTxt);
        emailMessage.setSubject(item.subjectTxt);
        emailMessage.setSenderFirstName(item.senderFirstName);
        emailMessage.setSenderLastName(item.senderLastName);
        // sentTs is passed through as is, with no conversion into a Date.
        emailMessage.setTimestamp(item.sentTs);
        emailMessage.setRecipients(item.recipients);
        return emailMessage;
    }
}
