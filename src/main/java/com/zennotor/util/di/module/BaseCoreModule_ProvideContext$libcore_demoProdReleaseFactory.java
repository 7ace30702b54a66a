/*
 * Dagger Factory exposing the module's Context. get() forwards to the static provide method, which
 * returns the module's Context after a non-null check.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory implements Factory<Context> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory(module);
  }

  /**
   * Throws NullPointerException rather than passing on a null when the module gives no Context.
   */
  public static Context provideContext$libcore_demoProdRelease(BaseCoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext$libcore_demoProdRelease());
  }
}
