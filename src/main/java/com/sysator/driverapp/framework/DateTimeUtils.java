/*
 * Formats dates and epoch-millisecond timestamps for the backend and for display. Backend and
 * short time strings use fixed Joda patterns. The timestamp formatters follow the device locale
 * and 12/24-hour setting through Android's DateFormat. formatTime and the timestamp and interval
 * methods return an empty string for null input instead of throwing.
 */
package com.sysator.driverapp.framework;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeUtils {

    /**
     * Both patterns are fixed and ignore the device locale, so the backend always receives the
     * same layout.
     */
    private static final DateTimeFormatter BACKEND_JSON_LONG_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm");

    public static String dateToBackendJson(DateTime dateTime) {
        return BACKEND_JSON_LONG_FORMATTER.print(dateTime);
    }

    public static String formatTime(Date date) {
        return date != null ? TIME_FORMAT.print(new DateTime(date.getTime())) : "";
    }

    public static String formatTimestampToDate(Long time, Context context) {
        if (time != null) {
            java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
            return dateFormat.format(new Date(time));
        } else {
            return "";
        }
    }

    public static String formatTimestampToDateTime(Long time, Context context) {
        // For a null time both parts are empty, so the result is a single space, not an empty
        // string.
        return String.format("%s%s%s", formatTimestampToDate(time, context), " ", formatTimestampToTime(time, context));
    }

    public static String formatTimestampToTime(Long time, Context context) {
        if (time != null) {
            java.text.DateFormat dateFormat = DateFormat.getTimeFormat(context);
            return dateFormat.format(new Date(time));
        } else {
            return "";
        }
    }


    public static String getTimeInterval(Long startTime, Long finishTime) {
        return getTimeInterval(toDateOrNull(startTime), toDateOrNull(finishTime));
    }

    /**
     * With both ends the result is "08:00 - 09:30"; with one end only that time is shown; with
     * neither it is empty.
     */
    public static String getTimeInterval(Date startTime, Date finishTime) {
        return startTime != null && finishTime != null
                ? String.format("%s - %s", formatTime(startTime), formatTime(finishTime))
                : startTime != null
                ? String.format("%s", formatTime(startTime))
                : finishTime != null
                ? String.format("%s", formatTime(finishTime))
                : "";
    }

    /**
     * Null stays null instead of becoming epoch zero, so the interval can drop a missing end.
     */
    private static Date toDateOrNull(Long time) {
        return (time != null)
                ? new Date(time)
                : null;
    }
}
