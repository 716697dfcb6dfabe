package com.cyrerex.pro.job_queue.managers;

import com.cyrerex.pro.job_queue.networking.ErrorRequestException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppRetrofitManager {

    // the fact server; a setting, so a run or a test can point it at another host
    private static String baseUrl = "https://www.factserver.example";
    private static GeocodingInterface geocodingInterface;

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        geocodingInterface = null;
    }

    public static synchronized GeocodingInterface getGeocodingInterface() {
        if (geocodingInterface == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            geocodingInterface = retrofit.create(GeocodingInterface.class);
        }
        return geocodingInterface;
    }

    public static <T> T performRequest(Call<T> call) throws IOException, ErrorRequestException {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new ErrorRequestException(response);
        }
        return response.body();
    }
}
