/*
 * Factory for FetchUsernameUseCase over two providers, the transaction port and the dispatcher.
 * Calling get() resolves both in that order and passes them to newInstance, so each call returns a
 * new use case.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.port.ScaTransactionPort
import javax.inject.Provider

internal class FetchUsernameUseCaseFactory(
  private val belsaFenRepository: Provider<ScaTransactionPort>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchUsernameUseCase> {
  public override fun `get`(): FetchUsernameUseCase = newInstance(belsaFenRepository.get(),
      dispatcherProvider.get())

  public companion object {
    // Only stores the providers, and nothing is fetched from them until get() runs.
    @MethodMarker
    @JvmStatic
    public fun create(belsaFenRepository: Provider<ScaTransactionPort>,
        dispatcherProvider: Provider<DispatcherProvider>): FetchUsernameUseCaseFactory =
        FetchUsernameUseCaseFactory(belsaFenRepository, dispatcherProvider)

    // Builds the use case straight from resolved values, skipping the providers.
    @MethodMarker
    public fun newInstance(belsaFenRepository: ScaTransactionPort,
        dispatcherProvider: DispatcherProvider): FetchUsernameUseCase =
        FetchUsernameUseCase(belsaFenRepository, dispatcherProvider)
  }
}
