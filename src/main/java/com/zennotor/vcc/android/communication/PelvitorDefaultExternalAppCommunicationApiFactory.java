/*
 * Wraps one BroadcastManager dependency into a PelvitorDefaultExternalAppCommunicationApi:
 * create() and the constructor store the provider, and newInstance() does the construction that
 * get() delegates to.
 */
package com.zennotor.vcc.android.communication;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies a PelvitorDefaultExternalAppCommunicationApi around whatever BroadcastManager the
 * provider returns when get() runs.
 */
public final class PelvitorDefaultExternalAppCommunicationApiFactory implements Factory<PelvitorDefaultExternalAppCommunicationApi> {
  private final Provider<BroadcastManager> dependency;

  public PelvitorDefaultExternalAppCommunicationApiFactory(Provider<BroadcastManager> dependency) {
    this.dependency = dependency;
  }

  @Override
  public PelvitorDefaultExternalAppCommunicationApi get() {
    return newInstance(dependency.get());
  }

  public static PelvitorDefaultExternalAppCommunicationApiFactory create(
      Provider<BroadcastManager> dependency) {
    return new PelvitorDefaultExternalAppCommunicationApiFactory(dependency);
  }

  /**
   * Usable without any provider, since the caller passes the BroadcastManager directly; a fresh
   * API object is built on every call.
   */
  public static PelvitorDefaultExternalAppCommunicationApi newInstance(
      BroadcastManager dependency) {
    return new PelvitorDefaultExternalAppCommunicationApi(dependency);
  }
}
