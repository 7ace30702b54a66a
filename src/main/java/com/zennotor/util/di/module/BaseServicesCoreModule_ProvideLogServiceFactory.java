/*
 * Feeds ILogService into the injection graph by wrapping the module's provideLogService in a
 * Factory. The constructor or create records the module and four providers. get() resolves the
 * providers and delegates to the module, and the static method performs that delegation on
 * caller-supplied values; both null-check the result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ILogService;

public final class BaseServicesCoreModule_ProvideLogServiceFactory implements Factory<ILogService> {
  private final BaseServicesCoreModule module;

  /**
   * One of four providers, one per module parameter; none is called until get() runs.
   */
  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Stores the references unchecked; a null here surfaces as a NullPointerException from the first
   * get().
   */
  public BaseServicesCoreModule_ProvideLogServiceFactory(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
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
   * Arguments are evaluated in order, so a failure in restMessageInspectorProvider skips
   * safeThreadFactoryProvider and the module call, and the exception leaves get() unchanged.
   */
  @Override
  public ILogService get() {
    // On each call all providers are resolved again in parameter order and the module is asked
    // again, so this factory holds no instance. The result goes through
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideLogService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  public static BaseServicesCoreModule_ProvideLogServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideLogServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  /**
   * Works without providers; a null instance throws NullPointerException at the module call before
   * checkNotNull is reached.
   */
  public static ILogService provideLogService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // checkNotNull rejects a null log service with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(instance.provideLogService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
