/*
 * Dagger factory for PolandGpLiteRepository. get resolves all three providers in constructor order
 * and passes them to provide, which builds a new repository on each call. create only stores the
 * providers and resolves none of them. Argument order in create and provide follows the repository
 * constructor: executor, gateway, then service.
 */
package app.poland.gplite

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

class PolandGpLiteRepositoryFactory(
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val urlProvider: Provider<BankingGateway>,
    private val service: Provider<PolandGpLiteService>
) : Factory<PolandGpLiteRepository> {
    override fun get(): PolandGpLiteRepository {
        return provide(sanServices.get(), urlProvider.get(), service.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(sanServices: Provider<NetworkRequestExecutor>, urlProvider: Provider<BankingGateway>, service: Provider<PolandGpLiteService>): PolandGpLiteRepositoryFactory {
            return PolandGpLiteRepositoryFactory(sanServices, urlProvider, service)
        }

        @JvmStatic
        @MethodMarker
        fun provide(sanServices: NetworkRequestExecutor, urlProvider: BankingGateway, service: PolandGpLiteService): PolandGpLiteRepository {
            return PolandGpLiteRepository(sanServices, urlProvider, service)
        }
    }
}
