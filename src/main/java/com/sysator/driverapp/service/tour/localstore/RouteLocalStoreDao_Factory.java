/*
 * Builds a new RouteLocalStoreDao on every get call for the injection framework's Factory
 * interface. Each call takes the LocalStorageDaoManager from the provider at that moment.
 */
package com.sysator.driverapp.service.tour.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteLocalStoreDao_Factory implements Factory<RouteLocalStoreDao> {
    private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

    public RouteLocalStoreDao_Factory(Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
        this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
    }

    /**
     * Static entry point that only wraps the provider; no RouteLocalStoreDao is made until get is
     * called.
     */
    public static Factory<RouteLocalStoreDao> create(Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
        return new RouteLocalStoreDao_Factory(localStorageDaoManagerProvider);
    }

    @Override
    public RouteLocalStoreDao get() {
        return new RouteLocalStoreDao(localStorageDaoManagerProvider.get());
    }
}
