/*
 * Dagger factory for DownloadCookiesPolicyUseCase that holds one Provider per constructor
 * argument. get asks each Provider for a value in constructor order and passes them to
 * newInstance, which runs the constructor. create only wraps the four Providers in a new factory,
 * and newInstance builds the use case from values the caller already holds.
 */
package com.calnono.one.pl.personalarea.domain.cookies.usecase

import config.ConfigFilesHashcodeRepository
import config.PublicFilesUpdater
import app.labels.Labeled
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class DownloadCookiesPolicyUseCase_Factory(
    private val polandPublicFilesRepositoryProvider: Provider<PublicFilesUpdater>,
    private val configFilesHashcodeRepositoryProvider: Provider<ConfigFilesHashcodeRepository>,
    private val cookiesPolicyRepositoryProvider: Provider<Labeled>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<DownloadCookiesPolicyUseCase> {
  /**
   * Providers are queried on every call and nothing is cached here, so any reuse of dependencies
   * is up to the Providers themselves.
   */
  override fun get(): DownloadCookiesPolicyUseCase = newInstance(polandPublicFilesRepositoryProvider.get(),
      configFilesHashcodeRepositoryProvider.get(), cookiesPolicyRepositoryProvider.get(), dispatcherProviderProvider.get())

  companion object {
    // @JvmStatic lets Java callers reach create and newInstance as static methods.
    @JvmStatic
    fun create(polandPublicFilesRepositoryProvider: Provider<PublicFilesUpdater>,
        configFilesHashcodeRepositoryProvider: Provider<ConfigFilesHashcodeRepository>,
        cookiesPolicyRepositoryProvider: Provider<Labeled>,
        dispatcherProviderProvider: Provider<DispatcherProvider>):
        DownloadCookiesPolicyUseCase_Factory = DownloadCookiesPolicyUseCase_Factory(polandPublicFilesRepositoryProvider,
        configFilesHashcodeRepositoryProvider, cookiesPolicyRepositoryProvider,
        dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(polandPublicFilesRepository: PublicFilesUpdater,
        configFilesHashcodeRepository: ConfigFilesHashcodeRepository,
        cookiesPolicyRepository: Labeled, dispatcherProvider: DispatcherProvider):
        DownloadCookiesPolicyUseCase = DownloadCookiesPolicyUseCase(polandPublicFilesRepository,
        configFilesHashcodeRepository, cookiesPolicyRepository, dispatcherProvider)
  }
}
