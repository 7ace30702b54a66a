/*
 * Produces PelvitorConferenceComponent instances. get() reads the interaction-initialized stream,
 * the room active-parties stream and the participants info service from their providers. It passes
 * them, in that order, through newInstance to the constructor. The factory holds only the three
 * providers and subscribes to neither stream; the Observables reach the component as they are.
 */
package com.zennotor.vcc.android.components.conference;

import dagger.internal.Factory;

import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService;

import app.room.RoomActivePartiesChangedEvent;
import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds a PelvitorConferenceComponent from two event streams and the participants info service.
 */
public final class PelvitorConferenceComponentFactory implements Factory<PelvitorConferenceComponent> {
  private final Provider<Observable<InteractionInitializedEvent>> interactionInitializedProvider;

  /**
   * Despite the name, it supplies the stream of RoomActivePartiesChangedEvent, the second
   * constructor argument.
   */
  private final Provider<Observable<RoomActivePartiesChangedEvent>> interactionStateProvider;

  private final Provider<IParticipantsInfoService> participantsInfoProvider;

  public PelvitorConferenceComponentFactory(
      Provider<Observable<InteractionInitializedEvent>> interactionInitializedProvider,
      Provider<Observable<RoomActivePartiesChangedEvent>> interactionStateProvider,
      Provider<IParticipantsInfoService> participantsInfoProvider) {
    this.interactionInitializedProvider = interactionInitializedProvider;
    this.interactionStateProvider = interactionStateProvider;
    this.participantsInfoProvider = participantsInfoProvider;
  }

  public static PelvitorConferenceComponentFactory create(
      Provider<Observable<InteractionInitializedEvent>> interactionInitializedProvider,
      Provider<Observable<RoomActivePartiesChangedEvent>> interactionStateProvider,
      Provider<IParticipantsInfoService> participantsInfoProvider) {
    return new PelvitorConferenceComponentFactory(interactionInitializedProvider, interactionStateProvider, participantsInfoProvider);
  }

  /**
   * The two Observable parameters have different element types, so the compiler rejects a call
   * that swaps them.
   */
  public static PelvitorConferenceComponent newInstance(
      Observable<InteractionInitializedEvent> interactionInitializedProvider,
      Observable<RoomActivePartiesChangedEvent> interactionStateProvider,
      IParticipantsInfoService participantsInfoProvider) {
    return new PelvitorConferenceComponent(interactionInitializedProvider, interactionStateProvider, participantsInfoProvider);
  }

  @Override
  public PelvitorConferenceComponent get() {
    // Each call creates a new component from whatever the three providers return at that moment.
    return newInstance(interactionInitializedProvider.get(), interactionStateProvider.get(), participantsInfoProvider.get());
  }
}
