/*
 * Retrofit service with one GET call to getAdConfig, emitting the ad configuration for a package
 * name.
 */
package com.ixsavo.control.samsung.api;

import com.ixsavo.control.samsung.model.AdsConfigModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiStores {
  @GET("getAdConfig")
  Observable<AdsConfigModel> getAdsConfig(@Query("packageName") String packageName);

}
