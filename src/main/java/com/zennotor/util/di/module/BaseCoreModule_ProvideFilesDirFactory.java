/*
 * Dagger Factory that yields a File from the module given a Context. get() resolves the Context
 * provider first, then calls the static provide method, which enforces a non-null result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import java.io.File;

public final class BaseCoreModule_ProvideFilesDirFactory implements Factory<File> {
  private final BaseCoreModule module;

  private final Provider<Context> contextProvider;

  public BaseCoreModule_ProvideFilesDirFactory(BaseCoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFilesDir(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideFilesDirFactory create(BaseCoreModule module, Provider<Context> contextProvider) {
    return new BaseCoreModule_ProvideFilesDirFactory(module, contextProvider);
  }

  /**
   * The Context is passed on as given and not checked here; a null result from the module becomes
   * a NullPointerException.
   */
  public static File provideFilesDir(BaseCoreModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFilesDir(context));
  }
}
