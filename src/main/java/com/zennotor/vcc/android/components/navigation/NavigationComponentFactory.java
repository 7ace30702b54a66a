/*
 * Supplies InitializationUserInteractorHolderImpl instances, which need no dependencies; create
 * always returns one shared factory.
 */
package com.zennotor.vcc.android.components.navigation;

import dagger.internal.Factory;

public final class NavigationComponentFactory implements Factory<InitializationUserInteractorHolderImpl> {
  public static NavigationComponentFactory create() {
    return NavigationComponentFactory.InstanceHolder.INSTANCE;
  }

  public static InitializationUserInteractorHolderImpl newInstance() {
    return new InitializationUserInteractorHolderImpl();
  }

  @Override
  public InitializationUserInteractorHolderImpl get() {
    return newInstance();
  }

  /**
   * The holder class is initialised only on first use of create, so the shared factory is made
   * lazily and once; get still builds a new object each call.
   */
  private static final class InstanceHolder {
    private static final NavigationComponentFactory INSTANCE = new NavigationComponentFactory();
  }
}
