/*
 * Holds two lists that a caller fills through setters: rows, each a map from string key to string
 * value, and PlayerContact entries; the setters store the given lists as they are, with no checks.
 */
package com.calbetor.android_calbetor.domain.model;

import java.util.List;
import java.util.Map;

public class ImportResult {
    private List<Map<String, String>> rows;
    private List<PlayerContact> contacts;

    public List<PlayerContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<PlayerContact> contacts) {
        this.contacts = contacts;
    }

    public List<Map<String, String>> getRows() {
        return rows;
    }

    public void setRows(List<Map<String, String>> rows) {
        this.rows = rows;
    }
}
