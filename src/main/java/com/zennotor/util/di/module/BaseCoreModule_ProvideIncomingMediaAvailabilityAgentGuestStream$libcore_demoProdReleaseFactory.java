/*
 * Dagger Factory for the guest-side Observable of MediaAvailabilityEvent. get() resolves a
 * VccMediaServicesController and hands it to the module, which derives the stream from it; the
 * static provide method wraps that call in a non-null check. A host counterpart in this package
 * has the same shape and takes the same controller type.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.business.VccMediaServicesController;

import io.reactivex.Observable;

import app.events3.MediaAvailabilityEvent;

public final class BaseCoreModule_ProvideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseFactory
    implements Factory<Observable<MediaAvailabilityEvent>> {
  private final BaseCoreModule module;

  private final Provider<VccMediaServicesController> mediaServicesControllerProvider;

  public BaseCoreModule_ProvideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseFactory(
      BaseCoreModule module, Provider<VccMediaServicesController> mediaServicesControllerProvider) {
    this.module = module;
    this.mediaServicesControllerProvider = mediaServicesControllerProvider;
  }

  /**
   * Each get() asks the module again, so whether two callers see the same Observable instance
   * depends on the module and on how this binding is scoped.
   */
  @Override
  public Observable<MediaAvailabilityEvent> get() {
    return provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdRelease(
        module, mediaServicesControllerProvider.get());
  }

  public static BaseCoreModule_ProvideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseFactory
      create(BaseCoreModule module, Provider<VccMediaServicesController> mediaServicesControllerProvider) {
    return new BaseCoreModule_ProvideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseFactory(
        module, mediaServicesControllerProvider);
  }

  /**
   * The Observable is returned as the module built it; subscribing is left to the caller.
   */
  public static Observable<MediaAvailabilityEvent> provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdRelease(
      BaseCoreModule module, VccMediaServicesController controller) {
    return Preconditions.checkNotNullFromProvides(
        module.provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdRelease(controller));
  }
}
