/*
 * Supplies WebSocketConnectivityTest instances for Dagger. get takes a KawasakiWebSocketFactory
 * from the stored provider and passes it to newInstance, which calls the constructor, so each get
 * builds a new object.
 */
package com.zennotor.vcc.android.helpers;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.KawasakiWebSocketFactory;

public final class WebSocketConnectivityTest_Factory implements Factory<WebSocketConnectivityTest> {
  private final Provider<KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider;

  public WebSocketConnectivityTest_Factory(Provider<KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider) {
    this.kawasakiWebSocketFactoryProvider = kawasakiWebSocketFactoryProvider;
  }

  @Override
  public WebSocketConnectivityTest get() {
    // The provider is queried on every call, not when this factory is created.
    return newInstance(kawasakiWebSocketFactoryProvider.get());
  }

  public static WebSocketConnectivityTest_Factory create(
      Provider<KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider) {
    return new WebSocketConnectivityTest_Factory(kawasakiWebSocketFactoryProvider);
  }

  public static WebSocketConnectivityTest newInstance(
      KawasakiWebSocketFactory kawasakiWebSocketFactory) {
    return new WebSocketConnectivityTest(kawasakiWebSocketFactory);
  }
}
