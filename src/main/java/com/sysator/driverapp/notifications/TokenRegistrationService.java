/*
 * A Retrofit API that POSTs the token, wrapped in a JsonValue body, to s/notification/register.
 */
package com.sysator.driverapp.notifications;

import com.sysator.driverapp.framework.JsonValue;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenRegistrationService {

    @POST("s/notification/register")
    Call<JsonValue> register(@Body JsonValue registerToken);
}
