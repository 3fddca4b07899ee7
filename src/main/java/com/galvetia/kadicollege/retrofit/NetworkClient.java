package com.galvetia.kadicollege.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit used for NetworkService, against a settable base URL. */
public final class NetworkClient {

    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * One shared OkHttpClient, so its connection pool and threads survive base URL changes.
     */
    private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient();

    private static String baseUrl = DEFAULT_BASE_URL;
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    private NetworkClient() {
    }

    /** Sets the base URL for later getClient() calls; null or blank restores the default, and a missing final '/' is added. */
    public static synchronized void setBaseUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            baseUrl = DEFAULT_BASE_URL;
        } else {
            String trimmed = url.trim();
            baseUrl = trimmed.endsWith("/") ? trimmed : trimmed + "/";
        }
    }

    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized Retrofit getClient() {
        // Rebuilt only after the base URL changes; services made from an older instance keep the
        // old URL.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OK_HTTP_CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
