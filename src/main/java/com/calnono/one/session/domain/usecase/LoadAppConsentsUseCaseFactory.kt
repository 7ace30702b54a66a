/*
 * Builds `LoadAppConsentsUseCase` from three `Provider`s in the same Dagger-factory form. `create`
 * only stores the providers. `get` reads one value from each provider per call and hands them to
 * `newInstance`, which calls the constructor. Each call to `get` therefore gives a new use case
 * object.
 */
package com.calnono.one.session.domain.usecase

import app.config.SettingsStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.services.GooglePlayAvailability as GooglePlayAvailabilityRepository

class LoadAppConsentsUseCaseFactory(
  private val repository: Provider<GooglePlayAvailabilityRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val staticAppConfig: Provider<SettingsStore>
) : Factory<LoadAppConsentsUseCase> {

  override fun get(): LoadAppConsentsUseCase {
    // The dispatcher provider comes second and the config last, matching the use case constructor
    // rather than the order of the other factories here.
    return newInstance(repository.get(), dispatcherProvider.get(), staticAppConfig.get())
  }

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<GooglePlayAvailabilityRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
      staticAppConfig: Provider<SettingsStore>
    ): LoadAppConsentsUseCaseFactory {
      return LoadAppConsentsUseCaseFactory(repository, dispatcherProvider, staticAppConfig)
    }

    @JvmStatic
    fun newInstance(
      repository: GooglePlayAvailabilityRepository,
      dispatcherProvider: DispatcherProvider,
      staticAppConfig: SettingsStore
    ): LoadAppConsentsUseCase {
      return LoadAppConsentsUseCase(repository, dispatcherProvider, staticAppConfig)
    }
  }
}
