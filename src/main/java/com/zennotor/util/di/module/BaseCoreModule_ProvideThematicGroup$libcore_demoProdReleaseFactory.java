/*
 * Produces a QuestionMarker for Dagger by passing an InteractionConfig from its provider to
 * BaseCoreModule's provideThematicGroup$libcore_demoProdRelease. The binding type is
 * QuestionMarker, so that is what injection sites receive. get() resolves the config and delegates
 * to the static method, which checks the result for null.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import app.config4.InteractionConfig;
import app.survey.QuestionMarker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseCoreModule_ProvideThematicGroup$libcore_demoProdReleaseFactory implements Factory<QuestionMarker> {
  private final BaseCoreModule module;

  private final Provider<InteractionConfig> interactionConfigProvider;

  public BaseCoreModule_ProvideThematicGroup$libcore_demoProdReleaseFactory(BaseCoreModule module,
      Provider<InteractionConfig> interactionConfigProvider) {
    this.module = module;
    this.interactionConfigProvider = interactionConfigProvider;
  }

  @Override
  public QuestionMarker get() {
    // The InteractionConfig is requested on each get(), so a changed config binding is seen on the
    // next call; nothing is cached here.
    return provideThematicGroup$libcore_demoProdRelease(module, interactionConfigProvider.get());
  }

  public static BaseCoreModule_ProvideThematicGroup$libcore_demoProdReleaseFactory create(BaseCoreModule module,
      Provider<InteractionConfig> interactionConfigProvider) {
    return new BaseCoreModule_ProvideThematicGroup$libcore_demoProdReleaseFactory(module, interactionConfigProvider);
  }

  public static QuestionMarker provideThematicGroup$libcore_demoProdRelease(BaseCoreModule instance,
      InteractionConfig interactionConfig) {
    // A null QuestionMarker from the module raises NullPointerException at injection time instead
    // of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideThematicGroup$libcore_demoProdRelease(interactionConfig));
  }
}
