/*
 * Declares a two-value enumeration, SS and LA, carrying no extra data.
 */
package com.calbetor.android_calbetor.domain.model;

public enum DivisionType {
    SS,
    LA
}
