/*
 * Dagger members injector that fills the presenter's package-visible inspectionLocalStoreService
 * field from a Provider. create wraps a provider in a new injector. injectMembers rejects a null
 * target and calls provider.get() on every injection, so the provider's scope decides whether
 * instances are shared. The static helper makes the same assignment without the null check.
 */
package com.sysator.driverapp.tour.inspection;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourInspectionsPresenter_MembersInjector
        implements MembersInjector<TourInspectionsPresenter> {
    private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

    public TourInspectionsPresenter_MembersInjector(
            Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
        this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    }

    public static MembersInjector<TourInspectionsPresenter> create(
            Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
        return new TourInspectionsPresenter_MembersInjector(inspectionLocalStoreServiceProvider);
    }

    @Override
    public void injectMembers(TourInspectionsPresenter instance) {
        // The explicit check throws with a clear message instead of a bare NullPointerException at
        // the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    }

    public static void injectInspectionLocalStoreService(
            TourInspectionsPresenter instance,
            Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
        instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    }
}
