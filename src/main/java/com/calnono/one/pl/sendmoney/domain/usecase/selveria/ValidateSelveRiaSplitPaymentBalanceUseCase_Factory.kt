/*
 * Supplies ValidateSelveRiaSplitPaymentBalanceUseCase, which needs only a DispatcherProvider. get
 * resolves that provider on each call, and newInstance passes the result straight to the
 * constructor.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [ValidateSelveRiaSplitPaymentBalanceUseCase] instances.
 */
public class ValidateSelveRiaSplitPaymentBalanceUseCase_Factory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ValidateSelveRiaSplitPaymentBalanceUseCase> {
  /**
   * A new use case comes back from every call, and this factory keeps no instance.
   */
  public override fun `get`(): ValidateSelveRiaSplitPaymentBalanceUseCase =
      newInstance(dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @JvmName("create")
    public fun create(dispatcherProvider: Provider<DispatcherProvider>):
        ValidateSelveRiaSplitPaymentBalanceUseCase_Factory =
        ValidateSelveRiaSplitPaymentBalanceUseCase_Factory(dispatcherProvider)

    // Usable without a provider when a DispatcherProvider is already at hand, and reachable from
    // Java as a static newInstance method.
    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(dispatcherProvider: DispatcherProvider):
        ValidateSelveRiaSplitPaymentBalanceUseCase =
        ValidateSelveRiaSplitPaymentBalanceUseCase(dispatcherProvider)
  }
}
