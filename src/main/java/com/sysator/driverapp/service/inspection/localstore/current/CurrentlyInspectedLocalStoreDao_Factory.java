/*
 * Dagger factory that builds CurrentlyInspectedLocalStoreDao from a provider of
 * LocalStorageDaoManager.
 */
package com.sysator.driverapp.service.inspection.localstore.current;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentlyInspectedLocalStoreDao_Factory implements Factory<CurrentlyInspectedLocalStoreDao> {
    /**
     * Queried once per get(), not at construction.
     */
    private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

    public CurrentlyInspectedLocalStoreDao_Factory(Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
        this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
    }

    @Override
    public CurrentlyInspectedLocalStoreDao get() {
        return new CurrentlyInspectedLocalStoreDao(localStorageDaoManagerProvider.get());
    }

    /**
     * Static entry point that wraps the provider in a new factory.
     */
    public static Factory<CurrentlyInspectedLocalStoreDao> create(Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
        return new CurrentlyInspectedLocalStoreDao_Factory(localStorageDaoManagerProvider);
    }
}
