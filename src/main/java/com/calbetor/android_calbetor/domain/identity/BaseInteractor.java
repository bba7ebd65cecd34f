/*
 * Shared base that holds the OrderApi that the identity interactors call through repository.
 */
package com.calbetor.android_calbetor.domain.identity;

import com.calbetor.android_calbetor.data.service2.OrderApi;

public class BaseInteractor {
    protected OrderApi repository;

    public BaseInteractor(OrderApi repository) {
        this.repository = repository;
    }
}
