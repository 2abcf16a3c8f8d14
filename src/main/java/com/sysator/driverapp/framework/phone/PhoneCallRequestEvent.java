/*
 * Holds the phone number for a requested call; the number is fixed after construction.
 */
package com.sysator.driverapp.framework.phone;

public class PhoneCallRequestEvent {

    private final String phoneNumber;

    public PhoneCallRequestEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
