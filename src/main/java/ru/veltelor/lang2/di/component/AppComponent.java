/*
 * Declares the root component that joins the application, network, data, billing and
 * activity-binding modules into one singleton-scoped graph, where each @Singleton binding in those
 * modules exists once per component. The builder takes the Application and a NetModule instance,
 * and build() yields the component whose inject methods fill the application's fields.
 */
package ru.veltelor.lang2.di.component;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

import ru.veltelor.lang2.App;
import ru.veltelor.lang2.di.module.ActivityBuilder;
import ru.veltelor.lang2.di.module.AppModule;
import ru.veltelor.lang2.di.module.BillingModule;
import ru.veltelor.lang2.di.module.DataModule;
import ru.veltelor.lang2.di.module.NetModule;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        NetModule.class,
        DataModule.class,
        BillingModule.class,
        ActivityBuilder.class})
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    void inject(App application);

    void inject(DaggerApplication application);

    @Component.Builder
    interface Builder {

        /**
         * The Application must be set before build(), and AppModule binds Context to it.
         */
        @BindsInstance
        AppComponent.Builder application(Application application);

        AppComponent.Builder netModule(NetModule netModule);

        AppComponent build();
    }
}
