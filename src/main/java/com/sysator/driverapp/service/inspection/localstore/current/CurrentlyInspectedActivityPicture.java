/*
 * Holds one mutable picture row for the activity under inspection: a row id, the picture text, an
 * optional comment and a sequence number that CurrentlyInspectedLocalStoreService uses to find an
 * existing picture to overwrite.
 */
package com.sysator.driverapp.service.inspection.localstore.current;

public class CurrentlyInspectedActivityPicture {

    private Long internalId;

    /**
     * Required: the DAO binds it without a null check into a NOT NULL column.
     */
    private String picture;

    private String comment;

    /**
     * May be null; pictures without a sequence are never matched for overwrite and are always
     * inserted as new rows.
     */
    private Long sequence;

    public CurrentlyInspectedActivityPicture(Long internalId,
            String picture, String comment, Long sequence) {
        this.internalId = internalId;
        this.picture = picture;
        this.comment = comment;
        this.sequence = sequence;
    }

    public CurrentlyInspectedActivityPicture() {
    }

    public Long getInternalId() {
        return this.internalId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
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
