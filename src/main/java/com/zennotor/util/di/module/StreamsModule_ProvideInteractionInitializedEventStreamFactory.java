/*
 * Dagger factory for the InteractionInitializedEvent stream. get() resolves an
 * InteractionEventAggregator from its provider, then calls the static helper, which asks
 * StreamsModule for the stream and null-checks it. Because the helper is public and static, the
 * stream can also be obtained by passing a module and aggregator directly, without building a
 * factory.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

public final class StreamsModule_ProvideInteractionInitializedEventStreamFactory implements Factory<Observable<InteractionInitializedEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideInteractionInitializedEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionInitializedEvent> get() {
    // The aggregator is fetched from the provider on every call rather than once in the
    // constructor, so the lookup waits until a stream is actually requested.
    return provideInteractionInitializedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideInteractionInitializedEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInteractionInitializedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<InteractionInitializedEvent> provideInteractionInitializedEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionInitializedEventStream(interactionEventAggregator));
  }
}
