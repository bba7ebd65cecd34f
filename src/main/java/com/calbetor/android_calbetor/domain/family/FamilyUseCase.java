/*
 * Holds the FaAccountApi that the family use cases extending it send their requests through.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;

public class FamilyUseCase {

    protected FaAccountApi repository;

    public FamilyUseCase(FaAccountApi repository) {
        this.repository = repository;
    }
}
