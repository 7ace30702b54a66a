package com.zennotor.vcc.business.authentication;

import L20.a_2;

import aW.e_2;

import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Builds AuthenticationManager from five dependencies. The fields hold the providers, not the
 * resolved objects.
 */
public final class AuthenticationManager_Factory implements e_2<AuthenticationManager> {
  private final a_2<IClientOperationService> clientOperationService;

  private final a_2<IInteractionEventAggregator> interactionEventAggregator;

  private final a_2<AuthenticationEventsProvider> authenticationEventsProvider;

  private final a_2<InteractionHoldEventsProvider> interactionHoldEventsProvider;

  private final a_2<IInteractionObject> interactionObject;

  public AuthenticationManager_Factory(
          a_2<IClientOperationService> clientOperationServiceProvider,
          a_2<IInteractionEventAggregator> interactionEventAggregatorProvider,
          a_2<AuthenticationEventsProvider> authenticationEventsProvider,
          a_2<InteractionHoldEventsProvider> interactionHoldEventsProvider,
          a_2<IInteractionObject> interactionObjectProvider) {
    // The constructor parameters end in "Provider" but the fields do not. They still hold the same
    // providers, unchanged.
    this.clientOperationService = clientOperationServiceProvider;
    this.interactionEventAggregator = interactionEventAggregatorProvider;
    this.authenticationEventsProvider = authenticationEventsProvider;
    this.interactionHoldEventsProvider = interactionHoldEventsProvider;
    this.interactionObject = interactionObjectProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Each call creates a new AuthenticationManager. Each of the five providers is asked once, in
    // the order the AuthenticationManager constructor expects.
    return newInstance(clientOperationService.get(), interactionEventAggregator.get(), authenticationEventsProvider.get(), interactionHoldEventsProvider.get(), interactionObject.get());
  }

  public static AuthenticationManager_Factory create(
      a_2<IClientOperationService> clientOperationServiceProvider,
      a_2<IInteractionEventAggregator> interactionEventAggregatorProvider,
      a_2<AuthenticationEventsProvider> authenticationEventsProvider,
      a_2<InteractionHoldEventsProvider> interactionHoldEventsProvider,
      a_2<IInteractionObject> interactionObjectProvider) {
    return new AuthenticationManager_Factory(clientOperationServiceProvider, interactionEventAggregatorProvider, authenticationEventsProvider, interactionHoldEventsProvider, interactionObjectProvider);
  }

  /**
   * All five parameter types differ, so the compiler catches misordered arguments.
   */
  public static AuthenticationManager newInstance(IClientOperationService clientOperationService,
      IInteractionEventAggregator interactionEventAggregator,
      AuthenticationEventsProvider authenticationEventsProvider,
      InteractionHoldEventsProvider interactionHoldEventsProvider,
      IInteractionObject interactionObject) {
    return new AuthenticationManager(clientOperationService, interactionEventAggregator, authenticationEventsProvider, interactionHoldEventsProvider, interactionObject);
  }
}
