/*
 * Builds FaAccount models, each holding its people, from server people requests.
 * faAccountListConverter maps a whole list through toFaAccount. toFaAccount fills the account
 * fields and adds one FaPerson per record through toFaPerson. Both resolve their source text to a
 * DivisionType with the same case-insensitive lookup, and no state is kept between calls.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiPeopleRequest;
import com.calbetor.android_calbetor.data.api.model.ApiPersonRecord;
import com.calbetor.android_calbetor.domain.model.DivisionType;
import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class FaAccountMapper {

    public static RxHelper.Mapper<List<ApiPeopleRequest>, List<FaAccount>> faAccountListConverter = new RxHelper.Mapper<List<ApiPeopleRequest>, List<FaAccount>>() {
        @Override
        public List<FaAccount> map(List<ApiPeopleRequest> apiAccounts) {
            List<FaAccount> accounts = new ArrayList<>();
            for (ApiPeopleRequest apiAccount : apiAccounts) {
                accounts.add(toFaAccount(apiAccount));
            }
            return accounts;
        }
    };

    public static FaAccount toFaAccount(ApiPeopleRequest apiAccount) {
        FaAccount account = new FaAccount();
        // An unknown or null source leaves the account type null rather than failing the
        // conversion.
        account.setAccountType(toDivisionType(apiAccount.source));
        account.setAccountNumber(apiAccount.accountId);
        // The league id, not a display name, fills the account name.
        account.setAccountName(apiAccount.leagueId);
        // A null people list adds nobody; records are otherwise added one by one in server order.
        if (apiAccount.people != null) {
            for (ApiPersonRecord record : apiAccount.people) {
                account.addPerson(toFaPerson(record));
            }
        }
        return account;
    }

    /**
     * The first of the record's emails becomes the person's email. A person with an account id is
     * active.
     */
    public static FaPerson toFaPerson(ApiPersonRecord record) {
        FaPerson person = new FaPerson();
        person.setType(toDivisionType(record.source));
        person.setAccountId(record.accountId);
        // Example: emails ["a@x", "b@x"] gives "a@x"; a null or empty list gives null instead of
        // an index error.
        person.setEmail(record.emails != null && !record.emails.isEmpty() ? record.emails.get(0) : null);
        person.setFirstName(record.firstName);
        person.setLastName(record.lastName);
        person.setFullName(record.fullName);
        person.setImageUrl(record.imageUrl);
        person.setPersonType(record.personType);
        person.setPersonId(record.personId);
        person.setXref(record.xref);
        person.setLogin(record.login);
        // An empty account id counts as no account: both "" and null give an inactive person.
        person.setActive(record.accountId != null && !record.accountId.isEmpty());
        return person;
    }

    /**
     * Matches a DivisionType name ignoring case; any other source gives null.
     */
    private static DivisionType toDivisionType(String source) {
        if (source != null) {
            // A linear scan in which the first case-insensitive name match wins, so source text in
            // any letter case resolves to the same constant.
            for (DivisionType type : DivisionType.values()) {
                if (type.name().equalsIgnoreCase(source)) {
                    return type;
                }
            }
        }
        return null;
    }
}
