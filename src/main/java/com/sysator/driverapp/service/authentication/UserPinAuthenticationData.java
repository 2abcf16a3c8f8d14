/*
 * Request body for the PIN login endpoint. It holds truck number, driver number and PIN as plain
 * strings, either set together through the constructor or one by one through setters.
 */
package com.sysator.driverapp.service.authentication;

public class UserPinAuthenticationData {
    private String driverNumber;
    private String pin;
    private String truckNumber;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public UserPinAuthenticationData() {
    }

    /**
     * Parameters come in the order truck, driver, PIN, unlike the field order; all are Strings, so
     * swapped arguments still compile.
     */
    public UserPinAuthenticationData(
            String truckNumber,
            String driverNumber,
            String pin
    ) {
        this.truckNumber = truckNumber;
        this.driverNumber = driverNumber;
        this.pin = pin;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public String getPin() {
        return pin;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }
}
