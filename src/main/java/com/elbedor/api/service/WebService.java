package com.elbedor.api.service;

import com.elbedor.api.Router;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Router, made by Retrofit (RxJava 1 calls, Gson bodies) on the backend address, the system
 * property elbedor.server (default http://localhost:8080/).
 */
public class WebService {
    private static WebService instance;
    private final Router router;

    private WebService() {
        router = new Retrofit.Builder()
                .baseUrl(System.getProperty("elbedor.server", "http://localhost:8080/"))
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Router.class);
    }

    public static synchronized WebService getInstance() {
        if (instance == null) {
            instance = new WebService();
        }
        return instance;
    }

    public Router getRouter() {
        return router;
    }
}
