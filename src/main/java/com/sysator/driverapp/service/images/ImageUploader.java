package com.sysator.driverapp.service.images;

import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.framework.rest.MessageResourceResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit endpoint for the pictures taken during an inspection.
 */
public interface ImageUploader {

    /**
     * The picture travels as the multipart body while its metadata goes as query parameters.
     */
    @Multipart
    @POST("inspections/finish/picture")
    Call<MessageResourceResponse<JsonValue>> uploadTakenPicture(
            @Part MultipartBody.Part picture,
            @Query("description") String description,
            @Query("callActivityId") long callActivityId,
            @Query("inspectionUuid") String inspectionUuid,
            @Query("version") long version);
}
