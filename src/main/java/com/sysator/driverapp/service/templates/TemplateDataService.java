package com.sysator.driverapp.service.templates;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit REST API.
 */
public interface TemplateDataService {

  /**
   * Send request to PAP templates service.
   *
   * @return Service call
   */
  @GET("templates")
  Call<TemplateDataList> getTemplates();
}
