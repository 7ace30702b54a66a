/*
 * Produces the Observable of CustomerPartyInitializedEvent for injection. StreamsModule turns an
 * InteractionEventAggregator into the stream, and this factory connects the two. Data flows from
 * the aggregator provider through get() into the static helper and on to the module, with a
 * non-null check on the way back.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import interaction2.CustomerPartyInitializedEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideCustomerPartyInitializedEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideCustomerPartyInitializedEventStreamFactory implements Factory<Observable<CustomerPartyInitializedEvent>> {
  /**
   * The same module instance serves every get() call on this factory.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideCustomerPartyInitializedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<CustomerPartyInitializedEvent> get() {
    return provideCustomerPartyInitializedEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Same result as calling the constructor; neither checks its arguments for null.
   */
  public static StreamsModule_ProvideCustomerPartyInitializedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideCustomerPartyInitializedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<CustomerPartyInitializedEvent> provideCustomerPartyInitializedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerPartyInitializedEventStream(interactionEventAggregator));
  }
}
