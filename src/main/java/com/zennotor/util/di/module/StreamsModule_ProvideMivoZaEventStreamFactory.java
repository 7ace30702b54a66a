/*
 * Wires the MivoZaEvent stream into the object graph. The stored InteractionEventAggregator
 * provider feeds get(), which passes the aggregator and module to the static helper and returns
 * its null-checked result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.vallerel.events.MivoZaEvent;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

/**
 * Hands out the module's MivoZaEvent stream, calling the module method again on each
 * get().
 */
public final class StreamsModule_ProvideMivoZaEventStreamFactory implements Factory<Observable<MivoZaEvent>> {
  /**
   * Target of the delegation; besides this module and the provider, the factory holds no state.
   */
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideMivoZaEventStreamFactory(StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<MivoZaEvent> get() {
    return provideMivoZaEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideMivoZaEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideMivoZaEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<MivoZaEvent> provideMivoZaEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Being static, this step can be invoked with any module and aggregator pair; it throws
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMivoZaEventStream(interactionEventAggregator));
  }
}
