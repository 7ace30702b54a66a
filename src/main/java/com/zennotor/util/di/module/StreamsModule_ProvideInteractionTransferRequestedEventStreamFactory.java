/*
 * Dagger Factory that yields the InteractionTransferRequestedEvent stream. Data flows from the
 * injected aggregator provider through get() into the static provide method, and from there into
 * StreamsModule. The module's result is null-checked before it is returned. create() and the
 * constructor build the same object.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.interaction.transfer.InteractionTransferRequestedEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

public final class StreamsModule_ProvideInteractionTransferRequestedEventStreamFactory implements Factory<Observable<InteractionTransferRequestedEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideInteractionTransferRequestedEventStreamFactory(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionTransferRequestedEvent> get() {
    // Each call asks StreamsModule again, so two get() calls may return different Observable
    // objects, depending on what the module returns.
    return provideInteractionTransferRequestedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideInteractionTransferRequestedEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInteractionTransferRequestedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<InteractionTransferRequestedEvent> provideInteractionTransferRequestedEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Taking the module as a parameter lets this step run without a factory instance; the null
    // check turns a null stream into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionTransferRequestedEventStream(interactionEventAggregator));
  }
}
