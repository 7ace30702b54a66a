package com.zennotor.vcc.shared.configuration;

import L20.a_2;

import aW.e_2;

import android.content.Context;

import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig;

/**
 * get() builds a new StyleProvider on every call from a Context and a FastCustomizationConfig,
 * both fetched fresh each time.
 */
public final class StyleProvider_Factory implements e_2<StyleProvider> {
  private final a_2<Context> contextProvider;

  private final a_2<FastCustomizationConfig> fastCustomizationConfigProvider;

  public StyleProvider_Factory(a_2<Context> contextProvider,
      a_2<FastCustomizationConfig> fastCustomizationConfigProvider) {
    this.contextProvider = contextProvider;
    this.fastCustomizationConfigProvider = fastCustomizationConfigProvider;
  }

  @Override
  public StyleProvider get() {
    return newInstance(contextProvider.get(), fastCustomizationConfigProvider.get());
  }

  public static StyleProvider_Factory create(a_2<Context> contextProvider,
      a_2<FastCustomizationConfig> fastCustomizationConfigProvider) {
    return new StyleProvider_Factory(contextProvider, fastCustomizationConfigProvider);
  }

  /**
   * Static path for callers already holding both objects. The argument order must match
   * StyleProvider's constructor.
   */
  public static StyleProvider newInstance(Context context,
      FastCustomizationConfig fastCustomizationConfig) {
    return new StyleProvider(context, fastCustomizationConfig);
  }
}
