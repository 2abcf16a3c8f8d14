/*
 * Dagger members injector that fills DocumentFinishJob's injected store-service field from a
 * provider. It does this either on an instance through injectMembers or through the static helper.
 */
package com.sysator.driverapp.documents;

import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentFinishJob_MembersInjector
    implements MembersInjector<DocumentFinishJob> {
  private final Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider;

  public DocumentFinishJob_MembersInjector(
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    this.callDocumentLocalStoreServiceProvider = callDocumentLocalStoreServiceProvider;
  }

  public static MembersInjector<DocumentFinishJob> create(
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    return new DocumentFinishJob_MembersInjector(callDocumentLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(DocumentFinishJob instance) {
    if (instance == null) {
      // A null instance is rejected with an explicit message before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether jobs share one service instance depends on
    // how the provider is bound.
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }

  public static void injectCallDocumentLocalStoreService(
      DocumentFinishJob instance,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }
}
