/*
 * Builds PaymentRepositoryImpl objects for Dagger. The class holds one Provider per dependency,
 * and get() resolves all eight and hands them to newInstance, which calls the constructor.
 * create() only wraps the providers, so no dependency is resolved until get() runs. Each get()
 * constructs a fresh PaymentRepositoryImpl; whether its dependencies are shared depends on what
 * each Provider returns.
 */
package app.valsarex

import account.tax.remote.TransactionAccountsService
import annotations.MethodMarker
import dagger.internal.Factory
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.oap.OapAuthorizationIdService
import app.oap.OapService
import error.mapping.ErrorParser
import javax.inject.Provider
import transfer.domestic.DomesticTransactionApi

class FacadeFactory(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val valsarexService: Provider<ValsarexService>,
    private val transactionAccountsService: Provider<TransactionAccountsService>,
    private val domesticTransactionService: Provider<DomesticTransactionApi>,
    private val oapService: Provider<OapService>,
    private val oapServiceBeforeLogin: Provider<OapAuthorizationIdService>,
    private val valsarexErrorMapper: Provider<ErrorParser>
) : Factory<PaymentRepositoryImpl> {
    /**
     * Each provider is resolved once per call, in constructor order, so a provider that creates
     * objects on demand creates them here rather than when the factory is built.
     */
    override fun get(): PaymentRepositoryImpl = newInstance(
        sanServices.get(),
        webServicesUrlProvider.get(),
        valsarexService.get(),
        transactionAccountsService.get(),
        domesticTransactionService.get(),
        oapService.get(),
        oapServiceBeforeLogin.get(),
        valsarexErrorMapper.get()
    )

    companion object {
        // @JvmStatic makes create and newInstance callable as static methods from Java, without
        // going through the Companion instance.
        @JvmStatic
        @MethodMarker
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: Provider<BankingGateway>,
            valsarexService: Provider<ValsarexService>,
            transactionAccountsService: Provider<TransactionAccountsService>,
            domesticTransactionService: Provider<DomesticTransactionApi>,
            oapService: Provider<OapService>,
            oapServiceBeforeLogin: Provider<OapAuthorizationIdService>,
            valsarexErrorMapper: Provider<ErrorParser>
        ): FacadeFactory = FacadeFactory(
            sanServices, webServicesUrlProvider, valsarexService, transactionAccountsService,
            domesticTransactionService, oapService, oapServiceBeforeLogin, valsarexErrorMapper
        )

        // Takes already-resolved instances, so the repository can be built without any Provider;
        // the arguments are passed by position and must follow the constructor's parameter order.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            valsarexService: ValsarexService,
            transactionAccountsService: TransactionAccountsService,
            domesticTransactionService: DomesticTransactionApi,
            oapService: OapService,
            oapServiceBeforeLogin: OapAuthorizationIdService,
            valsarexErrorMapper: ErrorParser
        ): PaymentRepositoryImpl = PaymentRepositoryImpl(
            sanServices, webServicesUrlProvider, valsarexService, transactionAccountsService,
            domesticTransactionService, oapService, oapServiceBeforeLogin, valsarexErrorMapper
        )
    }
}
