package com.zennotor.vcc.business.configuration.color;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IBrandingService;

/**
 * Dagger factory for PelvitorColorProvider. get() constructs a new instance from the branding
 * service provider every time, and nothing is cached here.
 */
public final class PelvitorColorProvider_Factory implements Factory<PelvitorColorProvider> {
  private final Provider<IBrandingService> brandingServiceProvider;

  public PelvitorColorProvider_Factory(Provider<IBrandingService> brandingServiceProvider) {
    this.brandingServiceProvider = brandingServiceProvider;
  }

  @Override public PelvitorColorProvider get() {
    return newInstance(brandingServiceProvider.get());
  }

  public static PelvitorColorProvider_Factory create(
      Provider<IBrandingService> brandingServiceProvider) {
    return new PelvitorColorProvider_Factory(brandingServiceProvider);
  }

  public static PelvitorColorProvider newInstance(IBrandingService brandingService) {
    return new PelvitorColorProvider(brandingService);
  }
}
