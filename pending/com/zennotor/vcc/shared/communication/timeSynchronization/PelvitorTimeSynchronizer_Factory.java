package com.zennotor.vcc.shared.communication.timeSynchronization;

import L20.a_2;

import aW.e_2;

import com.zennotor.vcc.shared.communication.service.ITimeSynchronizationService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Builds PelvitorTimeSynchronizer from the two fields below. get() never caches, so every call
 * yields a separate synchronizer.
 */
public final class PelvitorTimeSynchronizer_Factory implements e_2<PelvitorTimeSynchronizer> {
  private final a_2<ITimeSynchronizationService> timeSynchronizationServiceProvider;

  private final a_2<IInteractionObject> interactionObjectProvider;

  public PelvitorTimeSynchronizer_Factory(
      a_2<ITimeSynchronizationService> timeSynchronizationServiceProvider,
      a_2<IInteractionObject> interactionObjectProvider) {
    this.timeSynchronizationServiceProvider = timeSynchronizationServiceProvider;
    this.interactionObjectProvider = interactionObjectProvider;
  }

  @Override
  public PelvitorTimeSynchronizer get() {
    // Both fields are queried on every call, the service first and then the interaction object, so
    // any cost or failure in their get() recurs for each instance.
    return newInstance(timeSynchronizationServiceProvider.get(), interactionObjectProvider.get());
  }

  public static PelvitorTimeSynchronizer_Factory create(
      a_2<ITimeSynchronizationService> timeSynchronizationServiceProvider,
      a_2<IInteractionObject> interactionObjectProvider) {
    return new PelvitorTimeSynchronizer_Factory(timeSynchronizationServiceProvider, interactionObjectProvider);
  }

  /**
   * Static, so callers already holding both objects can build one without going through the
   * fields.
   */
  public static PelvitorTimeSynchronizer newInstance(
      ITimeSynchronizationService timeSynchronizationService, IInteractionObject interactionObject) {
    return new PelvitorTimeSynchronizer(timeSynchronizationService, interactionObject);
  }
}
