package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface FaAccountApi {
    rx.d_2<ModelResult<Object>> linkFaAccount(
            String code,
            String subjectCode
    );

    rx.d_2<ModelResult<Object>> addFaRecipients(
            List<FaRecipient> items
    );

    /**
     * Filtered by pickType. listFaAccounts below takes no filter.
     */
    rx.d_2<ModelResult<List<FaAccount>>> getFaAccounts(
            String pickType
    );

    rx.d_2<ModelResult<List<FaAccount>>> listFaAccounts();

    /**
     * Returns TeamMemberInvite items.
     */
    rx.d_2<ModelResult<List<TeamMemberInvite>>> listFaAccountTypes();
}
