/*
 * Supplies the Observable<BraviNoSwitchEvent> returned by
 * StreamsModule.provideBraviNoSwitchEventStream for a given InteractionEventAggregator. Each get()
 * obtains the aggregator from its provider and passes it, with the module, to the static
 * provideBraviNoSwitchEventStream, which refuses a null result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.recording.BraviNoSwitchEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideBraviNoSwitchEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideBraviNoSwitchEventStreamFactory implements Factory<Observable<BraviNoSwitchEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Stores both references unchecked; a null provider fails only when get() calls it.
   */
  public StreamsModule_ProvideBraviNoSwitchEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<BraviNoSwitchEvent> get() {
    // The module runs only after the aggregator provider returns; an exception there skips it.
    return provideBraviNoSwitchEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideBraviNoSwitchEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideBraviNoSwitchEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<BraviNoSwitchEvent> provideBraviNoSwitchEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Callable without a factory; a null Observable becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBraviNoSwitchEventStream(interactionEventAggregator));
  }
}
