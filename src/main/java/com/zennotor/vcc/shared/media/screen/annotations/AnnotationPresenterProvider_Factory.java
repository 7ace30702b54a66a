/*
 * Dagger factory that builds an AnnotationPresenterProvider with no dependencies.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import dagger.internal.Factory;

public final class AnnotationPresenterProvider_Factory implements Factory<AnnotationPresenterProvider> {
  @Override
  public AnnotationPresenterProvider get() {
    return newInstance();
  }

  public static AnnotationPresenterProvider_Factory create() {
    // Returns the one factory instance, created lazily by the holder class; each get still
    // constructs a new provider.
    return InstanceHolder.INSTANCE;
  }

  public static AnnotationPresenterProvider newInstance() {
    return new AnnotationPresenterProvider();
  }

  private static final class InstanceHolder {
    private static final AnnotationPresenterProvider_Factory INSTANCE = new AnnotationPresenterProvider_Factory();
  }
}
