/*
 * Dagger Factory for the host-side Observable of MediaAvailabilityEvent, built by the module from
 * a VccMediaServicesController. get() resolves the controller from its provider and passes it to
 * the static provide method, which rejects a null stream. It mirrors the guest-stream factory,
 * differing only in which module method it calls.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.business.VccMediaServicesController;

import io.reactivex.Observable;

import app.events3.MediaAvailabilityEvent;

public final class BaseCoreModule_ProvideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseFactory
    implements Factory<Observable<MediaAvailabilityEvent>> {
  private final BaseCoreModule module;

  private final Provider<VccMediaServicesController> mediaServicesControllerProvider;

  public BaseCoreModule_ProvideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseFactory(
      BaseCoreModule module, Provider<VccMediaServicesController> mediaServicesControllerProvider) {
    this.module = module;
    this.mediaServicesControllerProvider = mediaServicesControllerProvider;
  }

  /**
   * The controller is fetched on every get(), not once at construction, so a fresh controller
   * lookup precedes each call into the module.
   */
  @Override
  public Observable<MediaAvailabilityEvent> get() {
    return provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdRelease(
        module, mediaServicesControllerProvider.get());
  }

  public static BaseCoreModule_ProvideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseFactory
      create(BaseCoreModule module, Provider<VccMediaServicesController> mediaServicesControllerProvider) {
    return new BaseCoreModule_ProvideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseFactory(
        module, mediaServicesControllerProvider);
  }

  /**
   * Callers that already hold the controller can use this directly; a null Observable from the
   * module becomes a NullPointerException.
   */
  public static Observable<MediaAvailabilityEvent> provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdRelease(
      BaseCoreModule module, VccMediaServicesController controller) {
    return Preconditions.checkNotNullFromProvides(
        module.provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdRelease(controller));
  }
}
