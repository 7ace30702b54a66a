/*
 * Collects five event Observables and builds a PelvitorInteractionMediaAvailabilityComponent from
 * them. The constructor and create() only keep the providers. get() obtains each stream and hands
 * the five to newInstance(), which calls the component constructor in the same order. Getting an
 * Observable does not subscribe to it, so the component decides when events start to flow.
 */
package com.zennotor.vcc.android.components.initializing.interactionmediaavailability;

import app.interaction.transfer.InteractionTransferRequestedEvent;
import app.room.RoomActivePartiesChangedEvent;
import javax.inject.Provider;

import dagger.internal.Factory;

import app.events3.MediaAvailabilityEvent;

import com.zennotor.vcc.android.events.presentation.PresentationEvent;

import io.reactivex.Observable;

/**
 * Builds a PelvitorInteractionMediaAvailabilityComponent from five event streams, with a new
 * component on every get().
 */
public final class PelvitorInteractionMediaAvailabilityComponentFactory implements Factory<PelvitorInteractionMediaAvailabilityComponent> {
  /**
   * Has the same type as guestMediaAvailabilityStream, so the two are told apart only by position:
   * host first and guest second in the constructor, create(), newInstance() and get().
   */
  private final Provider<Observable<MediaAvailabilityEvent>> hostMediaAvailabilityStream;

  private final Provider<Observable<MediaAvailabilityEvent>> guestMediaAvailabilityStream;

  private final Provider<Observable<RoomActivePartiesChangedEvent>> roomActivePartiesChanges;

  private final Provider<Observable<PresentationEvent>> presentationEvents;

  private final Provider<Observable<InteractionTransferRequestedEvent>> interactionTransferRequests;

  public PelvitorInteractionMediaAvailabilityComponentFactory(
      Provider<Observable<MediaAvailabilityEvent>> hostMediaAvailabilityStream,
      Provider<Observable<MediaAvailabilityEvent>> guestMediaAvailabilityStream,
      Provider<Observable<RoomActivePartiesChangedEvent>> roomActivePartiesChanges,
      Provider<Observable<PresentationEvent>> presentationEvents,
      Provider<Observable<InteractionTransferRequestedEvent>> interactionTransferRequests) {
    this.hostMediaAvailabilityStream = hostMediaAvailabilityStream;
    this.guestMediaAvailabilityStream = guestMediaAvailabilityStream;
    this.roomActivePartiesChanges = roomActivePartiesChanges;
    this.presentationEvents = presentationEvents;
    this.interactionTransferRequests = interactionTransferRequests;
  }

  public static PelvitorInteractionMediaAvailabilityComponentFactory create(
      Provider<Observable<MediaAvailabilityEvent>> hostMediaAvailabilityStream,
      Provider<Observable<MediaAvailabilityEvent>> guestMediaAvailabilityStream,
      Provider<Observable<RoomActivePartiesChangedEvent>> roomActivePartiesChanges,
      Provider<Observable<PresentationEvent>> presentationEvents,
      Provider<Observable<InteractionTransferRequestedEvent>> interactionTransferRequests) {
    return new PelvitorInteractionMediaAvailabilityComponentFactory(hostMediaAvailabilityStream, guestMediaAvailabilityStream, roomActivePartiesChanges, presentationEvents, interactionTransferRequests);
  }

  /**
   * The first two parameters share a type, so swapping the host and guest streams still compiles
   * and would feed host events into the guest slot. Keep the order in step with the component
   * constructor.
   */
  public static PelvitorInteractionMediaAvailabilityComponent newInstance(
      Observable<MediaAvailabilityEvent> hostMediaAvailabilityStream,
      Observable<MediaAvailabilityEvent> guestMediaAvailabilityStream,
      Observable<RoomActivePartiesChangedEvent> roomActivePartiesChanges,
      Observable<PresentationEvent> presentationEvents,
      Observable<InteractionTransferRequestedEvent> interactionTransferRequests) {
    return new PelvitorInteractionMediaAvailabilityComponent(hostMediaAvailabilityStream, guestMediaAvailabilityStream, roomActivePartiesChanges, presentationEvents, interactionTransferRequests);
  }

  @Override
  public PelvitorInteractionMediaAvailabilityComponent get() {
    // Evaluated left to right, from the host stream first to the transfer requests last; an
    // exception from any provider stops the call before the component exists.
    return newInstance(hostMediaAvailabilityStream.get(), guestMediaAvailabilityStream.get(), roomActivePartiesChanges.get(), presentationEvents.get(), interactionTransferRequests.get());
  }
}
