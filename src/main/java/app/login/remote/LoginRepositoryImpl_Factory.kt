/*
 * Builds LoginRepositoryImpl for Dagger from five Providers. get() asks every Provider for its
 * value at that moment and passes the values to newInstance, so each get() constructs a new
 * LoginRepositoryImpl and this factory never reuses one. create only stores the Providers, and
 * newInstance is the plain constructor call for callers that already hold the dependencies.
 */
package app.login.remote

import app.gateway.banking.BankingGateway
import app.login.error.LoginErrorMapper
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor

class LoginRepositoryImpl_Factory(
    private val sanServices: javax.inject.Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: javax.inject.Provider<BankingGateway>,
    private val loginService: javax.inject.Provider<LoginApi>,
    private val loginErrorMapper: javax.inject.Provider<StatusLoginErrorMapper>,
    private val activationErrorMapper: javax.inject.Provider<LoginErrorMapper>
) : dagger.internal.Factory<LoginRepositoryImpl> {
    override fun get(): LoginRepositoryImpl {
        // Each Provider is read once per get() call, and the values are passed in the
        // constructor's parameter order.
        return newInstance(sanServices.get(),
            webServicesUrlProvider.get(),
            loginService.get(),
            loginErrorMapper.get(),
            activationErrorMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(sanServices: javax.inject.Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: javax.inject.Provider<BankingGateway>,
            loginService: javax.inject.Provider<LoginApi>,
            loginErrorMapper: javax.inject.Provider<StatusLoginErrorMapper>,
            activationErrorMapper: javax.inject.Provider<LoginErrorMapper>): LoginRepositoryImpl_Factory  {
            return LoginRepositoryImpl_Factory(sanServices, webServicesUrlProvider, loginService, loginErrorMapper, activationErrorMapper)
        }

        @JvmStatic
        fun newInstance(sanServices: NetworkRequestExecutor, webServicesUrlProvider: BankingGateway,
            loginService: LoginApi, loginErrorMapper: StatusLoginErrorMapper,
            activationErrorMapper: LoginErrorMapper): LoginRepositoryImpl  {
            return LoginRepositoryImpl(sanServices, webServicesUrlProvider, loginService, loginErrorMapper, activationErrorMapper)
        }
    }
}
