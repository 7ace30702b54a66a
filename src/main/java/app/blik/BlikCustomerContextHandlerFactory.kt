/*
 * Dagger factory for BlikCustomerContextHandlerImpl. create only wraps the two providers, so
 * nothing is built until get runs. get then reads both providers and passes the instances to
 * newInstance, which calls the constructor, giving a new handler on each call.
 */
package app.blik

import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import app.session6.SessionStateHolder
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import javax.inject.Provider

class BlikCustomerContextHandlerFactory(
    private val loginStateRepository: Provider<SessionStateHolder>,
    private val customerRepository: Provider<CustomerContextProvider>
) : Factory<BlikCustomerContextHandlerImpl> {
    override fun get(): BlikCustomerContextHandlerImpl {
        // Both providers are read on every get, so their scoping decides whether handlers share
        // dependency instances.
        return newInstance(
            loginStateRepository.get(),
            customerRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            loginStateRepository: Provider<SessionStateHolder>,
            customerRepository: Provider<CustomerContextProvider>
        ): BlikCustomerContextHandlerFactory = BlikCustomerContextHandlerFactory(
            loginStateRepository,
            customerRepository
        )

        @JvmStatic
        fun newInstance(
            loginStateRepository: SessionStateHolder,
            customerRepository: CustomerContextProvider
        ): BlikCustomerContextHandlerImpl = BlikCustomerContextHandlerImpl(
            loginStateRepository,
            customerRepository
        )
    }
}
