/*
 * Builds ScreenSharingPlayer objects from an interaction event aggregator and an annotation stream
 * handler. A player can come three ways: get() pulls both dependencies from the stored providers,
 * create() wraps providers in a new factory, and newInstance() takes ready dependencies.
 */
package com.zennotor.vcc.shared.media.screen;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationStreamHandler;

/**
 * Every get() builds a new ScreenSharingPlayer from the current values of its providers; nothing is
 * cached here.
 */
public final class ScreenSharingPlayer_Factory implements Factory<ScreenSharingPlayer> {
  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  private final Provider<IAnnotationStreamHandler> annotationStreamHandlerProvider;

  /**
   * Both providers are stored as given; create() does the same through this constructor.
   */
  public ScreenSharingPlayer_Factory(Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IAnnotationStreamHandler> annotationStreamHandlerProvider) {
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.annotationStreamHandlerProvider = annotationStreamHandlerProvider;
  }

  @Override
  public ScreenSharingPlayer get() {
    // Calls each provider's get() on every call, so whether two players share an aggregator or
    // handler depends on how those providers are scoped.
    return newInstance(interactionEventAggregatorProvider.get(), annotationStreamHandlerProvider.get());
  }

  public static ScreenSharingPlayer_Factory create(Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IAnnotationStreamHandler> annotationStreamHandlerProvider) {
    return new ScreenSharingPlayer_Factory(interactionEventAggregatorProvider, annotationStreamHandlerProvider);
  }

  /**
   * Touches no provider, so it needs no factory instance.
   */
  public static ScreenSharingPlayer newInstance(IInteractionEventAggregator interactionEventAggregator, IAnnotationStreamHandler annotationStreamHandler) {
    return new ScreenSharingPlayer(interactionEventAggregator, annotationStreamHandler);
  }
}
