/*
 * Gives Dagger the java.util.concurrent.ThreadFactory from BaseCoreModule's provideThreadFactory.
 * Only the module is needed to build it.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadFactory;

public final class BaseCoreModule_ProvideThreadFactoryFactory implements Factory<ThreadFactory> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideThreadFactoryFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public ThreadFactory get() {
    return provideThreadFactory(module);
  }

  public static BaseCoreModule_ProvideThreadFactoryFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideThreadFactoryFactory(module);
  }

  public static ThreadFactory provideThreadFactory(BaseCoreModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so executors built
    // from this factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideThreadFactory());
  }
}
