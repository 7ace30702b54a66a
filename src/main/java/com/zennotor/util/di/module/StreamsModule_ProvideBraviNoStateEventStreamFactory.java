/*
 * Supplies the Observable<BraviNoStateEvent> that StreamsModule.provideBraviNoStateEventStream
 * builds from an InteractionEventAggregator. get() fetches the aggregator from its provider and
 * passes it with the module to the static provideBraviNoStateEventStream, which rejects a null
 * Observable.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.recording.BraviNoStateEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideBraviNoStateEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideBraviNoStateEventStreamFactory implements Factory<Observable<BraviNoStateEvent>> {
  /**
   * Module whose provide method builds the stream; fixed at construction.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideBraviNoStateEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<BraviNoStateEvent> get() {
    // The aggregator provider is queried on every call; whether each call yields the same
    // Observable depends on the module.
    return provideBraviNoStateEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideBraviNoStateEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideBraviNoStateEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<BraviNoStateEvent> provideBraviNoStateEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null Observable from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBraviNoStateEventStream(interactionEventAggregator));
  }
}
