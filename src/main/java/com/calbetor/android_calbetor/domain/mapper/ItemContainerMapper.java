/*
 * Builds an ImportResult from standings data: the visible columns become a list of PlayerContact
 * entries and the standings rows are passed through unchanged. The Rx converter only delegates to
 * toItemContainer.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiStandings;
import com.calbetor.android_calbetor.data.api.model.ApiVisibleColumn;
import com.calbetor.android_calbetor.domain.model.ImportResult;
import com.calbetor.android_calbetor.domain.model.PlayerContact;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemContainerMapper {

    public static RxHelper.Mapper<ApiStandings, ImportResult> converter = new RxHelper.Mapper<ApiStandings, ImportResult>() {
        @Override
        public ImportResult map(ApiStandings apiItemContainer) {
            return toItemContainer(apiItemContainer);
        }
    };

    /**
     * A null input yields an empty ImportResult instead of an error, so callers always get an
     * object back.
     */
    public static ImportResult toItemContainer(ApiStandings apiItemContainer) {
        ImportResult result = new ImportResult();

        if (apiItemContainer == null) {
            return result;
        }

        // Each visible column becomes one entry, in column order. A null visibleColumns still sets
        // an empty list on the result. Each column needs a non-null propertyInfo, because its name
        // is read directly.
        List<PlayerContact> schema = new ArrayList<>();
        if (apiItemContainer.visibleColumns != null) {
            for (ApiVisibleColumn apiContact : apiItemContainer.visibleColumns) {
                PlayerContact contact = new PlayerContact();
                contact.setLastName(apiContact.abbreviation);
                contact.setNickname(apiContact.title);
                contact.setFirstName(apiContact.propertyInfo.name);
                schema.add(contact);
            }
        }
        result.setContacts(schema);
        result.setRows(apiItemContainer.standingsData);
        return result;
    }
}
