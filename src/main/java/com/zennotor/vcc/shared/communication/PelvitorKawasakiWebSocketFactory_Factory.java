/*
 * Dagger factory for PelvitorKawasakiWebSocketFactory. create stores a Provider of the library's
 * WebSocketFactory, and get pulls a fresh value from it on every call. This class caches nothing.
 */
package com.zennotor.vcc.shared.communication;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.neovisionaries.ws.client.WebSocketFactory;

/**
 * Each get() builds a new PelvitorKawasakiWebSocketFactory around the value returned by
 * kawasakiWebSocketFactoryProvider.get().
 */
public final class PelvitorKawasakiWebSocketFactory_Factory implements Factory<PelvitorKawasakiWebSocketFactory> {
  /**
   * Queried once on every get() call.
   */
  private final Provider<WebSocketFactory> kawasakiWebSocketFactoryProvider;

  public PelvitorKawasakiWebSocketFactory_Factory(
    Provider<WebSocketFactory> kawasakiWebSocketFactoryProvider) {
    this.kawasakiWebSocketFactoryProvider = kawasakiWebSocketFactoryProvider;
  }

  @Override
  public PelvitorKawasakiWebSocketFactory get() {
    return newInstance(kawasakiWebSocketFactoryProvider.get());
  }

  public static PelvitorKawasakiWebSocketFactory_Factory create(
      Provider<WebSocketFactory> kawasakiWebSocketFactoryProvider) {
    return new PelvitorKawasakiWebSocketFactory_Factory(kawasakiWebSocketFactoryProvider);
  }

  /**
   * Lets callers that already hold a WebSocketFactory build the wrapper without going through a
   * Provider.
   */
  public static PelvitorKawasakiWebSocketFactory newInstance(WebSocketFactory factory) {
    return new PelvitorKawasakiWebSocketFactory(factory);
  }
}
