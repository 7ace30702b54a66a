/*
 * Builds GetGlobalUserPrefsFlowUseCase instances for dependency injection. The stored providers
 * supply a GlobalPositionAlertManager and a DispatcherProvider. get() resolves them and hands both
 * values to newInstance(), which runs the use case constructor, so callers that already hold both
 * objects can call newInstance() and skip the providers.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

class GetGlobalUserPrefsFlowUseCaseFactory(
    globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
    dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetGlobalUserPrefsFlowUseCase> {
  private val repositoryProvider: Provider<GlobalPositionAlertManager> = globalUserPrefsRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  override fun get(): GetGlobalUserPrefsFlowUseCase {
    // The repository goes first and the dispatcher second, matching the order of the use case
    // constructor's parameters.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
        dispatcherProvider: Provider<DispatcherProvider>
    ): GetGlobalUserPrefsFlowUseCaseFactory {
      return GetGlobalUserPrefsFlowUseCaseFactory(globalUserPrefsRepository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
        globalUserPrefsRepository: GlobalPositionAlertManager,
        dispatcherProvider: DispatcherProvider
    ): GetGlobalUserPrefsFlowUseCase {
      return GetGlobalUserPrefsFlowUseCase(globalUserPrefsRepository, dispatcherProvider)
    }
  }
}
