package com.zennotor.vcc.android.helpers.sharedpref;

import L20.a_2;

import aW.e_2;

import android.content.Context;

/**
 * Builds PelvitorSharedPrefsProvider from a held Context source. Nothing is cached in this class.
 */
public final class PelvitorSharedPrefsProvider_Factory implements e_2<PelvitorSharedPrefsProvider> {
  private final a_2<Context> contextProvider;

  public PelvitorSharedPrefsProvider_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PelvitorSharedPrefsProvider get() {
    // The Context is fetched on every call, so each call returns a new provider.
    return newInstance(contextProvider.get());
  }

  public static PelvitorSharedPrefsProvider_Factory create(a_2<Context> contextProvider) {
    return new PelvitorSharedPrefsProvider_Factory(contextProvider);
  }

  public static PelvitorSharedPrefsProvider newInstance(Context context) {
    return new PelvitorSharedPrefsProvider(context);
  }
}
