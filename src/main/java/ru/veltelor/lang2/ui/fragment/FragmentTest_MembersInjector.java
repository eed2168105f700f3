/*
 * Supplies a FragmentTest with its dependencies by pulling one value from each of seven providers
 * and writing it into the fragment. injectMembers goes up the class chain in order: the
 * DaggerFragment injector field first, then the four BaseFragment fields through
 * BaseFragment_MembersInjector, then the two fields declared on FragmentTest itself. The providers
 * are fixed at construction, and each injection calls get() on every one of them again.
 */
package ru.veltelor.lang2.ui.fragment;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DisposableManager;
import ru.veltelor.lang2.utils.AudioPlayer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentTest_MembersInjector implements MembersInjector<FragmentTest> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  
  private final Provider<Context> activityContextProvider;
  
  private final Provider<Repository> repoProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<DisposableManager> disposableManagerProvider;
  
  private final Provider<AudioPlayer> audioPlayerProvider;
  
  // Kept apart from repoProvider: that one fills BaseFragment's repo field and this one fills
  // FragmentTest's repository field, and each is asked for its own value.
  private final Provider<Repository> repositoryProvider;
  
  public FragmentTest_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> activityContextProvider, Provider<Repository> repoProvider, Provider<Gson> gsonProvider, Provider<DisposableManager> disposableManagerProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Static factory with the same parameter order as the constructor; callers must pass the two
  // Repository providers in the right slots, since their types cannot tell them apart.
  public static MembersInjector<FragmentTest> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> activityContextProvider, Provider<Repository> repoProvider, Provider<Gson> gsonProvider, Provider<DisposableManager> disposableManagerProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<Repository> repositoryProvider) {
    return new FragmentTest_MembersInjector(androidInjectorProvider, activityContextProvider, repoProvider, gsonProvider, disposableManagerProvider, audioPlayerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentTest instance) {
    // Superclass fields are set before the subclass's own fields, so they are already filled when
    // injectAudioPlayer and injectRepository run.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  // Static setters write the fields directly, so those fields must stay visible to this package;
  // they can be called without an injector instance.
  public static void injectAudioPlayer(FragmentTest instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  public static void injectRepository(FragmentTest instance, Repository repository) {
    instance.repository = repository;
  }
}
