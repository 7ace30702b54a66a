/*
 * Supplies the KnowYourCustomerEvent Observable that StreamsModule derives from the
 * InteractionEventAggregator. get() pulls an aggregator from the provider and routes it through
 * the static provide method. That method calls the module and null-checks what comes back.
 */
package com.zennotor.util.di.module;

import kyc.KnowYourCustomerEvent;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

/**
 * Supplies the module's KnowYourCustomerEvent stream. The module method runs again on every
 * get().
 */
public final class StreamsModule_ProvideKnowYourCustomerEventStreamFactory implements Factory<Observable<KnowYourCustomerEvent>> {
  private final StreamsModule module;

  /**
   * Provider of the aggregator the module reads from; it is resolved inside get(), not during
   * construction.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideKnowYourCustomerEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<KnowYourCustomerEvent> get() {
    return provideKnowYourCustomerEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideKnowYourCustomerEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideKnowYourCustomerEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<KnowYourCustomerEvent> provideKnowYourCustomerEventStream(StreamsModule instance,
      InteractionEventAggregator interactionEventAggregator) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a bad
    // binding fails at the point of injection instead of handing a null stream to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideKnowYourCustomerEventStream(interactionEventAggregator));
  }
}
