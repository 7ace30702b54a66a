package com.zennotor.vcc.shared.business.disclaimer;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.interaction.ISessionObject;

/**
 * Dagger factory for PelvitorDisclaimerManager. Each get() call asks the provider for a session
 * object again and builds a new manager.
 */
public final class PelvitorDisclaimerManager_Factory implements Factory<PelvitorDisclaimerManager> {
  private final Provider<ISessionObject> sessionObjectProvider;

  public PelvitorDisclaimerManager_Factory(Provider<ISessionObject> sessionObjectProvider) {
    this.sessionObjectProvider = sessionObjectProvider;
  }

  @Override
  public PelvitorDisclaimerManager get() {
    return newInstance(sessionObjectProvider.get());
  }

  public static PelvitorDisclaimerManager_Factory create(
      Provider<ISessionObject> sessionObjectProvider) {
    return new PelvitorDisclaimerManager_Factory(sessionObjectProvider);
  }

  /**
   * Builds the manager from an instance already in hand, without going through the provider.
   */
  public static PelvitorDisclaimerManager newInstance(ISessionObject sessionObject) {
    return new PelvitorDisclaimerManager(sessionObject);
  }
}
