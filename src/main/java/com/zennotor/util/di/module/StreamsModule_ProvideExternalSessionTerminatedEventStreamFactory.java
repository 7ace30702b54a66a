/*
 * Supplies an Observable of EmptyHolder, produced by StreamsModule's external-session-terminated
 * method from an InteractionEventAggregator. The factory stores the module and a provider for the
 * aggregator. get() resolves the provider and hands both to a static helper that calls the module
 * and enforces a non-null result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.empty.EmptyHolder;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideExternalSessionTerminatedEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideExternalSessionTerminatedEventStreamFactory implements Factory<Observable<EmptyHolder>> {
  /**
   * Fixed at construction; every get() calls the same module instance.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideExternalSessionTerminatedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<EmptyHolder> get() {
    // Resolves a fresh aggregator reference on each call; whether it is shared depends on the
    // binding's scope, not on this code.
    return provideExternalSessionTerminatedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideExternalSessionTerminatedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideExternalSessionTerminatedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<EmptyHolder> provideExternalSessionTerminatedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Because of this null check, a null stream fails inside get() rather than when a caller first
    // uses the stream.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalSessionTerminatedEventStream(interactionEventAggregator));
  }
}
