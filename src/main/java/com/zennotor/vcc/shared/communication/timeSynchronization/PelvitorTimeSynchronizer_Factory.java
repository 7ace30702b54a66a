/*
 * Supplies PelvitorTimeSynchronizer objects for dependency injection by taking a time
 * synchronization service and an interaction object from two providers and passing them to the
 * synchronizer's constructor. Injection code calls create once to wrap the providers, then calls
 * get for each instance it needs; newInstance serves callers that already hold both dependencies.
 */
package com.zennotor.vcc.shared.communication.timeSynchronization;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.ITimeSynchronizationService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Builds PelvitorTimeSynchronizer from the two fields below. get() never caches, so every call
 * yields a separate synchronizer.
 */
public final class PelvitorTimeSynchronizer_Factory implements Factory<PelvitorTimeSynchronizer> {
  /**
   * Resolved on every get call, never at construction.
   */
  private final Provider<ITimeSynchronizationService> timeSynchronizationServiceProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  public PelvitorTimeSynchronizer_Factory(
      Provider<ITimeSynchronizationService> timeSynchronizationServiceProvider,
      Provider<IInteractionObject> interactionObjectProvider) {
    this.timeSynchronizationServiceProvider = timeSynchronizationServiceProvider;
    this.interactionObjectProvider = interactionObjectProvider;
  }

  @Override
  public PelvitorTimeSynchronizer get() {
    // The service provider is queried before the interaction object provider, and whatever each
    // returns, null included, goes straight to the constructor.
    return newInstance(timeSynchronizationServiceProvider.get(), interactionObjectProvider.get());
  }

  public static PelvitorTimeSynchronizer_Factory create(
      Provider<ITimeSynchronizationService> timeSynchronizationServiceProvider,
      Provider<IInteractionObject> interactionObjectProvider) {
    return new PelvitorTimeSynchronizer_Factory(timeSynchronizationServiceProvider, interactionObjectProvider);
  }

  /**
   * Skips the providers entirely and calls the constructor with the given arguments.
   */
  public static PelvitorTimeSynchronizer newInstance(
      ITimeSynchronizationService timeSynchronizationService, IInteractionObject interactionObject) {
    return new PelvitorTimeSynchronizer(timeSynchronizationService, interactionObject);
  }
}
