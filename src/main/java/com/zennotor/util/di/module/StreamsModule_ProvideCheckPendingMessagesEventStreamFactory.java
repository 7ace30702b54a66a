/*
 * Supplies an Observable whose items are InteractionNullObject values, as built by
 * StreamsModule.provideCheckPendingMessagesEventStream from an InteractionEventAggregator. get()
 * takes the aggregator from its provider and passes it with the module to the static
 * provideCheckPendingMessagesEventStream, which throws on a null result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import interaction2.InteractionNullObject;
import io.reactivex.Observable;

/**
 * Calls the module's provideCheckPendingMessagesEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideCheckPendingMessagesEventStreamFactory implements Factory<Observable<InteractionNullObject>> {
  /**
   * Module whose provide method builds the stream; fixed for the factory's life.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Keeps both references as given; a null is not detected until get() runs.
   */
  public StreamsModule_ProvideCheckPendingMessagesEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionNullObject> get() {
    // Fetches the aggregator before the module is called, so an exception from the provider means
    // the module never runs.
    return provideCheckPendingMessagesEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideCheckPendingMessagesEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideCheckPendingMessagesEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<InteractionNullObject> provideCheckPendingMessagesEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPendingMessagesEventStream(interactionEventAggregator));
  }
}
