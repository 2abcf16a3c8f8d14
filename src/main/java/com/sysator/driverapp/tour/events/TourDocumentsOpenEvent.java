/*
 * Immutable event holding one call-document id. Only the constructor sets it, and the getter
 * returns it unchanged.
 */
package com.sysator.driverapp.tour.events;

public class TourDocumentsOpenEvent {
    private final long internalCallDocumentId;

    public TourDocumentsOpenEvent(long internalCallDocumentId) {
        this.internalCallDocumentId = internalCallDocumentId;
    }

    public long getInternalCallDocumentId() {
        return internalCallDocumentId;
    }
}
