/*
 * Supplies Android Resources for Dagger by passing a Context from the injected provider to
 * BaseCoreModule's provideResources$libcore_demoProdRelease. The result is checked for null before
 * it is returned.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.res.Resources;

public final class BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory implements Factory<Resources> {
  private final BaseCoreModule module;

  private final Provider<Context> contextProvider;

  public BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory(BaseCoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The provider is asked for a Context on each get(), so the Resources come from whatever
    // Context it returns at that moment.
    return provideResources$libcore_demoProdRelease(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory create(BaseCoreModule module,
      Provider<Context> contextProvider) {
    return new BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory(module, contextProvider);
  }

  public static Resources provideResources$libcore_demoProdRelease(BaseCoreModule instance, Context context) {
    // checkNotNullFromProvides turns a null Resources into a NullPointerException, so dependents
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideResources$libcore_demoProdRelease(context));
  }
}
