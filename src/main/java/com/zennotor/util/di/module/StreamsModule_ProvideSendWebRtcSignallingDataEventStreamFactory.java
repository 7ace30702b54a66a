/*
 * Gives Dagger an Observable of SendWebRtcSignallingDataEvent, obtained by passing an
 * InteractionEventAggregator to StreamsModule. The factory stores the module and an aggregator
 * provider. get() resolves the aggregator, then a static helper calls the module and throws if the
 * returned stream is null.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import app.room.SendWebRtcSignallingDataEvent;
/**
 * Calls the module's provideSendWebRtcSignallingDataEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideSendWebRtcSignallingDataEventStreamFactory implements Factory<Observable<SendWebRtcSignallingDataEvent>> {
  private final StreamsModule module;

  /**
   * The aggregator is not held here; this provider is asked for it each time get() runs.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Stores both arguments unchecked; nulls fail later inside get().
   */
  public StreamsModule_ProvideSendWebRtcSignallingDataEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<SendWebRtcSignallingDataEvent> get() {
    return provideSendWebRtcSignallingDataEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideSendWebRtcSignallingDataEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideSendWebRtcSignallingDataEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<SendWebRtcSignallingDataEvent> provideSendWebRtcSignallingDataEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides raises a NullPointerException on a null module result, so a null
    // stream never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSendWebRtcSignallingDataEventStream(interactionEventAggregator));
  }
}
