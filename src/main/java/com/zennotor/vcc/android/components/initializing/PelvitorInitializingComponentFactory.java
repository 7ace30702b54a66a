/*
 * Builds PelvitorInitializingComponent objects for dependency injection from eleven injected
 * Providers. The constructor and the static create() only store the Providers. Nothing is resolved
 * until get(), which calls get() on each Provider and forwards the results to newInstance(), which
 * in turn calls the component constructor. newInstance() can also be called directly with
 * ready-made values, skipping the Providers entirely. Four of the values are Observable event
 * streams, handed over as stream objects, so subscribing to them is left to the component.
 */
package com.zennotor.vcc.android.components.initializing;

import dagger.internal.Factory;

import app.empty.InteractionClosingEvent;
import app.error.NotifyRoutingResultEvent;
import app.interaction.unavailable.InitializingErrorNotifier;
import interaction.state.InteractionStateHolder;
import interaction2.CustomerPartyInitializedEvent;

import com.zennotor.vcc.android.components.initializing.flowcontrol.InitializingFlowController;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract;
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Each get() call builds a new PelvitorInitializingComponent. Nothing is cached here, so two calls
 * give two separate components, each with its own set of dependencies.
 */
public final class PelvitorInitializingComponentFactory implements Factory<PelvitorInitializingComponent> {
  /**
   * Each field keeps a Provider, not a value, so building the factory creates no dependency; a
   * Provider is asked only when get() runs.
   */
  private final Provider<InitializingFlowController> flowControl;

  private final Provider<InitializationStateProvider> stateProvider;

  private final Provider<InteractionStateHolder> sessionProvider;

  /**
   * The four Observable fields (this one, secondEvents, thirdEvents and
   * interactionInitializedEvents) each yield a stream object; get() passes that object on without
   * subscribing, so no event is received inside this factory.
   */
  private final Provider<Observable<InteractionClosingEvent>> firstEvents;

  private final Provider<Observable<CustomerPartyInitializedEvent>> secondEvents;

  private final Provider<ChannelsReconnectEventsProvider> reconnectEventsProvider;

  private final Provider<Observable<NotifyRoutingResultEvent>> thirdEvents;

  private final Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents;

  private final Provider<MediaAvailabilityContract> mediaAvailability;

  private final Provider<InitializingErrorNotifier> helper;

  private final Provider<IInteractionObject> interactionObject;

  /**
   * Stores the Providers as given and checks none of them for null, so a null Provider only fails
   * when get() dereferences it.
   */
  public PelvitorInitializingComponentFactory(Provider<InitializingFlowController> flowControl,
      Provider<InitializationStateProvider> stateProvider,
      Provider<InteractionStateHolder> sessionProvider,
      Provider<Observable<InteractionClosingEvent>> firstEvents,
      Provider<Observable<CustomerPartyInitializedEvent>> secondEvents,
      Provider<ChannelsReconnectEventsProvider> reconnectEventsProvider,
      Provider<Observable<NotifyRoutingResultEvent>> thirdEvents,
      Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents,
      Provider<MediaAvailabilityContract> mediaAvailability,
      Provider<InitializingErrorNotifier> helper,
      Provider<IInteractionObject> interactionObject) {
    // The order of these assignments has no effect; only the argument order used in get() and
    // newInstance() matters.
    this.flowControl = flowControl;
    this.stateProvider = stateProvider;
    this.sessionProvider = sessionProvider;
    this.firstEvents = firstEvents;
    this.secondEvents = secondEvents;
    this.reconnectEventsProvider = reconnectEventsProvider;
    this.thirdEvents = thirdEvents;
    this.interactionInitializedEvents = interactionInitializedEvents;
    this.mediaAvailability = mediaAvailability;
    this.helper = helper;
    this.interactionObject = interactionObject;
  }

  /**
   * Static entry point that does the same as the constructor; callers can hold the returned
   * factory and call get() later, once per component wanted.
   */
  public static PelvitorInitializingComponentFactory create(
      Provider<InitializingFlowController> flowControl,
      Provider<InitializationStateProvider> stateProvider,
      Provider<InteractionStateHolder> sessionProvider,
      Provider<Observable<InteractionClosingEvent>> firstEvents,
      Provider<Observable<CustomerPartyInitializedEvent>> secondEvents,
      Provider<ChannelsReconnectEventsProvider> reconnectEventsProvider,
      Provider<Observable<NotifyRoutingResultEvent>> thirdEvents,
      Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents,
      Provider<MediaAvailabilityContract> mediaAvailability,
      Provider<InitializingErrorNotifier> helper,
      Provider<IInteractionObject> interactionObject) {
    return new PelvitorInitializingComponentFactory(flowControl, stateProvider, sessionProvider, firstEvents, secondEvents, reconnectEventsProvider, thirdEvents, interactionInitializedEvents, mediaAvailability, helper, interactionObject);
  }

  /**
   * The arguments are passed straight to the PelvitorInitializingComponent constructor in this
   * exact order. Several of them are Observables of different event types, so keep each stream in
   * its own position. The parameter names do not always match the types: sessionProvider, for
   * example, is an InteractionStateHolder.
   */
  public static PelvitorInitializingComponent newInstance(InitializingFlowController flowControl,
      InitializationStateProvider stateProvider, InteractionStateHolder sessionProvider,
      Observable<InteractionClosingEvent> firstEvents,
      Observable<CustomerPartyInitializedEvent> secondEvents,
      ChannelsReconnectEventsProvider reconnectEventsProvider,
      Observable<NotifyRoutingResultEvent> thirdEvents,
      Observable<InteractionInitializedEvent> interactionInitializedEvents,
      MediaAvailabilityContract mediaAvailability, InitializingErrorNotifier helper,
      IInteractionObject interactionObject) {
    // Values are forwarded unchanged, including any null a Provider returned; this method adds no
    // checks or defaults of its own.
    return new PelvitorInitializingComponent(flowControl, stateProvider, sessionProvider, firstEvents, secondEvents, reconnectEventsProvider, thirdEvents, interactionInitializedEvents, mediaAvailability, helper, interactionObject);
  }

  @Override
  public PelvitorInitializingComponent get() {
    // Java evaluates these arguments left to right, so the Providers are asked in field order,
    // flowControl first and interactionObject last. If one of them throws, the later Providers are
    // not called and no component is built.
    return newInstance(flowControl.get(), stateProvider.get(), sessionProvider.get(), firstEvents.get(), secondEvents.get(), reconnectEventsProvider.get(), thirdEvents.get(), interactionInitializedEvents.get(), mediaAvailability.get(), helper.get(), interactionObject.get());
  }
}
