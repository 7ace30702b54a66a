package com.zennotor.vcc.android.interaction.hold;

import aW.e_2;

import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;

import factory.ApplicationNavigatorProvider;

import interaction.state.InteractionStateHolder;

import io.reactivex.Observable;

import L20.a_2;

/**
 * Builds PelvitorHoldController. It keeps one source per constructor argument and fetches none of
 * them until get() runs.
 */
public final class PelvitorHoldController_Factory implements e_2<PelvitorHoldController> {
  private final a_2<Observable<InteractionInitializedEvent>> interactionInitializedEvents;

  private final a_2<InteractionHoldEventsProvider> holdEventsProvider;

  private final a_2<VccMediaServicesController> mediaServicesController;

  private final a_2<IInteractionOperationsService> interactionOperationsService;

  private final a_2<ClientWindowStateController> clientWindowStateController;

  private final a_2<InteractionStateHolder> interactionStateHolder;

  private final a_2<ApplicationNavigatorProvider> applicationNavigatorProvider;

  /**
   * Only stores the seven sources. No dependency is fetched here, so building the factory has no
   * effect on them.
   */
  public PelvitorHoldController_Factory(
      a_2<Observable<InteractionInitializedEvent>> interactionInitializedEvents,
      a_2<InteractionHoldEventsProvider> holdEventsProvider,
      a_2<VccMediaServicesController> mediaServicesController,
      a_2<IInteractionOperationsService> interactionOperationsService,
      a_2<ClientWindowStateController> clientWindowStateController,
      a_2<InteractionStateHolder> interactionStateHolder,
      a_2<ApplicationNavigatorProvider> applicationNavigatorProvider) {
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
    // Every call fetches all seven dependencies again and returns a new controller. Nothing is
    // cached here, so any reuse of one controller has to come from the caller.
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
   * Static equivalent of the constructor. It stores the same seven sources and fetches nothing.
   */
  public static PelvitorHoldController_Factory create(
      a_2<Observable<InteractionInitializedEvent>> interactionInitializedEvents,
      a_2<InteractionHoldEventsProvider> holdEventsProvider,
      a_2<VccMediaServicesController> mediaServicesController,
      a_2<IInteractionOperationsService> interactionOperationsService,
      a_2<ClientWindowStateController> clientWindowStateController,
      a_2<InteractionStateHolder> interactionStateHolder,
      a_2<ApplicationNavigatorProvider> applicationNavigatorProvider) {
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
