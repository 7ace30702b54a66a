/*
 * Builds QuadaZoRepositoryImpl for Dagger from three providers. get() asks each provider for its
 * dependency and hands them to newInstance, so every get() call constructs a new instance. create
 * only stores the providers, and nothing is resolved until get() runs. newInstance is also the
 * direct construction path that skips providers.
 */
package quadazo

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class QuadaZoRepositoryImpl_Factory(
    private val sanServicesProvider: Provider<NetworkRequestExecutor>,
    private val serviceProvider: Provider<LimitsService>,
    private val urlProviderProvider: Provider<BankingGateway>
) : Factory<QuadaZoRepositoryImpl> {
    override fun get(): QuadaZoRepositoryImpl = newInstance(
        sanServicesProvider.get(),
        serviceProvider.get(),
        urlProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            service: Provider<LimitsService>,
            urlProvider: Provider<BankingGateway>
        ): QuadaZoRepositoryImpl_Factory = QuadaZoRepositoryImpl_Factory(
                sanServices, service, urlProvider)

        @JvmStatic
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            service: LimitsService,
            urlProvider: BankingGateway
        ): QuadaZoRepositoryImpl = QuadaZoRepositoryImpl(sanServices, service,
                urlProvider)
    }
}
