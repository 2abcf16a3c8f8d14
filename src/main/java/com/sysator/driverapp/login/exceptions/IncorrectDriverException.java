/*
 * Signals a blank driver id in the truck, driver and PIN login.
 */
package com.sysator.driverapp.login.exceptions;

public class IncorrectDriverException extends LoginCredentialsException {
}
