/*
 * Supplies a MediaProvider by calling BaseCoreModule.provideVccMediaProvider, which takes no
 * dependencies; get() forwards to the static provide method, and that method turns a null result
 * into a NullPointerException.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.business.MediaProvider;

public final class BaseCoreModule_ProvideVccMediaProviderFactory
    implements Factory<MediaProvider> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideVccMediaProviderFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public MediaProvider get() {
    return provideVccMediaProvider(module);
  }

  public static BaseCoreModule_ProvideVccMediaProviderFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideVccMediaProviderFactory(module);
  }

  /**
   * Calls the module on every invocation; this class caches nothing between calls.
   */
  public static MediaProvider provideVccMediaProvider(BaseCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVccMediaProvider());
  }
}
