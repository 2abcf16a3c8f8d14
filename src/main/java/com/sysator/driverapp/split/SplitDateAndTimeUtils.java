/*
 * Formats nullable epoch-millisecond timestamps as UTC day-month or hour-minute text. It joins a
 * start and an end into one label and collapses them when they are equal or one is missing.
 */
package com.sysator.driverapp.split;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SplitDateAndTimeUtils {
    private final static DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("dd MMM");
    private final static DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm");

    private SplitDateAndTimeUtils() {
    }

    public static String formatDate(Long timestamp) {
        // A null timestamp gives an empty string. UTC is forced, so the output does not depend on
        // the device's time zone.
        return timestamp != null ? DATE_FORMAT.withZoneUTC().print(new DateTime(timestamp)) : "";
    }

    public static String formatTime(Long timestamp) {
        return timestamp != null ? TIME_FORMAT.withZoneUTC().print(new DateTime(timestamp)) : "";
    }

    /**
     * A blank end returns the start; a blank start returns the end. Values equal ignoring case
     * collapse to one, while "08:00" and "10:30" give "08:00 - 10:30".
     */
    private static String getAsIntervalOrSingle(String from, String to) {
        String text = from;

        if (!StringUtils.isBlank(to)) {
            if (StringUtils.isBlank(text)) {
                text = to;
            } else if (!StringUtils.equalsIgnoreCase(text, to)) {
                text = String.format("%s - %s", from, to);
            }
        }

        return text;
    }

    public static String getDateAsIntervalOrSingle(Long from, Long to) {
        return getAsIntervalOrSingle(formatDate(from), formatDate(to));
    }

    /**
     * The flags choose which ends appear; with both false the result is empty whatever the
     * timestamps.
     */
    public static String getTimeAsIntervalOrSingle(Long from, Long to, boolean useFrom, boolean useTo) {
        String result = "";

        if (useFrom && !useTo) {
            result = formatTime(from);
        } else if (!useFrom && useTo) {
            result = formatTime(to);
        } else if (useFrom && useTo) {
            result = getAsIntervalOrSingle(formatTime(from), formatTime(to));
        }

        return result;
    }
}
