/*
 * Response payload of a picture upload, holding the server IDs of the call document and of the
 * uploaded picture. DocumentPictureSendingJob stores them only when neither one is null.
 */
package com.sysator.driverapp.documents;

public class CallDocumentPictureUploadResult {
    private Long callDocumentId;
    private Long callDocumentTypePictureId;

    /**
     * The no-argument constructor leaves both IDs null until the setters fill them.
     */
    public CallDocumentPictureUploadResult() { }

    public CallDocumentPictureUploadResult(Long callDocumentId, Long callDocumentTypePictureId) {
        this.callDocumentId = callDocumentId;
        this.callDocumentTypePictureId = callDocumentTypePictureId;
    }

    public Long getCallDocumentId() {
        return callDocumentId;
    }

    public Long getCallDocumentTypePictureId() {
        return callDocumentTypePictureId;
    }

    public void setCallDocumentId(Long callDocumentId) {
        this.callDocumentId = callDocumentId;
    }

    public void setCallDocumentTypePictureId(Long callDocumentTypePictureId) {
        this.callDocumentTypePictureId = callDocumentTypePictureId;
    }
}
