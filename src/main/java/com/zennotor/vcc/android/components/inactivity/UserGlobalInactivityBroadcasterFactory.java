/*
 * Creates UserGlobalInactivityBroadcaster instances. On each get() it resolves the external app
 * communication API, the interaction state holder and the app lifecycle monitor, and passes them
 * through newInstance. Unlike the other two inactivity factories here, it takes no Observable;
 * interaction state arrives as an InteractionStateHolder object.
 */
package com.zennotor.vcc.android.components.inactivity;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lifecycle2.AppLifecycleMonitor;

import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;

import interaction.state.InteractionStateHolder;

public final class UserGlobalInactivityBroadcasterFactory implements Factory<UserGlobalInactivityBroadcaster> {
  private final Provider<ExternalAppCommunicationApi> communicationProvider;

  /**
   * Supplies the InteractionStateHolder itself. The matching newInstance parameter drops the
   * Provider suffix, while communicationProvider keeps it.
   */
  private final Provider<InteractionStateHolder> interactionStateHolderProvider;

  private final Provider<AppLifecycleMonitor> appLifecycleMonitorProvider;

  public UserGlobalInactivityBroadcasterFactory(
      Provider<ExternalAppCommunicationApi> communicationProvider,
      Provider<InteractionStateHolder> interactionStateHolderProvider,
      Provider<AppLifecycleMonitor> appLifecycleMonitorProvider) {
    this.communicationProvider = communicationProvider;
    this.interactionStateHolderProvider = interactionStateHolderProvider;
    this.appLifecycleMonitorProvider = appLifecycleMonitorProvider;
  }

  public static UserGlobalInactivityBroadcasterFactory create(
      Provider<ExternalAppCommunicationApi> communicationProvider,
      Provider<InteractionStateHolder> interactionStateHolderProvider,
      Provider<AppLifecycleMonitor> appLifecycleMonitorProvider) {
    return new UserGlobalInactivityBroadcasterFactory(communicationProvider, interactionStateHolderProvider, appLifecycleMonitorProvider);
  }

  /**
   * Builds a broadcaster without providers when all three objects are already at hand, passing
   * them to the constructor in the same order.
   */
  public static UserGlobalInactivityBroadcaster newInstance(
      ExternalAppCommunicationApi communicationProvider, InteractionStateHolder interactionStateHolder,
      AppLifecycleMonitor appLifecycleMonitor) {
    return new UserGlobalInactivityBroadcaster(communicationProvider, interactionStateHolder, appLifecycleMonitor);
  }

  @Override
  public UserGlobalInactivityBroadcaster get() {
    // Resolves the three providers left to right on every call, so each call returns a new
    // broadcaster.
    return newInstance(communicationProvider.get(), interactionStateHolderProvider.get(), appLifecycleMonitorProvider.get());
  }
}
