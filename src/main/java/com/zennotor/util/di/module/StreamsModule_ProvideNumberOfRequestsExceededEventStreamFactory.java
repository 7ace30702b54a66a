/*
 * Exposes the NumberOfRequestsExceededEvent stream that StreamsModule builds from an
 * InteractionEventAggregator. The constructor only records its two inputs. get() performs the
 * lookup and delegation each time it is called, and the static provide method performs the module
 * call plus a null check.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

import app.events4.NumberOfRequestsExceededEvent;
/**
 * Implements Factory, so Dagger can call get() wherever this stream is injected.
 */
public final class StreamsModule_ProvideNumberOfRequestsExceededEventStreamFactory implements Factory<Observable<NumberOfRequestsExceededEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideNumberOfRequestsExceededEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<NumberOfRequestsExceededEvent> get() {
    return provideNumberOfRequestsExceededEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideNumberOfRequestsExceededEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideNumberOfRequestsExceededEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<NumberOfRequestsExceededEvent> provideNumberOfRequestsExceededEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, instead of
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNumberOfRequestsExceededEventStream(interactionEventAggregator));
  }
}
