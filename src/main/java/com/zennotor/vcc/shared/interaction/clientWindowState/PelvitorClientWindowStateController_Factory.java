/*
 * Builds a PelvitorClientWindowStateController from four dependencies: an operation service, an
 * interaction object, a lifecycle monitor and a scheduler. get() asks each provider for a value in
 * constructor order and hands the results to newInstance, which calls the controller constructor
 * directly. create is a static equivalent of the constructor. newInstance lets callers that
 * already hold the four values skip the providers entirely.
 */
package com.zennotor.vcc.shared.interaction.clientWindowState;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lifecycle2.AppLifecycleMonitor;

import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import io.reactivex.Scheduler;

/**
 * Dependency-injection factory for PelvitorClientWindowStateController. It holds one provider per
 * constructor argument and resolves them only when get() is called.
 */
public final class PelvitorClientWindowStateController_Factory implements Factory<PelvitorClientWindowStateController> {
  private final Provider<IClientOperationService> clientOperationServiceProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PelvitorClientWindowStateController_Factory(
      Provider<IClientOperationService> clientOperationServiceProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider,
      Provider<Scheduler> schedulerProvider) {
    this.clientOperationServiceProvider = clientOperationServiceProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.lifecycleAppStateComponentProvider = lifecycleAppStateComponentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Builds a new controller on every call; whether the dependencies themselves are shared depends
   * on how each provider is bound.
   */
  @Override
  public PelvitorClientWindowStateController get() {
    // The argument order here must match newInstance, which in turn must match the controller
    // constructor, since two swapped parameters of the same type would still compile.
    return
        newInstance(
            clientOperationServiceProvider.get(),
            interactionObjectProvider.get(),
            lifecycleAppStateComponentProvider.get(),
            schedulerProvider.get());
  }

  /**
   * Same result as calling the constructor; it only wraps the four providers and resolves none of
   * them.
   */
  public static PelvitorClientWindowStateController_Factory create(
      Provider<IClientOperationService> clientOperationServiceProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider,
      Provider<Scheduler> schedulerProvider) {
    return
        new PelvitorClientWindowStateController_Factory(
            clientOperationServiceProvider,
            interactionObjectProvider,
            lifecycleAppStateComponentProvider,
            schedulerProvider);
  }

  /**
   * Resolves nothing and passes the given instances straight to the constructor, so any
   * caller-side nulls reach the controller unchanged.
   */
  public static PelvitorClientWindowStateController newInstance(
      IClientOperationService clientOperationService,
      IInteractionObject interactionObject,
      AppLifecycleMonitor lifecycleAppStateComponent,
      Scheduler scheduler) {
    return new PelvitorClientWindowStateController(
        clientOperationService, interactionObject, lifecycleAppStateComponent, scheduler);
  }
}
