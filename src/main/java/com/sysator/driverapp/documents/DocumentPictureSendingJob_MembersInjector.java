/*
 * Dagger members injector for DocumentPictureSendingJob that sets its two transient store-service
 * fields from providers. It sets them together through injectMembers, or one at a time through the
 * static helpers.
 */
package com.sysator.driverapp.documents;

import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentPictureSendingJob_MembersInjector
    implements MembersInjector<DocumentPictureSendingJob> {
  /**
   * Provider for the picture store service, which is assigned to the job's
   * callDocumentTypePictureLocalStoreService field.
   */
  private final Provider<CallDocumentTypePictureLocalStoreService>
      callDocumentTypePictureLocalStoreServiceProvider;

  private final Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider;

  public DocumentPictureSendingJob_MembersInjector(
      Provider<CallDocumentTypePictureLocalStoreService>
              callDocumentTypePictureLocalStoreServiceProvider,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    this.callDocumentTypePictureLocalStoreServiceProvider =
        callDocumentTypePictureLocalStoreServiceProvider;
    this.callDocumentLocalStoreServiceProvider = callDocumentLocalStoreServiceProvider;
  }

  /**
   * Factory that wraps the two providers; the argument order matches the constructor.
   */
  public static MembersInjector<DocumentPictureSendingJob> create(
      Provider<CallDocumentTypePictureLocalStoreService>
              callDocumentTypePictureLocalStoreServiceProvider,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    return new DocumentPictureSendingJob_MembersInjector(
        callDocumentTypePictureLocalStoreServiceProvider, callDocumentLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(DocumentPictureSendingJob instance) {
    // A null instance is rejected with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers, so instance sharing follows how they are
    // bound. The picture service is set before the document service.
    instance.callDocumentTypePictureLocalStoreService =
        callDocumentTypePictureLocalStoreServiceProvider.get();
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }

  /**
   * Sets only the picture store service and leaves the document service field unchanged.
   */
  public static void injectCallDocumentTypePictureLocalStoreService(
      DocumentPictureSendingJob instance,
      Provider<CallDocumentTypePictureLocalStoreService>
          callDocumentTypePictureLocalStoreServiceProvider) {
    instance.callDocumentTypePictureLocalStoreService =
        callDocumentTypePictureLocalStoreServiceProvider.get();
  }

  /**
   * Sets only the document store service and leaves the picture service field unchanged.
   */
  public static void injectCallDocumentLocalStoreService(
      DocumentPictureSendingJob instance,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }
}
