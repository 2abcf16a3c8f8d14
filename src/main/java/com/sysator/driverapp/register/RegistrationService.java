/*
 * Retrofit interface whose call posts registration data to auth/register, relative to the client's
 * base URL; callers must execute or enqueue the returned Call.
 */
package com.sysator.driverapp.register;

import com.sysator.driverapp.framework.rest.MessageResourceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegistrationService
{
    @POST("auth/register")
    Call<MessageResourceResponse> registerUser(@Body UserRegistrationData registrationData);
}
