/*
 * Dagger factory that builds WaitForNotificationEventFactory. On each get() it resolves the event
 * aggregator provider and calls the constructor through newInstance. Nothing is cached here, so
 * each get() yields a new factory object that uses whatever aggregator the provider returns.
 */
package com.zennotor.vcc.shared.business;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

public final class WaitForNotificationEventFactory_Factory implements Factory<WaitForNotificationEventFactory> {
  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  public WaitForNotificationEventFactory_Factory(
      Provider<IInteractionEventAggregator> interactionEventAggregatorProvider) {
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
  }

  @Override public WaitForNotificationEventFactory get() {
    return newInstance(interactionEventAggregatorProvider.get());
  }

  public static WaitForNotificationEventFactory_Factory create(
      Provider<IInteractionEventAggregator> interactionEventAggregatorProvider) {
    return new WaitForNotificationEventFactory_Factory(interactionEventAggregatorProvider);
  }

  /**
   * Direct construction path from a ready aggregator, with no provider involved.
   */
  public static WaitForNotificationEventFactory newInstance(
      IInteractionEventAggregator interactionEventAggregator) {
    return new WaitForNotificationEventFactory(interactionEventAggregator);
  }
}
