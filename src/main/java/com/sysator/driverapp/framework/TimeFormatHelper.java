/*
 * Formats signed minute counts as hours and minutes, with one Format constant per output style
 * overriding getFormattedTime. Both styles split the absolute value, and only H_M_POS_NEG puts a
 * sign back.
 */
package com.sysator.driverapp.framework;

public class TimeFormatHelper {

    public static enum Format {
        /** hours h minutes min*/
        H_M_WITH_LETTERS("%dh %02dmin") {
            @Override
            public String getFormattedTime(long minutes) {
                // The sign is dropped here, so -90 gives "1h 30min".
                return formatToAbsHoursAndMinutes(minutes, this);
            }
        },
        /** hours : minutes - or + at the start*/
        H_M_POS_NEG("%d:%02d") {
            @Override
            public String getFormattedTime(long minutes) {
                String s = formatToAbsHoursAndMinutes(minutes, this);
                // Zero gets no sign: 0 gives "0:00", 75 gives "+1:15", -5 gives "-0:05".
                if (minutes < 0) {
                    return "-" + s;
                } else if (minutes > 0) {
                    return "+" + s;
                } else {
                    return s;
                }

            }
        };

        private final String format;

        private Format(String type) {
            this.format = type;
        }

        public String getFormat() {
            return format;
        }

        public abstract String getFormattedTime(long minutes);
    }

    private static String formatToAbsHoursAndMinutes(long minutes, Format format) {
        // Long division already truncates. For 125 minutes, hours is 2 and min is 5, giving "2h
        // 05min" or "2:05".
        long hours = (long) Math.floor(Math.abs(minutes) / 60);
        long min = Math.abs(minutes) - 60 * hours;
        return String.format(format.getFormat(), hours, min);
    }
}
