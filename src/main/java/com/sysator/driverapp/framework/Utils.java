package com.sysator.driverapp.framework;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.TextView;

import com.sysator.driverapp.R;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/** Utility class providing static methods for commonly used key operations. */
public class Utils {

    private static final String TAG = "com.sysator.Utils";

    /**
     * These day-first 24-hour patterns do not depend on the device locale, unlike DateTimeUtils'
     * date and time formatting.
     */
    private static final DateTimeFormatter DTF_LONG_SECONDS = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm:ss");
    private static final DateTimeFormatter DTF_LONG = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");
    private static final DateTimeFormatter DTF_SHORT = DateTimeFormat.forPattern("dd.MM.yyyy");
    private static final DateTimeFormatter DTF_TIME = DateTimeFormat.forPattern("HH:mm");
    private static final DateTimeFormatter BACKEND_LONG_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    public static <T extends Comparable> int compareTo(T a, T b) {
        if (a != null) return a.compareTo(b);
        else if (b != null) return -1;
        else return 0;
    }


    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel instead of truncating: 3 dp at density 1.5 gives
        // 4.5 + 0.5, which is 5 rather than 4.
        return (int) (dp * density + 0.5f);
    }

    /** Allows object comparison without a NPE check. */
    public static boolean equals(Object a, Object b) {
        return a == null
                ? b == null
                : a.equals(b);
    }

    /** Formats a {@link BigDecimal} with the given minimum and maximum fraction digits in the default locale. */
    public static String format(BigDecimal decimal, int minimumFractionDigits, int maximumFractionDigits) {
        Validate.notNull(decimal, "value is undefined");

        // Uses the default locale's decimal separator, with grouping off: 1234.5 with 2 and 2
        // digits gives "1234.50" or "1234,50".
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMinimumFractionDigits(minimumFractionDigits);
        decimalFormat.setMaximumFractionDigits(maximumFractionDigits);
        decimalFormat.setGroupingUsed(false);

        return decimalFormat.format(decimal);
    }

    public static String cutString(String s){
        // null becomes "". Length is checked after trimming, and more than 35 characters keeps the
        // first 35 plus "...", so at most 38.
        String trimmedString = toString(s, "").trim();
        return trimmedString.length() > 35
                ? StringUtils.substring(trimmedString, 0, 35).concat("...")
                : trimmedString;
    }

    public static Drawable getDrawable(String drawableResourceName, Context context) {
        Integer identifier = getDrawableIdentifier(drawableResourceName);
        if (identifier != null) return ContextCompat.getDrawable(context, identifier);
        else return null;
    }

    /**
     * Reads the generated R.drawable field by name via reflection. An unknown name is logged and
     * yields null, and getDrawable then returns null.
     */
    public static Integer getDrawableIdentifier(String drawableResourceName) {
        Integer result = null;
        try {

            Class res = R.drawable.class;
            Field drawableField = res.getField(drawableResourceName);
            result = drawableField.getInt(null);
        } catch (Exception e) {
            Log.e(TAG, String.format("Failure to get string id %s", drawableResourceName), e);
        }
        return result;
    }

    public static String getRoundedOrEmpty(Double value){
        if (value==null){
            return "";
        }
        // Half values round up: 2.5 gives "3", -2.5 gives "-2".
        return String.valueOf(Math.round(value));
    }

    public static <T extends Sequential> List<T> getSortedBySequence(List<T> list) {
        // Sorts a copy, so the caller's list keeps its order. The sort is stable, so equal
        // sequences keep their input order.
        ArrayList<T> result = new ArrayList<T>(list);
        Collections.sort(result, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                return lhs.getSequence().compareTo(rhs.getSequence());
            }
        });

        return result;
    }

    /**
     * Same reflection lookup as getDrawableIdentifier; an unknown name gives null.
     */
    public static Integer getStringIdentifier(String stringResourceName) {
        Integer result = null;
        try {

            Class res = R.string.class;
            Field stringField = res.getField(stringResourceName);
            result = stringField.getInt(null);
        } catch (Exception e) {
            Log.e(TAG, String.format("Failure to get string id %s", stringResourceName), e);
        }
        return result;
    }

    public static <T> T ifNull(T value, T defaultValue) {
        return (value == null)
                ? defaultValue
                : value;
    }
    /** Safe conversion of meters to kilometers. */
    public static Long metersToKm(Long meters) {
        // null counts as 0 km. The result is rounded, so 1499 m gives 1 and 1500 m gives 2.
        return meters == null
                ? 0l
                : Math.round(meters / 1000d); //convert register to kilometers (-> 940.000 meters -> displayed on dashboard: 940 km register)
    }

    public static boolean notEmptyCollection(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Formats the BigDecimal value up to no fractional digits. If the value is null, the provided alternative value will be returned */
    public static String roundAndToStringBigDecimal(BigDecimal value, String emptyCase) {
        // HALF_UP rounds away from zero on ties: 2.5 gives "3", -2.5 gives "-3".
        return value != null ? value.setScale(0,BigDecimal.ROUND_HALF_UP).toString() : emptyCase;
    }

    public static void setTextAppearance(TextView view, Context context, int id) {
        // Before API 23, only the overload taking a Context exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.setTextAppearance(context, id);
        } else {
            view.setTextAppearance(id);
        }
    }

    public static String toBackendRawDate(DateTime time) {
        return time != null ? BACKEND_LONG_FORMAT.print(time) : "";
    }

    public static BigDecimal toBigDecimal(String value) {
        try {
            if (StringUtils.isNotBlank(value)) {
                // A comma is read as the decimal point, so "3,5" gives 3.5. "1,234.5" becomes
                // "1.234.5", which fails to parse and yields null.
                return new BigDecimal(value.replaceAll(",", "."));
            } else {
                return null;
            }

        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLong(String value) {
        try{
            // null, blank, non-numeric or out-of-range text all return null instead of throwing.
            return Long.parseLong(value);
        } catch (NumberFormatException e){
           return null;
        }
    }

    /** Converts the given date to a string representation using the long date format pattern. */
    public static String toLongDate(DateTime time) {
        return (time != null)
                ? DTF_LONG.print(time)
                : "";
    }

    /** Converts the given string to a date using the long date format pattern. */
    public static DateTime toLongDate(String dateTime) {
        // Text not matching dd.MM.yyyy HH:mm returns null instead of throwing.
        try {
            return (dateTime != null)
                    ? DTF_LONG.parseDateTime(dateTime)
                    : null;
        }
        catch (UnsupportedOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Converts the given date to a string representation using the long date format pattern with seconds. */
    public static String toLongSecondsDate(DateTime time) {
        return (time != null)
                ? DTF_LONG_SECONDS.print(time)
                : "";
    }

    /** Converts the given string to a date using the long date format pattern with seconds. */
    public static DateTime toLongSecondsDate(String dateTime) {
        // Text not matching dd.MM.yyyy HH:mm:ss returns null instead of throwing.
        try {
            return (dateTime != null)
                    ? DTF_LONG_SECONDS.parseDateTime(dateTime)
                    : null;
        }
        catch (UnsupportedOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Converts the given date to a string representation using the short date format pattern. */
    public static String toShortDate(DateTime time) {
        return (time != null)
                ? DTF_SHORT.print(time)
                : "";
    }

    /** Converts the object into a string to the object's toString method in a null safe way. */
    public static String toString(Object obj, String alternativeValue) {
        return (obj != null)
                ? obj.toString()
                : alternativeValue;
    }

    /** Converts the given date to a string representation using the time format pattern. */
    public static String toTime(DateTime time) {
        return (time != null)
                ? DTF_TIME.print(time)
                : "";
    }

}
