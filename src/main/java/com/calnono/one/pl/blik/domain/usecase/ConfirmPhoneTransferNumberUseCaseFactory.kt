/*
 * Dagger factory for ConfirmPhoneTransferNumberUseCase. It holds four providers and, on every get,
 * resolves each one and hands the BlikApiService, PhoneNumberNormalizer, DispatcherProvider and
 * BlikCustomerContextProvider to createUseCase, which calls the constructor with them in that same
 * order. The static create and createUseCase entry points let callers build either the factory
 * from providers or the use case from ready instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ConfirmPhoneTransferNumberUseCaseFactory(
    private val blikRepository: a_2<BlikApiService>,
    private val normalizeBlikPhoneNumberUseCase: a_2<PhoneNumberNormalizer>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
    private val blikCustomerContextHandler: a_2<BlikCustomerContextProvider>
) : e_2<ConfirmPhoneTransferNumberUseCase> {
    /**
     * Every call resolves all four providers again, so whether instances are shared depends on the
     * providers' own scopes, not on this factory.
     */
    override fun get(): ConfirmPhoneTransferNumberUseCase {
        return createUseCase(
            blikRepository.get(),
            normalizeBlikPhoneNumberUseCase.get(),
            dispatcherProvider.get(),
            blikCustomerContextHandler.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(blikRepository: a_2<BlikApiService>, normalizeBlikPhoneNumberUseCase: a_2<PhoneNumberNormalizer>, dispatcherProvider: a_2<DispatcherProvider>, blikCustomerContextHandler: a_2<BlikCustomerContextProvider>) = ConfirmPhoneTransferNumberUseCaseFactory(blikRepository, normalizeBlikPhoneNumberUseCase, dispatcherProvider, blikCustomerContextHandler)

        @JvmStatic
        fun createUseCase(blikRepository: BlikApiService, normalizeBlikPhoneNumberUseCase: PhoneNumberNormalizer, dispatcherProvider: DispatcherProvider, blikCustomerContextHandler: BlikCustomerContextProvider) = ConfirmPhoneTransferNumberUseCase(blikRepository, normalizeBlikPhoneNumberUseCase, dispatcherProvider, blikCustomerContextHandler)
    }
}
