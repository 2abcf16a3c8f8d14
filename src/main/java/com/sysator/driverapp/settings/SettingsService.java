/*
 * Retrofit endpoints that each post one wrapped value to change the user's language or mobile
 * transfer type on the server.
 */
package com.sysator.driverapp.settings;

import com.sysator.driverapp.framework.JsonValue;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingsService {

    @POST("s/settings/language")
    Call<JsonValue> changeUserLanguage(@Body JsonValue language);

    @POST("s/settings/mobileTransferType")
    Call<JsonValue> changeMobileTransferType(@Body JsonValue mobileTransferType);

}
