/*
 * Builds an InteractionServiceImpl from the interaction and interaction-operations services,
 * client system information, and the current interaction and session objects. A factory made by
 * create keeps five providers and, on each get, resolves them in declaration order and passes the
 * values to newInstance, which forwards them unchanged to the InteractionServiceImpl constructor.
 */
package com.zennotor.vcc.android.components.interaction.networking;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;
import com.zennotor.vcc.shared.communication.service.IInteractionService;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;

import javax.inject.Provider;

/**
 * Produces InteractionServiceImpl; the Factory type argument, not the class name, fixes what get
 * returns.
 */
public final class InteractionComponentFactory implements Factory<InteractionServiceImpl> {
  private final Provider<IInteractionService> interactionService;

  private final Provider<IInteractionOperationsService> operationsService;

  private final Provider<IClientSystemInfoProvider> systemInfoProvider;

  /**
   * interactionObject and sessionObject are resolved afresh on every get, so each new service
   * receives whatever those providers return at that moment.
   */
  private final Provider<IInteractionObject> interactionObject;

  private final Provider<ISessionObject> sessionObject;

  public InteractionComponentFactory(Provider<IInteractionService> interactionService,
      Provider<IInteractionOperationsService> operationsService,
      Provider<IClientSystemInfoProvider> systemInfoProvider,
      Provider<IInteractionObject> interactionObject, Provider<ISessionObject> sessionObject) {
    this.interactionService = interactionService;
    this.operationsService = operationsService;
    this.systemInfoProvider = systemInfoProvider;
    this.interactionObject = interactionObject;
    this.sessionObject = sessionObject;
  }

  public static InteractionComponentFactory create(Provider<IInteractionService> interactionService,
      Provider<IInteractionOperationsService> operationsService,
      Provider<IClientSystemInfoProvider> systemInfoProvider,
      Provider<IInteractionObject> interactionObject, Provider<ISessionObject> sessionObject) {
    return new InteractionComponentFactory(interactionService, operationsService, systemInfoProvider, interactionObject, sessionObject);
  }

  /**
   * Usable without providers when all five values are already resolved; argument order matches the
   * constructor.
   */
  public static InteractionServiceImpl newInstance(IInteractionService interactionService,
      IInteractionOperationsService operationsService,
      IClientSystemInfoProvider systemInfoProvider, IInteractionObject interactionObject,
      ISessionObject sessionObject) {
    return new InteractionServiceImpl(interactionService, operationsService, systemInfoProvider, interactionObject, sessionObject);
  }

  @Override
  public InteractionServiceImpl get() {
    // Providers are called left to right in argument order; if one throws, the later ones are not
    // called and no instance is built.
    return newInstance(interactionService.get(), operationsService.get(), systemInfoProvider.get(), interactionObject.get(), sessionObject.get());
  }
}
