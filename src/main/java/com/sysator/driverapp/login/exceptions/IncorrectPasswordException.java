/*
 * Signals a blank password or PIN in either login form.
 */
package com.sysator.driverapp.login.exceptions;

public class IncorrectPasswordException extends LoginCredentialsException {
}
