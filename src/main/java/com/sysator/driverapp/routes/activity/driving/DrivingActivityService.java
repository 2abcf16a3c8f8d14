/*
 * Retrofit API for finishing a driving activity: it POSTs the completion result as the request
 * body and returns the server reply as JsonValue.
 */
package com.sysator.driverapp.routes.activity.driving;

import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DrivingActivityService {

    @POST("s/activity/driving/complete")
    Call<JsonValue> completeActivity(@Body ActivityCompletionResult result);

}
