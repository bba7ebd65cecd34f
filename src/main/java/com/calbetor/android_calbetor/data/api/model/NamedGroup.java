/*
 * Holds a label, code and GroupInfo list, with no Gson annotations.
 */
package com.calbetor.android_calbetor.data.api.model;

import java.util.List;

public class NamedGroup {
    public String label;
    public String code;
    public List<GroupInfo> items;

}
