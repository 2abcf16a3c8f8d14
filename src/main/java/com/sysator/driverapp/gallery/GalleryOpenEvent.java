/*
 * Immutable value carrying an internal call id, set in the constructor and only read afterwards.
 */
package com.sysator.driverapp.gallery;

public class GalleryOpenEvent {

    private final long internalCallId;

    public GalleryOpenEvent(long internalCallId) {
        this.internalCallId = internalCallId;
    }

    public long getInternalCallId() {
        return internalCallId;
    }
}
