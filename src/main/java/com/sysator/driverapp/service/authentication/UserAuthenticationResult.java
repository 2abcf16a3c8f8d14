/*
 * Login response model that adds identity and token fields to a message-resource response whose
 * payload type is UserMobilePreferences. Equality and hashing depend on token, userId and
 * languageId only, so name, partyId and any superclass state never make two results unequal.
 */
package com.sysator.driverapp.service.authentication;

import com.sysator.driverapp.framework.rest.MessageResourceResponse;

public class UserAuthenticationResult extends MessageResourceResponse<UserMobilePreferences> {
    private String name;
    private Long partyId;
    private String token;
    private Long userId;
    /**
     * Primitive long, so a response missing this field leaves it at 0 rather than null.
     */
    private long languageId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // UserAuthenticationResult.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserAuthenticationResult that = (UserAuthenticationResult) o;

        // Null-safe equality on token and userId: two nulls match, one null against a value does
        // not; languageId compares by value.
        return languageId == that.languageId && !(token != null ? !token.equals(that.token) : that.token != null) && !(userId != null ? !userId.equals(that.userId) : that.userId != null);

    }

    public long getLanguageId() {
        return languageId;
    }

    public String getName() {
        return name;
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

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps equal objects' hash codes equal.
        int result = token != null ? token.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        // Folds the long into an int by XORing its high and low halves; for example languageId
        // 0x100000005 gives 5 ^ 1 = 4.
        result = 31 * result + (int) (languageId ^ (languageId >>> 32));
        return result;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setName(String name) {
        this.name = name;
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

    @Override
    public String toString() {
        // Prints token, userId and languageId, then the superclass text; name and partyId are left
        // out.
        return "UserAuthenticationResult{" +
                "token='" + token + '\'' +
                ", userId=" + userId +
                ", languageId=" + languageId +
                "} " + super.toString();
    }
}
