/*
 * Immutable message carrying a saved photo's inspection id, call activity id, comment and file
 * path, built by TakePictureDialog and read through getters.
 */
package com.sysator.driverapp.routes.takepicture;

public class TakePictureSuccessEvent {

    private final String comment;
    private final long internalCallActivityId;
    private final long internalInspectionId;
    private final String takenPicture;

    /**
     * The inspection id comes first and the call activity id second, so swapping these two long
     * arguments would compile without any error.
     */
    public TakePictureSuccessEvent(
            long internalInspectionId,
            long internalCallActivityId,
            String comment,
            String takenPicture) {
        this.internalInspectionId = internalInspectionId;
        this.internalCallActivityId = internalCallActivityId;
        this.comment = comment;
        this.takenPicture = takenPicture;
    }

    public String getComment() {
        return comment;
    }

    public long getInternalCallActivityId() {
        return internalCallActivityId;
    }

    public long getInternalInspectionId() {
        return internalInspectionId;
    }

    public String getTakenPicture() {
        return takenPicture;
    }
}
