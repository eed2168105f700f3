/*
 * Application class that sets up app-wide services once per process. onCreate lets the superclass
 * run Dagger injection, then sets up logging, the social sign-in manager and AppMetrica analytics,
 * and registers this instance for VK token-expiry callbacks.
 */
package ru.veltelor.lang2;

import android.content.Context;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.vk.api.sdk.VK;
import com.vk.api.sdk.VKTokenExpiredHandler;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import ru.veltelor.lang2.di.component.AppComponent;
import ru.veltelor.lang2.di.component.DaggerAppComponent;
import ru.veltelor.lang2.di.module.NetModule;
import ru.veltelor.lang2.socialconnector.SocialAuthorizationManager;

import timber.log.Timber;

public class App extends DaggerApplication implements VKTokenExpiredHandler {

    @Override
    public void onCreate() {
        // Must stay first, because DaggerApplication's onCreate builds and injects the component
        // from applicationInjector, so injected members exist only after it returns.
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        SocialAuthorizationManager.init(this);
        final String API_KEY = "YOUR_APPMETRICA_API_KEY";
        YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder(API_KEY);
        YandexMetrica.activate(getApplicationContext(), configBuilder.build());
        YandexMetrica.enableActivityAutoTracking(this);
        VK.addTokenExpiredHandler(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so classes in secondary dex files can
        // load before onCreate.
        MultiDex.install(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The API base URL comes from the lang2.api system property, and the fixed address is used
        // when that property is unset.
        AppComponent component = DaggerAppComponent.builder()
                .application(this)
                .netModule(new NetModule(System.getProperty("lang2.api", "http://203.0.113.10/")))
                .build();
        component.inject(this);
        return component;
    }

    /**
     * Переопределяем обработчик окончания времени жизни токена
     */
    @Override
    public void onTokenExpired() {
        Toast.makeText(this, "TOken Expired", Toast.LENGTH_SHORT).show();
    }
}
