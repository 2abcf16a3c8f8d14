/*
 * Dagger members injector that sets DocumentSendingJob's transient document store service from a
 * provider. It works either through injectMembers on an instance or through the static helper.
 */
package com.sysator.driverapp.documents;

import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentSendingJob_MembersInjector
    implements MembersInjector<DocumentSendingJob> {
  private final Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider;

  public DocumentSendingJob_MembersInjector(
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    this.callDocumentLocalStoreServiceProvider = callDocumentLocalStoreServiceProvider;
  }

  public static MembersInjector<DocumentSendingJob> create(
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    return new DocumentSendingJob_MembersInjector(callDocumentLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(DocumentSendingJob instance) {
    if (instance == null) {
      // Fails fast with a descriptive NullPointerException when no job instance is given.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on each injection means sharing of the service depends on the provider's
    // binding.
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }

  public static void injectCallDocumentLocalStoreService(
      DocumentSendingJob instance,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }
}
