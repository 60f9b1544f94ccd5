package com.pelnevio.krecharge.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app. The backend address is a setting: the system
 * property "krecharge.base_url", else the local backend stand-in. When the property changes
 * the client is rebuilt for the new address.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "krecharge.base_url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static ApiInterface apiInterface;
    private static String builtFor;

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (url == null || url.trim().isEmpty())
            url = DEFAULT_BASE_URL;
        url = url.trim();
        // Retrofit needs a base URL that ends with '/'.
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized ApiInterface getRetrofitInstance() {
        String baseUrl = getBaseUrl();
        if (apiInterface == null || !baseUrl.equals(builtFor)) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // Answers are handled on the main thread, as Retrofit does on a device.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
            builtFor = baseUrl;
        }
        return apiInterface;
    }
}
