/*
 * Dagger factory that supplies the EnvironmentSource by asking the held HostsModule for it. get()
 * and the static providesHostProvider take the same path, so both get the same null check.
 */
package com.calnono.one.pl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import environment.source.EnvironmentSource;

public final class HostsModule_ProvidesHostProviderFactory implements Factory<EnvironmentSource> {
  private final HostsModule module;

  @Override
  public EnvironmentSource get() {
    return providesHostProvider(module);
  }

  public HostsModule_ProvidesHostProviderFactory(HostsModule module) {
    this.module = module;
  }

  public static HostsModule_ProvidesHostProviderFactory create(HostsModule module) {
    return new HostsModule_ProvidesHostProviderFactory(module);
  }

  public static EnvironmentSource providesHostProvider(HostsModule module) {
    // A null return from the module throws NullPointerException here and never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.providesHostProvider());
  }
}
