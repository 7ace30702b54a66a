/*
 * Implements a dagger Factory for RapidAdaptationStatisticsProvider, holding four providers and
 * building a new instance on every get(). The log service and the client configuration are
 * resolved when get() runs. The files directory and Gson are passed as Lazy wrappers, so those
 * providers are not called until the statistics provider first needs them. newInstance builds an
 * instance directly from given values without going through the providers.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.ILogService;

import java.io.File;

public final class RapidAdaptationStatisticsProvider_Factory implements Factory<RapidAdaptationStatisticsProvider> {
  private final Provider<File> filesDirProvider;

  private final Provider<ILogService> logServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  @Override
  public RapidAdaptationStatisticsProvider get() {
    // DoubleCheck.lazy calls the wrapped provider at most once per Lazy, so each built instance
    // gets one cached files directory and one cached Gson on first use, while the log service and
    // configuration providers are called right away.
    return newInstance(DoubleCheck.lazy(filesDirProvider), logServiceProvider.get(), DoubleCheck.lazy(gsonProvider), clientApplicationConfigurationProvider.get());
  }

  public RapidAdaptationStatisticsProvider_Factory(Provider<File> filesDirProvider,
      Provider<ILogService> logServiceProvider, Provider<Gson> gsonProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    this.filesDirProvider = filesDirProvider;
    this.logServiceProvider = logServiceProvider;
    this.gsonProvider = gsonProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  /**
   * Returns a new factory on each call, unlike the no-argument factories that share one instance.
   */
  public static RapidAdaptationStatisticsProvider_Factory create(
      Provider<File> filesDirProvider, Provider<ILogService> logServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    return new RapidAdaptationStatisticsProvider_Factory(filesDirProvider, logServiceProvider, gsonProvider, clientApplicationConfigurationProvider);
  }

  /**
   * Takes Lazy wrappers instead of plain values, so a caller can postpone building the File and
   * Gson.
   */
  public static RapidAdaptationStatisticsProvider newInstance(Lazy<File> filesDir,
      ILogService log, Lazy<Gson> gson,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
    return new RapidAdaptationStatisticsProvider(filesDir, log, gson, clientApplicationConfigurationProvider);
  }
}
