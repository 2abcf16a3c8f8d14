/*
 * Dagger members injector for LanguageChangeJob that fills its splitLocalStoreService field from a
 * provider. injectMembers throws NullPointerException for a null job. Each injection asks the
 * provider again with get().
 */
package com.sysator.driverapp.routes.actual;

import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageChangeJob_MembersInjector implements MembersInjector<LanguageChangeJob> {
  private final Provider<SplitLocalStoreService> splitLocalStoreServiceProvider;

  public LanguageChangeJob_MembersInjector(Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {  
    this.splitLocalStoreServiceProvider = splitLocalStoreServiceProvider;
  }

  public static MembersInjector<LanguageChangeJob> create(Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {  
      return new LanguageChangeJob_MembersInjector(splitLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(LanguageChangeJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
  }

  /**
   * Static variant that assigns the field directly with a value from the given provider; it has no
   * null check on the instance.
   */
  public static void injectSplitLocalStoreService(LanguageChangeJob instance, Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {  
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
  }
}
