/*
 * Dagger factory for PelvitorPresentationController: each get() fetches from the
 * presentationEvents, annotationPresenterProvider, interactionMediaAvailability and
 * mediaServicesController sources in that order. It passes the results to newInstance, which
 * constructs a new controller. The constructor or the static create() alias fixes the sources in
 * final fields, and they never change.
 */
package com.zennotor.vcc.android.interaction.presentation;

import dagger.internal.Factory;

import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract;
import com.zennotor.vcc.android.events.presentation.PresentationEvent;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds PelvitorPresentationController from four held sources. It fetches none of them until
 * get() runs.
 */
public final class PelvitorPresentationController_Factory implements Factory<PelvitorPresentationController> {
  /**
   * Yields the Observable of PresentationEvent as a whole; the factory forwards the stream and
   * never subscribes to it.
   */
  private final Provider<Observable<PresentationEvent>> presentationEvents;

  private final Provider<IAnnotationPresenterProvider> annotationPresenterProvider;

  /**
   * Holds a MediaAvailabilityContract source under the field name interactionMediaAvailability;
   * the declared type is what get() returns.
   */
  private final Provider<MediaAvailabilityContract> interactionMediaAvailability;

  private final Provider<VccMediaServicesController> mediaServicesController;

  /**
   * Stores the four sources unchecked and uncalled, so a null source only fails, with
   * NullPointerException, when get() calls it.
   */
  public PelvitorPresentationController_Factory(
      Provider<Observable<PresentationEvent>> presentationEvents,
      Provider<IAnnotationPresenterProvider> annotationPresenterProvider,
      Provider<MediaAvailabilityContract> interactionMediaAvailability,
      Provider<VccMediaServicesController> mediaServicesController) {
    this.presentationEvents = presentationEvents;
    this.annotationPresenterProvider = annotationPresenterProvider;
    this.interactionMediaAvailability = interactionMediaAvailability;
    this.mediaServicesController = mediaServicesController;
  }

  @Override
  public PelvitorPresentationController get() {
    // Left-to-right evaluation means that if annotationPresenterProvider.get() throws,
    // presentationEvents has already been fetched while the last two sources are skipped and no
    // controller is created.
    return newInstance(presentationEvents.get(), annotationPresenterProvider.get(), interactionMediaAvailability.get(), mediaServicesController.get());
  }

  public static PelvitorPresentationController_Factory create(
      Provider<Observable<PresentationEvent>> presentationEvents,
      Provider<IAnnotationPresenterProvider> annotationPresenterProvider,
      Provider<MediaAvailabilityContract> interactionMediaAvailability,
      Provider<VccMediaServicesController> mediaServicesController) {
    // Returns a new factory, not a controller.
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
