/*
 * Sets the four dependency fields of a SendIconWatcher (the chat component, channel reconnect
 * events, connectivity monitoring and session flow) using the same provider-holding pattern as the
 * chat view injector in this package. Providers are kept until injectMembers resolves and assigns
 * them, and each static setter writes one field.
 */
package com.zennotor.vcc.android.view.chat;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.connectivity.ConnectivityMonitor;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;

public final class SendIconWatcher_MembersInjector implements MembersInjector<SendIconWatcher> {
  private final Provider<ChatComponent> chatComponentProvider;

  private final Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider;

  private final Provider<ConnectivityMonitor> connectivityProvider;

  private final Provider<SessionFlowController> sessionProvider;

  /**
   * Keeps the providers unresolved. No get call happens here, so building the injector has no
   * effect on the objects the providers supply.
   */
  public SendIconWatcher_MembersInjector(Provider<ChatComponent> chatComponentProvider,
      Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
      Provider<ConnectivityMonitor> connectivityProvider,
      Provider<SessionFlowController> sessionProvider) {
    this.chatComponentProvider = chatComponentProvider;
    this.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
    this.connectivityProvider = connectivityProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SendIconWatcher> create(
      Provider<ChatComponent> chatComponentProvider,
      Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
      Provider<ConnectivityMonitor> connectivityProvider,
      Provider<SessionFlowController> sessionProvider) {
    return new SendIconWatcher_MembersInjector(chatComponentProvider, channelsReconnectEventsProvider, connectivityProvider, sessionProvider);
  }

  /**
   * Makes one get call per provider, in field order. A second call fetches again and overwrites
   * all four fields, and a get that throws leaves the later fields unchanged.
   */
  @Override
  public void injectMembers(SendIconWatcher instance) {
    injectChatComponent(instance, chatComponentProvider.get());
    injectChannelsReconnectEventsProvider(instance, channelsReconnectEventsProvider.get());
    injectConnectivityProvider(instance, connectivityProvider.get());
    injectSessionProvider(instance, sessionProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument clears the field.
   */
  public static void injectChannelsReconnectEventsProvider(SendIconWatcher instance,
      ChannelsReconnectEventsProvider channelsReconnectEventsProvider) {
    instance.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
  }

  public static void injectChatComponent(SendIconWatcher instance, ChatComponent chatComponent) {
    instance.chatComponent = chatComponent;
  }

  /**
   * The field is named connectivityProvider but holds a resolved ConnectivityMonitor, not a
   * Provider. Likewise, sessionProvider holds a SessionFlowController.
   */
  public static void injectConnectivityProvider(SendIconWatcher instance,
      ConnectivityMonitor connectivityProvider) {
    instance.connectivityProvider = connectivityProvider;
  }

  public static void injectSessionProvider(SendIconWatcher instance,
      SessionFlowController sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
