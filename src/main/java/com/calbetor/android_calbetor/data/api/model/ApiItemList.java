package com.calbetor.android_calbetor.data.api.model;

import java.util.List;

/**
 * A list of named groups
 */
public class ApiItemList {
    public List<NamedGroup> items;
}
