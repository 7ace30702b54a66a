/*
 * Provides the Observable<ChannelErrorEvent> built by StreamsModule.provideChannelErrorEventStream
 * from an InteractionEventAggregator. get() reads the aggregator from its provider and forwards it
 * with the module to the static provideChannelErrorEventStream, where checkNotNullFromProvides
 * rejects a null Observable.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideChannelErrorEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideChannelErrorEventStreamFactory implements Factory<Observable<ChannelErrorEvent>> {
  /**
   * The same module instance serves every get().
   */
  private final StreamsModule module;

  /**
   * Asked for an aggregator once per get().
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideChannelErrorEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<ChannelErrorEvent> get() {
    // Each call asks the module again, so any caching of the stream belongs to the module or the
    // caller.
    return provideChannelErrorEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideChannelErrorEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideChannelErrorEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<ChannelErrorEvent> provideChannelErrorEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Throws NullPointerException instead of returning null when the module yields no Observable.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelErrorEventStream(interactionEventAggregator));
  }
}
