package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface FaAccountApi {
    rx.Observable<ModelResult<Object>> linkFaAccount(
            String code,
            String subjectCode
    );

    rx.Observable<ModelResult<Object>> addFaRecipients(
            List<FaRecipient> items
    );

    /**
     * Filtered by pickType. listFaAccounts below takes no filter.
     */
    rx.Observable<ModelResult<List<FaAccount>>> getFaAccounts(
            String pickType
    );

    rx.Observable<ModelResult<List<FaAccount>>> listFaAccounts();

    /**
     * Returns TeamMemberInvite items.
     */
    rx.Observable<ModelResult<List<TeamMemberInvite>>> listFaAccountTypes();
}
