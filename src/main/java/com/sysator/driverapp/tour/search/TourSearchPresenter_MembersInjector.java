/*
 * Dagger MembersInjector that fills the SplitAssignLocalStoreService field of a
 * TourSearchPresenter from a Provider supplied at construction. injectMembers rejects a null
 * instance. The static helper sets the same field on a given instance without that check.
 */
package com.sysator.driverapp.tour.search;

import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourSearchPresenter_MembersInjector
    implements MembersInjector<TourSearchPresenter> {
  private final Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider;

  public TourSearchPresenter_MembersInjector(
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider) {
    this.splitAssignLocalStoreServiceProvider = splitAssignLocalStoreServiceProvider;
  }

  public static MembersInjector<TourSearchPresenter> create(
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider) {
    return new TourSearchPresenter_MembersInjector(splitAssignLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(TourSearchPresenter instance) {
    if (instance == null) {
      // Fails fast with a clear message instead of a bare NullPointerException on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get runs on every injection, so whether presenters share one service depends on the
    // provider's scope.
    instance.splitAssignLocalStoreService = splitAssignLocalStoreServiceProvider.get();
  }

  public static void injectSplitAssignLocalStoreService(
      TourSearchPresenter instance,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider) {
    instance.splitAssignLocalStoreService = splitAssignLocalStoreServiceProvider.get();
  }
}
