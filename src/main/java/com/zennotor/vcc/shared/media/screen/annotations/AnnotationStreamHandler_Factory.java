/*
 * Dagger factory that builds an AnnotationStreamHandler from a provider of the presenter it draws
 * on.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnnotationStreamHandler_Factory implements Factory<AnnotationStreamHandler> {
  /**
   * Provider of the presenter dependency, held until get is called.
   */
  private final Provider<IAnnotationPresenterProvider> annotationPresenterProvider;

  public AnnotationStreamHandler_Factory(
      Provider<IAnnotationPresenterProvider> annotationPresenterProvider) {
    this.annotationPresenterProvider = annotationPresenterProvider;
  }

  @Override
  public AnnotationStreamHandler get() {
    // Resolves the provider on each call and passes the result to a new handler. Whether the same
    // presenter comes back depends on the provider's binding.
    return newInstance(annotationPresenterProvider.get());
  }

  /**
   * Wraps the given provider in a new factory.
   */
  public static AnnotationStreamHandler_Factory create(
      Provider<IAnnotationPresenterProvider> annotationPresenterProvider) {
    return new AnnotationStreamHandler_Factory(annotationPresenterProvider);
  }

  /**
   * Direct construction path that skips the provider.
   */
  public static AnnotationStreamHandler newInstance(IAnnotationPresenterProvider annotationPresenterProvider) {
    return new AnnotationStreamHandler(annotationPresenterProvider);
  }
}
