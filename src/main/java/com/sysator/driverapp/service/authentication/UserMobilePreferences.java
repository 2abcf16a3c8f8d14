/*
 * Holds one nullable image upload type id, used as the payload type of the response that
 * UserAuthenticationResult extends.
 */
package com.sysator.driverapp.service.authentication;

public class UserMobilePreferences {
    private Long imageUploadTypeId;

    public Long getImageUploadTypeId() {
        return imageUploadTypeId;
    }

    public void setImageUploadTypeId(Long imageUploadTypeId) {
        this.imageUploadTypeId = imageUploadTypeId;
    }
}
