/*
 * Keeps providers for a Context and the client application configuration and, on get, resolves
 * both and passes them to newInstance, which constructs the notification sound in that argument
 * order.
 */
package com.zennotor.vcc.android.components.sound;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

/**
 * Produces PelvitorNotificationSound from a Context and the client application configuration.
 */
public final class PelvitorNotificationSoundFactory implements Factory<PelvitorNotificationSound> {
  /**
   * Resolved only when get runs, so the Context handed over is whatever the provider yields at
   * that time.
   */
  private final Provider<Context> context;

  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  public PelvitorNotificationSoundFactory(Provider<Context> context,
      Provider<IClientApplicationConfigurationProvider> configurationProvider) {
    this.context = context;
    this.configurationProvider = configurationProvider;
  }

  public static PelvitorNotificationSoundFactory create(Provider<Context> context,
      Provider<IClientApplicationConfigurationProvider> configurationProvider) {
    return new PelvitorNotificationSoundFactory(context, configurationProvider);
  }

  public static PelvitorNotificationSound newInstance(Context context,
      IClientApplicationConfigurationProvider configurationProvider) {
    return new PelvitorNotificationSound(context, configurationProvider);
  }

  @Override
  public PelvitorNotificationSound get() {
    // Builds a new PelvitorNotificationSound on every call; no instance is cached here.
    return newInstance(context.get(), configurationProvider.get());
  }
}
