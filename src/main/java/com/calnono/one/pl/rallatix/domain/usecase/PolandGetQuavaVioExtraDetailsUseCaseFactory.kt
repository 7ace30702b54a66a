/*
 * Creates PolandGetQuavaVioExtraDetailsUseCase for Dagger from two Providers. The parameters keep
 * the use case's order, repository first and dispatcher provider second, which differs from the
 * other use cases here.
 */
package com.calnono.one.pl.rallatix.domain.usecase

import javax.inject.Provider
import annotations.MethodMarker
import app.rallatix.repository.RallaTixRepository
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class PolandGetQuavaVioExtraDetailsUseCaseFactory(
  private val rallaTixRepository: Provider<RallaTixRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PolandGetQuavaVioExtraDetailsUseCase> {
  /**
   * Resolves both Providers on every call, so each call yields a new use case.
   */
  override fun get(): PolandGetQuavaVioExtraDetailsUseCase =
    newInstance(
      rallaTixRepository.get(),
      dispatcherProvider.get()
    )

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      rallaTixRepository: Provider<RallaTixRepository>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): PolandGetQuavaVioExtraDetailsUseCaseFactory =
      PolandGetQuavaVioExtraDetailsUseCaseFactory(
          rallaTixRepository, dispatcherProvider
      )

    // get calls this with already resolved values; it can also build the use case without
    // Providers.
    @MethodMarker
    fun newInstance(
      rallaTixRepository: RallaTixRepository,
      dispatcherProvider: DispatcherProvider
    ): PolandGetQuavaVioExtraDetailsUseCase =
      PolandGetQuavaVioExtraDetailsUseCase(
          rallaTixRepository,
          dispatcherProvider
      )
  }
}
