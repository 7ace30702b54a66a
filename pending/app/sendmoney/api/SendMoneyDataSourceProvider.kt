/*
 * Dagger Factory that builds SendMoneyRepositoryImpl from four injected providers. get() pulls a
 * current instance out of each Provider and passes them to the static create overload, which calls
 * the repository constructor. As a result, every get() returns a new repository, and nothing is
 * cached here. The other create overload only wraps the four Providers in a new factory. JvmStatic
 * exposes both overloads as static methods to Java callers.
 */
package app.sendmoney.api

import dagger.internal.Factory
import javax.inject.Provider
import app.network.result.NetworkRequestExecutor
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway

class SendMoneyDataSourceProvider(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val sendMoneyService: Provider<SendMoneyApi2>,
    private val urlProvider: Provider<BankingGateway>,
    private val polandErrorMapper: Provider<PolandErrorMapper>
) : Factory<SendMoneyRepositoryImpl> {
    override fun get(): SendMoneyRepositoryImpl {
        // Each Provider.get() runs at this point, so the dependencies are resolved when a
        // repository is requested, not when the factory is built.
        return SendMoneyDataSourceProvider.create(
            sanServices = sanServices.get(),
            sendMoneyService = sendMoneyService.get(),
            urlProvider = urlProvider.get(),
            polandErrorMapper = polandErrorMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            sanServices: NetworkRequestExecutor,
            sendMoneyService: SendMoneyApi2,
            urlProvider: BankingGateway,
            polandErrorMapper: PolandErrorMapper
        ): SendMoneyRepositoryImpl {
            return SendMoneyRepositoryImpl(
                sanServices = sanServices,
                sendMoneyService = sendMoneyService,
                urlProvider = urlProvider,
                polandErrorMapper = polandErrorMapper
            )
        }

        @JvmStatic
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            sendMoneyService: Provider<SendMoneyApi2>,
            urlProvider: Provider<BankingGateway>,
            polandErrorMapper: Provider<PolandErrorMapper>
        ): SendMoneyDataSourceProvider {
            return SendMoneyDataSourceProvider(
                sanServices = sanServices,
                sendMoneyService = sendMoneyService,
                urlProvider = urlProvider,
                polandErrorMapper = polandErrorMapper
            )
        }
    }
}
