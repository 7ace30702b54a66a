/*
 * Provides the NotifyRoutingResultEvent Observable through StreamsModule. Control runs from get()
 * through the aggregator provider to the static helper, and then to the module method. The
 * returned stream is null-checked and passed back as is, with no caching in this factory.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

import app.error.NotifyRoutingResultEvent;

public final class StreamsModule_ProvideNotifyRoutingResultEventStreamFactory implements Factory<Observable<NotifyRoutingResultEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideNotifyRoutingResultEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<NotifyRoutingResultEvent> get() {
    // The aggregator is obtained first because the module method needs it as its only argument
    // besides the module itself.
    return provideNotifyRoutingResultEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideNotifyRoutingResultEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideNotifyRoutingResultEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<NotifyRoutingResultEvent> provideNotifyRoutingResultEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null stream from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyRoutingResultEventStream(interactionEventAggregator));
  }
}
