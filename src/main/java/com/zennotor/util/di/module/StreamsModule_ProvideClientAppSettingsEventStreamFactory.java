/*
 * Supplies the Observable<Object> that StreamsModule.provideClientAppSettingsEventStream derives
 * from an InteractionEventAggregator. get() fetches the aggregator from its provider and passes
 * it, with the module, to the static provideClientAppSettingsEventStream, which refuses a null
 * return.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideClientAppSettingsEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideClientAppSettingsEventStreamFactory implements Factory<Observable<Object>> {
  /**
   * Module instance used by every get().
   */
  private final StreamsModule module;

  /**
   * Queried once per get() for the aggregator handed to the module.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideClientAppSettingsEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  /**
   * Items are typed only as Object, so subscribers must check or cast each one themselves.
   */
  @Override
  public Observable<Object> get() {
    return provideClientAppSettingsEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static StreamsModule_ProvideClientAppSettingsEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideClientAppSettingsEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<Object> provideClientAppSettingsEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClientAppSettingsEventStream(interactionEventAggregator));
  }
}
