/*
 * Constant string keys named for activity, document, inspection, operation and route identifiers;
 * the class holds no state or behaviour.
 */
package com.sysator.driverapp.split.details;

public class SplitDetailsHelper {

    public static final String ACTIVITY_ID_KEY = "internalActivityId";

    public static final String DOCUMENT_ID_KEY = "internalCallDocumentId";
    public static final String INSPECTION_ID_KEY = "internalInspectionId";
    public static final String OPERATION_ID_KEY = "operationId";
    public static final String ROUTE_ID_KEY = "internalRouteId";
}
