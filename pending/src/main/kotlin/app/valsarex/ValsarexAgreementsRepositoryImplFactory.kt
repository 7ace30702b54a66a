/*
 * Builds ValsarexAgreementsRepositoryImpl for the Dagger graph from four Providers. create only
 * stores the Providers and resolves nothing. get() resolves each Provider at the moment it is
 * called and passes the results to newValsarexAgreementsRepositoryImpl, which calls the
 * constructor with the same parameter order.
 */
package app.valsarex

import annotations.MethodMarker
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import error.mapping.ErrorParser
import javax.inject.Provider

class ValsarexAgreementsRepositoryImplFactory(
  private val sanServices: Provider<NetworkRequestExecutor>,
  private val agreementsService: Provider<AgreementsService>,
  private val webServicesUrlProvider: Provider<BankingGateway>,
  private val valsarexErrorMapper: Provider<ErrorParser>
) : Factory<ValsarexAgreementsRepositoryImpl> {
  override fun `get`(): ValsarexAgreementsRepositoryImpl = newValsarexAgreementsRepositoryImpl(
      sanServices.`get`(),
      agreementsService.`get`(),
      webServicesUrlProvider.`get`(),
      valsarexErrorMapper.`get`()
  )

  companion object {
    // @JvmStatic lets Java code call create on the class itself;
    // newValsarexAgreementsRepositoryImpl lacks it and stays on Companion.
    @JvmStatic
    @MethodMarker
    fun create(
      sanServices: Provider<NetworkRequestExecutor>,
      agreementsService: Provider<AgreementsService>,
      webServicesUrlProvider: Provider<BankingGateway>,
      valsarexErrorMapper: Provider<ErrorParser>
    ): ValsarexAgreementsRepositoryImplFactory =
        ValsarexAgreementsRepositoryImplFactory(sanServices, agreementsService,
        webServicesUrlProvider, valsarexErrorMapper)

    // All four parameter types differ, so reordering the constructor arguments fails to compile
    // instead of wiring the wrong dependency.
    @MethodMarker
    fun newValsarexAgreementsRepositoryImpl(
      sanServices: NetworkRequestExecutor,
      agreementsService: AgreementsService,
      webServicesUrlProvider: BankingGateway,
      valsarexErrorMapper: ErrorParser
    ): ValsarexAgreementsRepositoryImpl = ValsarexAgreementsRepositoryImpl(sanServices,
        agreementsService, webServicesUrlProvider, valsarexErrorMapper)
  }
}
