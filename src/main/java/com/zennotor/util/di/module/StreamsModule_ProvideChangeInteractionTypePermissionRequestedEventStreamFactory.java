/*
 * Supplies an Observable<ChangeInteractionTypePermissionRequestedEvent> created by
 * StreamsModule.provideChangeInteractionTypePermissionRequestedEventStream from an
 * InteractionEventAggregator. The constructor stores the module and the aggregator provider. Each
 * get() resolves the aggregator and passes it, with the module, to the static
 * provideChangeInteractionTypePermissionRequestedEventStream, which calls the module and rejects a
 * null result. No stream is stored, so each get() consults the module again.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import interaction.permission.ChangeInteractionTypePermissionRequestedEvent;

import io.reactivex.Observable;

public final class StreamsModule_ProvideChangeInteractionTypePermissionRequestedEventStreamFactory implements Factory<Observable<ChangeInteractionTypePermissionRequestedEvent>> {
   private final StreamsModule module;
   /**
    * Resolved lazily: its get() runs only when this factory's get() is called, once per call.
    */
   private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

   /**
    * Only assigns fields. A null module is not detected until get() calls a method on it.
    */
   public StreamsModule_ProvideChangeInteractionTypePermissionRequestedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      this.module = module;
      this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
   }

   /**
    * Resolves the aggregator, then asks the module. Whether repeated calls see the same observable
    * depends on the module and the aggregator.
    */
   @Override
   public Observable<ChangeInteractionTypePermissionRequestedEvent> get() {
      return provideChangeInteractionTypePermissionRequestedEventStream(module, interactionEventAggregatorProvider.get());
   }

   public static StreamsModule_ProvideChangeInteractionTypePermissionRequestedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
      return new StreamsModule_ProvideChangeInteractionTypePermissionRequestedEventStreamFactory(module, interactionEventAggregatorProvider);
   }

   /**
    * Static variant that takes the aggregator itself. The module's result goes through
    * Preconditions.checkNotNull.
    */
   public static Observable<ChangeInteractionTypePermissionRequestedEvent> provideChangeInteractionTypePermissionRequestedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
      return Preconditions.checkNotNull(instance.provideChangeInteractionTypePermissionRequestedEventStream(interactionEventAggregator));
   }
}
