package com.zennotor.vcc.shared.configuration;

import L20.a_2;

import aW.e_2;

import android.content.Context;

/**
 * get() builds a fresh AccessibilityProvider on each call and never caches it.
 */
public final class AccessibilityProvider_Factory implements e_2<AccessibilityProvider> {
  private final a_2<Context> contextProvider;

  private final a_2<ITextResourcesProvider> textResourcesProvider;

  public AccessibilityProvider_Factory(a_2<Context> contextProvider,
      a_2<ITextResourcesProvider> textResourcesProvider) {
    this.contextProvider = contextProvider;
    this.textResourcesProvider = textResourcesProvider;
  }

  @Override
  public AccessibilityProvider get() {
    // The context is fetched before the text resources, and the arguments must stay in constructor
    // order.
    return newInstance(contextProvider.get(), textResourcesProvider.get());
  }

  public static AccessibilityProvider_Factory create(a_2<Context> contextProvider,
      a_2<ITextResourcesProvider> textResourcesProvider) {
    return new AccessibilityProvider_Factory(contextProvider, textResourcesProvider);
  }

  public static AccessibilityProvider newInstance(Context context,
      ITextResourcesProvider textResourcesProvider) {
    return new AccessibilityProvider(context, textResourcesProvider);
  }
}
