package com.sec.customerservice.network;

import android.os.Handler;
import android.os.Looper;

import com.sec.customerservice.Utility.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app. They all talk to one server, Constants.baseurl, unless
 * the system property "customerservice.baseurl" names another (runs and tests point it at the
 * replacement server on this machine).
 */
public class RetroFitClientInstance {

    /** The id sent with the last request (header "x-support-id"), for the user to quote to support. */
    public static String supportID = "";

    private static final List<Cookie> cookies = new ArrayList<>();
    private static final CookieJar COOKIE_JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
            synchronized (cookies) {
                for (Cookie cookie : list) {
                    for (int i = cookies.size() - 1; i >= 0; i--) {
                        if (cookies.get(i).name().equals(cookie.name()))
                            cookies.remove(i);
                    }
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            synchronized (cookies) {
                return new ArrayList<>(cookies);
            }
        }
    };

    private static Retrofit retrofit, retrofitNoCookies, retrofitGateway;

    public static String baseUrl() {
        return System.getProperty("customerservice.baseurl", Constants.baseurl);
    }

    /** The client of most calls: it keeps the server's session cookies. */
    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null)
            retrofit = build(true, baseUrl());
        return retrofit;
    }

    /** The client of the calls that fetch an x-csrf-token: the same session as the others. */
    public static Retrofit getRetrofitInstanceFetch() {
        return getRetrofitInstance();
    }

    /** The client of the calls made before logging in, which carry no session cookie. */
    public static synchronized Retrofit getRetrofitInstanceNoCookies() {
        if (retrofitNoCookies == null)
            retrofitNoCookies = build(false, baseUrl());
        return retrofitNoCookies;
    }

    /** The client of the gateway's own services (IWBEP/...), one level above the base URL's "sap/". */
    public static synchronized Retrofit getGatewayRetrofitInstance() {
        if (retrofitGateway == null)
            retrofitGateway = build(true, baseUrl().replaceFirst("sap/$", ""));
        return retrofitGateway;
    }

    /** The client of the payment calls: the same server and session. */
    public static Retrofit getPaymentInstance() {
        return getRetrofitInstance();
    }

    /** The default client, for its converters (see ErrorUtils). */
    public static Retrofit retrofit() {
        return getRetrofitInstance();
    }

    private static Retrofit build(boolean keepCookies, String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    supportID = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
                    return chain.proceed(chain.request().newBuilder().header("x-support-id", supportID).build());
                });
        if (keepCookies)
            client.cookieJar(COOKIE_JAR);
        // Callbacks run on the main thread, as Retrofit does by default on Android.
        Handler main = new Handler(Looper.getMainLooper());
        Executor callbacks = main::post;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .callbackExecutor(callbacks)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
