/*
 * Retrofit interface for the GET trailers endpoint, whose body is parsed into a TrailerDataList.
 */
package com.sysator.driverapp.service.trailer;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TrailerDataService {

    @GET("trailers")
    Call<TrailerDataList> getTrailers();

}
