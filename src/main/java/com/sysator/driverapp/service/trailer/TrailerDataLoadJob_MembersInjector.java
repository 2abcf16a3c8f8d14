/*
 * Dagger members injector that sets the job's store service field from a provider, because that
 * field is not filled by constructor injection. create and the constructor only keep the provider,
 * and every injection asks it for a value.
 */
package com.sysator.driverapp.service.trailer;

import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrailerDataLoadJob_MembersInjector
    implements MembersInjector<TrailerDataLoadJob> {
  private final Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider;

  public TrailerDataLoadJob_MembersInjector(
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    this.trailerLocalStoreServiceProvider = trailerLocalStoreServiceProvider;
  }

  public static MembersInjector<TrailerDataLoadJob> create(
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    return new TrailerDataLoadJob_MembersInjector(trailerLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(TrailerDataLoadJob instance) {
    // The explicit check gives a clear message for a null job; the static variant below has no
    // such guard and fails with a plain NullPointerException on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trailerLocalStoreService = trailerLocalStoreServiceProvider.get();
  }

  public static void injectTrailerLocalStoreService(
      TrailerDataLoadJob instance,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    instance.trailerLocalStoreService = trailerLocalStoreServiceProvider.get();
  }
}
