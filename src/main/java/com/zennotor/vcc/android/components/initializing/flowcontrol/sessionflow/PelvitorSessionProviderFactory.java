/*
 * Assembles a PelvitorSessionProvider from configuration, session, interaction, window-state and
 * event-stream dependencies. The constructor and create() only store the six providers. get()
 * resolves them all, the event Observable included, and passes them to newInstance(), which
 * forwards them unchanged to the PelvitorSessionProvider constructor.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.interaction3.InteractionState;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;

import io.reactivex.Observable;

/**
 * Builds a PelvitorSessionProvider from six providers, one of them an event stream. A new provider
 * object is built on every get().
 */
public final class PelvitorSessionProviderFactory implements Factory<PelvitorSessionProvider> {
  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  private final Provider<ISessionObject> sessionObject;

  /**
   * Named statusSource but typed InteractionState, so get() passes an InteractionState instance,
   * not a stream of its changes.
   */
  private final Provider<InteractionState> statusSource;

  /**
   * Resolved on every get(), so each session provider receives whatever
   * ClientWindowStateController the binding yields at that moment.
   */
  private final Provider<ClientWindowStateController> clientWindowStateController;

  /**
   * The Observable itself is injected, so each PelvitorSessionProvider gets whatever stream the
   * binding returns. Whether instances share one stream depends on that binding, not on this
   * factory.
   */
  private final Provider<Observable<InteractionStateChangedEvent>> interactionStateEvents;

  private final Provider<IInteractionObject> interactionObject;

  /**
   * Stores providers only, so building the factory never triggers construction of the event stream
   * or the controllers.
   */
  public PelvitorSessionProviderFactory(
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ISessionObject> sessionObject, Provider<InteractionState> statusSource,
      Provider<ClientWindowStateController> clientWindowStateController,
      Provider<Observable<InteractionStateChangedEvent>> interactionStateEvents,
      Provider<IInteractionObject> interactionObject) {
    this.configurationProvider = configurationProvider;
    this.sessionObject = sessionObject;
    this.statusSource = statusSource;
    this.clientWindowStateController = clientWindowStateController;
    this.interactionStateEvents = interactionStateEvents;
    this.interactionObject = interactionObject;
  }

  /**
   * Static counterpart to the constructor with identical parameters, so callers can obtain the
   * factory without naming its constructor.
   */
  public static PelvitorSessionProviderFactory create(
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ISessionObject> sessionObject, Provider<InteractionState> statusSource,
      Provider<ClientWindowStateController> clientWindowStateController,
      Provider<Observable<InteractionStateChangedEvent>> interactionStateEvents,
      Provider<IInteractionObject> interactionObject) {
    return new PelvitorSessionProviderFactory(configurationProvider, sessionObject, statusSource, clientWindowStateController, interactionStateEvents, interactionObject);
  }

  /**
   * Argument order follows the PelvitorSessionProvider constructor. All six types differ, so the
   * compiler catches a swap.
   */
  public static PelvitorSessionProvider newInstance(
      IClientApplicationConfigurationProvider configurationProvider, ISessionObject sessionObject,
      InteractionState statusSource, ClientWindowStateController clientWindowStateController,
      Observable<InteractionStateChangedEvent> interactionStateEvents,
      IInteractionObject interactionObject) {
    return new PelvitorSessionProvider(configurationProvider, sessionObject, statusSource, clientWindowStateController, interactionStateEvents, interactionObject);
  }

  @Override
  public PelvitorSessionProvider get() {
    // Resolution order is configuration, session, status, window controller, events, then
    // interaction object. If statusSource.get() throws, the window controller, event stream and
    // interaction object are never requested. Obtaining the Observable does not subscribe to it,
    // so no events flow until something subscribes.
    return newInstance(configurationProvider.get(), sessionObject.get(), statusSource.get(), clientWindowStateController.get(), interactionStateEvents.get(), interactionObject.get());
  }
}
