/*
 * Hands Dagger the MemoryInfoSource built by BaseCoreModule's
 * provideMemoryUtils$libcore_demoProdRelease. It needs no other inputs besides the module itself.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.memory.MemoryInfoSource;

public final class BaseCoreModule_ProvideMemoryUtils$libcore_demoProdReleaseFactory implements Factory<MemoryInfoSource> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideMemoryUtils$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public MemoryInfoSource get() {
    return provideMemoryUtils$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvideMemoryUtils$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideMemoryUtils$libcore_demoProdReleaseFactory(module);
  }

  public static MemoryInfoSource provideMemoryUtils$libcore_demoProdRelease(BaseCoreModule instance) {
    // A null from the module becomes a NullPointerException here, so injected MemoryInfoSource
    // fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMemoryUtils$libcore_demoProdRelease());
  }
}
