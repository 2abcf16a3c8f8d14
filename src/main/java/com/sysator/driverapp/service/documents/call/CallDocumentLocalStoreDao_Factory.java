/*
 * Dagger factory for CallDocumentLocalStoreDao. It holds a provider for the storage manager and
 * asks it for a manager each time a new DAO is built, so scoping depends on how that provider is
 * bound.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallDocumentLocalStoreDao_Factory implements Factory<CallDocumentLocalStoreDao> {
    private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

    public CallDocumentLocalStoreDao_Factory(
            Provider<LocalStorageDaoManager> localStorageDaoManagerProvider
    ) {
        this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
    }

    /**
     * Builds a fresh instance on every call; this factory adds no caching.
     */
    @Override
    public CallDocumentLocalStoreDao get() {
        return new CallDocumentLocalStoreDao(localStorageDaoManagerProvider.get());
    }

    /**
     * Static entry point that wraps the given provider in a new factory.
     */
    public static Factory<CallDocumentLocalStoreDao> create(
            Provider<LocalStorageDaoManager> localStorageDaoManagerProvider
    ) {
        return new CallDocumentLocalStoreDao_Factory(localStorageDaoManagerProvider);
    }
}
