/*
 * Dagger factory for PelvitorHoldController. The constructor or the static create() alias sets
 * seven final Provider fields once. Each get() then pulls one object from every Provider in field
 * order and hands them to newInstance, which calls the controller constructor. Nothing else is
 * stored, so every get() returns a new controller, while whether the injected objects are shared
 * depends on the Providers themselves.
 */
package com.zennotor.vcc.android.interaction.hold;

import dagger.internal.Factory;

import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;

import factory.ApplicationNavigatorProvider;

import interaction.state.InteractionStateHolder;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds PelvitorHoldController. It keeps one source per constructor argument and fetches none of
 * them until get() runs.
 */
public final class PelvitorHoldController_Factory implements Factory<PelvitorHoldController> {
  /**
   * Supplies the Observable of InteractionInitializedEvent itself, not a single event; get()
   * passes that stream object straight to the controller.
   */
  private final Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents;

  private final Provider<InteractionHoldEventsProvider> holdEventsProvider;

  private final Provider<VccMediaServicesController> mediaServicesController;

  private final Provider<IInteractionOperationsService> interactionOperationsService;

  private final Provider<ClientWindowStateController> clientWindowStateController;

  private final Provider<InteractionStateHolder> interactionStateHolder;

  private final Provider<ApplicationNavigatorProvider> applicationNavigatorProvider;

  /**
   * Stores the seven sources without calling them and without null checks; a null source only
   * surfaces as a NullPointerException when get() reaches it.
   */
  public PelvitorHoldController_Factory(
      Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents,
      Provider<InteractionHoldEventsProvider> holdEventsProvider,
      Provider<VccMediaServicesController> mediaServicesController,
      Provider<IInteractionOperationsService> interactionOperationsService,
      Provider<ClientWindowStateController> clientWindowStateController,
      Provider<InteractionStateHolder> interactionStateHolder,
      Provider<ApplicationNavigatorProvider> applicationNavigatorProvider) {
    // Each field is final and assigned exactly once here, so a factory always uses the sources it
    // was built with.
    this.interactionInitializedEvents = interactionInitializedEvents;
    this.holdEventsProvider = holdEventsProvider;
    this.mediaServicesController = mediaServicesController;
    this.interactionOperationsService = interactionOperationsService;
    this.clientWindowStateController = clientWindowStateController;
    this.interactionStateHolder = interactionStateHolder;
    this.applicationNavigatorProvider = applicationNavigatorProvider;
  }

  @Override
  public PelvitorHoldController get() {
    // Java evaluates these arguments left to right, so the sources are called in field order. For
    // example, if clientWindowStateController.get() throws, the first four sources have already
    // run, interactionStateHolder and applicationNavigatorProvider are never called, and no
    // controller is built.
    return newInstance(
        interactionInitializedEvents.get(),
        holdEventsProvider.get(),
        mediaServicesController.get(),
        interactionOperationsService.get(),
        clientWindowStateController.get(),
        interactionStateHolder.get(),
        applicationNavigatorProvider.get());
  }

  /**
   * Static alias for the constructor with the same seven sources in the same order; it returns the
   * factory, not a controller.
   */
  public static PelvitorHoldController_Factory create(
      Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents,
      Provider<InteractionHoldEventsProvider> holdEventsProvider,
      Provider<VccMediaServicesController> mediaServicesController,
      Provider<IInteractionOperationsService> interactionOperationsService,
      Provider<ClientWindowStateController> clientWindowStateController,
      Provider<InteractionStateHolder> interactionStateHolder,
      Provider<ApplicationNavigatorProvider> applicationNavigatorProvider) {
    return new PelvitorHoldController_Factory(
        interactionInitializedEvents,
        holdEventsProvider,
        mediaServicesController,
        interactionOperationsService,
        clientWindowStateController,
        interactionStateHolder,
        applicationNavigatorProvider);
  }

  /**
   * Static path that skips the held sources, for callers that already hold the objects. Arguments
   * are passed by position, so this order must match the PelvitorHoldController constructor
   * parameter for parameter.
   */
  public static PelvitorHoldController newInstance(
      Observable<InteractionInitializedEvent> interactionInitializedEvents,
      InteractionHoldEventsProvider holdEventsProvider,
      VccMediaServicesController mediaServicesController,
      IInteractionOperationsService interactionOperationsService,
      ClientWindowStateController clientWindowStateController,
      InteractionStateHolder interactionStateHolder,
      ApplicationNavigatorProvider applicationNavigatorProvider) {
    // Each argument goes through unchanged and unchecked, so a null passed here reaches the
    // controller constructor as null.
    return new PelvitorHoldController(
        interactionInitializedEvents,
        holdEventsProvider,
        mediaServicesController,
        interactionOperationsService,
        clientWindowStateController,
        interactionStateHolder,
        applicationNavigatorProvider);
  }
}
