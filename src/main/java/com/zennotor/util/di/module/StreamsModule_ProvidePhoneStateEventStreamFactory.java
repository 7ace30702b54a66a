/*
 * Feeds the PhoneStateEvent Observable from StreamsModule into injection. get() resolves the
 * aggregator provider, then the static providePhoneStateEventStream calls the module with that
 * aggregator and null-checks the returned stream.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

import app.camera.event.PhoneStateEvent;

public final class StreamsModule_ProvidePhoneStateEventStreamFactory implements Factory<Observable<PhoneStateEvent>> {
  private final StreamsModule module;

  /**
   * Kept as a provider so the aggregator is looked up on each get() rather than fixed at
   * construction.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvidePhoneStateEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<PhoneStateEvent> get() {
    return providePhoneStateEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvidePhoneStateEventStreamFactory create(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvidePhoneStateEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<PhoneStateEvent> providePhoneStateEventStream(StreamsModule instance,
      InteractionEventAggregator interactionEventAggregator) {
    // A null return from the module throws NullPointerException here instead of being passed to
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneStateEventStream(interactionEventAggregator));
  }
}
