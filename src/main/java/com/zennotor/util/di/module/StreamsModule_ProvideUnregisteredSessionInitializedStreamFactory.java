/*
 * Exposes a stream of InteractionNoopObject values, which StreamsModule derives from an
 * InteractionEventAggregator. On get() the aggregator is taken from the stored provider and
 * handed, with the stored module, to the static helper. The helper calls the module, null-checks
 * what it returns and passes it on. Building the factory does nothing but store the module and the
 * provider.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import interaction2.InteractionNoopObject;
import io.reactivex.Observable;

/**
 * Calls the module's provideUnregisteredSessionInitializedStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideUnregisteredSessionInitializedStreamFactory implements Factory<Observable<InteractionNoopObject>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideUnregisteredSessionInitializedStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionNoopObject> get() {
    // Each call takes the aggregator from its provider and then asks the module, so the module
    // method runs once per get().
    return provideUnregisteredSessionInitializedStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideUnregisteredSessionInitializedStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideUnregisteredSessionInitializedStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<InteractionNoopObject> provideUnregisteredSessionInitializedStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Throws NullPointerException if the module hands back null, so a non-null stream is the only
    // normal result.
    return Preconditions.checkNotNullFromProvides(instance.provideUnregisteredSessionInitializedStream(interactionEventAggregator));
  }
}
