/*
 * Calls for FaAccount records and their invites. They resend one invite by token and email, send
 * invites to a batch of recipients, and list a player's accounts, the accounts that can be
 * invited, and the existing invites.
 */
package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface FaAccountApi {
    /**
     * Needs both the invite token and the email address.
     */
    rx.Observable<ModelResult<Object>> resendInvite(
            String token,
            String email
    );

    /**
     * All recipients go in one call rather than one request each.
     */
    rx.Observable<ModelResult<Object>> sendInvites(
            List<FaRecipient> recipients
    );

    /**
     * The accounts of one player, by playerId. listInvitableFaAccounts below takes no argument.
     */
    rx.Observable<ModelResult<List<FaAccount>>> getFaAccounts(
            String playerId
    );

    rx.Observable<ModelResult<List<FaAccount>>> listInvitableFaAccounts();

    rx.Observable<ModelResult<List<TeamMemberInvite>>> listInvites();
}
