/*
 * Exposes the RemoteLoggerErrorActivityEvent stream that StreamsModule builds from an
 * InteractionEventAggregator. Requests go from get() to the aggregator provider, then through the
 * static provide method to the module. The result is null-checked and returned without caching.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

import events2.RemoteLoggerErrorActivityEvent;

public final class StreamsModule_ProvideRemoteLoggerErrorActivityEventStreamFactory implements Factory<Observable<RemoteLoggerErrorActivityEvent>> {
  private final StreamsModule module;

  /**
   * The aggregator source; it is invoked on each get() rather than in the constructor.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideRemoteLoggerErrorActivityEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<RemoteLoggerErrorActivityEvent> get() {
    return provideRemoteLoggerErrorActivityEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Static counterpart to the constructor; it forwards both arguments unchanged.
   */
  public static StreamsModule_ProvideRemoteLoggerErrorActivityEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideRemoteLoggerErrorActivityEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<RemoteLoggerErrorActivityEvent> provideRemoteLoggerErrorActivityEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null module result triggers NullPointerException here, so get() does not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLoggerErrorActivityEventStream(interactionEventAggregator));
  }
}
