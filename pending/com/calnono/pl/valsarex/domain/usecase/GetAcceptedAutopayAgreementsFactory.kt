package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import valsarex.repository.ValsarexRepository

/**
 * Builds GetAcceptedAutopayAgreements from two providers. There is no caching, so each get()
 * yields a new instance.
 */
class GetAcceptedAutopayAgreementsFactory(
  private val dispatcherProvider: L20.a_2<DispatcherProvider>,
  private val valsarexAgreementsRepository: L20.a_2<ValsarexRepository>
) : aW.e_2<GetAcceptedAutopayAgreements> {
  /**
   * Providers are read lazily, on each get() call.
   */
  override fun get(): GetAcceptedAutopayAgreements =
      newInstance(dispatcherProvider.get(), valsarexAgreementsRepository.get())

  companion object {
    @JvmStatic
    fun create(
      dispatcherProvider: L20.a_2<DispatcherProvider>,
      valsarexAgreementsRepository: L20.a_2<ValsarexRepository>
    ): GetAcceptedAutopayAgreementsFactory = GetAcceptedAutopayAgreementsFactory(dispatcherProvider,
        valsarexAgreementsRepository)

    // Takes resolved dependencies in constructor order: dispatcher first, then repository.
    @JvmStatic
    fun newInstance(dispatcherProvider: DispatcherProvider,
        valsarexAgreementsRepository: ValsarexRepository): GetAcceptedAutopayAgreements =
        GetAcceptedAutopayAgreements(dispatcherProvider, valsarexAgreementsRepository)
  }
}
