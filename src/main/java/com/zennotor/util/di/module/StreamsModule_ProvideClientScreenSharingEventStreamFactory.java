/*
 * Supplies the Observable<ClientScreenSharingEvent> produced by
 * StreamsModule.provideClientScreenSharingEventStream from an InteractionEventAggregator. get()
 * obtains the aggregator through its provider and hands it with the module to the static
 * provideClientScreenSharingEventStream, which rejects a null Observable.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import screensharing.ClientScreenSharingEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideClientScreenSharingEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideClientScreenSharingEventStreamFactory implements Factory<Observable<ClientScreenSharingEvent>> {
  /**
   * Fixed at construction; every get() calls this module.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Stores references without checks; a null provider first fails inside get().
   */
  public StreamsModule_ProvideClientScreenSharingEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<ClientScreenSharingEvent> get() {
    // The module is asked again on each call, so reuse of one Observable across calls is up to the
    // module.
    return provideClientScreenSharingEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideClientScreenSharingEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideClientScreenSharingEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<ClientScreenSharingEvent> provideClientScreenSharingEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Usable without a factory instance; a null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientScreenSharingEventStream(interactionEventAggregator));
  }
}
