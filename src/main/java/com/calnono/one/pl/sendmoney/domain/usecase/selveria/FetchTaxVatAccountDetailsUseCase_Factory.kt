/*
 * Supplies FetchTaxVatAccountDetailsUseCase. get resolves a TaxPort provider and a
 * DispatcherProvider provider and forwards both to newInstance, which calls the constructor with
 * them in that order.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.port.TaxPort
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [FetchTaxVatAccountDetailsUseCase] instances.
 */
public class FetchTaxVatAccountDetailsUseCase_Factory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchTaxVatAccountDetailsUseCase> {
  /**
   * Returns a new use case on every call. The providers are asked again each time, and this
   * factory keeps no instance of its own.
   */
  public override fun `get`(): FetchTaxVatAccountDetailsUseCase =
      newInstance(selveRiaRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @JvmName("create")
    public fun create(selveRiaRepository: Provider<TaxPort>,
        dispatcherProvider: Provider<DispatcherProvider>): FetchTaxVatAccountDetailsUseCase_Factory =
        FetchTaxVatAccountDetailsUseCase_Factory(selveRiaRepository, dispatcherProvider)

    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(selveRiaRepository: TaxPort, dispatcherProvider: DispatcherProvider):
        FetchTaxVatAccountDetailsUseCase = FetchTaxVatAccountDetailsUseCase(selveRiaRepository,
        dispatcherProvider)
  }
}
