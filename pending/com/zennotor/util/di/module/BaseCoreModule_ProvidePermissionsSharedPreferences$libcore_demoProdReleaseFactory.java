package com.zennotor.util.di.module;

import L20.a_2;

import aW.e_2;
import aW.i_2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies the SharedPreferences used for permissions. BaseCoreModule opens them from a Context
 * that is supplied through contextProvider.
 */
public final class BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory implements e_2<SharedPreferences> {
  private final BaseCoreModule module;

  private final a_2<Context> contextProvider;

  public BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory(BaseCoreModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched each time rather than captured in the constructor, so building this
    // factory never touches it.
    return providePermissionsSharedPreferences$libcore_demoProdRelease(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory create(
      BaseCoreModule module, a_2<Context> contextProvider) {
    return new BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences providePermissionsSharedPreferences$libcore_demoProdRelease(BaseCoreModule instance,
      Context context) {
    return i_2.e(instance.providePermissionsSharedPreferences$libcore_demoProdRelease(context));
  }
}
