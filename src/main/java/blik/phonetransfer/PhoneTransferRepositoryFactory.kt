/*
 * Supplies PhoneTransferRepository instances for dagger by holding one Provider per constructor
 * dependency. Each get call asks every provider for a value and passes the values to newInstance,
 * so whether dependencies are shared depends on how the providers are scoped. The companion's
 * create builds the factory itself, and newInstance builds the repository directly; both keep the
 * constructor's parameter order.
 */
package blik.phonetransfer

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.sendmoney.api.SendMoneyApi2
import dagger.internal.Factory
import blik4.BlikBtsErrorMapper
import blik4.BlikErrorMapper
import annotations.MethodMarker
import javax.inject.Provider

class PhoneTransferRepositoryFactory(
  private val sanServicesProvider: Provider<NetworkRequestExecutor>,
  private val webServicesUrlProvider: Provider<BankingGateway>,
  private val phoneTransferServiceProvider: Provider<PhoneTransferApi>,
  private val sendMoneyServiceProvider: Provider<SendMoneyApi2>,
  private val blikBtsErrorMapperProvider: Provider<BlikBtsErrorMapper>,
  private val blikErrorMapperProvider: Provider<BlikErrorMapper>
) : Factory<PhoneTransferRepository> {
  /**
   * Nothing is cached here, so each call yields a new repository object.
   */
  override fun get(): PhoneTransferRepository {
    return newInstance(
          sanServicesProvider.get(),
          webServicesUrlProvider.get(),
          phoneTransferServiceProvider.get(),
          sendMoneyServiceProvider.get(),
          blikBtsErrorMapperProvider.get(),
          blikErrorMapperProvider.get()
        )
  }
  companion object {
    /**
     * Lets callers build a repository from ready dependencies without going through any Provider.
     */
    @MethodMarker
    fun newInstance(sanServices: NetworkRequestExecutor, webServicesUrlProvider: BankingGateway, phoneTransferService: PhoneTransferApi, sendMoneyService: SendMoneyApi2, blikBtsErrorMapper: BlikBtsErrorMapper, blikErrorMapper: BlikErrorMapper): PhoneTransferRepository = PhoneTransferRepository(sanServices, webServicesUrlProvider, phoneTransferService, sendMoneyService, blikBtsErrorMapper, blikErrorMapper)
    /**
     * Only stores the providers; none of them is called until get runs.
     */
    @MethodMarker
    fun create(sanServicesProvider: Provider<NetworkRequestExecutor>, webServicesUrlProvider: Provider<BankingGateway>, phoneTransferServiceProvider: Provider<PhoneTransferApi>, sendMoneyServiceProvider: Provider<SendMoneyApi2>, blikBtsErrorMapperProvider: Provider<BlikBtsErrorMapper>, blikErrorMapperProvider: Provider<BlikErrorMapper>): PhoneTransferRepositoryFactory = PhoneTransferRepositoryFactory(sanServicesProvider, webServicesUrlProvider, phoneTransferServiceProvider, sendMoneyServiceProvider, blikBtsErrorMapperProvider, blikErrorMapperProvider)
  }
}
