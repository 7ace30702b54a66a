/*
 * Supplies the OnScreenDebugEvent Observable from StreamsModule. get() resolves an
 * InteractionEventAggregator, then the static helper asks the module for the stream and
 * null-checks it before returning.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

import app.events3.OnScreenDebugEvent;

public final class StreamsModule_ProvideOnScreenDebugEventStreamFactory implements Factory<Observable<OnScreenDebugEvent>> {
  /**
   * Module reference used on every get(); it is stored as passed, without a null check.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideOnScreenDebugEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<OnScreenDebugEvent> get() {
    // Because nothing is stored between calls, each get() repeats the provider lookup and the
    // module call.
    return provideOnScreenDebugEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideOnScreenDebugEventStreamFactory create(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideOnScreenDebugEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<OnScreenDebugEvent> provideOnScreenDebugEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // The module method receives the freshly resolved aggregator on each request, and a null
    // result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOnScreenDebugEventStream(interactionEventAggregator));
  }
}
