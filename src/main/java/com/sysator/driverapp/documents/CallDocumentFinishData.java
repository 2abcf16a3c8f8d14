package com.sysator.driverapp.documents;

/**
 * Request body for DocumentSendingService.finishDocument; uuid names the document to finish.
 */
public class CallDocumentFinishData {
    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "CallDocumentFinishData{" +
                "uuid='" + uuid + '\'' +
                '}';
    }
}
