/*
 * Supplies Dagger with an Observable of ScreenSharingStatusSingleton from StreamsModule's
 * revoke-start-client-screen-sharing method, which needs an InteractionEventAggregator. The
 * factory keeps the module and an aggregator provider. get() resolves the aggregator and delegates
 * to a static helper that calls the module and checks the result is not null.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import screensharing.ScreenSharingStatusSingleton;

/**
 * Calls the module's provideRevokeStartClientScreenSharingEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideRevokeStartClientScreenSharingEventStreamFactory implements Factory<Observable<ScreenSharingStatusSingleton>> {
  /**
   * One module instance, fixed at construction and reused for every get().
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideRevokeStartClientScreenSharingEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<ScreenSharingStatusSingleton> get() {
    return provideRevokeStartClientScreenSharingEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does, with no extra checks.
   */
  public static StreamsModule_ProvideRevokeStartClientScreenSharingEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideRevokeStartClientScreenSharingEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<ScreenSharingStatusSingleton> provideRevokeStartClientScreenSharingEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRevokeStartClientScreenSharingEventStream(interactionEventAggregator));
  }
}
