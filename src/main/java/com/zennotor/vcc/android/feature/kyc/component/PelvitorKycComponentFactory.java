/*
 * Creates PelvitorKycComponent objects for the dependency graph. It stores five providers, and
 * get() resolves them in field order and forwards the values through provideInstance to the
 * component's constructor, so each get() yields a new component.
 */
package com.zennotor.vcc.android.feature.kyc.component;

import dagger.internal.Factory;

import app.events.bus.EventBus;

import app.provider.impl.NavigatorHolder;

import kyc.KnowYourCustomerEvent;

import com.zennotor.vcc.shared.communication.service.IKnowYourCustomerService;

import io.reactivex.Observable;

/**
 * Builds a new PelvitorKycComponent on each get() from five providers. The event stream comes in
 * as an Observable taken from its own provider.
 */
public final class PelvitorKycComponentFactory implements Factory<PelvitorKycComponent> {
  /**
   * Yields an Observable of KnowYourCustomerEvent. Whether successive get() calls return the same
   * stream depends on how this provider is bound.
   */
  private final javax.inject.Provider<Observable<KnowYourCustomerEvent>> eventStream;

  /**
   * Supplies an EventBus, despite the name, and is the second constructor argument.
   */
  private final javax.inject.Provider<EventBus> kycRequestFactory;

  private final javax.inject.Provider<IKnowYourCustomerService> knowYourCustomerService;

  private final javax.inject.Provider<NavigatorHolder> context;

  /**
   * Supplies a com.google.gson.Gson instance, written with its full name here and passed last.
   */
  private final javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * Only keeps the providers; none is called until get().
   */
  public PelvitorKycComponentFactory(javax.inject.Provider<Observable<KnowYourCustomerEvent>> eventStream, javax.inject.Provider<EventBus> kycRequestFactory, javax.inject.Provider<IKnowYourCustomerService> knowYourCustomerService, javax.inject.Provider<NavigatorHolder> context, javax.inject.Provider<com.google.gson.Gson> gson) {
    this.eventStream = eventStream;
    this.kycRequestFactory = kycRequestFactory;
    this.knowYourCustomerService = knowYourCustomerService;
    this.context = context;
    this.gson = gson;
  }

  /**
   * Static counterpart of the constructor, with identical parameter order.
   */
  public static PelvitorKycComponentFactory newInstance(javax.inject.Provider<Observable<KnowYourCustomerEvent>> eventStream,
      javax.inject.Provider<EventBus> kycRequestFactory,
      javax.inject.Provider<IKnowYourCustomerService> knowYourCustomerService,
      javax.inject.Provider<NavigatorHolder> context, javax.inject.Provider<com.google.gson.Gson> gson) {
    return new PelvitorKycComponentFactory(eventStream, kycRequestFactory, knowYourCustomerService, context, gson);
  }

  /**
   * Order is event stream, EventBus, service, NavigatorHolder, then the Gson
   * instance. The constructor receives them in exactly this sequence.
   */
  public static PelvitorKycComponent provideInstance(Observable<KnowYourCustomerEvent> eventStream,
      EventBus kycRequestFactory, IKnowYourCustomerService knowYourCustomerService,
      NavigatorHolder context, com.google.gson.Gson gson) {
    return new PelvitorKycComponent(eventStream, kycRequestFactory, knowYourCustomerService, context, gson);
  }

  @Override
  public PelvitorKycComponent get() {
    // Each call resolves the five providers once, left to right, before building the component. An
    // exception from any provider stops construction and propagates.
    return provideInstance(eventStream.get(), kycRequestFactory.get(), knowYourCustomerService.get(), context.get(), gson.get());
  }
}
