/*
 * Retrofit interface with two GET calls, one for assigned tours and one for tour creation, both
 * returning a SplitTourDataList.
 */
package com.sysator.driverapp.service.split.data;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SplitDataService
{
    @GET("tours/assigned/templated")
    Call<SplitTourDataList> getAssignedTours();

    @GET("tours/create/templated")
    Call<SplitTourDataList> requestTourCreation();
}
