/*
 * Creates a new PreviewCacheManager from an Android Context on each get(), asking the Context
 * provider only at that moment; newInstance() skips the provider when a Context is already at
 * hand.
 */
package com.zennotor.vcc.android.components.chat.files.preview;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class PreviewCacheManagerFactory implements Factory<PreviewCacheManager> {
  private final Provider<Context> context;

  public PreviewCacheManagerFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public PreviewCacheManager get() {
    return newInstance(context.get());
  }

  public static PreviewCacheManagerFactory create(Provider<Context> context) {
    return new PreviewCacheManagerFactory(context);
  }

  public static PreviewCacheManager newInstance(Context context) {
    return new PreviewCacheManager(context);
  }
}
