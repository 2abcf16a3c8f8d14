/*
 * Fills the two injected fields of a GalleryPresenter from their providers. injectMembers sets
 * both fields at once and takes one get() from each provider per call. The static inject methods
 * set one field each, and create builds an injector from two providers. Direct field access works
 * because the fields are package-private and this class is in the same package.
 */
package com.sysator.driverapp.gallery;

import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPresenter_MembersInjector implements MembersInjector<GalleryPresenter> {
  private final Provider<CallDocumentTypePictureLocalStoreService>
      callDocumentTypePictureLocalStoreServiceProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  public GalleryPresenter_MembersInjector(
      Provider<CallDocumentTypePictureLocalStoreService>
          callDocumentTypePictureLocalStoreServiceProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider) {
    this.callDocumentTypePictureLocalStoreServiceProvider =
        callDocumentTypePictureLocalStoreServiceProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
  }

  @Override
  public void injectMembers(GalleryPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.callDocumentTypePictureLocalStoreService =
        callDocumentTypePictureLocalStoreServiceProvider.get();
    instance.callLocalStoreService = callLocalStoreServiceProvider.get();
  }

  /**
   * Each call returns a new injector; the providers are stored and not queried until injection.
   */
  public static MembersInjector<GalleryPresenter> create(
      Provider<CallDocumentTypePictureLocalStoreService>
          callDocumentTypePictureLocalStoreServiceProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider) {
    return new GalleryPresenter_MembersInjector(
        callDocumentTypePictureLocalStoreServiceProvider, callLocalStoreServiceProvider);
  }

  /**
   * These helpers skip the null check, so a null instance fails only when the field is written.
   */
  public static void injectCallDocumentTypePictureLocalStoreService(
      GalleryPresenter instance,
      Provider<CallDocumentTypePictureLocalStoreService>
          callDocumentTypePictureLocalStoreServiceProvider) {
    instance.callDocumentTypePictureLocalStoreService =
        callDocumentTypePictureLocalStoreServiceProvider.get();
  }

  public static void injectCallLocalStoreService(
      GalleryPresenter instance, Provider<CallLocalStoreService> callLocalStoreServiceProvider) {
    instance.callLocalStoreService = callLocalStoreServiceProvider.get();
  }
}
