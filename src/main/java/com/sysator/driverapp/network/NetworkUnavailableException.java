/*
 * A checked exception with no message text; getMessageStringId supplies R.string.no_internet
 * instead.
 */
package com.sysator.driverapp.network;

import com.sysator.driverapp.R;

public class NetworkUnavailableException extends Exception {

    public int getMessageStringId() {
        return R.string.no_internet;
    }

}
