/*
 * Supplies an Android Vibrator by passing a Context to BaseCoreModule's
 * provideVibrator$libcore_demoProdRelease. The Context comes from a Provider that is resolved on
 * each get() call, and the static provide method rejects a null result with a
 * NullPointerException.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.os.Vibrator;

public final class BaseCoreModule_ProvideVibrator$libcore_demoProdReleaseFactory
    implements Factory<Vibrator> {
  private final BaseCoreModule module;

  private final Provider<Context> contextProvider;

  public BaseCoreModule_ProvideVibrator$libcore_demoProdReleaseFactory(
      BaseCoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator get() {
    // The Context is looked up on each call rather than stored, so the module receives whatever
    // the provider yields at that moment.
    return provideVibrator$libcore_demoProdRelease(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideVibrator$libcore_demoProdReleaseFactory create(
      BaseCoreModule module, Provider<Context> contextProvider) {
    return new BaseCoreModule_ProvideVibrator$libcore_demoProdReleaseFactory(
        module, contextProvider);
  }

  public static Vibrator provideVibrator$libcore_demoProdRelease(
      BaseCoreModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so get() never hands out a null
    // Vibrator.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVibrator$libcore_demoProdRelease(context));
  }
}
