/*
 * Reports whether a user is logged in by reading the stored token through the application context
 * and asking it isValid.
 */
package com.sysator.driverapp.service.authentication;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.service.storage.StorageService;

import org.apache.commons.lang3.Validate;

public class UserTokenService {
    public static boolean isLoggedIn() {
        final UserToken userToken = StorageService.getUserToken(PapAppDriverApp.getAppContext());

        // A null token from storage raises a NullPointerException with this message rather than
        // returning false.
        Validate.notNull(userToken, "userToken is undefined");

        return userToken.isValid();
    }
}
