/*
 * Builds the Observable of CustomerBanEvent that Dagger injects by passing an
 * InteractionEventAggregator to StreamsModule. get() pulls the aggregator from its provider and
 * delegates to the static method, which holds both the call into the module and the null check.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.sentinel.CustomerBanEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideCustomerBanEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideCustomerBanEventStreamFactory implements Factory<Observable<CustomerBanEvent>> {
  private final StreamsModule module;

  /**
   * Held as a Provider so the aggregator is fetched when get() runs, not at construction.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideCustomerBanEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<CustomerBanEvent> get() {
    return provideCustomerBanEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideCustomerBanEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideCustomerBanEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  /**
   * Because it is static, the module call can be made with a module instance and an aggregator
   * directly, without a factory object. A null result throws a NullPointerException.
   */
  public static Observable<CustomerBanEvent> provideCustomerBanEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerBanEventStream(interactionEventAggregator));
  }
}
