/*
 * Builds AuthenticationManager objects from five Providers: the client operation service,
 * interaction event aggregator, authentication events, interaction hold events and the interaction
 * object. create and the public constructor only store the Providers. get reads each Provider
 * once, in field order, and passes the five values to newInstance, which calls the
 * AuthenticationManager constructor. No result is cached, so whether two get calls share a manager
 * depends on the bindings behind these Providers.
 */
package com.zennotor.vcc.business.authentication;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  /**
   * Fields drop the Provider suffix used by the constructor parameters, but each still holds a
   * Provider.
   */
  private final Provider<IClientOperationService> clientOperationService;

  private final Provider<IInteractionEventAggregator> interactionEventAggregator;

  private final Provider<AuthenticationEventsProvider> authenticationEventsProvider;

  private final Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider;

  private final Provider<IInteractionObject> interactionObject;

  /**
   * Parameter order matches the field and constructor order; all five parameter types differ, so a
   * swap would not compile.
   */
  public AuthenticationManager_Factory(
          Provider<IClientOperationService> clientOperationServiceProvider,
          Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
          Provider<AuthenticationEventsProvider> authenticationEventsProvider,
          Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider,
          Provider<IInteractionObject> interactionObjectProvider) {
    this.clientOperationService = clientOperationServiceProvider;
    this.interactionEventAggregator = interactionEventAggregatorProvider;
    this.authenticationEventsProvider = authenticationEventsProvider;
    this.interactionHoldEventsProvider = interactionHoldEventsProvider;
    this.interactionObject = interactionObjectProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Java evaluates the Provider calls left to right, so a Provider that throws stops the later
    // ones from being asked.
    return newInstance(clientOperationService.get(), interactionEventAggregator.get(), authenticationEventsProvider.get(), interactionHoldEventsProvider.get(), interactionObject.get());
  }

  public static AuthenticationManager_Factory create(
      Provider<IClientOperationService> clientOperationServiceProvider,
      Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<AuthenticationEventsProvider> authenticationEventsProvider,
      Provider<InteractionHoldEventsProvider> interactionHoldEventsProvider,
      Provider<IInteractionObject> interactionObjectProvider) {
    return new AuthenticationManager_Factory(clientOperationServiceProvider, interactionEventAggregatorProvider, authenticationEventsProvider, interactionHoldEventsProvider, interactionObjectProvider);
  }

  /**
   * Takes ready values, so code that already holds them can build a manager without any Providers.
   */
  public static AuthenticationManager newInstance(IClientOperationService clientOperationService,
      IInteractionEventAggregator interactionEventAggregator,
      AuthenticationEventsProvider authenticationEventsProvider,
      InteractionHoldEventsProvider interactionHoldEventsProvider,
      IInteractionObject interactionObject) {
    return new AuthenticationManager(clientOperationService, interactionEventAggregator, authenticationEventsProvider, interactionHoldEventsProvider, interactionObject);
  }
}
