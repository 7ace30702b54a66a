/*
 * Dagger factory for GetPersonalAreaHomeDataUseCase: it holds one Provider per constructor
 * argument, and get() pulls a value from each and passes both to newInstance, which calls the
 * constructor directly.
 */
package com.calnono.one.pl.personalarea.domain.home.usecase

import app.config.NodeLookup
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("unused")
class GetPersonalAreaHomeDataUseCase_Factory(
  private val appConfigRepositoryProvider: Provider<NodeLookup>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetPersonalAreaHomeDataUseCase> {
  /**
   * Each call builds a new use case, and this factory keeps no instance between calls.
   */
  override fun get(): GetPersonalAreaHomeDataUseCase =
      newInstance(appConfigRepositoryProvider.get(), dispatcherProviderProvider.get())

  companion object {
    // Only stores the two providers; neither is queried until get() runs.
    @JvmStatic
    fun create(appConfigRepositoryProvider: Provider<NodeLookup>,
        dispatcherProviderProvider: Provider<DispatcherProvider>):
        GetPersonalAreaHomeDataUseCase_Factory =
        GetPersonalAreaHomeDataUseCase_Factory(appConfigRepositoryProvider, dispatcherProviderProvider)

    // Arguments follow the constructor's order: config lookup first, then dispatcher provider.
    @JvmStatic
    fun newInstance(appConfigRepository: NodeLookup, dispatcherProvider: DispatcherProvider):
        GetPersonalAreaHomeDataUseCase = GetPersonalAreaHomeDataUseCase(appConfigRepository,
        dispatcherProvider)
  }
}
