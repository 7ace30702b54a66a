/*
 * Supplies an Observable<CameraEventsMarker> obtained from
 * StreamsModule.provideAudioOutputChangedEventStream, given an InteractionEventAggregator. On each
 * get() the aggregator provider is resolved, and the module and aggregator go to the static
 * provideAudioOutputChangedEventStream. This class stores no observable, so the module is
 * consulted on every call.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import app.camera.event.CameraEventsMarker;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StreamsModule_ProvideAudioOutputChangedEventStreamFactory implements Factory<Observable<CameraEventsMarker>> {
   private final StreamsModule module;
   /**
    * Resolved anew on every get(). Creating the factory does not touch it.
    */
   private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

   public StreamsModule_ProvideAudioOutputChangedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      this.module = module;
      this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
   }

   /**
    * Resolves the aggregator, then asks the module. Any sharing of the returned observable comes
    * from the module or the aggregator, not from this factory.
    */
   @Override
   public Observable<CameraEventsMarker> get() {
      return provideAudioOutputChangedEventStream(module, interactionEventAggregatorProvider.get());
   }

   public static StreamsModule_ProvideAudioOutputChangedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      return new StreamsModule_ProvideAudioOutputChangedEventStreamFactory(module, interactionEventAggregatorProvider);
   }

   /**
    * The module's result is passed through Preconditions.checkNotNull before it is returned.
    */
   public static Observable<CameraEventsMarker> provideAudioOutputChangedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
      return Preconditions.checkNotNull(instance.provideAudioOutputChangedEventStream(interactionEventAggregator));
   }
}
