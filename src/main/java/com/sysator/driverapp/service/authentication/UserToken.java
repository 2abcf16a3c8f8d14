/*
 * Keeps an authenticated session's token with the user and party ids it belongs to. isValid
 * decides whether the session counts as logged in, and UserTokenService relies on it.
 */
package com.sysator.driverapp.service.authentication;

import org.apache.commons.lang3.StringUtils;

public class UserToken {
    private Long partyId;
    private String token;
    private Long userId;

    public UserToken() {
    }

    public UserToken(
            String token,
            Long userId,
            Long partyId
    ) {
        this.token = token;
        this.userId = userId;
        this.partyId = partyId;
    }

    public Long getPartyId() {
        return partyId;
    }

    public String getToken() {
        return token;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * True only when the token has a non-whitespace character and both ids are set. A token of "
     * " or a missing partyId gives false.
     */
    public boolean isValid() {
        return StringUtils.isNotBlank(token) && userId != null && partyId != null;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Shows token and userId; partyId is not printed.
     */
    @Override
    public String toString() {
        return "UserToken{" +
                "token='" + token + '\'' +
                ", userId=" + userId +
                '}';
    }
}
