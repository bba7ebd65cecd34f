/*
 * Configures the app's HTTP stack for dependency injection: a token holder, a disk cache, a Gson
 * with custom type adapters, and four named interceptors. These are combined into one OkHttpClient
 * and then a Retrofit bound to the base URL. The auth-header and login interceptors both take the
 * StringHolder binding from provideAuthProvider, so they read and share the same token store.
 * Every @Provides method here is marked @Singleton.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.calbetor.android_calbetor.AppConfig;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.data.api.model.ApiFileRef;
import com.calbetor.android_calbetor.data.api.model.ApiGameFeedPost;
import com.calbetor.android_calbetor.data.api.model.ApiItemList;
import com.calbetor.android_calbetor.data.api.model.ApiPeopleRequest;
import com.calbetor.android_calbetor.data.api.model.FeedItem;
import com.calbetor.android_calbetor.data.api.response.deserializer.AssetGroupsDeserializer;
import com.calbetor.android_calbetor.data.api.response.deserializer.BaseFeedItemAdapter;
import com.calbetor.android_calbetor.data.api.response.deserializer.ClassTaggedAdapter;
import com.calbetor.android_calbetor.data.api.response.deserializer.FeedItemDeserializer;
import com.calbetor.android_calbetor.data.api.response.deserializer.GameDeserializer;
import com.calbetor.android_calbetor.data.api.response.deserializer.ListResponseDeserializer;
import com.calbetor.android_calbetor.data.api.response.deserializer.PhotoDeserializer;
import com.calbetor.android_calbetor.data.api.response.deserializer.SingleOrListDeserializer;
import com.calbetor.android_calbetor.data.api.response.deserializer.StringDeserializer;
import com.calbetor.android_calbetor.data.network.retrofit.TokenRefreshInterceptor;
import com.calbetor.android_calbetor.domain.interactor.AuthTokenStoreImpl;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.DateTypeAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Provides;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {
    /**
     * Used both as the Retrofit base URL and as the address given to the login interceptor.
     */
    private final String baseUrl;

    //To disable networkcache just set cacheEnabled to false.
    private static boolean cacheEnabled = true;
    //Cache size
    private static long cacheSize = 10 * 1024 * 1024;

    /**
     * The URL is not validated here. A malformed value is only rejected when provideRetrofit
     * builds Retrofit, where it triggers the fallback URL.
     */
    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    protected StringHolder provideAuthProvider() {
        // The StringHolder binding for the token, which both the auth-header and login
        // interceptors consume.
        return new AuthTokenStoreImpl();
    }

    @Provides
    @Singleton
    protected Cache provideCache(Context context) {
        // Starts as null so that, when creating the Cache throws, the method logs the error and
        // returns null rather than propagating the exception.
        Cache cache = null;
        try {
            // The cache is capped at cacheSize bytes: 10 * 1024 * 1024 = 10,485,760, that is 10
            // MiB.
            cache = new Cache(new File(context.getCacheDir(), "http"), cacheSize);
        } catch (Exception e) {
            //It didn't work, we can continue, just not worry about caching
            SipApplication.getErrorReporter().logException(e);
        }
        return cache;
    }

    @Provides
    @Singleton
    protected Gson provideGson() {
        // The anonymous TypeToken subclass keeps the full generic type List<ApiPeopleRequest>.
        // This lets an adapter be registered for that exact list type rather than for every List.
        Type peopleListType = new TypeToken<List<ApiPeopleRequest>>() {
        }.getType();

        Type fileRefListType = new TypeToken<List<ApiFileRef>>() {
        }.getType();

        // LOWER_CASE_WITH_UNDERSCORES maps a field such as firstName to the JSON key first_name.
        // registerTypeAdapter matches the exact type only, so a subclass of ApiEvent, for example,
        // is not read with GameDeserializer. The explicitly registered Date adapter is consulted
        // before the adapter Gson builds from the setDateFormat pattern. The StringDeserializer
        // applies to every String value the Gson reads.
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .registerTypeAdapter(String.class, new StringDeserializer())
                .registerTypeAdapter(fileRefListType, new SingleOrListDeserializer())
                .registerTypeAdapter(ApiEvent.class, new GameDeserializer())
                .registerTypeAdapter(ApiGameFeedPost.class, new PhotoDeserializer())
                .registerTypeAdapter(FeedItem.class, new FeedItemDeserializer())
                .registerTypeAdapter(Task.class, new ClassTaggedAdapter<>())
                .registerTypeAdapter(BaseFeedItem.class, new BaseFeedItemAdapter())
                .registerTypeAdapter(ApiItemList.class, new AssetGroupsDeserializer())
                .registerTypeAdapter(peopleListType, new ListResponseDeserializer())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();
    }

    @Named("authHeaderInterceptor")
    @Provides
    @Singleton
    protected Interceptor provideAuthHeaderInterceptor(final StringHolder tokenHolder) {
        // The token is read from the holder on each request, so a value stored after the client is
        // built applies to every later call.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Response originalResponse;
                String auth_token = tokenHolder.getValue();
                // TextUtils.isEmpty is true for both null and "". With no token, the request goes
                // out untouched, and none of the headers below are added, not even Content-Type or
                // the version headers.
                if (!TextUtils.isEmpty(auth_token)) {
                    // addHeader appends rather than replaces. A request that already carries one
                    // of these header names ends up sending both values.
                    Request.Builder builder = originalRequest.newBuilder()
                            .addHeader("Authentication-Token", auth_token)
                            .addHeader("Content-Type", "application/json")
                            .addHeader("android-version", String.valueOf("2.0.4"))
                            .addHeader("App-Version", String.valueOf("2.0.4"))
                            .addHeader("App-OS", "Android")
                            .addHeader("OS-Version", String.valueOf(Build.VERSION.SDK_INT))
                            .addHeader("App-Name", "calbetor");

                    originalRequest = builder.build();
                    originalResponse = chain.proceed(originalRequest);
                } else {
                    originalResponse = chain.proceed(originalRequest);
                }
                return originalResponse;
            }
        };
    }

    @Named("cacheInterceptor")
    @Provides
    @Singleton
    protected Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // header() replaces any existing Cache-Control on the request. As a network
                // interceptor, it runs only for requests that actually reach the network, not for
                // responses served from the cache.
                Request cacheableRequest = request.newBuilder()
                        .header("Cache-Control", "public, max-age=60")
                        .build();
                return chain.proceed(cacheableRequest);
            }
        };
    }

    @Named("loginInterceptor")
    @Provides
    @Singleton
    protected Interceptor provideLoginInterceptor(final StringHolder tokenHolder) {
        // Receives the module's baseUrl together with the shared token holder.
        return new TokenRefreshInterceptor(baseUrl, tokenHolder);
    }

    @Named("httpErrorsInterceptor")
    @Provides
    @Singleton
    protected Interceptor provideHttpErrorsInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Stays null only if proceed throws, and the catch rethrows in that case, so
                // response is never null at the isSuccessful check.
                Response response = null;
                Request request = chain.request();
                try {
                    response = chain.proceed(request);
                } catch (IOException e) {
                    // report the request method and URL
                    String reqUrl = request.url().url().toString();
                    // Produces text such as the method name, a space, then the full URL, for
                    // example "GET " followed by the request URL.
                    String errorMsg = request.method() + " " + reqUrl;

                    // The exception is rethrown after logging, so callers and outer interceptors
                    // still see the network failure.
                    SipApplication.getErrorReporter().logError("NonSuccessfulRequest", errorMsg);

                    // and then throw it again
                    throw e;
                }
                // isSuccessful is true for codes 200 to 299. A 404, for example, is logged as the
                // method and URL followed by "returned code 404" and is still returned unchanged.
                if (!response.isSuccessful()) {
                    // report the request method, URL, and response code
                    String reqUrl = request.url().url().toString();
                    String errorMsg = request.method() + " " + reqUrl + " returned code " + response.code();

                    SipApplication.getErrorReporter().logError("NonSuccessfulRequest", errorMsg);
                }
                return response;
            }
        };
    }

    @Provides
    @Singleton
    protected OkHttpClient provideOkHttpClient(
            Cache cache,
            @Named("authHeaderInterceptor") Interceptor authHeaderInterceptor,
            @Named("cacheInterceptor") Interceptor cacheInterceptor,
            @Named("httpErrorsInterceptor") Interceptor httpErrorsInterceptor,
            @Named("loginInterceptor") Interceptor loginInterceptor) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC keeps the auth token header and request bodies out of the log
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order added. The errors interceptor is outermost, so
        // it sees the final response, and any IOException from the auth and login interceptors
        // inside it. Among network interceptors, the cache interceptor runs first, so the logging
        // and Stetho interceptors see the Cache-Control header it sets.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // With cacheEnabled false, the injected Cache is still requested but never attached to the
        // client.
        if (cacheEnabled) {
            builder.cache(cache);  //Set the cache for the client
        }

        //Interceptors:
        builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(httpErrorsInterceptor)
                .addInterceptor(authHeaderInterceptor)
                .addInterceptor(loginInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .addNetworkInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new StethoInterceptor());
        return builder.build();
    }

    @Provides
    @Singleton
    protected Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // If building with baseUrl throws, for example on a null or malformed URL, Retrofit is
        // rebuilt against AppConfig.getMiddlewareUrl() with the same client and Gson. An exception
        // from that second build propagates.
        try {
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        } catch (Exception e) {
            return new Retrofit.Builder()
                    .baseUrl(AppConfig.getMiddlewareUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }
    }
}
