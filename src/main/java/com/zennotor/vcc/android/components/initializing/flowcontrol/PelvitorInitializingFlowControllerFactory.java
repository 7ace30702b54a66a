/*
 * Supplies PelvitorInitializingFlowController objects through dependency injection. The factory
 * holds one Provider per controller dependency. get() resolves them all, unboxes the Boolean one
 * to a primitive boolean, and passes everything to newInstance(), which calls the controller
 * constructor. create() and the public constructor are interchangeable ways to build the factory.
 * newInstance() lets a caller build a controller from plain values without any Provider. No work
 * happens at construction time; every Provider call is deferred to get().
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol;

import dagger.internal.Factory;

import app.config2.WorkingHoursState;
import app.interaction.unavailable.InitializingErrorNotifier;
import app.interaction3.InteractionState;
import factory.ApplicationNavigatorProvider;

import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.chat.history.ChatHistoryView;
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionInitializer;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowResolver;
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls;
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import javax.inject.Provider;

/**
 * Each get() call builds a new PelvitorInitializingFlowController from eighteen dependencies. No
 * instance is cached here, so callers that need one shared controller must keep it themselves.
 */
public final class PelvitorInitializingFlowControllerFactory implements Factory<PelvitorInitializingFlowController> {
  /**
   * Providers are stored, not called, so the factory can be built before any of the controller's
   * dependencies exist.
   */
  private final Provider<InitializationStateProvider> stateProvider;

  /**
   * flowSession, interactionFlow and sessionFlowHandler feed the constructor's SessionInitializer,
   * InteractionStarter and SessionFlowResolver parameters; newInstance() names those parameters
   * after their types instead.
   */
  private final Provider<SessionInitializer> flowSession;

  private final Provider<InteractionStarter> interactionFlow;

  private final Provider<InteractionCalls> networking;

  private final Provider<InitializingErrorNotifier> helper;

  /**
   * Holds an InteractionState Provider, while the component factory's field of the same name holds
   * an InteractionStateHolder Provider, so the name alone does not tell the type.
   */
  private final Provider<InteractionState> sessionProvider;

  private final Provider<InitializationUserInteractorHolder> navigator;

  private final Provider<ApplicationNavigatorProvider> qtHelper;

  private final Provider<SessionFlowController> sessionFlow;

  private final Provider<ChatHistoryView> chatHistory;

  /**
   * The only Provider of a boxed value; get() unboxes it for newInstance(), so a null result would
   * throw NullPointerException before the controller constructor runs.
   */
  private final Provider<Boolean> enabled;

  private final Provider<SessionFlowResolver> sessionFlowHandler;

  private final Provider<ExternalAppCommunicationApi> communication;

  private final Provider<IInteractionObject> interactionObject;

  private final Provider<IInteractionEventAggregator> eventAggregator;

  private final Provider<InteractionStatsAggregator> statsAggregator;

  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  /**
   * Last in every parameter list; adding a dependency means adding it at the same position in the
   * constructor, create(), newInstance() and get() alike.
   */
  private final Provider<WorkingHoursState> observer;

  /**
   * Stores each Provider without checking it; a null Provider would fail only later, when get()
   * calls it.
   */
  public PelvitorInitializingFlowControllerFactory(
      Provider<InitializationStateProvider> stateProvider,
      Provider<SessionInitializer> flowSession,
      Provider<InteractionStarter> interactionFlow,
      Provider<InteractionCalls> networking,
      Provider<InitializingErrorNotifier> helper,
      Provider<InteractionState> sessionProvider,
      Provider<InitializationUserInteractorHolder> navigator,
      Provider<ApplicationNavigatorProvider> qtHelper,
      Provider<SessionFlowController> sessionFlow, Provider<ChatHistoryView> chatHistory,
      Provider<Boolean> enabled, Provider<SessionFlowResolver> sessionFlowHandler,
      Provider<ExternalAppCommunicationApi> communication,
      Provider<IInteractionObject> interactionObject,
      Provider<IInteractionEventAggregator> eventAggregator,
      Provider<InteractionStatsAggregator> statsAggregator,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<WorkingHoursState> observer) {
    // Each assignment copies a reference only; the Providers are not invoked, so constructing the
    // factory has no side effects on the dependencies.
    this.stateProvider = stateProvider;
    this.flowSession = flowSession;
    this.interactionFlow = interactionFlow;
    this.networking = networking;
    this.helper = helper;
    this.sessionProvider = sessionProvider;
    this.navigator = navigator;
    this.qtHelper = qtHelper;
    this.sessionFlow = sessionFlow;
    this.chatHistory = chatHistory;
    this.enabled = enabled;
    this.sessionFlowHandler = sessionFlowHandler;
    this.communication = communication;
    this.interactionObject = interactionObject;
    this.eventAggregator = eventAggregator;
    this.statsAggregator = statsAggregator;
    this.configurationProvider = configurationProvider;
    this.observer = observer;
  }

