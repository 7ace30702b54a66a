/*
 * Supplies PelvitorSendMessageEnabler objects to the dependency graph. It holds five providers,
 * and on get() it resolves each one and passes the results through provideInstance to the
 * enabler's constructor, so a caller can use either the provider path or the static path with
 * resolved values.
 */
package com.zennotor.vcc.android.feature.interactionView.chat.sendIcon;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.connectivity.ConnectivityMonitor;

import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;

/**
 * Creates a new PelvitorSendMessageEnabler on every get() call from five providers. The factory
 * holds no enabler between calls.
 */
public final class PelvitorSendMessageEnablerFactory implements Factory<PelvitorSendMessageEnabler> {
  private final Provider<ChatComponent> chatComponent;

  private final Provider<ChannelsReconnectEventsProvider> reconnectEventsProvider;

  /**
   * Supplies a ConnectivityMonitor, whatever the field name suggests, and is the third constructor
   * argument.
   */
  private final Provider<ConnectivityMonitor> messageSender;

  private final Provider<SessionFlowController> sessionFlowController;

  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  /**
   * Keeps the providers without calling them, so creating the factory resolves none of the five
   * dependencies.
   */
  public PelvitorSendMessageEnablerFactory(Provider<ChatComponent> chatComponent,
      Provider<ChannelsReconnectEventsProvider> reconnectEventsProvider,
      Provider<ConnectivityMonitor> messageSender,
      Provider<SessionFlowController> sessionFlowController,
      Provider<IClientApplicationConfigurationProvider> configurationProvider) {
    this.chatComponent = chatComponent;
    this.reconnectEventsProvider = reconnectEventsProvider;
    this.messageSender = messageSender;
    this.sessionFlowController = sessionFlowController;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static PelvitorSendMessageEnablerFactory newInstance(
      Provider<ChatComponent> chatComponent,
      Provider<ChannelsReconnectEventsProvider> reconnectEventsProvider,
      Provider<ConnectivityMonitor> messageSender,
      Provider<SessionFlowController> sessionFlowController,
      Provider<IClientApplicationConfigurationProvider> configurationProvider) {
    return new PelvitorSendMessageEnablerFactory(chatComponent, reconnectEventsProvider, messageSender, sessionFlowController, configurationProvider);
  }

  /**
   * The arguments must arrive in the enabler constructor's order: chat component, reconnect events
   * provider, connectivity monitor, session flow controller, configuration provider.
   */
  public static PelvitorSendMessageEnabler provideInstance(ChatComponent chatComponent,
      ChannelsReconnectEventsProvider reconnectEventsProvider,
      ConnectivityMonitor messageSender, SessionFlowController sessionFlowController,
      IClientApplicationConfigurationProvider configurationProvider) {
    return new PelvitorSendMessageEnabler(chatComponent, reconnectEventsProvider, messageSender, sessionFlowController, configurationProvider);
  }

  @Override
  public PelvitorSendMessageEnabler get() {
    // Each provider is resolved once, left to right, before construction. An exception from any of
    // them stops the call and propagates.
    return provideInstance(chatComponent.get(), reconnectEventsProvider.get(), messageSender.get(), sessionFlowController.get(), configurationProvider.get());
  }
}
