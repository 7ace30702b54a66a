/*
 * Supplies FetchTaxFormsDictionariesUseCase from a TaxPort provider and a DispatcherProvider
 * provider. get resolves both and hands them to newInstance, which builds a new use case on each
 * call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.port.TaxPort
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [FetchTaxFormsDictionariesUseCase] instances.
 */
public class FetchTaxFormsDictionariesUseCase_Factory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchTaxFormsDictionariesUseCase> {
  public override fun `get`(): FetchTaxFormsDictionariesUseCase =
      newInstance(selveRiaRepository.get(), dispatcherProvider.get())

  public companion object {
    // Only stores the providers, and nothing is resolved until get runs. JvmStatic with JvmName
    // lets Java callers reach it as a static create method.
    @JvmStatic
    @JvmName("create")
    public fun create(selveRiaRepository: Provider<TaxPort>,
        dispatcherProvider: Provider<DispatcherProvider>):
        FetchTaxFormsDictionariesUseCase_Factory = FetchTaxFormsDictionariesUseCase_Factory(selveRiaRepository, dispatcherProvider)

    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(selveRiaRepository: TaxPort, dispatcherProvider: DispatcherProvider):
        FetchTaxFormsDictionariesUseCase = FetchTaxFormsDictionariesUseCase(selveRiaRepository, dispatcherProvider)
  }
}
