/*
 * Passes an InteractionEventAggregator into StreamsModule to obtain the Observable of
 * InteractionClosingEvent that Dagger injects. get() reads the aggregator from the provider, then
 * the static helper calls the module and guards against a null stream.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.empty.InteractionClosingEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideInteractionClosingEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideInteractionClosingEventStreamFactory implements Factory<Observable<InteractionClosingEvent>> {
  /**
   * Shared across all get() calls; the factory never replaces it.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideInteractionClosingEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionClosingEvent> get() {
    // The provider is called before the module, so provider failures propagate from here first.
    return provideInteractionClosingEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideInteractionClosingEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInteractionClosingEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  /**
   * Callable on its own with any module instance and aggregator, bypassing the stored fields.
   */
  public static Observable<InteractionClosingEvent> provideInteractionClosingEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null module result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionClosingEventStream(interactionEventAggregator));
  }
}
