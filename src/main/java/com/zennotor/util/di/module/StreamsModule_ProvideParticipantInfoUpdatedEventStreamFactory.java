/*
 * Binds the Observable of CongestionEventsPlaceholder that StreamsModule's
 * provideParticipantInfoUpdatedEventStream returns. get() fetches an InteractionEventAggregator
 * from its provider. It passes that aggregator, with the module, to the static helper of the same
 * name, which calls the module and null-checks the result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

import events2.CongestionEventsPlaceholder;
/**
 * Gives the module's CongestionEventsPlaceholder stream. The module method is called again on
 * every get(), with no caching here.
 */
public final class StreamsModule_ProvideParticipantInfoUpdatedEventStreamFactory implements Factory<Observable<CongestionEventsPlaceholder>> {
  private final StreamsModule module;

  /**
   * Supplies the aggregator argument; it is called inside get(), so resolving it is deferred until
   * a stream is requested.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideParticipantInfoUpdatedEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<CongestionEventsPlaceholder> get() {
    return provideParticipantInfoUpdatedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideParticipantInfoUpdatedEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideParticipantInfoUpdatedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<CongestionEventsPlaceholder> provideParticipantInfoUpdatedEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers of get() do not receive a null Observable.
    return Preconditions.checkNotNullFromProvides(instance.provideParticipantInfoUpdatedEventStream(interactionEventAggregator));
  }
}
