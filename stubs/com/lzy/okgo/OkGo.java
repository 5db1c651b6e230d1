// Stand-in for the OkGo HTTP library: requests are carried out by OkHttp.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo instance = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private int retryCount = 3;

    public static OkGo getInstance() {
        return instance;
    }

    public OkGo init(Application app) {
        // The application is ignored here, whereas OkGo's init keeps it as its context.
        return this;
    }

    /**
     * How many more times a request that fails with an I/O error is tried.
     */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
