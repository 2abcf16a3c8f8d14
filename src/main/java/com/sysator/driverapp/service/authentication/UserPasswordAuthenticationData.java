/*
 * Carries a username and password that are set once at construction and only read afterwards.
 */
package com.sysator.driverapp.service.authentication;

/**
 * Request body for the auth/username call.
 */
public class UserPasswordAuthenticationData {
    private String username;
    private String password;

    /**
     * Neither value is checked for null or blank.
     */
    public UserPasswordAuthenticationData(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
