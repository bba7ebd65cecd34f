/*
 * Moves phone data in both directions between domain Phone objects and API shapes. toPostPhones
 * builds ContactMethod payloads for sending. toPhones and toPhonesFromEntries read two different
 * API shapes back into Phone objects. All three return null for a null list and keep input order.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ContactInfo;
import com.calbetor.android_calbetor.data.api.model.PhoneNumber;
import com.calbetor.android_calbetor.data.api.postObject.ContactMethod;
import com.calbetor.android_calbetor.domain.model.Phone;

import java.util.ArrayList;
import java.util.List;

public class PhoneMapper {

    /**
     * Each Phone needs a non-null type, because its code is read to fill the payload's type field.
     */
    public static List<ContactMethod> toPostPhones(List<Phone> phones) {

        if (phones == null) {
            return null;
        }

        List<ContactMethod> contactMethods = new ArrayList<>();

        // The share flag is carried over from sharingEnabled; the preferred and SMS settings are
        // not part of the payload.
        for (Phone p : phones) {
            ContactMethod cm = new ContactMethod();
            cm.type = p.getType().getCode();
            cm.value = p.getValue();
            cm.share = p.isSharingEnabled();
            contactMethods.add(cm);
        }

        return contactMethods;

    }

    public static List<Phone> toPhones(List<ContactInfo> contactInfos) {

        if (contactInfos == null) {
            return null;
        }

        List<Phone> phones = new ArrayList<>();
        for (ContactInfo contactInfo : contactInfos) {
            Phone phone = new Phone();
            phone.setPreferred(contactInfo.isPrimary);
            phone.setSmsEnabled(contactInfo.isSmsEnabled);
            // Every phone built from contact info is marked as shared, whatever the input says.
            phone.setSharingEnabled(true);
            // The API type code is looked up through fromCode; toPostPhones writes codes with
            // getCode.
            phone.setType(Phone.PhoneType.fromCode(contactInfo.type));
            phone.setValue(contactInfo.value);
            phones.add(phone);
        }
        return phones;
    }

    /**
     * Passes null through like the other methods. The share flag becomes sharingEnabled; preferred
     * and smsEnabled stay at their defaults.
     */
    public static List<Phone> toPhonesFromEntries(List<PhoneNumber> contactInfos) {

        if (contactInfos == null) {
            return null;
        }

        List<Phone> phones = new ArrayList<>();
        for (PhoneNumber phone : contactInfos) {
            Phone p = new Phone();
            p.setType(Phone.PhoneType.fromCode(phone.type));
            p.setValue(phone.value);
            p.setSharingEnabled(phone.share);
            phones.add(p);
        }
        return phones;
    }

}
