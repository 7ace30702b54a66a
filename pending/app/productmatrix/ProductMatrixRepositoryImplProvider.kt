/*
 * Builds ProductMatrixRepositoryImpl instances for the injection graph from providers of its four
 * dependencies. get reads each provider when it is called and hands the values to newInstance, so
 * each call builds a new repository. create only stores the providers. newInstance skips providers
 * entirely and wires ready-made dependencies into the constructor by name.
 */
package app.productmatrix

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import javax.inject.Provider
import errors.ErrorMapper

class ProductMatrixRepositoryImplProvider(
    private val sanServicesProvider: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProvider: Provider<BankingGateway>,
    private val productMatrixService: Provider<ProductMatrixService>,
    private val errorMapper: Provider<ErrorMapper>
) : Factory<ProductMatrixRepositoryImpl> {
    /**
     * Each provider's get runs once per repository, in the order written, before the constructor
     * is called.
     */
    override fun get(): ProductMatrixRepositoryImpl {
        return newInstance(
            sanServices = sanServicesProvider.get(),
            webServicesUrlProvider = webServicesUrlProvider.get(),
            productMatrixService = productMatrixService.get(),
            errorMapper = errorMapper.get()
        )
    }

    /**
     * JvmStatic makes create and newInstance callable from Java on the class itself, without going
     * through the companion.
     */
    companion object {
        @JvmStatic
        fun create(
            sanServicesProvider: Provider<NetworkRequestExecutor>,
            webServicesUrlProvider: Provider<BankingGateway>,
            productMatrixService: Provider<ProductMatrixService>,
            errorMapper: Provider<ErrorMapper>
        ): ProductMatrixRepositoryImplProvider {
            return ProductMatrixRepositoryImplProvider(
                sanServicesProvider, webServicesUrlProvider, productMatrixService, errorMapper
            )
        }
        @JvmStatic
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            productMatrixService: ProductMatrixService,
            errorMapper: ErrorMapper
        ): ProductMatrixRepositoryImpl {
            return ProductMatrixRepositoryImpl(
                sanServices = sanServices,
                webServicesUrlProvider = webServicesUrlProvider,
                productMatrixService = productMatrixService,
                errorMapper = errorMapper
            )
        }
    }
}
