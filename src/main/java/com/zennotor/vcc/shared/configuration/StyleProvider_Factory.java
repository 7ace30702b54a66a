/*
 * Creates StyleProvider instances for dependency injection from an Android Context and a
 * FastCustomizationConfig. create stores both providers, and get resolves them afresh on each call
 * and builds a new StyleProvider through newInstance, so calls share no instance.
 */
package com.zennotor.vcc.shared.configuration;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig;

public final class StyleProvider_Factory implements Factory<StyleProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<FastCustomizationConfig> fastCustomizationConfigProvider;

  public StyleProvider_Factory(Provider<Context> contextProvider,
      Provider<FastCustomizationConfig> fastCustomizationConfigProvider) {
    this.contextProvider = contextProvider;
    this.fastCustomizationConfigProvider = fastCustomizationConfigProvider;
  }

  @Override
  public StyleProvider get() {
    // Context is resolved first, and any value a provider returns, null included, goes unchecked
    // into the StyleProvider constructor.
    return newInstance(contextProvider.get(), fastCustomizationConfigProvider.get());
  }

  public static StyleProvider_Factory create(Provider<Context> contextProvider,
      Provider<FastCustomizationConfig> fastCustomizationConfigProvider) {
    return new StyleProvider_Factory(contextProvider, fastCustomizationConfigProvider);
  }

  public static StyleProvider newInstance(Context context,
      FastCustomizationConfig fastCustomizationConfig) {
    return new StyleProvider(context, fastCustomizationConfig);
  }
}
