/*
 * Supplies the PresentationEvent Observable by delegating to StreamsModule with an
 * InteractionEventAggregator. The constructor only stores the module and provider. get() does the
 * lookup, calls the static provide method, and returns the module's stream after a null check.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.events.presentation.PresentationEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

public final class StreamsModule_ProvidePresentationEventStreamFactory implements Factory<Observable<PresentationEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvidePresentationEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<PresentationEvent> get() {
    // Both the aggregator lookup and the module call repeat on every call; nothing is kept here.
    return providePresentationEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvidePresentationEventStreamFactory create(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvidePresentationEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<PresentationEvent> providePresentationEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePresentationEventStream(interactionEventAggregator));
  }
}
