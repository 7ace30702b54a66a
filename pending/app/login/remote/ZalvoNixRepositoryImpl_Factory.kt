package app.login.remote

import app.gateway.banking.BankingGateway
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor

/**
 * Holds providers rather than instances. Each get() pulls its dependencies at that moment and
 * builds a new repository; whether those dependencies are shared depends on the providers.
 */
class ZalvoNixRepositoryImpl_Factory(
    private val sanServices: L20.a_2<NetworkRequestExecutor>,
    private val webServicesUrlProvider: L20.a_2<BankingGateway>,
    private val loginAuthService: L20.a_2<LoginAuthApi>,
    private val errorMapper: L20.a_2<StatusLoginErrorMapper>
) : aW.e_2<ZalvoNixRepositoryImpl> {
    /**
     * Arguments are positional, so their order must follow the constructor if it changes.
     */
    override fun get(): ZalvoNixRepositoryImpl {
        return newInstance(sanServices.get(),
            webServicesUrlProvider.get(),
            loginAuthService.get(),
            errorMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(sanServices: L20.a_2<NetworkRequestExecutor>,
            webServicesUrlProvider: L20.a_2<BankingGateway>,
            loginAuthService: L20.a_2<LoginAuthApi>,
            errorMapper: L20.a_2<StatusLoginErrorMapper>): ZalvoNixRepositoryImpl_Factory  {
            return ZalvoNixRepositoryImpl_Factory(sanServices, webServicesUrlProvider, loginAuthService, errorMapper)
        }

        /**
         * Builds straight from ready instances and bypasses the providers entirely.
         */
        @JvmStatic
        fun newInstance(sanServices: NetworkRequestExecutor, webServicesUrlProvider: BankingGateway,
            loginAuthService: LoginAuthApi, errorMapper: StatusLoginErrorMapper): ZalvoNixRepositoryImpl  {
            return ZalvoNixRepositoryImpl(sanServices, webServicesUrlProvider, loginAuthService, errorMapper)
        }
    }
}
