/*
 * Factory for AudioPlayer that resolves a Context and passes it to DataModule.provideAudioPlayer.
 */
package ru.veltelor.lang2.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.veltelor.lang2.utils.AudioPlayer;

public final class DataModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideAudioPlayerFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    // The binding is unscoped and nothing is cached here, so each get() constructs a separate
    // AudioPlayer with the Context currently supplied by contextProvider.
    return provideAudioPlayer(module, contextProvider.get());
  }

  public static DataModule_ProvideAudioPlayerFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideAudioPlayerFactory(module, contextProvider);
  }

  public static AudioPlayer provideAudioPlayer(DataModule instance, Context context) {
    // A null player from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayer(context));
  }
}
