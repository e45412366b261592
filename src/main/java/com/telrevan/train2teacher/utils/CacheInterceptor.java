/*
 * Checks connectivity on every request and, when no network is connected, rewrites a GET so it is
 * served only from OkHttp's cache; any other request passes through unchanged.
 */
package com.telrevan.train2teacher.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telrevan.train2teacher.App;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network, a GET (the only kind the HTTP cache keeps) is answered from the cache.
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        NetworkInfo network = ((ConnectivityManager) App.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if ((network == null || !network.isConnected()) && "GET".equals(request.method())) {
            // With FORCE_CACHE, OkHttp answers 504 when nothing cached matches, instead of trying
            // the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
