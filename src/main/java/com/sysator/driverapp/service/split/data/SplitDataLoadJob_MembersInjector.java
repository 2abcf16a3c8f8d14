/*
 * Dagger members injector for SplitDataLoadJob. It keeps the store-service provider and, on each
 * injection, writes a freshly provided SplitLocalStoreService into the job's transient field.
 */
package com.sysator.driverapp.service.split.data;

import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplitDataLoadJob_MembersInjector implements MembersInjector<SplitDataLoadJob> {
  private final Provider<SplitLocalStoreService> splitLocalStoreServiceProvider;

  public SplitDataLoadJob_MembersInjector(
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {
    this.splitLocalStoreServiceProvider = splitLocalStoreServiceProvider;
  }

  public static MembersInjector<SplitDataLoadJob> create(
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {
    return new SplitDataLoadJob_MembersInjector(splitLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(SplitDataLoadJob instance) {
    // Rejects a null job with NullPointerException before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
  }

  /**
   * Static form for callers without an injector instance; it has no null check, so a null instance
   * fails at the field write.
   */
  public static void injectSplitLocalStoreService(SplitDataLoadJob instance,
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
  }
}
