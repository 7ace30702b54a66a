/*
 * get() takes a Context from the provider at call time and builds the renderer with it;
 * newInstance is for callers that already hold a Context. The renderer it returns still lacks its
 * statistics aggregator and cannot draw a frame until that is set.
 */
package com.zennotor.vcc.android.activities.opengl;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new GlYuvRenderer on each get(); the core component injects its statistics aggregator
 * afterwards.
 */
public final class GlYuvRenderer_Factory implements Factory<GlYuvRenderer> {
  private final Provider<Context> contextProvider;

  public GlYuvRenderer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlYuvRenderer get() {
    return newInstance(contextProvider.get());
  }

  public static GlYuvRenderer_Factory create(Provider<Context> contextProvider) {
    return new GlYuvRenderer_Factory(contextProvider);
  }

  public static GlYuvRenderer newInstance(Context context) {
    return new GlYuvRenderer(context);
  }
}
