/*
 * Produces the SharedPreferences that BaseCoreModule's
 * providePermissionsSharedPreferences$libcore_demoProdRelease opens from a Context. The Context
 * comes from the injected provider. The static method carries the null check, so get() and direct
 * callers share it.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

public final class BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory implements Factory<SharedPreferences> {
  private final BaseCoreModule module;

  private final Provider<Context> contextProvider;

  public BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory(BaseCoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is taken from its provider on each call, and the preferences object is not
    // stored in this factory.
    return providePermissionsSharedPreferences$libcore_demoProdRelease(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory create(
      BaseCoreModule module, Provider<Context> contextProvider) {
    return new BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences providePermissionsSharedPreferences$libcore_demoProdRelease(BaseCoreModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers can use the preferences without their own null checks.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsSharedPreferences$libcore_demoProdRelease(context));
  }
}
