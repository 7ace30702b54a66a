/*
 * Adapts the module's provideHistogramDataCollectionService into a Factory that the injection
 * graph can call for an IHistogramDataCollectionService. The constructor or create stores the
 * module and four providers once. get() resolves those providers and passes their values to the
 * module method, while the static method makes the same call with values the caller already holds.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IHistogramDataCollectionService;

public final class BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory implements Factory<IHistogramDataCollectionService> {
  private final BaseServicesCoreModule module;

  /**
   * Held as providers, not values, so no dependency is resolved when the factory is built, only
   * when get() runs.
   */
  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Stores references as given with no null check, so a null module or provider shows up as a
   * NullPointerException on the first get() rather than here.
   */
  public BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  /**
   * Java evaluates the four arguments left to right, so if interactionConfigProvider.get() throws,
   * the last two providers are never queried and the module method is not reached.
   */
  @Override
  public IHistogramDataCollectionService get() {
    // Every call resolves all four providers again, in argument order, and calls the module again.
    // Whether instances are reused is up to the providers and the module. The result is checked
    // with Preconditions.checkNotNull before it is returned.
    return Preconditions.checkNotNull(module.provideHistogramDataCollectionService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  public static BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IHistogramDataCollectionService provideHistogramDataCollectionService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // A null from the module makes checkNotNull throw NullPointerException, so callers of this
    // path never receive null.
    return Preconditions.checkNotNull(instance.provideHistogramDataCollectionService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
