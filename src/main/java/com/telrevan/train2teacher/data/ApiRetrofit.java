/*
 * Builds one shared OkHttpClient and one Retrofit instance when the class first loads, and hands
 * out a single lazily created NetworkApi proxy over them. The static block needs App.getContext()
 * to work on first use of this class, because the disk cache lives in its external cache
 * directory.
 */
package com.telrevan.train2teacher.data;

import com.telrevan.train2teacher.App;
import com.telrevan.train2teacher.utils.CacheInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRetrofit {
    /**
     * HOST is read once from a system property and must end in '/', because the other hosts append
     * to it and Retrofit needs a base URL ending in '/'.
     */
    public static String HOST = System.getProperty("train2teacher.host", "http://www.training-site.example/");
    /**
     * Worked out once at class load, so reassigning HOST later changes neither APP_HOST nor
     * API_HOST.
     */
    public static String APP_HOST = HOST + "edu/";

    public static final String API_HOST = HOST + "edu/index.php/";

    protected static final Object monitor = new Object();

    private static Retrofit retrofit;
    private static Cache cache;
    private static CookieHandler cookieHandler;
    private static NetworkApi networkApi;

    public static OkHttpClient httpClient;

    static {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        File cacheFile = App.getContext().getExternalCacheDir();
        // 1024 * 1024 * 10 = 10,485,760 bytes; past that size OkHttp evicts older responses.
        cache = new Cache(cacheFile, 1024 * 1024 * 10); //10Mb

        // One in-memory cookie store is shared by every request, so cookies are lost when the
        // process ends.
        cookieHandler = new CookieManager();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(new CacheInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .cookieJar(new JavaNetCookieJar(cookieHandler));
        httpClient = builder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(API_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    private ApiRetrofit(){

    }

    /**
     * Synchronizing on monitor stops two threads from each creating a proxy; every later caller
     * gets the same instance.
     */
    public static NetworkApi getInstance(){
        synchronized (monitor){
            if(networkApi==null){
                networkApi = retrofit.create(NetworkApi.class);
            }
            return networkApi;
        }
    }
}
