/*
 * Creates ChatInactivityMonitor instances from nine providers. get() calls each provider once, in
 * constructor order, and passes the results through newInstance. The monitor therefore receives
 * all of these together: the interaction object, configuration, chat and screen sharing
 * components, operation service, state stream, time provider, session flow controller and app
 * lifecycle monitor. Nothing is set after construction. The factory keeps no state beyond the
 * provider references, so each get() yields a new monitor.
 */
package com.zennotor.vcc.android.components.inactivity;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lifecycle2.AppLifecycleMonitor;

import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ITimeProvider;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;

import io.reactivex.Observable;

public final class ChatInactivityMonitorFactory implements Factory<ChatInactivityMonitor> {
  /**
   * Supplies the IInteractionObject; the matching newInstance parameter keeps the Provider suffix
   * even though it holds the resolved object.
   */
  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  private final Provider<ChatComponent> chatProvider;

  private final Provider<IClientOperationService> operationService;

  /**
   * Supplies the Observable of InteractionObjectState itself, which reaches the monitor
   * unsubscribed as the fifth constructor argument.
   */
  private final Provider<Observable<InteractionObjectState>> interactionStateProvider;

  /**
   * Typed to the ITimeProvider interface rather than a concrete class, so the binding decides
   * which implementation the monitor receives.
   */
  private final Provider<ITimeProvider> timeProvider;

  private final Provider<SessionFlowController> sessionFlowProvider;

  private final Provider<AppLifecycleMonitor> appLifecycleMonitorProvider;

  private final Provider<ScreenSharingComponent> screenSharingProvider;

  public ChatInactivityMonitorFactory(Provider<IInteractionObject> interactionObjectProvider,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ChatComponent> chatProvider, Provider<IClientOperationService> operationService,
      Provider<Observable<InteractionObjectState>> interactionStateProvider,
      Provider<ITimeProvider> timeProvider, Provider<SessionFlowController> sessionFlowProvider,
      Provider<AppLifecycleMonitor> appLifecycleMonitorProvider,
      Provider<ScreenSharingComponent> screenSharingProvider) {
    this.interactionObjectProvider = interactionObjectProvider;
    this.configurationProvider = configurationProvider;
    this.chatProvider = chatProvider;
    this.operationService = operationService;
    this.interactionStateProvider = interactionStateProvider;
    this.timeProvider = timeProvider;
    this.sessionFlowProvider = sessionFlowProvider;
    this.appLifecycleMonitorProvider = appLifecycleMonitorProvider;
    this.screenSharingProvider = screenSharingProvider;
  }

  public static ChatInactivityMonitorFactory create(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ChatComponent> chatProvider, Provider<IClientOperationService> operationService,
      Provider<Observable<InteractionObjectState>> interactionStateProvider,
      Provider<ITimeProvider> timeProvider, Provider<SessionFlowController> sessionFlowProvider,
      Provider<AppLifecycleMonitor> appLifecycleMonitorProvider,
      Provider<ScreenSharingComponent> screenSharingProvider) {
    return new ChatInactivityMonitorFactory(interactionObjectProvider, configurationProvider, chatProvider, operationService, interactionStateProvider, timeProvider, sessionFlowProvider, appLifecycleMonitorProvider, screenSharingProvider);
  }

  /**
   * Most parameters keep the Provider-suffixed field names yet take resolved objects; only
   * appLifecycleMonitor drops the suffix. Each value is passed straight through, so the order must
   * match ChatInactivityMonitor's constructor.
   */
  public static ChatInactivityMonitor newInstance(IInteractionObject interactionObjectProvider,
      IClientApplicationConfigurationProvider configurationProvider, ChatComponent chatProvider,
      IClientOperationService operationService,
      Observable<InteractionObjectState> interactionStateProvider, ITimeProvider timeProvider,
      SessionFlowController sessionFlowProvider, AppLifecycleMonitor appLifecycleMonitor,
      ScreenSharingComponent screenSharingProvider) {
    return new ChatInactivityMonitor(interactionObjectProvider, configurationProvider, chatProvider, operationService, interactionStateProvider, timeProvider, sessionFlowProvider, appLifecycleMonitor, screenSharingProvider);
  }

  @Override
  public ChatInactivityMonitor get() {
    // Providers run left to right, so resolving the ChatComponent happens before the operation
    // service; if one provider throws, the later ones are not called and no monitor is made.
    return newInstance(interactionObjectProvider.get(), configurationProvider.get(), chatProvider.get(), operationService.get(), interactionStateProvider.get(), timeProvider.get(), sessionFlowProvider.get(), appLifecycleMonitorProvider.get(), screenSharingProvider.get());
  }
}
