/*
 * Creates PelvitorAvatarServiceProxy objects for Dagger from client-operation, customer-avatars
 * and avatars service providers. create wraps the providers, and get() resolves them before
 * handing the results to newInstance, which calls the constructor.
 */
package com.zennotor.vcc.shared.interaction.avatars;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IAvatarsService;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.ICustomerAvatarsService;

/**
 * Builds a new PelvitorAvatarServiceProxy for each get(), taking the three services from their
 * providers at call time.
 */
public final class PelvitorAvatarServiceProxy_Factory implements Factory<PelvitorAvatarServiceProxy> {
  private final Provider<IClientOperationService> clientOperationServiceProvider;

  private final Provider<ICustomerAvatarsService> customerAvatarsServiceProvider;

  private final Provider<IAvatarsService> avatarsServiceProvider;

  /**
   * Stores the providers without calling them, so no service is obtained until get().
   */
  public PelvitorAvatarServiceProxy_Factory(
      Provider<IClientOperationService> clientOperationServiceProvider,
      Provider<ICustomerAvatarsService> customerAvatarsServiceProvider,
      Provider<IAvatarsService> avatarsServiceProvider) {
    this.clientOperationServiceProvider = clientOperationServiceProvider;
    this.customerAvatarsServiceProvider = customerAvatarsServiceProvider;
    this.avatarsServiceProvider = avatarsServiceProvider;
  }

  @Override
  public PelvitorAvatarServiceProxy get() {
    return newInstance(
        clientOperationServiceProvider.get(),
        customerAvatarsServiceProvider.get(),
        avatarsServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor; it builds no proxy.
   */
  public static PelvitorAvatarServiceProxy_Factory create(
      Provider<IClientOperationService> clientOperationServiceProvider,
      Provider<ICustomerAvatarsService> customerAvatarsServiceProvider,
      Provider<IAvatarsService> avatarsServiceProvider) {
    return new PelvitorAvatarServiceProxy_Factory(
        clientOperationServiceProvider, customerAvatarsServiceProvider, avatarsServiceProvider);
  }

  /**
   * Takes already-resolved services and passes them to the constructor in the same order. A
   * reordered constructor needs this call and get() updated together.
   */
  public static PelvitorAvatarServiceProxy newInstance(
      IClientOperationService clientOperationService,
      ICustomerAvatarsService customerAvatarsService,
      IAvatarsService avatarsService) {
    return new PelvitorAvatarServiceProxy(
        clientOperationService, customerAvatarsService, avatarsService);
  }
}
