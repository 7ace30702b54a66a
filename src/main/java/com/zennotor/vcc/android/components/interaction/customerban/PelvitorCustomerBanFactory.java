/*
 * Builds a PelvitorCustomerBan from shared preferences access, the client ban and client operation
 * services, and a stream of CustomerBanEvent. create wraps four providers into a factory whose get
 * resolves them and hands the values to newInstance, which calls the constructor in the same
 * argument order; callers that already hold the values can call newInstance directly.
 */
package com.zennotor.vcc.android.components.interaction.customerban;

import app.sentinel.CustomerBanEvent;

import dagger.internal.Factory;

import com.zennotor.vcc.android.helpers.sharedpref.SharedPrefsProvider;
import com.zennotor.vcc.shared.communication.service.IClientBanService;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies PelvitorCustomerBan instances. It holds providers rather than values, so no dependency
 * is resolved until get() runs.
 */
public final class PelvitorCustomerBanFactory implements Factory<PelvitorCustomerBan> {
  private final Provider<SharedPrefsProvider> sharedPrefsProvider;

  private final Provider<IClientBanService> clientBanService;

  private final Provider<IClientOperationService> clientOperationService;

  /**
   * Supplies the CustomerBanEvent stream that reaches the constructor as interactionObservable.
   */
  private final Provider<Observable<CustomerBanEvent>> interactionObservable;

  public PelvitorCustomerBanFactory(Provider<SharedPrefsProvider> sharedPrefsProvider,
      Provider<IClientBanService> clientBanService,
      Provider<IClientOperationService> clientOperationService,
      Provider<Observable<CustomerBanEvent>> interactionObservable) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.clientBanService = clientBanService;
    this.clientOperationService = clientOperationService;
    this.interactionObservable = interactionObservable;
  }

  public static PelvitorCustomerBanFactory create(
      Provider<SharedPrefsProvider> sharedPrefsProvider,
      Provider<IClientBanService> clientBanService,
      Provider<IClientOperationService> clientOperationService,
      Provider<Observable<CustomerBanEvent>> interactionObservable) {
    return new PelvitorCustomerBanFactory(sharedPrefsProvider, clientBanService, clientOperationService, interactionObservable);
  }

  /**
   * Bypasses the providers; each argument goes straight to the PelvitorCustomerBan constructor in
   * the same position.
   */
  public static PelvitorCustomerBan newInstance(SharedPrefsProvider sharedPrefsProvider,
      IClientBanService clientBanService, IClientOperationService clientOperationService,
      Observable<CustomerBanEvent> interactionObservable) {
    return new PelvitorCustomerBan(sharedPrefsProvider, clientBanService, clientOperationService, interactionObservable);
  }

  @Override
  public PelvitorCustomerBan get() {
    // Each call builds a new PelvitorCustomerBan and asks all four providers again, so whether
    // dependencies are shared between results depends on how those providers were scoped.
    return newInstance(sharedPrefsProvider.get(), clientBanService.get(), clientOperationService.get(), interactionObservable.get());
  }
}
