/*
 * Builds SaveUserGlobalPositionUseCase instances for dependency injection. It has the same shape
 * as the other two-argument factories here: the providers for a GlobalPositionAlertManager and a
 * DispatcherProvider stay unresolved until get(). get() pulls one value from each provider and
 * passes them to newInstance() to run the constructor.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

class SaveUserGlobalPositionUseCaseFactory(
    globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
    dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SaveUserGlobalPositionUseCase> {
  private val repositoryProvider: Provider<GlobalPositionAlertManager> = globalUserPrefsRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  override fun get(): SaveUserGlobalPositionUseCase {
    // Providers are resolved on each call, so repeated get() calls return distinct use case
    // objects.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
        dispatcherProvider: Provider<DispatcherProvider>
    ): SaveUserGlobalPositionUseCaseFactory {
      return SaveUserGlobalPositionUseCaseFactory(globalUserPrefsRepository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
        globalUserPrefsRepository: GlobalPositionAlertManager,
        dispatcherProvider: DispatcherProvider
    ): SaveUserGlobalPositionUseCase {
      return SaveUserGlobalPositionUseCase(globalUserPrefsRepository, dispatcherProvider)
    }
  }
}
