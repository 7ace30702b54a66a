/*
 * Supplies an Observable<ChangeInteractionTypeEvent> produced by
 * StreamsModule.provideChangeInteractionTypeEventStream from an InteractionEventAggregator. The
 * module and the aggregator provider are fixed at construction. Each get() resolves the aggregator
 * and passes both to the static provideChangeInteractionTypeEventStream, which calls the module
 * and null-checks what it returns. This class caches nothing.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import interaction.permission.ChangeInteractionTypeEvent;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StreamsModule_ProvideChangeInteractionTypeEventStreamFactory implements Factory<Observable<ChangeInteractionTypeEvent>> {
   private final StreamsModule module;
   /**
    * Asked once per get(). Building the factory does not resolve it.
    */
   private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

   public StreamsModule_ProvideChangeInteractionTypeEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      this.module = module;
      this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
   }

   /**
    * Resolves the aggregator, then calls the module through the static method. A null module or a
    * null observable gives a NullPointerException.
    */
   @Override
   public Observable<ChangeInteractionTypeEvent> get() {
      return provideChangeInteractionTypeEventStream(module, interactionEventAggregatorProvider.get());
   }

   public static StreamsModule_ProvideChangeInteractionTypeEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      return new StreamsModule_ProvideChangeInteractionTypeEventStreamFactory(module, interactionEventAggregatorProvider);
   }

   /**
    * Static entry for a resolved aggregator. Preconditions.checkNotNull wraps the module's
    * result.
    */
   public static Observable<ChangeInteractionTypeEvent> provideChangeInteractionTypeEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
      return Preconditions.checkNotNull(instance.provideChangeInteractionTypeEventStream(interactionEventAggregator));
   }
}
