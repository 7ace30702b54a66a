/*
 * Supplies session-expired events to the dependency graph. get() pulls an
 * InteractionEventAggregator from its provider and hands it, with the stored StreamsModule, to the
 * static helper. The helper asks the module for the stream and checks the result. The constructor
 * only stores its two arguments, so no stream is built until get() runs.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import app.error.SessionExpiredEvent;

/**
 * Calls the module's provideSessionExpiredEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideSessionExpiredEventStreamFactory implements Factory<Observable<SessionExpiredEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideSessionExpiredEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<SessionExpiredEvent> get() {
    // The aggregator is fetched from its provider on each call, so the module receives whatever
    // that provider returns at this moment.
    return provideSessionExpiredEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideSessionExpiredEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideSessionExpiredEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<SessionExpiredEvent> provideSessionExpiredEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller gets either a stream or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionExpiredEventStream(interactionEventAggregator));
  }
}
