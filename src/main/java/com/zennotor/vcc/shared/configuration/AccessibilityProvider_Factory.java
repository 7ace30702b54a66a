/*
 * Creates AccessibilityProvider instances for dependency injection from an Android Context and a
 * text resources provider. create wraps the two providers once, get resolves both and builds a
 * fresh AccessibilityProvider on every call, and newInstance is the direct constructor path that
 * get uses.
 */
package com.zennotor.vcc.shared.configuration;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

public final class AccessibilityProvider_Factory implements Factory<AccessibilityProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  public AccessibilityProvider_Factory(Provider<Context> contextProvider,
      Provider<ITextResourcesProvider> textResourcesProvider) {
    this.contextProvider = contextProvider;
    this.textResourcesProvider = textResourcesProvider;
  }

  @Override
  public AccessibilityProvider get() {
    // Context is resolved before the text resources provider, and nothing is cached between calls.
    return newInstance(contextProvider.get(), textResourcesProvider.get());
  }

  public static AccessibilityProvider_Factory create(Provider<Context> contextProvider,
      Provider<ITextResourcesProvider> textResourcesProvider) {
    return new AccessibilityProvider_Factory(contextProvider, textResourcesProvider);
  }

  public static AccessibilityProvider newInstance(Context context,
      ITextResourcesProvider textResourcesProvider) {
    return new AccessibilityProvider(context, textResourcesProvider);
  }
}
