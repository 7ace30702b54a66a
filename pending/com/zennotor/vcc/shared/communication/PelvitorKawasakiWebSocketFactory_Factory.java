package com.zennotor.vcc.shared.communication;

import L20.a_2;

import aW.e_2;

import com.neovisionaries.ws.client.WebSocketFactory;

/**
 * Each get() builds a new PelvitorKawasakiWebSocketFactory around the value returned by
 * kawasakiWebSocketFactoryProvider.get().
 */
public final class PelvitorKawasakiWebSocketFactory_Factory implements e_2<PelvitorKawasakiWebSocketFactory> {
  private final a_2<WebSocketFactory> kawasakiWebSocketFactoryProvider;

  public PelvitorKawasakiWebSocketFactory_Factory(
    a_2<WebSocketFactory> kawasakiWebSocketFactoryProvider) {
    this.kawasakiWebSocketFactoryProvider = kawasakiWebSocketFactoryProvider;
  }

  @Override
  public PelvitorKawasakiWebSocketFactory get() {
    return newInstance(kawasakiWebSocketFactoryProvider.get());
  }

  public static PelvitorKawasakiWebSocketFactory_Factory create(
      a_2<WebSocketFactory> kawasakiWebSocketFactoryProvider) {
    return new PelvitorKawasakiWebSocketFactory_Factory(kawasakiWebSocketFactoryProvider);
  }

  /**
   * Builds the instance directly from a WebSocketFactory the caller already holds.
   */
  public static PelvitorKawasakiWebSocketFactory newInstance(WebSocketFactory factory) {
    return new PelvitorKawasakiWebSocketFactory(factory);
  }
}
