/*
 * Produces the InteractionTypeChangedEvent Observable for injection by delegating to StreamsModule
 * with an InteractionEventAggregator. get() depends on both fields, so the module and provider
 * must be non-null by the time it runs. The constructor does not check them.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

import interaction.permission.InteractionTypeChangedEvent;

public final class StreamsModule_ProvideInteractionTypeChangedEventStreamFactory implements Factory<Observable<InteractionTypeChangedEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideInteractionTypeChangedEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionTypeChangedEvent> get() {
    // Order matters: the aggregator is resolved first, then passed to the static helper, which
    // calls the module and checks the result for null.
    return provideInteractionTypeChangedEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Static creator that just forwards to the constructor; it adds no caching or scoping of its
   * own.
   */
  public static StreamsModule_ProvideInteractionTypeChangedEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInteractionTypeChangedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<InteractionTypeChangedEvent> provideInteractionTypeChangedEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionTypeChangedEventStream(interactionEventAggregator));
  }
}
