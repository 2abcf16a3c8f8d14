/*
 * Response payload of document creation. It holds the server-assigned call document ID that is
 * written back to the local record.
 */
package com.sysator.driverapp.documents;

public class CallDocumentCreateResult {
    private Long callDocumentId;

    public CallDocumentCreateResult() { }

    public Long getCallDocumentId() {
        return callDocumentId;
    }

    public void setCallDocumentId(Long callDocumentId) {
        this.callDocumentId = callDocumentId;
    }
}
