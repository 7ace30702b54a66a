/*
 * Supplies SaveRecentAuthorityOptionsUseCase from a TransferDataPort and a DispatcherProvider, the
 * same two dependencies that GetCylaRelRecentsUseCase_Factory uses. get resolves them on each
 * call, and newInstance constructs the use case.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.port.TransferDataPort
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [SaveRecentAuthorityOptionsUseCase] instances.
 */
public class SaveRecentAuthorityOptionsUseCase_Factory(
    private val storage: Provider<TransferDataPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SaveRecentAuthorityOptionsUseCase> {
  public override fun `get`(): SaveRecentAuthorityOptionsUseCase = newInstance(storage.get(),
      dispatcherProvider.get())

  public companion object {
    // Wraps the providers without calling them, so resolution waits until get runs. JvmStatic and
    // JvmName expose this to Java as a static create method.
    @JvmStatic
    @JvmName("create")
    public fun create(storage: Provider<TransferDataPort>, dispatcherProvider:
        Provider<DispatcherProvider>): SaveRecentAuthorityOptionsUseCase_Factory =
        SaveRecentAuthorityOptionsUseCase_Factory(storage, dispatcherProvider)

    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(storage: TransferDataPort, dispatcherProvider: DispatcherProvider):
        SaveRecentAuthorityOptionsUseCase = SaveRecentAuthorityOptionsUseCase(storage,
        dispatcherProvider)
  }
}
