/*
 * Builds ValidatePinBiometricsUseCase for Dagger's Factory interface. create only keeps the
 * repository and dispatcher Providers. Every get call asks both Providers again and returns a new
 * use case from newInstance, so instances are never shared.
 */
package com.calnono.one.pl.oap.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.pelmevo.PelmeVoRepository

class ValidatePinBiometricsUseCase_Factory(
  private val repositoryProvider: Provider<PelmeVoRepository>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ValidatePinBiometricsUseCase> {
  override fun `get`(): ValidatePinBiometricsUseCase = newInstance(repositoryProvider.get(),
      dispatcherProviderProvider.get())


  companion object {
    @JvmStatic
    fun create(repositoryProvider: Provider<PelmeVoRepository>,
        dispatcherProviderProvider: Provider<DispatcherProvider>):
        ValidatePinBiometricsUseCase_Factory = ValidatePinBiometricsUseCase_Factory(repositoryProvider,
        dispatcherProviderProvider)

    // Called by get; callers that already have both dependencies can also call it directly, and it
    // does no Provider lookups.
    @JvmStatic
    fun newInstance(repository: PelmeVoRepository, dispatcherProvider: DispatcherProvider):
        ValidatePinBiometricsUseCase = ValidatePinBiometricsUseCase(repository,
        dispatcherProvider)
  }
}
