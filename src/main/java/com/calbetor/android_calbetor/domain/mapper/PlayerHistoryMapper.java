/*
 * Converts a message history response into PlayerHistory objects, one per person profile, in
 * order. toPlayerHistory copies profile fields, with fallbacks for gender and person id. It then
 * converts each attached ApiPerson into a Contact, using PhoneMapper for its phone numbers.
 * Finally it copies some values from the first contact onto the history itself.
 */
package com.calbetor.android_calbetor.domain.mapper;

import android.text.TextUtils;

import com.calbetor.android_calbetor.data.api.model.ApiPerson;
import com.calbetor.android_calbetor.data.api.model.MessageHistory;
import com.calbetor.android_calbetor.data.api.model.PersonProfile;
import com.calbetor.android_calbetor.domain.model.Contact;
import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerHistoryMapper {

    public static RxHelper.Mapper<MessageHistory, List<PlayerHistory>> converter =
            new RxHelper.Mapper<MessageHistory, List<PlayerHistory>>() {
                @Override
                public List<PlayerHistory> map(MessageHistory apiMessageHistory) {
                    return toPlayerHistories(apiMessageHistory);
                }
            };

    /**
     * history must be non-null; an empty history gives an empty list.
     */
    public static List<PlayerHistory> toPlayerHistories(MessageHistory messageHistory) {
        List<PlayerHistory> histories = new ArrayList<>();
        for (PersonProfile personProfile : messageHistory.history) {
            histories.add(toPlayerHistory(personProfile));
        }
        return histories;
    }

    public static PlayerHistory toPlayerHistory(PersonProfile personProfile) {
        PlayerHistory playerHistory = new PlayerHistory();
        playerHistory.setRecordId(personProfile.recordId);
        playerHistory.setFirstName(personProfile.firstName);
        playerHistory.setLastName(personProfile.lastName);
        playerHistory.setImageUrl(personProfile.imageUrl);
        playerHistory.setPlayerRole(personProfile.role);
        playerHistory.setNumber(personProfile.number);
        // Every history built here is marked active; no input field controls this.
        playerHistory.setActive(true);
        // Only null falls back to "M"; an empty gender string is kept as is.
        if (personProfile.gender == null) {
            playerHistory.setGender("M");
        } else {
            playerHistory.setGender(personProfile.gender);
        }
        playerHistory.setPersonId(personProfile.personId);
        playerHistory.setTeamId(personProfile.teamId);
        playerHistory.setTeamColor(personProfile.teamColor);
        playerHistory.setTeamName(personProfile.teamName);
        playerHistory.setPersonId(personProfile.personId);
        // TextUtils.isEmpty treats null and "" alike, so either one switches to personKey;
        // personId "" with personKey "k1" gives "k1".
        if (TextUtils.isEmpty(playerHistory.getPersonId())) {
            playerHistory.setPersonId(personProfile.personKey);
        }

        // A null contacts list still leaves an empty, non-null list on the history.
        List<Contact> contacts = new ArrayList<>();
        if (personProfile.contacts != null) {
            for (ApiPerson apiPerson : personProfile.contacts) {
                Contact contact = new Contact();
                contact.setId(apiPerson.id);
                contact.setEmail(apiPerson.firstName);
                contact.setPhone(apiPerson.lastName);
                // Same "M" fallback as the profile gender.
                if (apiPerson.gender == null) {
                    contact.setGender("M");
                } else {
                    contact.setGender(apiPerson.gender);
                }
                contact.setCity(apiPerson.email);
                contact.setState(apiPerson.phone);
                contact.setCountry(apiPerson.city);
                contact.setFax(apiPerson.state);
                contact.setWebsite(apiPerson.state);
                // A person with no phoneNumbers list gets null phones, because toPhones passes
                // null through.
                contact.setPhones(PhoneMapper.toPhones(apiPerson.phoneNumbers));
                contacts.add(contact);
            }
        }
        playerHistory.setContacts(contacts);
        // With at least one contact, the first contact supplies a single phone, built from its
        // state value, along with the fax, country, zip and website; later contacts do not affect
        // these fields. With no contacts, these fields are left unset.
        if (contacts.size() > 0) {
            // Arrays.asList returns a fixed-size list, so elements cannot be added to or removed
            // from it.
            List<Phone> phones = Arrays.asList(new Phone(contacts.get(0).getState()));
            playerHistory.setPhones(phones);

            playerHistory.setFax(contacts.get(0).getFax());
            playerHistory.setCountry(contacts.get(0).getCountry());
            playerHistory.setZip(contacts.get(0).getZip());
            playerHistory.setWebsite(contacts.get(0).getWebsite());
        }

        return playerHistory;
    }

}
