/*
 * Supplies FetchTaxPayersUseCase, which is built from a TaxPort and a DispatcherProvider. create
 * keeps the two providers, and get resolves them on each call before handing them to newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.port.TaxPort
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [FetchTaxPayersUseCase] instances.
 */
public class FetchTaxPayersUseCase_Factory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchTaxPayersUseCase> {
  public override fun `get`(): FetchTaxPayersUseCase = newInstance(selveRiaRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @JvmName("create")
    public fun create(selveRiaRepository: Provider<TaxPort>,
        dispatcherProvider: Provider<DispatcherProvider>): FetchTaxPayersUseCase_Factory =
        FetchTaxPayersUseCase_Factory(selveRiaRepository, dispatcherProvider)

    // Takes dependencies that are already resolved, so a caller holding a TaxPort and a
    // DispatcherProvider can build the use case without going through providers.
    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(selveRiaRepository: TaxPort, dispatcherProvider: DispatcherProvider):
        FetchTaxPayersUseCase = FetchTaxPayersUseCase(selveRiaRepository, dispatcherProvider)
  }
}
