/*
 * Declares the Retrofit endpoints for authentication. Two POST calls send PIN or username
 * credentials as the JSON body and return a UserAuthenticationResult, and a GET to the token-check
 * path returns raw JSON.
 */
package com.sysator.driverapp.service.authentication;

import com.sysator.driverapp.framework.JsonValue;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthenticationService {
    @POST("auth/pin")
    Call<UserAuthenticationResult> authenticateUserViaPin(
            @Body UserPinAuthenticationData userPinAuthenticationData
    );

    @POST("auth/username")
    Call<UserAuthenticationResult> authenticateUserViaUsername(
            @Body UserPasswordAuthenticationData userPasswordAuthenticationData
    );

    /**
     * Takes no parameters, so anything identifying the caller must come from request configuration
     * outside this interface.
     */
    @GET("s/token/check")
    Call<JsonValue> checkToken();
}
