/*
 * Provides an Observable of SendFileStartedDtoEvent, which StreamsModule's send-file-started
 * method derives from an InteractionEventAggregator. get() takes the aggregator from its provider
 * and delegates to a static helper that calls the module and guards the result against null.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import file.events.SendFileStartedDtoEvent;

/**
 * Calls the module's provideSendFileStartedDTOStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideSendFileStartedDTOStreamFactory implements Factory<Observable<SendFileStartedDtoEvent>> {
  /**
   * Every get() on this factory uses this same module.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideSendFileStartedDTOStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<SendFileStartedDtoEvent> get() {
    // Resolves the aggregator before calling the module, so errors from the provider surface
    // first.
    return provideSendFileStartedDTOStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideSendFileStartedDTOStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideSendFileStartedDTOStreamFactory(module, interactionEventAggregatorProvider);
  }

  /**
   * Works with any module instance passed in, not only the stored one.
   */
  public static Observable<SendFileStartedDtoEvent> provideSendFileStartedDTOStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null stream from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSendFileStartedDTOStream(interactionEventAggregator));
  }
}
