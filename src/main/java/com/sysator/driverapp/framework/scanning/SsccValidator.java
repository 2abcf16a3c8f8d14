/*
 * Static prefix-and-length check for SSCC strings; the private constructor blocks instantiation.
 */
package com.sysator.driverapp.framework.scanning;

import org.apache.commons.lang3.StringUtils;

public class SsccValidator {

    private static final String SSCC_BEGINNING = "00";
    private static final int SSCC_LENGTH = 20;

    private SsccValidator() {
    }

    public static boolean isValidSscc(String input) {
        // Null, empty or whitespace-only input fails; otherwise it passes only when it begins with
        // "00" and has exactly 20 characters, whatever those characters are.
        if (StringUtils.isBlank(input)) {
            return false;
        }
        if (!SSCC_BEGINNING.equals(StringUtils.left(input, 2))) {
            return false;
        }
        if (SSCC_LENGTH != input.length()) {
            return false;
        }
        return true;
    }
}
