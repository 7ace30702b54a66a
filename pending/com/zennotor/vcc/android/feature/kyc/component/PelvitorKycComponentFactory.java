package com.zennotor.vcc.android.feature.kyc.component;

import dagger.internal.Factory;

import app.events.bus.EventBus;

import app.provider.impl.NavigatorHolder;

import stream.Event;

import com.zennotor.vcc.shared.communication.service.IKnowYourCustomerService;

import io.reactivex.Observable;

/**
 * Builds a new PelvitorKycComponent on each get() from five providers. The event stream comes in
 * as an Observable taken from its own provider.
 */
public final class PelvitorKycComponentFactory implements Factory<PelvitorKycComponent> {
  private final providers.Provider<Observable<Event>> eventStream;

  private final providers.Provider<EventBus> kycRequestFactory;

  private final providers.Provider<IKnowYourCustomerService> knowYourCustomerService;

  private final providers.Provider<NavigatorHolder> context;

  private final providers.Provider<com.google.gson.e_2> gson;

  public PelvitorKycComponentFactory(providers.Provider<Observable<Event>> eventStream, providers.Provider<EventBus> kycRequestFactory, providers.Provider<IKnowYourCustomerService> knowYourCustomerService, providers.Provider<NavigatorHolder> context, providers.Provider<com.google.gson.e_2> gson) {
    this.eventStream = eventStream;
    this.kycRequestFactory = kycRequestFactory;
    this.knowYourCustomerService = knowYourCustomerService;
    this.context = context;
    this.gson = gson;
  }

  public static PelvitorKycComponentFactory newInstance(providers.Provider<Observable<Event>> eventStream,
      providers.Provider<EventBus> kycRequestFactory,
      providers.Provider<IKnowYourCustomerService> knowYourCustomerService,
      providers.Provider<NavigatorHolder> context, providers.Provider<com.google.gson.e_2> gson) {
    return new PelvitorKycComponentFactory(eventStream, kycRequestFactory, knowYourCustomerService, context, gson);
  }

  /**
   * Order is event stream, EventBus, service, NavigatorHolder, then the com.google.gson.e_2
   * instance. The constructor receives them in exactly this sequence.
   */
  public static PelvitorKycComponent provideInstance(Observable<Event> eventStream,
      EventBus kycRequestFactory, IKnowYourCustomerService knowYourCustomerService,
      NavigatorHolder context, com.google.gson.e_2 gson) {
    return new PelvitorKycComponent(eventStream, kycRequestFactory, knowYourCustomerService, context, gson);
  }

  /**
   * Every call resolves all five providers again and returns a new component.
   */
  @Override
  public PelvitorKycComponent get() {
    return provideInstance(eventStream.get(), kycRequestFactory.get(), knowYourCustomerService.get(), context.get(), gson.get());
  }
}
