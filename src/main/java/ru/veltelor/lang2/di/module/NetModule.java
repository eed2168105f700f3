package ru.veltelor.lang2.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.veltelor.lang2.datasource.remote.API;

/**
 * Network graph: Gson, the OkHttp client with its cache, Retrofit and the API built on the base
 * URL given to the constructor. Also supplies the default SharedPreferences, the same file
 * MyFirebaseMessagingService writes the push token to.
 */
@dagger.Module
public class NetModule {

    /**
     * Size of the HTTP cache in the app's cache directory.
     */
    private static final long CACHE_SIZE = 5L * 1024 * 1024;

    private static final long TIMEOUT_SECONDS = 30;

    private final String baseUrl;

    /**
     * baseUrl must end with "/", as Retrofit requires, e.g. "http://127.0.0.1:8080/".
     */
    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Only fields marked with @Expose are read and written, so local fields such as
     * SyncResponse.local or RealmProgress.synced never travel over the network.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        return new Cache(new File(application.getCacheDir(), "http"), CACHE_SIZE);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /**
     * API methods return io.reactivex.Observable, hence the RxJava2 call adapter. A non-2xx answer
     * reaches subscribers as retrofit2.HttpException.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    API provideAPI(Retrofit retrofit) {
        return retrofit.create(API.class);
    }

    /**
     * The default preferences file, so values written elsewhere through PreferenceManager (the
     * push token) are seen by the repository.
     */
    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
