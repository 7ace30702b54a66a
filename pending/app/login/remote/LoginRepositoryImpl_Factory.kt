package app.login.remote

import app.gateway.banking.BankingGateway
import app.login.error.LoginErrorMapper
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor

/**
 * Provider-backed factory. Each get() builds a new LoginRepositoryImpl from whatever the five
 * providers return at that moment.
 */
class LoginRepositoryImpl_Factory(
    private val sanServices: L20.a_2<NetworkRequestExecutor>,
    private val webServicesUrlProvider: L20.a_2<BankingGateway>,
    private val loginService: L20.a_2<LoginApi>,
    private val loginErrorMapper: L20.a_2<StatusLoginErrorMapper>,
    private val activationErrorMapper: L20.a_2<LoginErrorMapper>
) : aW.e_2<LoginRepositoryImpl> {
    /**
     * Arguments are positional and must follow the constructor order: StatusLoginErrorMapper comes
     * before LoginErrorMapper.
     */
    override fun get(): LoginRepositoryImpl {
        return newInstance(sanServices.get(),
            webServicesUrlProvider.get(),
            loginService.get(),
            loginErrorMapper.get(),
            activationErrorMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(sanServices: L20.a_2<NetworkRequestExecutor>,
            webServicesUrlProvider: L20.a_2<BankingGateway>,
            loginService: L20.a_2<LoginApi>,
            loginErrorMapper: L20.a_2<StatusLoginErrorMapper>,
            activationErrorMapper: L20.a_2<LoginErrorMapper>): LoginRepositoryImpl_Factory  {
            return LoginRepositoryImpl_Factory(sanServices, webServicesUrlProvider, loginService, loginErrorMapper, activationErrorMapper)
        }

        /**
         * Constructs directly from ready instances, skipping the providers. Both error mappers
         * must be supplied even though each method uses only one.
         */
        @JvmStatic
        fun newInstance(sanServices: NetworkRequestExecutor, webServicesUrlProvider: BankingGateway,
            loginService: LoginApi, loginErrorMapper: StatusLoginErrorMapper,
            activationErrorMapper: LoginErrorMapper): LoginRepositoryImpl  {
            return LoginRepositoryImpl(sanServices, webServicesUrlProvider, loginService, loginErrorMapper, activationErrorMapper)
        }
    }
}
