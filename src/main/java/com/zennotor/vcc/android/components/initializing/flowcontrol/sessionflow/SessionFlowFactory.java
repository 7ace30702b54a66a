/*
 * Builds a SessionFlowRegistry from three session-start objects in the providers package. get()
 * resolves each provider, and newInstance() passes the results to the registry constructor, so
 * every call yields a new registry.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow;

import javax.inject.Provider;

import dagger.internal.Factory;

import providers.FullSessionStart;
import providers.LightSessionStart;
import providers.ResourcesSessionStart;

/**
 * Argument order is ResourcesSessionStart, FullSessionStart, LightSessionStart in every method.
 * The three types differ, so a swap fails to compile.
 */
public final class SessionFlowFactory implements Factory<SessionFlowRegistry> {
  private final Provider<ResourcesSessionStart> sessionSource;

  private final Provider<FullSessionStart> sessionListener;

  private final Provider<LightSessionStart> sessionNotifier;

  public SessionFlowFactory(Provider<ResourcesSessionStart> sessionSource,
      Provider<FullSessionStart> sessionListener,
      Provider<LightSessionStart> sessionNotifier) {
    this.sessionSource = sessionSource;
    this.sessionListener = sessionListener;
    this.sessionNotifier = sessionNotifier;
  }

  public static SessionFlowFactory create(Provider<ResourcesSessionStart> sessionSource,
      Provider<FullSessionStart> sessionListener,
      Provider<LightSessionStart> sessionNotifier) {
    return new SessionFlowFactory(sessionSource, sessionListener, sessionNotifier);
  }

  public static SessionFlowRegistry newInstance(ResourcesSessionStart sessionSource,
      FullSessionStart sessionListener, LightSessionStart sessionNotifier) {
    return new SessionFlowRegistry(sessionSource, sessionListener, sessionNotifier);
  }

  @Override
  public SessionFlowRegistry get() {
    // Providers are read left to right; if one throws, the later ones are skipped and no registry
    // is built.
    return newInstance(sessionSource.get(), sessionListener.get(), sessionNotifier.get());
  }
}
