/*
 * Supplies FinalizeSelveRiaUseCase from a TaxPort and a DispatcherProvider, along the same path as
 * the other TaxPort factories here: create stores the providers, get resolves them, and
 * newInstance constructs.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.port.TaxPort
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [FinalizeSelveRiaUseCase] instances.
 */
public class FinalizeSelveRiaUseCase_Factory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FinalizeSelveRiaUseCase> {
  public override fun `get`(): FinalizeSelveRiaUseCase = newInstance(selveRiaRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @JvmName("create")
    public fun create(selveRiaRepository: Provider<TaxPort>,
        dispatcherProvider: Provider<DispatcherProvider>):
        FinalizeSelveRiaUseCase_Factory = FinalizeSelveRiaUseCase_Factory(selveRiaRepository,
        dispatcherProvider)

    // Constructs the use case directly from the given TaxPort and DispatcherProvider, passed in
    // the constructor's parameter order, and does no provider lookups.
    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(selveRiaRepository: TaxPort, dispatcherProvider: DispatcherProvider):
        FinalizeSelveRiaUseCase = FinalizeSelveRiaUseCase(selveRiaRepository,
        dispatcherProvider)
  }
}
