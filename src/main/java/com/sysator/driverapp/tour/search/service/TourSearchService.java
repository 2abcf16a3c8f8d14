/*
 * Retrofit endpoint that sends a tour name as a path segment and returns matching TourSearch
 * entries.
 */
package com.sysator.driverapp.tour.search.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TourSearchService {

    @GET("tours/search/{tourName}")
    Call<List<TourSearch>> searchTours(@Path("tourName") String name);
}
