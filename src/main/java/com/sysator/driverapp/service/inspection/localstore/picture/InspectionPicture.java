package com.sysator.driverapp.service.inspection.localstore.picture;

/**
 * Row of INSPECTION_PICTURE: a picture stored for an activity of an inspection when the activity
 * is finished. It is uploaded once the inspection is finished, and copied back to the currently
 * inspected pictures when the activity is opened again.
 */
public class InspectionPicture {

    /**
     * Null until inserted. The DAO then sets the generated id.
     */
    private Long internalId;

    private Long internalActivityId;

    private Long internalInspectionId;

    /**
     * When the picture was stored, in epoch milliseconds.
     */
    private Long pictureTimestamp;

    /**
     * Required on save because its column is NOT NULL.
     */
    private String picture;

    private String comment;

    private Long sequence;

    public InspectionPicture(Long internalId, Long internalActivityId, Long internalInspectionId,
            Long pictureTimestamp, String picture, String comment, Long sequence) {
        this.internalId = internalId;
        this.internalActivityId = internalActivityId;
        this.internalInspectionId = internalInspectionId;
        this.pictureTimestamp = pictureTimestamp;
        this.picture = picture;
        this.comment = comment;
        this.sequence = sequence;
    }

    public InspectionPicture() {
    }

    public Long getInternalId() {
        return this.internalId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public Long getInternalActivityId() {
        return this.internalActivityId;
    }

    public void setInternalActivityId(Long internalActivityId) {
        this.internalActivityId = internalActivityId;
    }

    public Long getInternalInspectionId() {
        return this.internalInspectionId;
    }

    public void setInternalInspectionId(Long internalInspectionId) {
        this.internalInspectionId = internalInspectionId;
    }

    public Long getPictureTimestamp() {
        return this.pictureTimestamp;
    }

    public void setPictureTimestamp(Long pictureTimestamp) {
        this.pictureTimestamp = pictureTimestamp;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getSequence() {
        return this.sequence;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }
}
