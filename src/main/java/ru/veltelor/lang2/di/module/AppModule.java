/*
 * Binds Context to the component's Application and declares MainActivityComponent as a
 * subcomponent of the graph.
 */
package ru.veltelor.lang2.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Binds;

import ru.veltelor.lang2.ui.activity.MainActivityComponent;

@dagger.Module(subcomponents = MainActivityComponent.class)
public abstract class AppModule {

    @Binds
    abstract Context provideContext(Application application);
}
