/*
 * Checks the date and time helpers with fixed instants in January 2024. The helpers cover backend
 * JSON dates, time intervals, signed hour-and-minute formats, and the UTC dates and times of the
 * split screens. The locale is switched to US around each test, because month names follow the
 * device's language. local() builds instants in Joda's default time zone and utc() builds them in
 * UTC, matching the zone that each checked helper formats in.
 */
package com.sysator.driverapp.framework;

import com.sysator.driverapp.split.SplitDateAndTimeUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The date and time helpers behind the upload dates and the shown times, dates and intervals. */
public class DateAndTimeHelpersTest {

    /**
     * Captured when the test instance is built, before useEnglish runs, so restoreLocale can put
     * the machine's locale back for later tests in the same JVM.
     */
    private final Locale deviceLocale = Locale.getDefault();

    /** Month names follow the device's language: the checks use an English device. */
    @Before
    public void useEnglish() {
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    private static long local(int day, int hour, int minute) {
        return new DateTime(2024, 1, day, hour, minute).getMillis();
    }

    private static long utc(int day, int hour, int minute) {
        return new DateTime(2024, 1, day, hour, minute, DateTimeZone.UTC).getMillis();
    }

    @Test
    public void dateTimeUtilsFormatsBackendDatesAndTimeIntervals() {
        assertEquals("2024-01-05 07:08:09", DateTimeUtils.dateToBackendJson(new DateTime(2024, 1, 5, 7, 8, 9)));
        assertEquals("08:00 - 09:30", DateTimeUtils.getTimeInterval(local(1, 8, 0), local(1, 9, 30)));
        assertEquals("08:00", DateTimeUtils.getTimeInterval(local(1, 8, 0), null));
        assertEquals("09:30", DateTimeUtils.getTimeInterval(null, local(1, 9, 30)));
        // The (Long) cast picks the overload that takes Long values; with neither end given, the
        // result is an empty string.
        assertEquals("", DateTimeUtils.getTimeInterval((Long) null, null));
    }

    @Test
    public void timeFormatHelperSignsOnlyThePlusMinusFormat() {
        // 125 minutes is 2 h 5 min. H_M_POS_NEG puts a sign on nonzero values and leaves zero
        // unsigned, while H_M_WITH_LETTERS shows -125 without any sign.
        assertEquals("-2:05", TimeFormatHelper.Format.H_M_POS_NEG.getFormattedTime(-125));
        assertEquals("+2:05", TimeFormatHelper.Format.H_M_POS_NEG.getFormattedTime(125));
        assertEquals("0:00", TimeFormatHelper.Format.H_M_POS_NEG.getFormattedTime(0));
        assertEquals("2h 05min", TimeFormatHelper.Format.H_M_WITH_LETTERS.getFormattedTime(-125));
    }

    @Test
    public void splitDatesAndTimesAreShownInUtcAsIntervalOrSingle() {
        // A span over two calendar days shows both dates. Two times on the same UTC day, 08:00 and
        // 20:00, collapse to one date. A missing start shows only the end.
        assertEquals("01 Jan - 03 Jan", SplitDateAndTimeUtils.getDateAsIntervalOrSingle(utc(1, 8, 0), utc(3, 8, 0)));
        assertEquals("01 Jan", SplitDateAndTimeUtils.getDateAsIntervalOrSingle(utc(1, 8, 0), utc(1, 20, 0)));
        assertEquals("03 Jan", SplitDateAndTimeUtils.getDateAsIntervalOrSingle(null, utc(3, 8, 0)));

        long from = utc(1, 8, 0);
        long to = utc(1, 9, 30);
        // The two flags choose which ends are shown. Both flags give an interval unless start
        // equals end, one flag gives that end alone, and neither gives an empty string.
        assertEquals("08:00 - 09:30", SplitDateAndTimeUtils.getTimeAsIntervalOrSingle(from, to, true, true));
        assertEquals("08:00", SplitDateAndTimeUtils.getTimeAsIntervalOrSingle(from, from, true, true));
        assertEquals("08:00", SplitDateAndTimeUtils.getTimeAsIntervalOrSingle(from, to, true, false));
        assertEquals("09:30", SplitDateAndTimeUtils.getTimeAsIntervalOrSingle(from, to, false, true));
        assertEquals("", SplitDateAndTimeUtils.getTimeAsIntervalOrSingle(from, to, false, false));
    }
}
