/*
 * Dagger factory that builds a GetAcceptedAutopayAgreements from two injected providers. get()
 * resolves both providers on every call and passes them to newInstance, which calls the
 * constructor, so each get() yields a new use case instance.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import valsarex.repository.ValsarexRepository

class GetAcceptedAutopayAgreementsFactory(
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
  private val valsarexAgreementsRepository: javax.inject.Provider<ValsarexRepository>
) : dagger.internal.Factory<GetAcceptedAutopayAgreements> {
  /**
   * Argument order must match the use case constructor: dispatcher first, repository second.
   */
  override fun get(): GetAcceptedAutopayAgreements =
      newInstance(dispatcherProvider.get(), valsarexAgreementsRepository.get())

  companion object {
    @JvmStatic
    fun create(
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
      valsarexAgreementsRepository: javax.inject.Provider<ValsarexRepository>
    ): GetAcceptedAutopayAgreementsFactory = GetAcceptedAutopayAgreementsFactory(dispatcherProvider,
        valsarexAgreementsRepository)

    @JvmStatic
    fun newInstance(dispatcherProvider: DispatcherProvider,
        valsarexAgreementsRepository: ValsarexRepository): GetAcceptedAutopayAgreements =
        GetAcceptedAutopayAgreements(dispatcherProvider, valsarexAgreementsRepository)
  }
}
