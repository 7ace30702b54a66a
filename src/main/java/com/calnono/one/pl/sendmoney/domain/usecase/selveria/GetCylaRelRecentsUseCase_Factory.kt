/*
 * Supplies GetCylaRelRecentsUseCase, which takes a TransferDataPort rather than a TaxPort. get
 * resolves the storage and dispatcher providers on each call and passes both to newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.port.TransferDataPort
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [GetCylaRelRecentsUseCase] instances.
 */
public class GetCylaRelRecentsUseCase_Factory(
    private val storage: Provider<TransferDataPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetCylaRelRecentsUseCase> {
  /**
   * Every call builds a separate use case, though the TransferDataPort it receives may be shared
   * if its provider is bound that way.
   */
  public override fun `get`(): GetCylaRelRecentsUseCase = newInstance(storage.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @JvmName("create")
    public fun create(storage: Provider<TransferDataPort>, dispatcherProvider:
        Provider<DispatcherProvider>): GetCylaRelRecentsUseCase_Factory =
        GetCylaRelRecentsUseCase_Factory(storage, dispatcherProvider)

    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(storage: TransferDataPort, dispatcherProvider: DispatcherProvider):
        GetCylaRelRecentsUseCase = GetCylaRelRecentsUseCase(storage, dispatcherProvider)
  }
}
