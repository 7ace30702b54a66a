/*
 * Supplies an Observable<ApplicationErrorEvent> that StreamsModule derives from an
 * InteractionEventAggregator. get() resolves the aggregator through its provider on every call and
 * passes it, with the module, to the static provideApplicationErrorEventStream. That method calls
 * the module and rejects a null result. No observable is kept here, so each get() asks the module
 * again.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import events2.ApplicationErrorEvent;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StreamsModule_ProvideApplicationErrorEventStreamFactory implements Factory<Observable<ApplicationErrorEvent>> {
   /**
    * Builds the stream. It is not null-checked here, so a null module fails only when get() runs.
    */
   private final StreamsModule module;
   private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

   public StreamsModule_ProvideApplicationErrorEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      this.module = module;
      this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
   }

   /**
    * Queries the aggregator provider once per call. A null observable from the module ends in a
    * NullPointerException.
    */
   @Override
   public Observable<ApplicationErrorEvent> get() {
      return provideApplicationErrorEventStream(module, interactionEventAggregatorProvider.get());
   }

   public static StreamsModule_ProvideApplicationErrorEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      return new StreamsModule_ProvideApplicationErrorEventStreamFactory(module, interactionEventAggregatorProvider);
   }

   /**
    * Static path for an aggregator that is already known. The result goes through
    * Preconditions.checkNotNull.
    */
   public static Observable<ApplicationErrorEvent> provideApplicationErrorEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
      return Preconditions.checkNotNull(instance.provideApplicationErrorEventStream(interactionEventAggregator));
   }
}
