package com.zennotor.vcc.shared.media.screen.annotations;

import L20.a_2;

import aW.e_2;

/**
 * create returns a new factory each time. get builds a new handler on every call, passing whatever
 * annotationPresenterProvider.get() returns at that moment.
 */
public final class AnnotationStreamHandler_Factory implements e_2<AnnotationStreamHandler> {
  private final a_2<IAnnotationPresenterProvider> annotationPresenterProvider;

  public AnnotationStreamHandler_Factory(
      a_2<IAnnotationPresenterProvider> annotationPresenterProvider) {
    this.annotationPresenterProvider = annotationPresenterProvider;
  }

  @Override
  public AnnotationStreamHandler get() {
    return newInstance(annotationPresenterProvider.get());
  }

  public static AnnotationStreamHandler_Factory create(
      a_2<IAnnotationPresenterProvider> annotationPresenterProvider) {
    return new AnnotationStreamHandler_Factory(annotationPresenterProvider);
  }

  public static AnnotationStreamHandler newInstance(IAnnotationPresenterProvider annotationPresenterProvider) {
    return new AnnotationStreamHandler(annotationPresenterProvider);
  }
}
