/*
 * Supplies session-initialization-failed events to the dependency graph. Each get() takes an
 * InteractionEventAggregator from the stored provider and passes it, with the stored
 * StreamsModule, to the static helper, which returns the module's stream after a null check.
 * create and the constructor both just keep the two arguments; no work happens until get().
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import app.session8.SessionInitializationFailedEvent;

/**
 * Calls the module's provideSessionInitializationFailedEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideSessionInitializationFailedEventStreamFactory implements Factory<Observable<SessionInitializationFailedEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideSessionInitializationFailedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<SessionInitializationFailedEvent> get() {
    // The aggregator comes from the provider anew on each get(), so whether two calls see the same
    // aggregator depends on that provider.
    return provideSessionInitializationFailedEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Same effect as calling the constructor; it exists so callers can build the factory without
   * naming it with new.
   */
  public static StreamsModule_ProvideSessionInitializationFailedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideSessionInitializationFailedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<SessionInitializationFailedEvent> provideSessionInitializationFailedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null from the module raises NullPointerException here instead of reaching the subscriber.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionInitializationFailedEventStream(interactionEventAggregator));
  }
}
