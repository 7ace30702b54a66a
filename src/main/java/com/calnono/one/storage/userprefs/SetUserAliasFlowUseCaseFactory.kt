/*
 * Builds SetUserAliasFlowUseCase instances for dependency injection, wiring in a
 * GlobalPositionAlertManager and a DispatcherProvider. The constructor and create() store
 * providers only. get() resolves both and calls newInstance(), which passes them straight to the
 * use case constructor.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

class SetUserAliasFlowUseCaseFactory(
    globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
    dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetUserAliasFlowUseCase> {
  private val repositoryProvider: Provider<GlobalPositionAlertManager> = globalUserPrefsRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  override fun get(): SetUserAliasFlowUseCase {
    // Each call builds a fresh use case; whether the repository and dispatcher instances are
    // shared depends on how their providers are scoped.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
        dispatcherProvider: Provider<DispatcherProvider>
    ): SetUserAliasFlowUseCaseFactory {
      return SetUserAliasFlowUseCaseFactory(globalUserPrefsRepository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
        globalUserPrefsRepository: GlobalPositionAlertManager,
        dispatcherProvider: DispatcherProvider
    ): SetUserAliasFlowUseCase {
      return SetUserAliasFlowUseCase(globalUserPrefsRepository, dispatcherProvider)
    }
  }
}
