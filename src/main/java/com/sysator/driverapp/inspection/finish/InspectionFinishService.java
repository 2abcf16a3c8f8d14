/*
 * Retrofit interface for the POST to inspections/finish, sending an InspectionFinishData body and
 * returning a JsonValue.
 */
package com.sysator.driverapp.inspection.finish;

import com.sysator.driverapp.framework.JsonValue;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InspectionFinishService {
    @POST("inspections/finish")
    Call<JsonValue> finish(@Body InspectionFinishData data);
}
