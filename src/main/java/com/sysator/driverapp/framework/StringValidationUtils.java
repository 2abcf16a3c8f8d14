/*
 * Checks e-mail syntax with Android's built-in address pattern. Null, empty or whitespace-only
 * input is rejected before matching.
 */
package com.sysator.driverapp.framework;

import android.util.Patterns;

import org.apache.commons.lang3.StringUtils;

public class StringValidationUtils {

    private StringValidationUtils(){
        //Utility class
    }

    public static boolean isValidEmail(String target) {
        if (StringUtils.isBlank(target)) {
            return false;
        }

        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
