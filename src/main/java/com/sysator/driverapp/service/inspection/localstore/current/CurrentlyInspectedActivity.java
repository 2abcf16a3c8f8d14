/*
 * Holds one mutable record of the activity currently under inspection: its own row id, the ids of
 * the activity and inspection it points to, a saved JSON string and a result status id.
 * CurrentlyInspectedActivityDao maps each field to a column of one table, and
 * CurrentlyInspectedLocalStoreService fills the record through the setters.
 */
package com.sysator.driverapp.service.inspection.localstore.current;

public class CurrentlyInspectedActivity {

    /**
     * Row id; stays null until the first insert, when the DAO writes the generated id back here.
     */
    private Long internalId;

    /**
     * Must be non-null before saving, because the DAO unboxes it into a NOT NULL column.
     */
    private Long internalActivityId;

    private Long internalInspectionId;

    private String savingJson;

    private Long resultStatusId;

    public CurrentlyInspectedActivity(Long internalId,
            Long internalActivityId,
            Long internalInspectionId, String savingJson,
            Long resultStatusId) {
        this.internalId = internalId;
        this.internalActivityId = internalActivityId;
        this.internalInspectionId = internalInspectionId;
        this.savingJson = savingJson;
        this.resultStatusId = resultStatusId;
    }

    public CurrentlyInspectedActivity() {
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

    public String getSavingJson() {
        return this.savingJson;
    }

    public void setSavingJson(String savingJson) {
        this.savingJson = savingJson;
    }

    public Long getResultStatusId() {
        return this.resultStatusId;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }
}
