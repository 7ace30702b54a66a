/*
 * Dagger factory for PelvitorSharedPrefsProvider: get() pulls a Context from the stored source and
 * passes it to newInstance, which calls the constructor, so each call returns a new provider
 * object.
 */
package com.zennotor.vcc.android.helpers.sharedpref;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

/**
 * Builds PelvitorSharedPrefsProvider from a held Context source. Nothing is cached in this class.
 */
public final class PelvitorSharedPrefsProvider_Factory implements Factory<PelvitorSharedPrefsProvider> {
  private final Provider<Context> contextProvider;

  public PelvitorSharedPrefsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PelvitorSharedPrefsProvider get() {
    // A null contextProvider fails here with NullPointerException, not in the constructor, which
    // stores it unchecked.
    return newInstance(contextProvider.get());
  }

  public static PelvitorSharedPrefsProvider_Factory create(Provider<Context> contextProvider) {
    return new PelvitorSharedPrefsProvider_Factory(contextProvider);
  }

  public static PelvitorSharedPrefsProvider newInstance(Context context) {
    return new PelvitorSharedPrefsProvider(context);
  }
}
