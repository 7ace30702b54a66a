/*
 * Exposes an Observable of RoomActivePartiesChangedEvent to Dagger; StreamsModule's
 * room-active-parties method creates it from an InteractionEventAggregator. Each get() resolves
 * the aggregator through the stored provider. A static helper then calls the module with it and
 * throws if the stream comes back null.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import app.room.RoomActivePartiesChangedEvent;
/**
 * Calls the module's provideRoomActivePartiesCollectionChangedEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideRoomActivePartiesCollectionChangedEventStreamFactory implements Factory<Observable<RoomActivePartiesChangedEvent>> {
  private final StreamsModule module;

  /**
   * The aggregator is fetched through this provider on each get(), never stored directly.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideRoomActivePartiesCollectionChangedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<RoomActivePartiesChangedEvent> get() {
    // The resolved aggregator is passed straight through; this factory does not inspect it.
    return provideRoomActivePartiesCollectionChangedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideRoomActivePartiesCollectionChangedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideRoomActivePartiesCollectionChangedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  /**
   * Static, so the module call and null check can be reused without creating a factory.
   */
  public static Observable<RoomActivePartiesChangedEvent> provideRoomActivePartiesCollectionChangedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null result becomes a NullPointerException instead of a null stream.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomActivePartiesCollectionChangedEventStream(interactionEventAggregator));
  }
}
