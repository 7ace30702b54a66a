/*
 * Connects StreamsModule to an InteractionEventAggregator so Dagger can inject an Observable of
 * ExtendKeepAliveEvent. The constructor only stores the module and the aggregator provider. The
 * work happens in get(), which resolves the aggregator and delegates to a static helper that calls
 * the module and checks the result for null.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.events.citi.sessionmanagement.ExtendKeepAliveEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideExtendKeepAliveEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideExtendKeepAliveEventStreamFactory implements Factory<Observable<ExtendKeepAliveEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Stores both arguments as given; nulls are not rejected until get() dereferences them.
   */
  public StreamsModule_ProvideExtendKeepAliveEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<ExtendKeepAliveEvent> get() {
    return provideExtendKeepAliveEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideExtendKeepAliveEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideExtendKeepAliveEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  /**
   * Usable without a factory instance when a module and an aggregator are already at hand.
   */
  public static Observable<ExtendKeepAliveEvent> provideExtendKeepAliveEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null stream from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExtendKeepAliveEventStream(interactionEventAggregator));
  }
}
