/*
 * Wraps the module's provideHtmlSdkCallbackService in a Factory so the injection graph can ask for
 * an IHtmlSdkCallbackService at any time. The factory keeps only what its constructor received.
 * get() turns the providers into values and forwards them, and the static helper forwards values
 * given directly; both null-check the result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IHtmlSdkCallbackService;

public final class BaseServicesCoreModule_ProvideHtmlSdkCallbackServiceFactory implements Factory<IHtmlSdkCallbackService> {
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  /**
   * Read once per get(), so the module receives whichever InteractionConfig this provider returns
   * at that particular call.
   */
  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideHtmlSdkCallbackServiceFactory(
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
   * The module method is reached only after all four providers have returned. An exception in any
   * of them propagates out of get() unchanged.
   */
  @Override
  public IHtmlSdkCallbackService get() {
    // Resolves ionWrapper, interactionConfig, restMessageInspector and safeThreadFactory anew on
    // each call and asks the module again. No instance is kept here. The module result is checked
    // with Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideHtmlSdkCallbackService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  public static BaseServicesCoreModule_ProvideHtmlSdkCallbackServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Just forwards to the constructor, adding no checks of its own.
    return new BaseServicesCoreModule_ProvideHtmlSdkCallbackServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IHtmlSdkCallbackService provideHtmlSdkCallbackService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // If the module hands back null, checkNotNull throws NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNull(instance.provideHtmlSdkCallbackService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
