/*
 * Produces the Observable of InteractionBeginTransferEvent that is injected elsewhere, by asking
 * StreamsModule to derive it from an InteractionEventAggregator. The factory holds the module and
 * an aggregator provider. On each get() the aggregator is resolved and passed, with the module,
 * into a static helper that makes the call and does the null check.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.interaction.transfer.InteractionBeginTransferEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideInteractionBeginTransferEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideInteractionBeginTransferEventStreamFactory implements Factory<Observable<InteractionBeginTransferEvent>> {
  private final StreamsModule module;

  /**
   * Deferred lookup: the aggregator is obtained only when get() runs.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideInteractionBeginTransferEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionBeginTransferEvent> get() {
    return provideInteractionBeginTransferEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same two arguments.
   */
  public static StreamsModule_ProvideInteractionBeginTransferEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInteractionBeginTransferEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<InteractionBeginTransferEvent> provideInteractionBeginTransferEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionBeginTransferEventStream(interactionEventAggregator));
  }
}
