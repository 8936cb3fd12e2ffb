package com.selnerel.mysure11.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The server address; the string resource app_url holds the same value.
     */
    public static final String BASE_URL = "http://localhost:18711/";

    /**
     * Builds a new Retrofit instance on every call, parsing replies as JSON with Gson.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
