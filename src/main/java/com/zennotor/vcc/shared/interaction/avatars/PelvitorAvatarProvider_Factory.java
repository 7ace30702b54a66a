/*
 * Creates PelvitorAvatarProvider objects for Dagger from eight dependency providers. These cover
 * the routing-result, interaction-state and interaction-type event streams, the interaction
 * object, interaction config, the conference component, a further event stream and an avatar
 * service proxy. create wraps the providers. get() resolves them and passes the results to
 * newInstance, which calls the constructor with the arguments in the same order.
 */
package com.zennotor.vcc.shared.interaction.avatars;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;

import io.reactivex.Observable;

import events2.CongestionEventsPlaceholder;

import app.error.NotifyRoutingResultEvent;

import app.config4.InteractionConfig;

import interaction.permission.ChangeInteractionTypeEvent;

/**
 * Builds a new PelvitorAvatarProvider on every get(). Each dependency is resolved from its
 * provider at that moment, not when the factory is constructed.
 */
public final class PelvitorAvatarProvider_Factory implements Factory<PelvitorAvatarProvider> {
  /**
   * The factory keeps only providers, never their results. Whether two built objects share a
   * stream or object therefore depends entirely on how each provider is bound.
   */
  private final Provider<Observable<NotifyRoutingResultEvent>> notifyRoutingResultEventStreamProvider;

  private final Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider;

  private final Provider<Observable<ChangeInteractionTypeEvent>> changeInteractionTypeEventStreamProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<ConferenceComponent> conferenceComponentProvider;

  private final Provider<Observable<CongestionEventsPlaceholder>> participantInfoUpdatedEventStreamProvider;

  private final Provider<AvatarServiceProxy> avatarServiceProxyProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails shows up later, on
   * the first get().
   */
  public PelvitorAvatarProvider_Factory(
      Provider<Observable<NotifyRoutingResultEvent>> notifyRoutingResultEventStreamProvider,
      Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider,
      Provider<Observable<ChangeInteractionTypeEvent>> changeInteractionTypeEventStreamProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<ConferenceComponent> conferenceComponentProvider,
      Provider<Observable<CongestionEventsPlaceholder>> participantInfoUpdatedEventStreamProvider,
      Provider<AvatarServiceProxy> avatarServiceProxyProvider) {
    this.notifyRoutingResultEventStreamProvider = notifyRoutingResultEventStreamProvider;
    this.interactionStateChangedEventStreamProvider = interactionStateChangedEventStreamProvider;
    this.changeInteractionTypeEventStreamProvider = changeInteractionTypeEventStreamProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.conferenceComponentProvider = conferenceComponentProvider;
    this.participantInfoUpdatedEventStreamProvider = participantInfoUpdatedEventStreamProvider;
    this.avatarServiceProxyProvider = avatarServiceProxyProvider;
  }

  /**
   * Providers are called in parameter order on every invocation. An exception from any of them
   * stops the build before the constructor runs, and providers not yet reached are not called.
   */
  @Override
  public PelvitorAvatarProvider get() {
    return newInstance(
        notifyRoutingResultEventStreamProvider.get(),
        interactionStateChangedEventStreamProvider.get(),
        changeInteractionTypeEventStreamProvider.get(),
        interactionObjectProvider.get(),
        interactionConfigProvider.get(),
        conferenceComponentProvider.get(),
        participantInfoUpdatedEventStreamProvider.get(),
        avatarServiceProxyProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical arguments; it builds no
   * PelvitorAvatarProvider itself.
   */
  public static PelvitorAvatarProvider_Factory create(
      Provider<Observable<NotifyRoutingResultEvent>> notifyRoutingResultEventStreamProvider,
      Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider,
      Provider<Observable<ChangeInteractionTypeEvent>> changeInteractionTypeEventStreamProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<ConferenceComponent> conferenceComponentProvider,
      Provider<Observable<CongestionEventsPlaceholder>> participantInfoUpdatedEventStreamProvider,
      Provider<AvatarServiceProxy> avatarServiceProxyProvider) {
    return new PelvitorAvatarProvider_Factory(
        notifyRoutingResultEventStreamProvider,
        interactionStateChangedEventStreamProvider,
        changeInteractionTypeEventStreamProvider,
        interactionObjectProvider,
        interactionConfigProvider,
        conferenceComponentProvider,
        participantInfoUpdatedEventStreamProvider,
        avatarServiceProxyProvider);
  }

  /**
   * Builds the provider straight from ready objects without touching any provider. Arguments reach
   * the constructor unchanged and in the same order. Reordering the constructor's parameters
   * therefore means changing this call, get() and create together.
   */
  public static PelvitorAvatarProvider newInstance(
      Observable<NotifyRoutingResultEvent> notifyRoutingResultEventStream,
      Observable<InteractionStateChangedEvent> interactionStateChangedEventStream,
      Observable<ChangeInteractionTypeEvent> changeInteractionTypeEventStream,
      IInteractionObject interactionObject,
      InteractionConfig interactionConfig,
      ConferenceComponent conferenceComponent,
      Observable<CongestionEventsPlaceholder> participantInfoUpdatedEventStream,
      AvatarServiceProxy avatarServiceProxy) {
    return new PelvitorAvatarProvider(
        notifyRoutingResultEventStream,
        interactionStateChangedEventStream,
        changeInteractionTypeEventStream,
        interactionObject,
        interactionConfig,
        conferenceComponent,
        participantInfoUpdatedEventStream,
        avatarServiceProxy);
  }
}
