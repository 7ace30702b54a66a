/*
 * Creates CustomerRepositoryImpl instances for a Dagger graph by holding one Provider per
 * constructor dependency. create wraps the three providers in a factory. get then pulls a value
 * from each provider and hands them to newInstance, which calls the constructor directly. The
 * factory itself caches nothing, so any single-instance behaviour has to come from the component's
 * scoping.
 */
package customer

import javax.inject.Provider
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory

public class CustomerRepositoryImpl_Factory : Factory<CustomerRepositoryImpl> {

    private val  sanServicesProvider : Provider<NetworkRequestExecutor>
    private val  customerServiceProvider : Provider<CustomerApi>
    private val  urlProviderProvider : Provider<BankingGateway>

    constructor(
        sanServices : Provider<NetworkRequestExecutor>,
      customerService : Provider<CustomerApi>,
      urlProvider : Provider<BankingGateway>
    ) {
        this.sanServicesProvider = sanServices
        this.customerServiceProvider = customerService
        this.urlProviderProvider = urlProvider

    }

    /**
     * All three providers are read on every call, in constructor order, so each get builds a new
     * repository.
     */
    override fun get(): CustomerRepositoryImpl = CustomerRepositoryImpl_Factory.newInstance(
        sanServicesProvider.get(), customerServiceProvider.get(), urlProviderProvider.get()
     )
    companion object {
         @JvmStatic
         fun create(
       sanServices : Provider<NetworkRequestExecutor>,
          customerService : Provider<CustomerApi>,
          urlProvider : Provider<BankingGateway>
        ): CustomerRepositoryImpl_Factory {
            val factory: CustomerRepositoryImpl_Factory = CustomerRepositoryImpl_Factory(
                    sanServices, customerService, urlProvider
                )
            return factory
        }

         // Lets callers that already hold the three dependencies build a repository without going
         // through providers.
         @JvmStatic
         fun newInstance(
          sanServices : NetworkRequestExecutor,
         customerService : CustomerApi,
          urlProvider : BankingGateway
        ): CustomerRepositoryImpl {
            val repository: CustomerRepositoryImpl = CustomerRepositoryImpl(
                    sanServices, customerService, urlProvider
                )
            return repository
        }
    }
}
