/*
 * Declares the three HTTP calls for sending a call document. The first creates the document from a
 * JSON body. The second uploads each picture as a multipart part, with its metadata in query
 * parameters. The third finishes the document. Each returns a Retrofit Call wrapping a
 * MessageResourceResponse, so the caller decides whether to execute it synchronously or enqueue
 * it.
 */
package com.sysator.driverapp.documents;

import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.framework.rest.MessageResourceResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface DocumentSendingService {

  @POST("s/documents/create")
  Call<MessageResourceResponse<CallDocumentCreateResult>> createDocument(
      @Body CallDocumentCreateData callDocumentCreateData);

  @Multipart
  @POST("s/documents/upload")
  Call<MessageResourceResponse<CallDocumentPictureUploadResult>> uploadDocumentPicture(
      @Part MultipartBody.Part picture,
      @Query("description") String description,
      @Query("takenDate") long takenDate,
      @Query("callDocumentTypeId") long uniqueTypeId,
      @Query("uuid") String uuid,
      @Query("takenDateRaw") String takenDateRaw);

  @POST("s/documents/finish")
  Call<MessageResourceResponse<JsonValue>> finishDocument(
      @Body CallDocumentFinishData callDocumentFinishData);
}
