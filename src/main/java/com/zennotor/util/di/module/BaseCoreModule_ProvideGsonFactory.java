/*
 * Dagger Factory returning module.provideGson() with a non-null check. A separate factory in this
 * package returns module.provideGsonPretty(), so two Gson sources come from the same module.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class BaseCoreModule_ProvideGsonFactory implements Factory<Gson> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideGsonFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static BaseCoreModule_ProvideGsonFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(BaseCoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