  /**
   * Static factory method equivalent to the constructor; it creates a fresh factory on each call
   * and shares nothing with earlier factories.
   */
  public static PelvitorInitializingFlowControllerFactory create(
      Provider<InitializationStateProvider> stateProvider,
      Provider<SessionInitializer> flowSession,
      Provider<InteractionStarter> interactionFlow,
      Provider<InteractionCalls> networking,
      Provider<InitializingErrorNotifier> helper,
      Provider<InteractionState> sessionProvider,
      Provider<InitializationUserInteractorHolder> navigator,
      Provider<ApplicationNavigatorProvider> qtHelper,
      Provider<SessionFlowController> sessionFlow, Provider<ChatHistoryView> chatHistory,
      Provider<Boolean> enabled, Provider<SessionFlowResolver> sessionFlowHandler,
      Provider<ExternalAppCommunicationApi> communication,
      Provider<IInteractionObject> interactionObject,
      Provider<IInteractionEventAggregator> eventAggregator,
      Provider<InteractionStatsAggregator> statsAggregator,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<WorkingHoursState> observer) {
    // Forwards its arguments to the constructor in the same order, so the two signatures must stay
    // in step.
    return new PelvitorInitializingFlowControllerFactory(stateProvider, flowSession, interactionFlow, networking, helper, sessionProvider, navigator, qtHelper, sessionFlow, chatHistory, enabled, sessionFlowHandler, communication, interactionObject, eventAggregator, statsAggregator, configurationProvider, observer);
  }

  /**
   * Passes every argument unchanged to the PelvitorInitializingFlowController constructor, in the
   * same order. The parameter names here follow the types, while the factory fields use other
   * names; match them by position when you edit either list.
   */
  public static PelvitorInitializingFlowController newInstance(
      InitializationStateProvider stateProvider, SessionInitializer sessionInitializer,
      InteractionStarter interactionStarter, InteractionCalls interactionCalls,
      InitializingErrorNotifier initializingErrorNotifier, InteractionState interactionState,
      InitializationUserInteractorHolder initializationUserInteractorHolder,
      ApplicationNavigatorProvider applicationNavigatorProvider,
      SessionFlowController sessionFlowController, ChatHistoryView chatHistoryView, boolean enabled,
      SessionFlowResolver sessionFlowResolver, ExternalAppCommunicationApi communication,
      IInteractionObject interactionObject, IInteractionEventAggregator eventAggregator,
      InteractionStatsAggregator statsAggregator,
      IClientApplicationConfigurationProvider configurationProvider,
      WorkingHoursState workingHoursState) {
    // The enabled parameter is a primitive boolean here, so callers of newInstance() must pass a
    // definite value; everything else is forwarded as received, nulls included.
    return new PelvitorInitializingFlowController(stateProvider, sessionInitializer, interactionStarter, interactionCalls, initializingErrorNotifier, interactionState, initializationUserInteractorHolder, applicationNavigatorProvider, sessionFlowController, chatHistoryView, enabled, sessionFlowResolver, communication, interactionObject, eventAggregator, statsAggregator, configurationProvider, workingHoursState);
  }

  @Override
  public PelvitorInitializingFlowController get() {
    // Arguments are evaluated left to right, so stateProvider.get() runs first and observer.get()
    // last; an exception from any Provider stops the sequence and no controller is created. Each
    // call resolves all Providers again, so the returned controller gets whatever instances the
    // Providers hand out at that moment.
    return newInstance(stateProvider.get(), flowSession.get(), interactionFlow.get(), networking.get(), helper.get(), sessionProvider.get(), navigator.get(), qtHelper.get(), sessionFlow.get(), chatHistory.get(), enabled.get(), sessionFlowHandler.get(), communication.get(), interactionObject.get(), eventAggregator.get(), statsAggregator.get(), configurationProvider.get(), observer.get());
  }
}
