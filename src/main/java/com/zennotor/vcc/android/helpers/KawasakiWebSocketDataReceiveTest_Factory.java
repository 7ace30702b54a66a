/*
 * Builds KawasakiWebSocketDataReceiveTest instances for Dagger, taking the socket factory from a
 * Provider; get reads the provider and passes its value to newInstance.
 */
package com.zennotor.vcc.android.helpers;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.KawasakiWebSocketFactory;

public final class KawasakiWebSocketDataReceiveTest_Factory implements Factory<KawasakiWebSocketDataReceiveTest> {
  private final Provider<KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider;

  public KawasakiWebSocketDataReceiveTest_Factory(
      Provider<KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider) {
    this.kawasakiWebSocketFactoryProvider = kawasakiWebSocketFactoryProvider;
  }

  @Override
  public KawasakiWebSocketDataReceiveTest get() {
    // The provider is asked on every call, so each instance gets whatever the provider returns at
    // that moment.
    return newInstance(kawasakiWebSocketFactoryProvider.get());
  }

  public static KawasakiWebSocketDataReceiveTest_Factory create(
      Provider<KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider) {
    return new KawasakiWebSocketDataReceiveTest_Factory(kawasakiWebSocketFactoryProvider);
  }

  /**
   * Direct construction path that get delegates to, usable without a provider.
   */
  public static KawasakiWebSocketDataReceiveTest newInstance(
      KawasakiWebSocketFactory kawasakiWebSocketFactory) {
    return new KawasakiWebSocketDataReceiveTest(kawasakiWebSocketFactory);
  }
}
