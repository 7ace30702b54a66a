/*
 * Builds the Observable of SecondInteractionConnectedEvent for injection by passing an
 * InteractionEventAggregator to StreamsModule. The module and an aggregator provider are stored at
 * construction. get() resolves the provider and forwards to a static helper, where the module is
 * called and a null return is turned into an exception.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import interaction2.SecondInteractionConnectedEvent;

/**
 * Calls the module's provideSecondInteractionConnectedEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideSecondInteractionConnectedEventStreamFactory implements Factory<Observable<SecondInteractionConnectedEvent>> {
  private final StreamsModule module;

  /**
   * Kept as a Provider so resolution waits until get() is called.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideSecondInteractionConnectedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<SecondInteractionConnectedEvent> get() {
    return provideSecondInteractionConnectedEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Same as the constructor; a static way to build the factory.
   */
  public static StreamsModule_ProvideSecondInteractionConnectedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideSecondInteractionConnectedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<SecondInteractionConnectedEvent> provideSecondInteractionConnectedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws a NullPointerException for a null module result, so get()
    // returns only non-null streams.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondInteractionConnectedEventStream(interactionEventAggregator));
  }
}
