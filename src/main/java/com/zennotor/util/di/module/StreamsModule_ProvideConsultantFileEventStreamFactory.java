/*
 * Supplies an Observable of ConsultantFileEvent that StreamsModule builds from an
 * InteractionEventAggregator. The factory keeps the module and an aggregator provider. get()
 * resolves the aggregator and passes both to the static helper, which calls the module and rejects
 * a null stream.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.events.files.ConsultantFileEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideConsultantFileEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideConsultantFileEventStreamFactory implements Factory<Observable<ConsultantFileEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * No null checks here; a null module or provider only fails once get() uses it.
   */
  public StreamsModule_ProvideConsultantFileEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<ConsultantFileEvent> get() {
    // Every call looks the aggregator up again, so whether instances are shared depends on how
    // that binding is scoped.
    return provideConsultantFileEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideConsultantFileEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideConsultantFileEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<ConsultantFileEvent> provideConsultantFileEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // A null return from the module becomes a NullPointerException at this point instead of a null
    // Observable.
    return Preconditions.checkNotNullFromProvides(instance.provideConsultantFileEventStream(interactionEventAggregator));
  }
}
