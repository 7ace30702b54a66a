/*
 * Dagger factory for FooterStateProvider: create() returns one shared factory held lazily in
 * InstanceHolder, while get() and newInstance() build a new FooterStateProvider on every call.
 */
package com.zennotor.vcc.android.view.chat;

import dagger.internal.Factory;

public final class FooterStateProvider_Factory implements Factory<FooterStateProvider> {
  @Override
  public FooterStateProvider get() {
    return newInstance();
  }

  public static FooterStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FooterStateProvider newInstance() {
    return new FooterStateProvider();
  }

  private static final class InstanceHolder {
    private static final FooterStateProvider_Factory INSTANCE = new FooterStateProvider_Factory();
  }
}
