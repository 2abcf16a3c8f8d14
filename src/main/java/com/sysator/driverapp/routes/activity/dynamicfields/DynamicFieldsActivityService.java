/*
 * Retrofit declaration that posts an activity completion result as the request body to the
 * dynamic-fields completion path and returns a Call of JsonValue.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DynamicFieldsActivityService {
    @POST("s/activity/dynamicfields/complete")
    Call<JsonValue> completeActivity(@Body ActivityCompletionResult activityCompletionResult);
}
