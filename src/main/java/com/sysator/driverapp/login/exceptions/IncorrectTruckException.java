/*
 * Signals a blank truck number in the driver login form.
 */
package com.sysator.driverapp.login.exceptions;

public class IncorrectTruckException extends LoginCredentialsException {
}
