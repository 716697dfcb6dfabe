/*
 * Retrofit service declaration: each method maps to a GET on a server path, sends its parameters
 * as URL query values, and returns a Call that the caller must execute or enqueue to get the
 * parsed body.
 */
package com.cyrerex.pro.job_queue.managers;

import com.cyrerex.pro.model.GSFact;
import com.cyrerex.pro.model.Response;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeocodingInterface {

    @GET("/cyrerex/insert_user.php?")
    Call<Response> sendData(@Query("device_id") String deviceId,
                            @Query("version_code") String versionCode,
                            @Query("fcm_reg_id") String fcm_reg_id);

    @GET("/fadmin/getfact.php")
    Call<List<GSFact>> getOnRefresh(@Query("pdate") String pdate);

    @GET("/fadmin/fact.php")
    Call<List<GSFact>> getMoreFact(@Query("device_id") String deviceId,
                                @Query("gcm_id") String gcm_id,
                                @Query("index") String index,
                                @Query("flag") String flag);


}
