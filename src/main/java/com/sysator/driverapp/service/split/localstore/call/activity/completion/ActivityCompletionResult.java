/*
 * Serializable, mutable record of the outcome of completing an activity, built up through setters
 * and read back through getters. It holds the completion timestamp, the ids of the finished call
 * activity, its parent, route and split, the ids in its started fields, a result status id, a
 * route saving and a nested inspection result. Every field is a nullable reference that starts
 * null, and nothing checks that fields agree with one another.
 */
package com.sysator.driverapp.service.split.localstore.call.activity.completion;

import com.sysator.driverapp.routes.activity.RouteActivitySaving;

import java.io.Serializable;

public class ActivityCompletionResult implements Serializable {

    private Long activityCompletionTimestamp;

    private Long finishedCallActivityId;

    private Long finishedParentCallActivityId;

    private Long finishedRouteId;

    private Long finishedSplitId;

    /**
     * Java serialization of this object also serializes this value, so assigning an object whose
     * class is not Serializable makes writing the result throw NotSerializableException.
     */
    private RouteActivitySaving saving;

    private Long startedSplitId;

    /**
     * The setter stores the reference as given, so changes made later to that inspection object
     * show through getInspection.
     */
    private CallActivityInspectionResult inspection;

    private Long startedParentCallActivityId;

    /**
     * Held separately from the inspection's own resultStatusId; neither setter updates the other,
     * so the two can differ.
     */
    private Long resultStatusId;

    public Long getActivityCompletionTimestamp() {
        return activityCompletionTimestamp;
    }

    public Long getFinishedCallActivityId() {
        return finishedCallActivityId;
    }

    public Long getFinishedParentCallActivityId() {
        return finishedParentCallActivityId;
    }

    public Long getFinishedRouteId() {
        return finishedRouteId;
    }

    public Long getFinishedSplitId() {
        return finishedSplitId;
    }

    public CallActivityInspectionResult getInspection() {
        return inspection;
    }

    public Long getResultStatusId() {
        return resultStatusId;
    }

    public RouteActivitySaving getSaving() {
        return saving;
    }

    public Long getStartedParentCallActivityId() {
        return startedParentCallActivityId;
    }

    public Long getStartedSplitId() {
        return startedSplitId;
    }

    public void setActivityCompletionTimestamp(Long activityCompletionTimestamp) {
        this.activityCompletionTimestamp = activityCompletionTimestamp;
    }

    public void setFinishedCallActivityId(Long finishedCallActivityId) {
        this.finishedCallActivityId = finishedCallActivityId;
    }

    public void setFinishedParentCallActivityId(Long finishedParentCallActivityId) {
        this.finishedParentCallActivityId = finishedParentCallActivityId;
    }

    public void setFinishedRouteId(Long finishedRouteId) {
        this.finishedRouteId = finishedRouteId;
    }

    public void setFinishedSplitId(Long finishedSplitId) {
        this.finishedSplitId = finishedSplitId;
    }

    public void setInspection(CallActivityInspectionResult inspection) {
        this.inspection = inspection;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }

    public void setSaving(RouteActivitySaving saving) {
        this.saving = saving;
    }

    public void setStartedParentCallActivityId(Long startedParentCallActivityId) {
        this.startedParentCallActivityId = startedParentCallActivityId;
    }

    public void setStartedSplitId(Long startedSplitId) {
        this.startedSplitId = startedSplitId;
    }
}
