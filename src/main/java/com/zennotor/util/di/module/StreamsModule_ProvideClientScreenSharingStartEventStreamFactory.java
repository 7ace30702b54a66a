/*
 * Hands Dagger an RxJava Observable of ScreenSharingRequestSingleton items by passing an
 * InteractionEventAggregator to StreamsModule. Control runs from get() into the static provide
 * method and then into the module method, and a null result is rejected on the way back.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import io.reactivex.Observable;
import screensharing.ScreenSharingRequestSingleton;

/**
 * Calls the module's provideClientScreenSharingStartEventStream on every get(); nothing is cached here.
 */
public final class StreamsModule_ProvideClientScreenSharingStartEventStreamFactory implements Factory<Observable<ScreenSharingRequestSingleton>> {
  private final StreamsModule module;

  /**
   * The aggregator is fetched through this Provider once per get() call; the factory never holds
   * an aggregator instance itself.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  public StreamsModule_ProvideClientScreenSharingStartEventStreamFactory(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    this.module = module;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override
  public Observable<ScreenSharingRequestSingleton> get() {
    // The aggregator is resolved first, so an error from its binding is thrown before the module
    // method runs.
    return provideClientScreenSharingStartEventStream(module, interactionEventAggregatorProvider.get());
  }

  /**
   * Does the same as the constructor; a null module or provider is accepted here and only fails
   * when get() uses it.
   */
  public static StreamsModule_ProvideClientScreenSharingStartEventStreamFactory create(StreamsModule module, Provider<InteractionEventAggregator> interactionEventAggregatorProvider) {
    return new StreamsModule_ProvideClientScreenSharingStartEventStreamFactory(module, interactionEventAggregatorProvider);
  }

  public static Observable<ScreenSharingRequestSingleton> provideClientScreenSharingStartEventStream(StreamsModule instance, InteractionEventAggregator interactionEventAggregator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null stream.
    return Preconditions.checkNotNullFromProvides(instance.provideClientScreenSharingStartEventStream(interactionEventAggregator));
  }
}
