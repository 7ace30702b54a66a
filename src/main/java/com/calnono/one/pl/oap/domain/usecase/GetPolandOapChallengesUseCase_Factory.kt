/*
 * Builds GetPolandOapChallengesUseCase for Dagger's Factory interface. create only stores the two
 * Providers. Each get call reads both Providers again and builds a new use case through
 * newInstance, so this class caches nothing.
 */
package com.calnono.one.pl.oap.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.pelmevo.PelmeVoRepository

class GetPolandOapChallengesUseCase_Factory(
  private val oapRepositoryProvider: Provider<PelmeVoRepository>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetPolandOapChallengesUseCase> {
  override fun `get`(): GetPolandOapChallengesUseCase = newInstance(
      oapRepositoryProvider.get(), dispatcherProviderProvider.get())


  companion object {
    @JvmStatic
    fun create(oapRepositoryProvider: Provider<PelmeVoRepository>,
        dispatcherProviderProvider: Provider<DispatcherProvider>):
        GetPolandOapChallengesUseCase_Factory = GetPolandOapChallengesUseCase_Factory(oapRepositoryProvider,
        dispatcherProviderProvider)

    // Used by get, and usable directly by callers that already hold both dependencies; it looks
    // nothing up itself.
    @JvmStatic
    fun newInstance(oapRepository: PelmeVoRepository, dispatcherProvider: DispatcherProvider):
        GetPolandOapChallengesUseCase = GetPolandOapChallengesUseCase(oapRepository,
        dispatcherProvider)
  }
}
