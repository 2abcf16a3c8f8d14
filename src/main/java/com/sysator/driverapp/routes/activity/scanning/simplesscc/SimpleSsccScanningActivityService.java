/*
 * Retrofit endpoint that posts an activity completion result as the request body and yields a
 * JsonValue response.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SimpleSsccScanningActivityService {

    @POST("s/activity/simplessccscanning/complete")
    public Call<JsonValue> completeActivity(@Body ActivityCompletionResult result);
}
