/*
 * Supplies upload-finished events to the dependency graph. get() reads an
 * InteractionEventAggregator from the provider and calls the static helper with it and the stored
 * StreamsModule. The helper returns the module's stream after a null check. The provider is
 * stored, not called, in the constructor, so the aggregator is only obtained when get() runs.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import file.events.UploadFileFinishedEvent;

/**
 * Calls the module's provideUploadFileFinishedEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideUploadFileFinishedEventStreamFactory implements Factory<Observable<UploadFileFinishedEvent>> {
  private final StreamsModule module;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideUploadFileFinishedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<UploadFileFinishedEvent> get() {
    // The provider is queried on every get(), and its result goes straight to the module, with
    // nothing kept in this object.
    return provideUploadFileFinishedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideUploadFileFinishedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideUploadFileFinishedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<UploadFileFinishedEvent> provideUploadFileFinishedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadFileFinishedEventStream(interactionEventAggregator));
  }
}
