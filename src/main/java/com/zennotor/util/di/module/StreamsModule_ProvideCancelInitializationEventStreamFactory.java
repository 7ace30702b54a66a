/*
 * Supplies a stream typed only as Observable<Object>, obtained from
 * StreamsModule.provideCancelInitializationEventStream with an InteractionEventAggregator. get()
 * resolves the aggregator through its provider and delegates to the static
 * provideCancelInitializationEventStream, which calls the module and throws on a null result. No
 * observable is kept between calls.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

public final class StreamsModule_ProvideCancelInitializationEventStreamFactory implements Factory<Observable<Object>> {
   private final StreamsModule module;
   /**
    * Resolved on every get(), not when the factory is created.
    */
   private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

   public StreamsModule_ProvideCancelInitializationEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      this.module = module;
      this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
   }

   /**
    * Element type is Object, so subscribers receive untyped items from this stream.
    */
   @Override
   public Observable<Object> get() {
      return provideCancelInitializationEventStream(module, interactionEventAggregatorProvider.get());
   }

   public static StreamsModule_ProvideCancelInitializationEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      return new StreamsModule_ProvideCancelInitializationEventStreamFactory(module, interactionEventAggregatorProvider);
   }

   /**
    * The result is null-checked through Preconditions.checkNotNull.
    */
   public static Observable<Object> provideCancelInitializationEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
      return Preconditions.checkNotNull(instance.provideCancelInitializationEventStream(interactionEventAggregator));
   }
}
