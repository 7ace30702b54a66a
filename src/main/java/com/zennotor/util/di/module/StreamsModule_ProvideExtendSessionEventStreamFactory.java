/*
 * Exposes the module's extend-session stream, typed as an Observable of NoOpHolder, to Dagger.
 * get() asks the provider for an InteractionEventAggregator and passes it, with the stored
 * StreamsModule, to the static helper. That helper returns the module's stream after a null check.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import app.util6.NoOpHolder;
import io.reactivex.Observable;

/**
 * Calls the module's provideExtendSessionEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideExtendSessionEventStreamFactory implements Factory<Observable<NoOpHolder>> {
  private final StreamsModule module;

  /**
   * Looked up on each get(), so this factory holds no aggregator itself.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideExtendSessionEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<NoOpHolder> get() {
    return provideExtendSessionEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static StreamsModule_ProvideExtendSessionEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideExtendSessionEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<NoOpHolder> provideExtendSessionEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Throws a NullPointerException instead of returning when the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideExtendSessionEventStream(interactionEventAggregator));
  }
}
