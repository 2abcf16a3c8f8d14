package com.sysator.driverapp.service.authentication;

/**
 * Request body for the auth/username call.
 */
public class UserPasswordAuthenticationData {
    private String username;
    private String password;

    /**
     * No-argument form, filled later through the setters.
     */
    public UserPasswordAuthenticationData() {
    }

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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
