/*
 * Lazily builds one Retrofit ApiService that adapts calls to RxJava2 and parses with Gson, and
 * hands that same instance to every caller.
 */
package com.welretor.ecs.net;

import com.welretor.ecs.App;
import com.welretor.ecs.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService, against the server the setting R.string.server_url names.
 */
public class HttpFactory {

    private static ApiService apiService;

    /**
     * Synchronized so that two threads arriving first cannot build two services. The base URL is
     * read only once, so a changed server_url takes effect only in a new process.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.server_url))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
