/*
 * Delivers the PresentationArrowTranslator from BaseCoreModule's
 * providePresentationArrowTranslator$libcore_demoProdRelease to Dagger. The module takes no
 * arguments, so only the module reference is held.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.helpers.PresentationArrowTranslator;

public final class BaseCoreModule_ProvidePresentationArrowTranslator$libcore_demoProdReleaseFactory implements Factory<PresentationArrowTranslator> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvidePresentationArrowTranslator$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public PresentationArrowTranslator get() {
    // Every call goes back to the module; no instance is cached here.
    return providePresentationArrowTranslator$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvidePresentationArrowTranslator$libcore_demoProdReleaseFactory create(
      BaseCoreModule module) {
    return new BaseCoreModule_ProvidePresentationArrowTranslator$libcore_demoProdReleaseFactory(module);
  }

  public static PresentationArrowTranslator providePresentationArrowTranslator$libcore_demoProdRelease(
      BaseCoreModule instance) {
    // A null translator triggers a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providePresentationArrowTranslator$libcore_demoProdRelease());
  }
}
