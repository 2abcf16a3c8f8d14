/*
 * Dagger members injector that sets the transient store field of RequestTourCreationJob from a
 * provider, either through a MembersInjector instance or through the static
 * injectSplitLocalStoreService helper.
 */
package com.sysator.driverapp.service.split.data;

import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestTourCreationJob_MembersInjector implements MembersInjector<RequestTourCreationJob> {
  private final Provider<SplitLocalStoreService> splitLocalStoreServiceProvider;

  public RequestTourCreationJob_MembersInjector(
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {
    this.splitLocalStoreServiceProvider = splitLocalStoreServiceProvider;
  }

  public static MembersInjector<RequestTourCreationJob> create(
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {
    return new RequestTourCreationJob_MembersInjector(splitLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(RequestTourCreationJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each injection, so every job instance gets whatever the provider yields
    // at that moment.
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails at the field write.
   */
  public static void injectSplitLocalStoreService(RequestTourCreationJob instance,
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
  }
}
