/*
 * Builds the Observable of InteractionInitializationWithInitialMessageFinished for Dagger by
 * delegating to StreamsModule. Each get() first asks the aggregator provider for an
 * InteractionEventAggregator. It then hands that aggregator and the stored module to the static
 * provide method, which calls the module and rejects a null result. Nothing is cached, so every
 * get() runs the module method again.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

import interaction2.InteractionInitializationWithInitialMessageFinished;

public final class StreamsModule_ProvideInteractionInitializationWithInitialMessageFinishedFactory implements Factory<Observable<InteractionInitializationWithInitialMessageFinished>> {
  /**
   * Module whose provide method does the real work; it is stored as given, with no null check, so
   * a null module only fails once get() runs.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideInteractionInitializationWithInitialMessageFinishedFactory(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<InteractionInitializationWithInitialMessageFinished> get() {
    return provideInteractionInitializationWithInitialMessageFinished(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideInteractionInitializationWithInitialMessageFinishedFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInteractionInitializationWithInitialMessageFinishedFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<InteractionInitializationWithInitialMessageFinished> provideInteractionInitializationWithInitialMessageFinished(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // cannot hand back a null stream.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionInitializationWithInitialMessageFinished(interactionEventAggregator));
  }
}
