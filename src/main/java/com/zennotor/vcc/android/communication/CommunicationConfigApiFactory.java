/*
 * Builds AndroidBroadcastManager instances from a Context and an
 * IClientApplicationConfigurationProvider, both held as providers and read only inside get(). The
 * constructor and create() just store the two providers, while newInstance() is the direct path
 * for callers that already hold the resolved values.
 */
package com.zennotor.vcc.android.communication;

import android.content.Context;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CommunicationConfigApiFactory implements Factory<AndroidBroadcastManager> {
  private final Provider<Context> context;
  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  public CommunicationConfigApiFactory(Provider<Context> context,
      Provider<IClientApplicationConfigurationProvider> configurationProvider) {
    this.context = context;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AndroidBroadcastManager get() {
    // The Context is requested before the configuration provider, and each call constructs a new
    // manager rather than reusing an earlier one.
    return newInstance(context.get(), configurationProvider.get());
  }

  public static CommunicationConfigApiFactory create(Provider<Context> context,
      Provider<IClientApplicationConfigurationProvider> configurationProvider) {
    return new CommunicationConfigApiFactory(context, configurationProvider);
  }

  public static AndroidBroadcastManager newInstance(Context context,
      IClientApplicationConfigurationProvider configurationProvider) {
    return new AndroidBroadcastManager(context, configurationProvider);
  }
}
