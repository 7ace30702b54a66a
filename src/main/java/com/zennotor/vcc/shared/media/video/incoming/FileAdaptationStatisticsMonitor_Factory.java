/*
 * Supplies FileAdaptationStatisticsMonitor objects for dependency injection from providers of the
 * interaction object, the client configuration provider and the Android Context. get resolves all
 * three and passes them to newInstance, which calls the constructor directly; create only wraps
 * the providers.
 */
package com.zennotor.vcc.shared.media.video.incoming;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

public final class FileAdaptationStatisticsMonitor_Factory implements Factory<FileAdaptationStatisticsMonitor> {
  /**
   * The providers are held unresolved, so nothing is looked up until get runs.
   */
  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  private final Provider<Context> contextProvider;

  public FileAdaptationStatisticsMonitor_Factory(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<Context> contextProvider) {
    this.interactionObjectProvider = interactionObjectProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileAdaptationStatisticsMonitor get() {
    // Each call resolves the providers in constructor order and builds a new monitor. Each new
    // monitor registers its own remote-settings callback with the configuration provider it
    // receives.
    return newInstance(
        interactionObjectProvider.get(), clientApplicationConfigurationProvider.get(), contextProvider.get());
  }

  public static FileAdaptationStatisticsMonitor_Factory create(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<Context> contextProvider) {
    return new FileAdaptationStatisticsMonitor_Factory(interactionObjectProvider, clientApplicationConfigurationProvider, contextProvider);
  }

  public static FileAdaptationStatisticsMonitor newInstance(IInteractionObject interactionObject,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
      Context context) {
    return new FileAdaptationStatisticsMonitor(interactionObject, clientApplicationConfigurationProvider, context);
  }
}
