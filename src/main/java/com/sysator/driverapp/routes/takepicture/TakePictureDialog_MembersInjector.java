/*
 * Dagger members injector for TakePictureDialog that assigns its inspectionLocalStoreService field
 * from a Provider. The provider's get is called on every injection, so whether instances are
 * shared depends on the provider's binding.
 */
package com.sysator.driverapp.routes.takepicture;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakePictureDialog_MembersInjector implements MembersInjector<TakePictureDialog> {
  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  public TakePictureDialog_MembersInjector(Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {  
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
  }

  public static MembersInjector<TakePictureDialog> create(Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {  
    return new TakePictureDialog_MembersInjector(inspectionLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(TakePictureDialog instance) {  
      // Rejects null up front with a descriptive message rather than failing on the field
      // assignment.
      if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    
  }
  
  /**
   * Static variant that assigns the same field without the null check.
   */
  public static void injectInspectionLocalStoreService(TakePictureDialog instance, Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {  
      instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    
  }
}
