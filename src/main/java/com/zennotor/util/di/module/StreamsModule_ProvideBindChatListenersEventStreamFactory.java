/*
 * Supplies an Observable<EventSingleton> built by
 * StreamsModule.provideBindChatListenersEventStream from an InteractionEventAggregator. get()
 * fetches the aggregator from its provider and calls the static
 * provideBindChatListenersEventStream, which calls the module and null-checks the result. No
 * stream is cached between calls.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import app.events4.EventSingleton;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StreamsModule_ProvideBindChatListenersEventStreamFactory implements Factory<Observable<EventSingleton>> {
   private final StreamsModule module;
   /**
    * Queried on each get(), never at construction.
    */
   private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

   public StreamsModule_ProvideBindChatListenersEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      this.module = module;
      this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
   }

   @Override
   public Observable<EventSingleton> get() {
      return provideBindChatListenersEventStream(module, interactionEventAggregatorProvider.get());
   }

   public static StreamsModule_ProvideBindChatListenersEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      return new StreamsModule_ProvideBindChatListenersEventStreamFactory(module, interactionEventAggregatorProvider);
   }

   /**
    * Works without a provider when the aggregator is already at hand. Preconditions.checkNotNull
    * throws NullPointerException if the module returns null.
    */
   public static Observable<EventSingleton> provideBindChatListenersEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
      return Preconditions.checkNotNull(instance.provideBindChatListenersEventStream(interactionEventAggregator));
   }
}
