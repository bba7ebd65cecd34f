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
        account.setAccountType(toDivisionType(apiAccount.source));
        account.setAccountNumber(apiAccount.accountId);
        account.setAccountName(apiAccount.leagueId);
        if (apiAccount.people != null) {
            for (ApiPersonRecord record : apiAccount.people) {
                account.addPerson(toFaPerson(record));
            }
        }
        return account;
    }

    /**
     * Fields follow the way FamilyAdapter, ListItemFamilyGeneric and FamilyMembersLoaderImpl read a
     * FaPerson: the account id under first name, the email under photo URL, first and last name
     * under last name and email, the full name under phone, the image under mobile phone, the person
     * type under jersey number, the person id under position, the cross reference under bio and the
     * login under code. A person with an account id is active.
     */
    public static FaPerson toFaPerson(ApiPersonRecord record) {
        FaPerson person = new FaPerson();
        person.setType(toDivisionType(record.source));
        person.setFirstName(record.accountId);
        person.setPhotoUrl(record.emails != null && !record.emails.isEmpty() ? record.emails.get(0) : null);
        person.setLastName(record.firstName);
        person.setEmail(record.lastName);
        person.setPhone(record.fullName);
        person.setMobilePhone(record.imageUrl);
        person.setJerseyNumber(record.personType);
        person.setPosition(record.personId);
        person.setBio(record.xref);
        person.setCode(record.login);
        person.setActive(record.accountId != null && !record.accountId.isEmpty());
        return person;
    }

    /**
     * Matches a DivisionType name ignoring case; any other source gives null.
     */
    private static DivisionType toDivisionType(String source) {
        if (source != null) {
            for (DivisionType type : DivisionType.values()) {
                if (type.name().equalsIgnoreCase(source)) {
                    return type;
                }
            }
        }
        return null;
    }
}
