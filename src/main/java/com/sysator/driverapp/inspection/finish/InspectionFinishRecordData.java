/*
 * Per-record part of the finish request, copied from an InspectionRecord. It holds the call
 * activity id, the result status id, the saving JSON text, and the same JSON converted to a
 * DynamicFieldsActionSaving object, so the body carries both forms side by side.
 */
package com.sysator.driverapp.inspection.finish;

import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActionSaving;
import com.sysator.driverapp.routes.actual.json.RouteActivityInformationConverter;
import com.sysator.driverapp.service.inspection.localstore.InspectionRecord;

public class InspectionFinishRecordData {
    private Long callActivityId;
    private Long resultStatusId;
    private String savingJson;
    private DynamicFieldsActionSaving saving;

    public InspectionFinishRecordData(InspectionRecord inspectionRecord) {
        this.callActivityId = inspectionRecord.getCallActivityId();
        this.savingJson = inspectionRecord.getSavingJson();
        this.resultStatusId = inspectionRecord.getResultStatusId();
        // Reads the JSON from the record again rather than reusing savingJson; how a null or
        // malformed string converts is up to RouteActivityInformationConverter.
        this.saving = RouteActivityInformationConverter.toObject(inspectionRecord.getSavingJson(), DynamicFieldsActionSaving.class);
    }

    public Long getCallActivityId() {
        return callActivityId;
    }

    public Long getResultStatusId() {
        return resultStatusId;
    }

    public DynamicFieldsActionSaving getSaving() {
        return saving;
    }

    public String getSavingJson() {
        return savingJson;
    }

    public void setCallActivityId(Long callActivityId) {
        this.callActivityId = callActivityId;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }

    public void setSaving(DynamicFieldsActionSaving saving) {
        this.saving = saving;
    }

    /**
     * Replaces only the text; saving keeps the object parsed in the constructor, so the two can
     * drift apart.
     */
    public void setSavingJson(String savingJson) {
        this.savingJson = savingJson;
    }
}
