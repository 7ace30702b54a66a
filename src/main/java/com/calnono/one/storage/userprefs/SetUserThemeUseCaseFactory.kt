/*
 * Builds SetUserThemeUseCase instances for dependency injection from providers of a
 * GlobalPositionAlertManager and a DispatcherProvider. The providers are held unresolved. get()
 * resolves them and delegates to newInstance(), which calls the constructor.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

class SetUserThemeUseCaseFactory(
    repository: Provider<GlobalPositionAlertManager>,
    dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetUserThemeUseCase> {
  private val repositoryProvider: Provider<GlobalPositionAlertManager> = repository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  override fun get(): SetUserThemeUseCase {
    // Each call builds a new use case. The repository comes first and the dispatcher second,
    // matching the order of the constructor's parameters.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        repository: Provider<GlobalPositionAlertManager>,
        dispatcherProvider: Provider<DispatcherProvider>
    ): SetUserThemeUseCaseFactory {
      return SetUserThemeUseCaseFactory(repository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
        repository: GlobalPositionAlertManager,
        dispatcherProvider: DispatcherProvider
    ): SetUserThemeUseCase {
      return SetUserThemeUseCase(repository, dispatcherProvider)
    }
  }
}
