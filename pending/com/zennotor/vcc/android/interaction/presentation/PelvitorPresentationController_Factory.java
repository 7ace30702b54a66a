package com.zennotor.vcc.android.interaction.presentation;

import aW.e_2;

import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract;
import com.zennotor.vcc.android.events.presentation.PresentationEvent;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider;

import io.reactivex.Observable;

import L20.a_2;

/**
 * Builds PelvitorPresentationController from four held sources. It fetches none of them until
 * get() runs.
 */
public final class PelvitorPresentationController_Factory implements e_2<PelvitorPresentationController> {
  private final a_2<Observable<PresentationEvent>> presentationEvents;

  private final a_2<IAnnotationPresenterProvider> annotationPresenterProvider;

  private final a_2<MediaAvailabilityContract> interactionMediaAvailability;

  private final a_2<VccMediaServicesController> mediaServicesController;

  public PelvitorPresentationController_Factory(
      a_2<Observable<PresentationEvent>> presentationEvents,
      a_2<IAnnotationPresenterProvider> annotationPresenterProvider,
      a_2<MediaAvailabilityContract> interactionMediaAvailability,
      a_2<VccMediaServicesController> mediaServicesController) {
    this.presentationEvents = presentationEvents;
    this.annotationPresenterProvider = annotationPresenterProvider;
    this.interactionMediaAvailability = interactionMediaAvailability;
    this.mediaServicesController = mediaServicesController;
  }

  @Override
  public PelvitorPresentationController get() {
    // Each call fetches all four dependencies again and returns a new controller. Nothing is
    // cached, so reuse depends on the caller.
    return newInstance(presentationEvents.get(), annotationPresenterProvider.get(), interactionMediaAvailability.get(), mediaServicesController.get());
  }

  public static PelvitorPresentationController_Factory create(
      a_2<Observable<PresentationEvent>> presentationEvents,
      a_2<IAnnotationPresenterProvider> annotationPresenterProvider,
      a_2<MediaAvailabilityContract> interactionMediaAvailability,
      a_2<VccMediaServicesController> mediaServicesController) {
    // Static equivalent of the constructor. It stores the four sources without fetching them.
    return new PelvitorPresentationController_Factory(presentationEvents, annotationPresenterProvider, interactionMediaAvailability, mediaServicesController);
  }

  public static PelvitorPresentationController newInstance(
      Observable<PresentationEvent> presentationEvents,
      IAnnotationPresenterProvider annotationPresenterProvider,
      MediaAvailabilityContract interactionMediaAvailability,
      VccMediaServicesController mediaServicesController) {
    // Arguments are positional, so this order must match the PelvitorPresentationController
    // constructor. Callers that already hold the objects can use this without any sources.
    return new PelvitorPresentationController(presentationEvents, annotationPresenterProvider, interactionMediaAvailability, mediaServicesController);
  }
}
