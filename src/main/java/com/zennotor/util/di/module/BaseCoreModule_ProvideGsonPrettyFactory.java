/*
 * Dagger Factory returning module.provideGsonPretty(), the second Gson source in this module
 * beside provideGson(). get() delegates to the static method, which throws NullPointerException
 * when the module returns null.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class BaseCoreModule_ProvideGsonPrettyFactory implements Factory<Gson> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideGsonPrettyFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGsonPretty(module);
  }

  public static BaseCoreModule_ProvideGsonPrettyFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideGsonPrettyFactory(module);
  }

  public static Gson provideGsonPretty(BaseCoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGsonPretty());
  }
}
