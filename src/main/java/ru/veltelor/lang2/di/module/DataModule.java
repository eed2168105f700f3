/*
 * Provides the storage and media objects: a Realm configuration and instance, a repository built
 * from Realm and shared preferences, a DisposableManager and an AudioPlayer. The repository gets a
 * Provider<Realm>, so it fetches the Realm only when it asks for one, after the configuration is
 * built.
 */
package ru.veltelor.lang2.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;
import javax.inject.Singleton;

import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.datasource.repo.realm.Migration;
import ru.veltelor.lang2.datasource.repo.realm.RepositoryRealm;
import ru.veltelor.lang2.utils.AudioPlayer;

@dagger.Module
public class DataModule {

    @Provides
    @Singleton
    Repository bindRepository(Provider<Realm> provider, SharedPreferences prefs){
        return new RepositoryRealm(provider, prefs);
    }

    @Provides
    @Singleton
    DisposableManager bindDisposableManager(){
        return new DisposableManager();
    }

    @Provides
    @Singleton
    RealmConfiguration provideRealmConfiguration(Context context) {

        // Realm.init must run before a RealmConfiguration is built, so it runs here on the first
        // request for the configuration.
        Realm.init(context);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // Databases at an older schema version are upgraded through Migration when they are opened
        // with schema version 2.
        builder
                .schemaVersion(2L)
                .migration(new Migration());
        return builder.build();
    }

    @Provides
    @Singleton
    Realm provideRealm(RealmConfiguration configuration){
        return Realm.getInstance(configuration);
    }

    /**
     * Unscoped, so each injection gets its own AudioPlayer.
     */
    @Provides
    AudioPlayer provideAudioPlayer(Context context){
        return new AudioPlayer(context);
    }

}
