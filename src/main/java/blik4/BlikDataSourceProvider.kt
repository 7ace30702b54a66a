/*
 * Dagger factory that assembles a BlikRemoteDataSource from seven dependencies: the request
 * executor, the banking gateway, two BlikService instances, the login API and two error mappers.
 * get() resolves every Provider at call time and forwards the values to newInstance. newInstance
 * passes them positionally to the BlikRemoteDataSource constructor. create only stores the
 * Providers, so nothing is resolved until get() runs.
 */
package blik4

import dagger.internal.Factory
import javax.inject.Provider
import app.gateway.banking.BankingGateway
import app.login.error.StatusLoginErrorMapper
import app.login.remote.LoginApi
import app.network.result.NetworkRequestExecutor

@Suppress("UNCHECKED_CAST", "ktlint:standard:function-naming")
class BlikDataSourceProvider constructor(
    private val sanServicesProvider: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val blikServiceProvider: Provider<BlikService>,
    private val blikNoPinServiceProvider: Provider<BlikService>,
    private val loginServiceProvider: Provider<LoginApi>,
    private val blikErrorMapperProvider: Provider<BlikErrorMapper>,
    private val loginErrorMapperProvider: Provider<StatusLoginErrorMapper>
) : Factory<BlikRemoteDataSource> {

    /**
     * Each call resolves all seven Providers anew, in constructor order, and builds a fresh data
     * source.
     */
    override fun get(): BlikRemoteDataSource {
        return newInstance(
            sanServicesProvider.get(),
            webServicesUrlProvider.get(),
            blikServiceProvider.get(),
            blikNoPinServiceProvider.get(),
            loginServiceProvider.get(),
            blikErrorMapperProvider.get(),
            loginErrorMapperProvider.get()
        )
    }

    companion object {

        /**
         * Keeps the Providers unresolved until get(); the argument order here must match the
         * constructor's parameter order.
         */
        @JvmStatic
        fun create(
            sanServicesProvider: Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: Provider<BankingGateway>,
            blikServiceProvider: Provider<BlikService>,
            blikNoPinServiceProvider: Provider<BlikService>,
            loginServiceProvider: Provider<LoginApi>,
            blikErrorMapperProvider: Provider<BlikErrorMapper>,
            loginErrorMapperProvider: Provider<StatusLoginErrorMapper>
        ): BlikDataSourceProvider {
            return BlikDataSourceProvider(
                sanServicesProvider,
                webServicesUrlProvider,
                blikServiceProvider,
                blikNoPinServiceProvider,
                loginServiceProvider,
                blikErrorMapperProvider,
                loginErrorMapperProvider
            )
        }

        @JvmStatic
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            blikService: BlikService,
            blikNoPinService: BlikService,
            loginService: LoginApi,
            blikErrorMapper: BlikErrorMapper,
            loginErrorMapper: StatusLoginErrorMapper
        ): BlikRemoteDataSource {
            // Arguments are positional and two share the BlikService type, so swapping blikService
            // and blikNoPinService would still compile but hand each service to the other's
            // parameter.
            return BlikRemoteDataSource(
                sanServices,
                webServicesUrlProvider,
                blikService,
                blikNoPinService,
                loginService,
                blikErrorMapper,
                loginErrorMapper
            )
        }
    }
}
