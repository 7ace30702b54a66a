/*
 * Hands Dagger an Observable of ScreenOrientationChangedEvent, built by StreamsModule from an
 * InteractionEventAggregator. Construction only records the module and a provider for the
 * aggregator. get() resolves that provider and passes both into a static helper, which calls the
 * module and rejects null.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import app.events3.ScreenOrientationChangedEvent;

/**
 * Calls the module's provideScreenOrientationChangedEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideScreenOrientationChangedEventStreamFactory implements Factory<Observable<ScreenOrientationChangedEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * No argument checks; a null module or provider fails only on the first get().
   */
  public StreamsModule_ProvideScreenOrientationChangedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<ScreenOrientationChangedEvent> get() {
    // Each call asks the provider again, so the aggregator used can differ between calls if its
    // binding is unscoped.
    return provideScreenOrientationChangedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideScreenOrientationChangedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideScreenOrientationChangedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<ScreenOrientationChangedEvent> provideScreenOrientationChangedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A NullPointerException is thrown here if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenOrientationChangedEventStream(interactionEventAggregator));
  }
}
