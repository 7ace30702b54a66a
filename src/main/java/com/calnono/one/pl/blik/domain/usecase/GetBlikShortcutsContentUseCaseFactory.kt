package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.blik.BlikCustomerContextProvider
import app.customer.context.CustomerContextProvider
import app.customerform.Validatable
import app.session6.SessionStateHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Dagger factory for GetBlikShortcutsContentUseCase. It keeps five providers and, on every get,
 * resolves them and passes the SessionStateHolder, CustomerContextProvider, Validatable,
 * BlikCustomerContextProvider and DispatcherProvider to createUseCase in exactly that order. The
 * argument order must match the use case constructor, because createUseCase forwards the arguments
 * positionally. create wraps the providers without resolving them, while createUseCase builds the
 * use case from ready instances.
 */
class GetBlikShortcutsContentUseCaseFactory(
    private val loginStateRepository: a_2<SessionStateHolder>,
    private val customerRepository: a_2<CustomerContextProvider>,
    private val polandKidsAppRepository: a_2<Validatable>,
    private val blikCustomerContextHandler: a_2<BlikCustomerContextProvider>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetBlikShortcutsContentUseCase> {
    /**
     * Nothing is cached here; each get yields a new use case built from whatever the five
     * providers return at that moment.
     */
    override fun get(): GetBlikShortcutsContentUseCase {
        return createUseCase(
            loginStateRepository.get(),
            customerRepository.get(),
            polandKidsAppRepository.get(),
            blikCustomerContextHandler.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(loginStateRepository: a_2<SessionStateHolder>, customerRepository: a_2<CustomerContextProvider>, polandKidsAppRepository: a_2<Validatable>, blikCustomerContextHandler: a_2<BlikCustomerContextProvider>, dispatcherProvider: a_2<DispatcherProvider>) = GetBlikShortcutsContentUseCaseFactory(loginStateRepository, customerRepository, polandKidsAppRepository, blikCustomerContextHandler, dispatcherProvider)

        @JvmStatic
        fun createUseCase(loginStateRepository: SessionStateHolder, customerRepository: CustomerContextProvider, polandKidsAppRepository: Validatable, blikCustomerContextHandler: BlikCustomerContextProvider, dispatcherProvider: DispatcherProvider) = GetBlikShortcutsContentUseCase(loginStateRepository, customerRepository, polandKidsAppRepository, blikCustomerContextHandler, dispatcherProvider)
    }
}
