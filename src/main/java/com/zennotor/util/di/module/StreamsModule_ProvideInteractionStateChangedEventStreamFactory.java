/*
 * Supplies the InteractionStateChangedEvent Observable that StreamsModule produces from an
 * InteractionEventAggregator. Construction only stores the module and provider. The work happens
 * in get(), which pulls the aggregator and routes it through the static provide method.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;

import io.reactivex.Observable;

public final class StreamsModule_ProvideInteractionStateChangedEventStreamFactory implements Factory<Observable<InteractionStateChangedEvent>> {
  private final StreamsModule module;

  /**
   * Held as a Provider rather than an aggregator so that resolving it waits until get() runs; each
   * get() calls it again.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideInteractionStateChangedEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionStateChangedEvent> get() {
    return provideInteractionStateChangedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideInteractionStateChangedEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInteractionStateChangedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<InteractionStateChangedEvent> provideInteractionStateChangedEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null return from the module method ends in a NullPointerException from
    // checkNotNullFromProvides instead of a null Observable.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionStateChangedEventStream(interactionEventAggregator));
  }
}
