/*
 * Checked base for all login field errors, letting callers catch them together.
 */
package com.sysator.driverapp.login.exceptions;

public class LoginCredentialsException extends Exception {
}
