/*
 * Builds AuthorizationManager objects from three Providers: the client operation service,
 * authorization events and interaction hold events. create wraps the Providers in a new factory.
 * get reads each Provider in order and hands the values to newInstance, which calls the
 * AuthorizationManager constructor. Unlike the authentication factory, no interaction object is
 * passed in.
 */
package com.zennotor.vcc.business.authentication;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.events.AuthorizationEventsProvider;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;

public final class AuthorizationManager_Factory implements Factory<AuthorizationManager> {
  /**
   * Holds the Provider, not the service, and get calls it each time a manager is built.
   */
  private final Provider<IClientOperationService> clientOperationService;

  private final Provider<AuthorizationEventsProvider> authorizationEventsProvider;

  private final Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider;

  public AuthorizationManager_Factory(
          Provider<IClientOperationService> clientOperationServiceProvider,
          Provider<AuthorizationEventsProvider> authorizationEventsProvider,
          Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider) {
    this.clientOperationService = clientOperationServiceProvider;
    this.authorizationEventsProvider = authorizationEventsProvider;
    this.interactionHoldEventsProvider = interactionHoldEventsProvider;
  }

  @Override
  public AuthorizationManager get() {
    // Arguments are evaluated left to right, so the service Provider is asked first and a failure
    // there skips the other two.
    return newInstance(clientOperationService.get(), authorizationEventsProvider.get(), interactionHoldEventsProvider.get());
  }

  public static AuthorizationManager_Factory create(
      Provider<IClientOperationService> clientOperationServiceProvider,
      Provider<AuthorizationEventsProvider> authorizationEventsProvider,
      Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider) {
    return new AuthorizationManager_Factory(clientOperationServiceProvider, authorizationEventsProvider, interactionHoldEventsProvider);
  }

  /**
   * All three parameter types differ, so swapping two arguments fails to compile.
   */
  public static AuthorizationManager newInstance(IClientOperationService clientOperationService,
      AuthorizationEventsProvider authorizationEventsProvider,
      InteractionHoldEventsProvider interactionHoldEventsProvider) {
    return new AuthorizationManager(clientOperationService, authorizationEventsProvider, interactionHoldEventsProvider);
  }
}
