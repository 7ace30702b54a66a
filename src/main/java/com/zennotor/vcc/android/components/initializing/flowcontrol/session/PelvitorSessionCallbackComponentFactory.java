/*
 * Assembles a PelvitorSessionCallbackComponent out of four injected providers: the constructor or
 * create() stores them, and get() asks each provider for its current value and passes the results
 * to newInstance(), which calls the component constructor.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.ICustomerSessionCallbackService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;

/**
 * Builds a PelvitorSessionCallbackComponent from four providers. The factory keeps no instance, so
 * each get() returns a new component.
 */
public final class PelvitorSessionCallbackComponentFactory implements Factory<PelvitorSessionCallbackComponent> {
  private final Provider<IClientApplicationConfigurationProvider> provider;

  private final Provider<ICustomerSessionCallbackService> callbackService;

  private final Provider<ISessionObject> sessionObject;

  private final Provider<IInteractionObject> interactionObject;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public PelvitorSessionCallbackComponentFactory(
      Provider<IClientApplicationConfigurationProvider> provider,
      Provider<ICustomerSessionCallbackService> callbackService,
      Provider<ISessionObject> sessionObject,
      Provider<IInteractionObject> interactionObject) {
    this.provider = provider;
    this.callbackService = callbackService;
    this.sessionObject = sessionObject;
    this.interactionObject = interactionObject;
  }

  public static PelvitorSessionCallbackComponentFactory create(
      Provider<IClientApplicationConfigurationProvider> provider,
      Provider<ICustomerSessionCallbackService> callbackService,
      Provider<ISessionObject> sessionObject,
      Provider<IInteractionObject> interactionObject) {
    return new PelvitorSessionCallbackComponentFactory(provider, callbackService, sessionObject, interactionObject);
  }

  /**
   * Bypasses the providers, so a caller that already holds the four objects can build the
   * component directly with them, in this order.
   */
  public static PelvitorSessionCallbackComponent newInstance(
      IClientApplicationConfigurationProvider provider,
      ICustomerSessionCallbackService callbackService,
      ISessionObject sessionObject,
      IInteractionObject interactionObject) {
    return new PelvitorSessionCallbackComponent(provider, callbackService, sessionObject, interactionObject);
  }

  @Override
  public PelvitorSessionCallbackComponent get() {
    // Arguments are evaluated left to right, so provider.get() runs first and
    // interactionObject.get() last; if one throws, the later ones are not called and no component
    // is built. Whether the four objects are shared between components depends on their bindings.
    return newInstance(provider.get(), callbackService.get(), sessionObject.get(), interactionObject.get());
  }
}
