/*
 * Supplies an Observable<CameraChangedEvent> taken from
 * StreamsModule.provideCameraChangedEventStream with an InteractionEventAggregator. Each get()
 * resolves the aggregator through its provider and hands it, with the module, to the static
 * provideCameraChangedEventStream, which calls the module and null-checks the result. Because
 * nothing is stored, every get() asks the module again.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import app.camera.event.CameraChangedEvent;

import io.reactivex.Observable;

public final class StreamsModule_ProvideCameraChangedEventStreamFactory implements Factory<Observable<CameraChangedEvent>> {
   private final StreamsModule module;
   /**
    * Unresolved until get(); its get() runs once per call of this factory's get().
    */
   private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

   public StreamsModule_ProvideCameraChangedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      this.module = module;
      this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
   }

   /**
    * A null module, or a null observable from it, ends in a NullPointerException rather than a
    * null return.
    */
   @Override
   public Observable<CameraChangedEvent> get() {
      return provideCameraChangedEventStream(module, interactionEventAggregatorProvider.get());
   }

   public static StreamsModule_ProvideCameraChangedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      return new StreamsModule_ProvideCameraChangedEventStreamFactory(module, interactionEventAggregatorProvider);
   }

   /**
    * The module's result passes through Preconditions.checkNotNull, and nothing else is added to
    * the stream.
    */
   public static Observable<CameraChangedEvent> provideCameraChangedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
      return Preconditions.checkNotNull(instance.provideCameraChangedEventStream(interactionEventAggregator));
   }
}
