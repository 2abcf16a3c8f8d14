/*
 * Checks login fields for blank input before any request, signalling the first blank field by
 * throwing a matching subtype of the shared credentials exception.
 */
package com.sysator.driverapp.login;

import com.sysator.driverapp.login.exceptions.IncorrectDriverException;
import com.sysator.driverapp.login.exceptions.IncorrectPasswordException;
import com.sysator.driverapp.login.exceptions.IncorrectTruckException;
import com.sysator.driverapp.login.exceptions.IncorrectUsernameException;

import org.apache.commons.lang3.StringUtils;

public class LoginValidationService {

    public void validateUsernameAndPassword(String username, String password) throws IncorrectPasswordException, IncorrectUsernameException {
        // StringUtils.isBlank treats null, empty and whitespace-only text as blank, so "  " is
        // rejected like null.
        if(StringUtils.isBlank(username)) throw new IncorrectUsernameException();
        if(StringUtils.isBlank(password)) throw new IncorrectPasswordException();
    }

    public void validateTruckAndDriverAndPassword(String truckNo, String driverId, String password) throws IncorrectDriverException, IncorrectPasswordException, IncorrectTruckException {
        // Checks run truck, then driver, then password; with all three blank only the truck
        // exception is thrown.
        if(StringUtils.isBlank(truckNo)) throw new IncorrectTruckException();
        if(StringUtils.isBlank(driverId)) throw new IncorrectDriverException();
        if(StringUtils.isBlank(password)) throw new IncorrectPasswordException();
    }
}
