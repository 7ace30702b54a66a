/*
 * Gives Dagger an Observable of plain Object values for the initialization-logic stream, which
 * StreamsModule builds from an InteractionEventAggregator. get() fetches the aggregator through
 * its provider and delegates to the static helper, which calls the module and throws if it returns
 * null.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideInitializationLogicEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideInitializationLogicEventStreamFactory implements Factory<Observable<Object>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Arguments are stored without any checks.
   */
  public StreamsModule_ProvideInitializationLogicEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<Object> get() {
    // Because the element type is Object, subscribers must cast or check each item themselves.
    return provideInitializationLogicEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideInitializationLogicEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInitializationLogicEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<Object> provideInitializationLogicEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A NullPointerException is raised here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializationLogicEventStream(interactionEventAggregator));
  }
}
