/*
 * Gives Dagger an Observable of DisplaySurveyEvent, obtained by handing an
 * InteractionEventAggregator to StreamsModule. Each get() resolves the aggregator, then the static
 * method calls the module and refuses a null stream.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import events2.DisplaySurveyEvent;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideDisplaySurveyEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideDisplaySurveyEventStreamFactory implements Factory<Observable<DisplaySurveyEvent>> {
  private final StreamsModule module;

  /**
   * Not resolved in the constructor; the aggregator is fetched fresh inside each get().
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideDisplaySurveyEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<DisplaySurveyEvent> get() {
    // The provider call comes first, so any error from building the aggregator is thrown before
    // the module is touched.
    return provideDisplaySurveyEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideDisplaySurveyEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideDisplaySurveyEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<DisplaySurveyEvent> provideDisplaySurveyEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // Wraps the module result in a non-null check that throws a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplaySurveyEventStream(interactionEventAggregator));
  }
}
