/*
 * Dagger factory that builds a ClientApplicationConfigurationProvider from four injected
 * providers: the Android context, the interaction config, the style provider and the color
 * provider. get() pulls one value from each provider in that order and passes them to newInstance,
 * which only calls the constructor. Nothing is cached here, so each get() returns a new object.
 */
package com.zennotor.vcc.business.configuration;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import app.config4.InteractionConfig;

import com.zennotor.vcc.business.configuration.color.IColorProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class ClientApplicationConfigurationProvider_Factory implements Factory<ClientApplicationConfigurationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InteractionConfig> configProvider;

  private final Provider<IStyleProvider> styleProvider;

  private final Provider<IColorProvider> colorProvider;

  public ClientApplicationConfigurationProvider_Factory(Provider<Context> contextProvider,
      Provider<InteractionConfig> configProvider, Provider<IStyleProvider> styleProvider,
      Provider<IColorProvider> colorProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.styleProvider = styleProvider;
    this.colorProvider = colorProvider;
  }

  /**
   * Every provider is queried on each call. The argument order must match newInstance's parameter
   * order, which is the constructor's order.
   */
  @Override public ClientApplicationConfigurationProvider get() {
    return newInstance(contextProvider.get(), configProvider.get(), styleProvider.get(), colorProvider.get());
  }

  public static ClientApplicationConfigurationProvider_Factory create(
      Provider<Context> contextProvider, Provider<InteractionConfig> configProvider,
      Provider<IStyleProvider> styleProvider, Provider<IColorProvider> colorProvider) {
    return new ClientApplicationConfigurationProvider_Factory(contextProvider, configProvider, styleProvider, colorProvider);
  }

  /**
   * Skips the providers so that callers can pass ready dependencies straight to the constructor.
   */
  public static ClientApplicationConfigurationProvider newInstance(Context context,
      InteractionConfig config, IStyleProvider styleProvider, IColorProvider colorProvider) {
    return new ClientApplicationConfigurationProvider(context, config, styleProvider, colorProvider);
  }
}
