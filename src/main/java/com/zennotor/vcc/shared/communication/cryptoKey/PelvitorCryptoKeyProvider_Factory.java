/*
 * Supplies PelvitorCryptoKeyProvider instances to Dagger through its Factory interface. The
 * factory only stores the two providers; get() resolves one crypto-keys service and one
 * interaction object and hands them to newInstance, which calls the PelvitorCryptoKeyProvider
 * constructor. create() is the static route for building the factory, and newInstance() builds the
 * key provider straight from objects that are already resolved.
 */
package com.zennotor.vcc.shared.communication.cryptoKey;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.ICryptoKeysService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Builds PelvitorCryptoKeyProvider from two providers that are resolved only when get() is called,
 * not at construction.
 */
public final class PelvitorCryptoKeyProvider_Factory implements Factory<PelvitorCryptoKeyProvider> {
  private final Provider<ICryptoKeysService> cryptoKeysServiceProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  public PelvitorCryptoKeyProvider_Factory(
      Provider<ICryptoKeysService> cryptoKeysServiceProvider,
      Provider<IInteractionObject> interactionObjectProvider) {
    this.cryptoKeysServiceProvider = cryptoKeysServiceProvider;
    this.interactionObjectProvider = interactionObjectProvider;
  }

  @Override
  public PelvitorCryptoKeyProvider get() {
    // Both providers are asked again on every call, so each get() returns a new
    // PelvitorCryptoKeyProvider.
    return newInstance(cryptoKeysServiceProvider.get(), interactionObjectProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only wraps that call so the factory can be built
   * from a static method.
   */
  public static PelvitorCryptoKeyProvider_Factory create(
      Provider<ICryptoKeysService> cryptoKeysServiceProvider,
      Provider<IInteractionObject> interactionObjectProvider) {
    return new PelvitorCryptoKeyProvider_Factory(cryptoKeysServiceProvider, interactionObjectProvider);
  }

  public static PelvitorCryptoKeyProvider newInstance(ICryptoKeysService cryptoKeysService,
      IInteractionObject interactionObject) {
    return new PelvitorCryptoKeyProvider(cryptoKeysService, interactionObject);
  }
}
