/*
 * Converts between the JSON strings stored on an Activity and the typed information and saving
 * objects chosen by its activity type, using one shared Gson instance. RouteActivityType.getById
 * maps the activity's type id to the class used for parsing. Missing input, an unknown type id or
 * a parse failure all give null or an empty string, and parse exceptions are sent to CrashReporter
 * instead of being thrown.
 */
package com.sysator.driverapp.routes.actual.json;

import com.google.gson.Gson;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.routes.activity.RouteActivityInformation;
import com.sysator.driverapp.routes.activity.RouteActivitySaving;
import com.sysator.driverapp.routes.activity.RouteActivityType;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class RouteActivityInformationConverter {

    private static final Gson GSON = new Gson();

    /**
     * Each guard requires a non-null activity and type id. Only the saving check also rejects
     * blank text; the information and JSON checks accept empty strings.
     */
    private static boolean isCallActivityWithInformation(Activity callActivity) {
        return callActivity != null &&
               callActivity.getActivityTypeId() != null &&
               callActivity.getActivityInformation() != null;
    }

    private static boolean isCallActivityWithJson(Activity callActivity) {
        return callActivity != null &&
               callActivity.getActivityTypeId() != null &&
               callActivity.getActivityJson() != null;
    }

    private static boolean isCallActivityWithSaving(Activity callActivity) {
        return callActivity != null &&
               callActivity.getActivityTypeId() != null &&
               StringUtils.isNotBlank(callActivity.getSavingJson());
    }

    /**
     * Parses the activity JSON into the information class of the activity's type. For example, an
     * unknown type id or malformed JSON returns null, the latter after reporting the exception.
     */
    public static final RouteActivityInformation toInformation(Activity activity) {

        RouteActivityInformation information = null;

        if (isCallActivityWithJson(activity)) {
            RouteActivityType type = RouteActivityType.getById(activity.getActivityTypeId());

            if (type != null) {
                try {
                    information = GSON.fromJson(activity.getActivityJson(), type.getInformationClass());
                } catch (Exception e) {
                    CrashReporter.exception(e);
                }
            }
        }

        return information;
    }

    /**
     * Returns "" rather than null when there is no information, so callers can store the result
     * directly.
     */
    public static String toJson(Activity activity) {

        String json = "";

        if (isCallActivityWithInformation(activity)) {
            json = GSON.toJson(activity.getActivityInformation());
        }

        return json;
    }

    /**
     * Passing an Activity picks the more specific toJson(Activity) overload; this one serializes
     * any other non-null object and throws NullPointerException for null.
     */
    public static String toJson(Object routeActivitySaving) {
        Validate.notNull(routeActivitySaving, "routeActivitySaving is undefined");
        return GSON.toJson(routeActivitySaving);
    }

    /**
     * Blank or null JSON returns null without calling Gson. A parse exception is not caught here,
     * so callers other than toSaving must handle it.
     */
    public static <T> T toObject(String json, Class<T> classOfT) {
        Validate.notNull(classOfT, "Class is undefined");
        T object = null;
        if (StringUtils.isNotBlank(json)) {
            object = GSON.fromJson(json, classOfT);
        }
        return object;
    }

    /**
     * Same lookup as toInformation, but parses the saving JSON through toObject into the saving
     * class of the activity's type.
     */
    public static final RouteActivitySaving toSaving(Activity activity) {

        RouteActivitySaving saving = null;

        if (isCallActivityWithSaving(activity)) {
            RouteActivityType type = RouteActivityType.getById(activity.getActivityTypeId());

            if (type != null) {
                try {
                    saving = toObject(activity.getSavingJson(), type.getSavingClass());
                } catch (Exception e) {
                    CrashReporter.exception(e);
                }
            }
        }

        return saving;
    }
}
