/*
 * Exposes the SafeThreadFactory2 from BaseCoreModule's provideSafeThreadFactory to Dagger, with no
 * inputs other than the module.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.sync.SafeThreadFactory2;

public final class BaseCoreModule_ProvideSafeThreadFactoryFactory implements Factory<SafeThreadFactory2> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideSafeThreadFactoryFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public SafeThreadFactory2 get() {
    return provideSafeThreadFactory(module);
  }

  public static BaseCoreModule_ProvideSafeThreadFactoryFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideSafeThreadFactoryFactory(module);
  }

  public static SafeThreadFactory2 provideSafeThreadFactory(BaseCoreModule instance) {
    // Throws NullPointerException if the module returns null, so a missing thread factory fails at
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideSafeThreadFactory());
  }
}
