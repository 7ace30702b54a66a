/*
 * Dagger Factory that turns an InitializationStateProvider into an Observable of
 * InitializationStep values. get() resolves the state provider from its Provider and passes it to
 * the module, which builds the stream; the static provide method rejects a null stream. Its input
 * type is the one the InitializationState factory in this package returns.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;

import io.reactivex.Observable;

public final class BaseCoreModule_ProvideInitializationStepStream$libcore_demoProdReleaseFactory
    implements Factory<Observable<InitializationStateProvider.InitializationStep>> {
  private final BaseCoreModule module;

  /**
   * Despite its name, this field is a Provider of InitializationStateProvider; get() is called on
   * it once per factory get().
   */
  private final Provider<InitializationStateProvider> initializationStateProvider;

  public BaseCoreModule_ProvideInitializationStepStream$libcore_demoProdReleaseFactory(
      BaseCoreModule module, Provider<InitializationStateProvider> initializationStateProvider) {
    this.module = module;
    this.initializationStateProvider = initializationStateProvider;
  }

  @Override
  public Observable<InitializationStateProvider.InitializationStep> get() {
    // The state provider is resolved before the module is called, since the module needs it as the
    // stream's source.
    return provideInitializationStepStream$libcore_demoProdRelease(module, initializationStateProvider.get());
  }

  public static BaseCoreModule_ProvideInitializationStepStream$libcore_demoProdReleaseFactory create(
      BaseCoreModule module, Provider<InitializationStateProvider> initializationStateProvider) {
    return new BaseCoreModule_ProvideInitializationStepStream$libcore_demoProdReleaseFactory(
        module, initializationStateProvider);
  }

  /**
   * A caller holding the state provider can build the stream directly; a null result raises
   * NullPointerException.
   */
  public static Observable<InitializationStateProvider.InitializationStep> provideInitializationStepStream$libcore_demoProdRelease(
      BaseCoreModule module, InitializationStateProvider provider) {
    return Preconditions.checkNotNullFromProvides(
        module.provideInitializationStepStream$libcore_demoProdRelease(provider));
  }
}
