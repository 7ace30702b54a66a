/*
 * Builds ZalvoNixRepositoryImpl for Dagger from four Providers. get() reads each Provider at call
 * time and hands the values to newInstance, so every get() constructs a fresh instance and this
 * factory never reuses one. create only stores the Providers, and newInstance calls the
 * constructor directly for callers that already hold the dependencies.
 */
package app.login.remote

import app.gateway.banking.BankingGateway
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor

class ZalvoNixRepositoryImpl_Factory(
    private val sanServices: javax.inject.Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: javax.inject.Provider<BankingGateway>,
    private val loginAuthService: javax.inject.Provider<LoginAuthApi>,
    private val errorMapper: javax.inject.Provider<StatusLoginErrorMapper>
) : dagger.internal.Factory<ZalvoNixRepositoryImpl> {
    override fun get(): ZalvoNixRepositoryImpl {
        return newInstance(sanServices.get(),
            webServicesUrlProvider.get(),
            loginAuthService.get(),
            errorMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(sanServices: javax.inject.Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: javax.inject.Provider<BankingGateway>,
            loginAuthService: javax.inject.Provider<LoginAuthApi>,
            errorMapper: javax.inject.Provider<StatusLoginErrorMapper>): ZalvoNixRepositoryImpl_Factory  {
            return ZalvoNixRepositoryImpl_Factory(sanServices, webServicesUrlProvider, loginAuthService, errorMapper)
        }

        @JvmStatic
        fun newInstance(sanServices: NetworkRequestExecutor, webServicesUrlProvider: BankingGateway,
            loginAuthService: LoginAuthApi, errorMapper: StatusLoginErrorMapper): ZalvoNixRepositoryImpl  {
            // Arguments follow the constructor's order: executor, gateway, LoginAuthApi, then the
            // mapper.
            return ZalvoNixRepositoryImpl(sanServices, webServicesUrlProvider, loginAuthService, errorMapper)
        }
    }
}
