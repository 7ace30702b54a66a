/*
 * Delivers the MivoZaStartRequestEvent stream to consumers of the graph. create() or the
 * constructor captures the module and aggregator provider. get() resolves the aggregator and calls
 * the static provide method, which in turn calls StreamsModule and guards against a null result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.vallerel.events.MivoZaStartRequestEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;

import io.reactivex.Observable;

/**
 * Exposes MivoZaStartRequestEvent as an Observable built by the module from the
 * interaction event aggregator. No stream is kept between get() calls.
 */
public final class StreamsModule_ProvideMivoZaStartRequestEventStreamFactory implements Factory<Observable<MivoZaStartRequestEvent>> {
  private final StreamsModule module;

  /**
   * Resolved lazily: the constructor only stores the provider, and only get() calls it.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideMivoZaStartRequestEventStreamFactory(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<MivoZaStartRequestEvent> get() {
    return provideMivoZaStartRequestEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideMivoZaStartRequestEventStreamFactory create(
      StreamsModule module,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideMivoZaStartRequestEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<MivoZaStartRequestEvent> provideMivoZaStartRequestEventStream(
      StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws NullPointerException on a null return, so the caller of
    // get() is not handed a null Observable.
    return Preconditions.checkNotNullFromProvides(instance.provideMivoZaStartRequestEventStream(interactionEventAggregator));
  }
}
