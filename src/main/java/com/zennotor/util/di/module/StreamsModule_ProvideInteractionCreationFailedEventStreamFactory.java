/*
 * Provides an Observable of ErrorInfo for the interaction-creation-failed stream, which
 * StreamsModule builds from an InteractionEventAggregator. Control goes from get(), which resolves
 * the aggregator provider, into a static helper that calls the module and refuses a null return.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.error.ErrorInfo;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;

/**
 * Calls the module's provideInteractionCreationFailedEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideInteractionCreationFailedEventStreamFactory implements Factory<Observable<ErrorInfo>> {
  private final StreamsModule module;

  /**
   * Resolved on each get() call, not cached in this factory.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Both references are stored as passed; a null one surfaces only when get() runs.
   */
  public StreamsModule_ProvideInteractionCreationFailedEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<ErrorInfo> get() {
    return provideInteractionCreationFailedEventStream(module, interactionEventAggregatorProvider.get());
  }

  public static StreamsModule_ProvideInteractionCreationFailedEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideInteractionCreationFailedEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<ErrorInfo> provideInteractionCreationFailedEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null stream leaves get().
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionCreationFailedEventStream(interactionEventAggregator));
  }
}
