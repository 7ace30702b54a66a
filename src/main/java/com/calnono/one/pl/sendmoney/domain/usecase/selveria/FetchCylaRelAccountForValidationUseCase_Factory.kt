/*
 * Builds a FetchCylaRelAccountForValidationUseCase from three providers. create only stores the
 * providers. get resolves all three on each call and passes them to newInstance, which calls the
 * constructor. The second provider yields a VerifyCylaRelAccountUseCase, the type that
 * VerifyCylaRelAccountUseCase_Factory builds.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for creating [FetchCylaRelAccountForValidationUseCase] instances.
 */
public class FetchCylaRelAccountForValidationUseCase_Factory(
    private val fetchExternalElriDorUseCase: Provider<FetchExternalElriDorUseCase>,
    private val verifyAuthorityAccountAvailableUseCase: Provider<VerifyCylaRelAccountUseCase>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchCylaRelAccountForValidationUseCase> {
  /**
   * Calls get on every provider each time, so a new use case comes back on every call. Whether its
   * dependencies are shared between instances depends on how those providers are bound.
   */
  public override fun `get`(): FetchCylaRelAccountForValidationUseCase =
      newInstance(fetchExternalElriDorUseCase.get(), verifyAuthorityAccountAvailableUseCase.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    @JvmName("create")
    public fun create(
      fetchExternalElriDorUseCase: Provider<FetchExternalElriDorUseCase>,
      verifyAuthorityAccountAvailableUseCase: Provider<VerifyCylaRelAccountUseCase>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): FetchCylaRelAccountForValidationUseCase_Factory =
        FetchCylaRelAccountForValidationUseCase_Factory(fetchExternalElriDorUseCase,
        verifyAuthorityAccountAvailableUseCase, dispatcherProvider)

    // Arguments reach the constructor by position, so their order here must match its parameter
    // order.
    @JvmStatic
    @JvmName("newInstance")
    public fun newInstance(
      fetchExternalElriDorUseCase: FetchExternalElriDorUseCase,
      verifyAuthorityAccountAvailableUseCase: VerifyCylaRelAccountUseCase,
      dispatcherProvider: DispatcherProvider,
    ): FetchCylaRelAccountForValidationUseCase = FetchCylaRelAccountForValidationUseCase(fetchExternalElriDorUseCase, verifyAuthorityAccountAvailableUseCase, dispatcherProvider)
  }
}
