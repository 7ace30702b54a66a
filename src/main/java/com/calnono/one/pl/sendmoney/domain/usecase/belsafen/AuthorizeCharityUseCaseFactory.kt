/*
 * Factory for AuthorizeCharityUseCase that holds providers for the transaction port and the
 * dispatcher. Each get() call draws values from both providers and builds a new use case through
 * newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.port.ScaTransactionPort
import javax.inject.Provider

internal class AuthorizeCharityUseCaseFactory(
  private val transferRepository: Provider<ScaTransactionPort>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<AuthorizeCharityUseCase> {
  public override fun `get`(): AuthorizeCharityUseCase = newInstance(transferRepository.get(),
      dispatcherProvider.get())

  public companion object {
    // create only stores the providers, so nothing is resolved until get() is called.
    @MethodMarker
    @JvmStatic
    public fun create(transferRepository: Provider<ScaTransactionPort>,
        dispatcherProvider: Provider<DispatcherProvider>): AuthorizeCharityUseCaseFactory =
        AuthorizeCharityUseCaseFactory(transferRepository, dispatcherProvider)

    // Takes dependencies that are already resolved, with no providers involved.
    @MethodMarker
    public fun newInstance(transferRepository: ScaTransactionPort,
        dispatcherProvider: DispatcherProvider): AuthorizeCharityUseCase =
        AuthorizeCharityUseCase(transferRepository, dispatcherProvider)
  }
}
