// Stands in for AppMetrica's (Yandex Metrica) analytics entry point: the members the app calls.
// There is no AppMetrica account here, so events go to the log instead of the service.
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Keeps the activation config and, once auto tracking is on, logs each activity that resumes or
 * pauses (what AppMetrica would count as session activity).
 */
public class YandexMetrica {

    private static final String TAG = "AppMetrica";

    private static YandexMetricaConfig config;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
        Log.i(TAG, "activated for " + context.getPackageName() + " with key " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                track("resumed", activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                track("paused", activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Nothing is recorded before activate.
     */
    private static void track(String event, Activity activity) {
        if (config != null) {
            Log.i(TAG, event + ": " + activity.getClass().getSimpleName());
        }
    }
}
