/*
 * Builds RegistrationRepositoryImpl objects for Dagger in the same way as the payment factory. Six
 * providers are held, get() resolves them, and newInstance passes the results by position to the
 * constructor. create() only stores the providers, so resolution waits until get(). Two error
 * mappers travel side by side, a StatusLoginErrorMapper and an ErrorParser, and they must reach
 * the constructor in that order.
 */
package app.valsarex

import dagger.internal.Factory
import app.gateway.banking.BankingGateway
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor
import annotations.MethodMarker
import error.mapping.ErrorParser
import javax.inject.Provider

class RegistrationRepositoryFactory(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val valsarexService: Provider<ValsarexService>,
    private val valsarexRegistrationService: Provider<RegistrationService>,
    private val errorMapper: Provider<StatusLoginErrorMapper>,
    private val valsarexErrorMapper: Provider<ErrorParser>
) : Factory<RegistrationRepositoryImpl> {
    /**
     * Returns a new RegistrationRepositoryImpl on every call; this method does no caching, so any
     * reuse of one instance is left to the caller of get().
     */
    override fun get(): RegistrationRepositoryImpl = newInstance(
        sanServices.get(),
        webServicesUrlProvider.get(),
        valsarexService.get(),
        valsarexRegistrationService.get(),
        errorMapper.get(),
        valsarexErrorMapper.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: Provider<BankingGateway>,
            valsarexService: Provider<ValsarexService>,
            valsarexRegistrationService: Provider<RegistrationService>,
            errorMapper: Provider<StatusLoginErrorMapper>,
            valsarexErrorMapper: Provider<ErrorParser>
        ): RegistrationRepositoryFactory = RegistrationRepositoryFactory(
            sanServices, webServicesUrlProvider, valsarexService, valsarexRegistrationService,
            errorMapper, valsarexErrorMapper
        )

        // Lets the repository be built without Dagger: the six arguments go straight to the
        // constructor in the same order as the fields above.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            valsarexService: ValsarexService,
            valsarexRegistrationService: RegistrationService,
            errorMapper: StatusLoginErrorMapper,
            valsarexErrorMapper: ErrorParser
        ): RegistrationRepositoryImpl = RegistrationRepositoryImpl(
            sanServices, webServicesUrlProvider, valsarexService, valsarexRegistrationService,
            errorMapper, valsarexErrorMapper
        )
    }
}
