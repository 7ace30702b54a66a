/*
 * Dagger Factory for the ContentResolver. On each get() it pulls a Context from its provider and
 * passes it, with the module, to the static provide method, which asks the module for the resolver
 * and rejects null. The Context is resolved per call, not when the factory is constructed.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.ContentResolver;
import android.content.Context;

public final class BaseCoreModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final BaseCoreModule module;

  private final Provider<Context> contextProvider;

  public BaseCoreModule_ProvideContentResolverFactory(BaseCoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideContentResolverFactory create(BaseCoreModule module, Provider<Context> contextProvider) {
    return new BaseCoreModule_ProvideContentResolverFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly; a null from
   * module.provideContentResolver becomes a NullPointerException.
   */
  public static ContentResolver provideContentResolver(BaseCoreModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideContentResolver(context));
  }
}
