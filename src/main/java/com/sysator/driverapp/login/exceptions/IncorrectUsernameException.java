/*
 * Signals a blank username in the username and password login.
 */
package com.sysator.driverapp.login.exceptions;

public class IncorrectUsernameException extends LoginCredentialsException {
}
