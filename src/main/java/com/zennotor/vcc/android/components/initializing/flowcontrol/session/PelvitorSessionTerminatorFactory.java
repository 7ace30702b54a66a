/*
 * Assembles a PelvitorSessionTerminator from seven providers. The factory itself only holds the
 * providers. get() reads every one of them in declaration order and passes the values through
 * newInstance() to the terminator constructor. The terminator therefore receives resolved objects
 * rather than providers and cannot defer any of them.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.components.chat.list.ChatMessageList;
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.android.components.sound.NotificationSound;
import com.zennotor.vcc.android.components.survey.ending.SurveyEnding;
import com.zennotor.vcc.shared.communication.service.IVccClientSessionService;
import com.zennotor.vcc.shared.interaction.SessionObject;

/**
 * Builds a PelvitorSessionTerminator from seven providers. A new terminator is returned on every
 * get().
 */
public final class PelvitorSessionTerminatorFactory implements Factory<PelvitorSessionTerminator> {
  private final Provider<IVccClientSessionService> service;

  /**
   * Requested by the concrete SessionObject type, not ISessionObject as in the callback and
   * initializer factories of this package, so it resolves through whichever binding exists for
   * that class.
   */
  private final Provider<SessionObject> sessionObject;

  private final Provider<InitializationStateProvider> initializationStateProvider;

  private final Provider<ChatMessageList> chatListController;

  private final Provider<SurveyEnding> surveyEndingController;

  private final Provider<NotificationSound> soundPlayer;

  /**
   * Supplied by the graph's binding for the SessionCallbackComponent type, the same type the
   * initializer factory asks for. Whether both receive one shared object depends on that binding's
   * scope.
   */
  private final Provider<SessionCallbackComponent> sessionStateHandler;

  public PelvitorSessionTerminatorFactory(Provider<IVccClientSessionService> service,
      Provider<SessionObject> sessionObject,
      Provider<InitializationStateProvider> initializationStateProvider,
      Provider<ChatMessageList> chatListController,
      Provider<SurveyEnding> surveyEndingController, Provider<NotificationSound> soundPlayer,
      Provider<SessionCallbackComponent> sessionStateHandler) {
    this.service = service;
    this.sessionObject = sessionObject;
    this.initializationStateProvider = initializationStateProvider;
    this.chatListController = chatListController;
    this.surveyEndingController = surveyEndingController;
    this.soundPlayer = soundPlayer;
    this.sessionStateHandler = sessionStateHandler;
  }

  public static PelvitorSessionTerminatorFactory create(Provider<IVccClientSessionService> service,
      Provider<SessionObject> sessionObject,
      Provider<InitializationStateProvider> initializationStateProvider,
      Provider<ChatMessageList> chatListController,
      Provider<SurveyEnding> surveyEndingController, Provider<NotificationSound> soundPlayer,
      Provider<SessionCallbackComponent> sessionStateHandler) {
    return new PelvitorSessionTerminatorFactory(service, sessionObject, initializationStateProvider, chatListController, surveyEndingController, soundPlayer, sessionStateHandler);
  }

  /**
   * Direct entry point for callers that already hold all seven objects. All seven parameter types
   * differ, so a swapped argument fails to compile.
   */
  public static PelvitorSessionTerminator newInstance(IVccClientSessionService service,
      SessionObject sessionObject, InitializationStateProvider initializationStateProvider,
      ChatMessageList chatListController, SurveyEnding surveyEndingController,
      NotificationSound soundPlayer, SessionCallbackComponent sessionStateHandler) {
    return new PelvitorSessionTerminator(service, sessionObject, initializationStateProvider, chatListController, surveyEndingController, soundPlayer, sessionStateHandler);
  }

  @Override
  public PelvitorSessionTerminator get() {
    // Each call resolves all seven providers again. A failure in one, say
    // initializationStateProvider.get(), leaves the remaining four unread and returns no
    // terminator.
    return newInstance(service.get(), sessionObject.get(), initializationStateProvider.get(), chatListController.get(), surveyEndingController.get(), soundPlayer.get(), sessionStateHandler.get());
  }
}
