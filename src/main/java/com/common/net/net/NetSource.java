package com.common.net.net;

import com.common.constants.Constants;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances. The base URLs are read from Constants on every call, so a change
 * of Constants.SEARVICE / SEARVICE_API takes effect at once.
 */
public class NetSource {

    /**
     * JSON services: Constants.SEARVICE + "/".
     */
    public static Retrofit getRetrofit() {
        return build(Constants.SEARVICE + "/");
    }

    /**
     * For a full URL (used with @Url): the base is the URL's host root.
     */
    public static Retrofit getRetrofit(String url) {
        return build(HttpUrl.parse(url).resolve("/").toString());
    }

    /**
     * Uploads: Constants.SEARVICE_API + "/".
     */
    public static Retrofit getBaseRetrofit() {
        return build(Constants.SEARVICE_API + "/");
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
