/*
 * Dagger factory that builds PelvitorScreenDebugManager from a provider of an RxJava stream of
 * OnScreenDebugEvent values. create wraps the provider, get delegates to newInstance, and
 * newInstance calls the constructor directly.
 */
package com.zennotor.vcc.business.onscreendebug;

import javax.inject.Provider;

import dagger.internal.Factory;

import io.reactivex.Observable;

import app.events3.OnScreenDebugEvent;

/**
 * Dagger factory for PelvitorScreenDebugManager. Each get() resolves the debug event stream from
 * its provider again and constructs a new manager.
 */
public final class PelvitorScreenDebugManager_Factory implements Factory<PelvitorScreenDebugManager> {
  private final Provider<Observable<OnScreenDebugEvent>> observableProvider;

  public PelvitorScreenDebugManager_Factory(
      Provider<Observable<OnScreenDebugEvent>> observableProvider) {
    this.observableProvider = observableProvider;
  }

  @Override public PelvitorScreenDebugManager get() {
    return newInstance(observableProvider.get());
  }

  public static PelvitorScreenDebugManager_Factory create(
      Provider<Observable<OnScreenDebugEvent>> observableProvider) {
    return new PelvitorScreenDebugManager_Factory(observableProvider);
  }

  /**
   * Lets callers pass an existing stream and skip the provider. Nothing here subscribes to the
   * stream.
   */
  public static PelvitorScreenDebugManager newInstance(Observable<OnScreenDebugEvent> observable) {
    return new PelvitorScreenDebugManager(observable);
  }
}
