/*
 * Dagger factory for the Android AudioManager. Both get and the static provide method call the
 * provide method of the module with no arguments and throw NullPointerException if it returns
 * null. create only wraps the constructor.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.media.AudioManager;

public final class BaseCoreModule_ProvideAudioManager$libcore_demoProdReleaseFactory implements Factory<AudioManager> {
  private final BaseCoreModule module;

  @Override
  public AudioManager get() {
    // Nothing is cached here, so each get asks the module again.
    return provideAudioManager$libcore_demoProdRelease(module);
  }

  public BaseCoreModule_ProvideAudioManager$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  public static BaseCoreModule_ProvideAudioManager$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideAudioManager$libcore_demoProdReleaseFactory(module);
  }

  public static AudioManager provideAudioManager$libcore_demoProdRelease(BaseCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager$libcore_demoProdRelease());
  }
}
