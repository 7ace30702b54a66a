/*
 * Assembles FetchBlikContactsUseCase, which has the widest set of dependencies in this package: a
 * BlikItemsProvider, a PhoneNumberNormalizer, a Sha256HashUseCase, the BlikApiService, the
 * dispatchers and the customer context provider. get() resolves all six Providers and passes them
 * to newInstance, which hands them to the use case constructor in the same order. Some parameter
 * names are worded differently from their types; for example, blikDeviceContactsRepository is
 * typed BlikItemsProvider and encodeBlikPhoneNumberUseCase is typed Sha256HashUseCase. The type,
 * not the name, decides what gets injected.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.blik.BlikItemsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchBlikContactsUseCaseFactory(
    private val blikDeviceContactsRepository: Provider<BlikItemsProvider>,
    private val normalizeBlikPhoneNumberUseCase: Provider<PhoneNumberNormalizer>,
    private val encodeBlikPhoneNumberUseCase: Provider<Sha256HashUseCase>,
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
) : Factory<FetchBlikContactsUseCase> {
    /**
     * All six Providers are asked on every call, before the use case is built, and each call
     * returns a new use case.
     */
    override fun get(): FetchBlikContactsUseCase = newInstance(
        blikDeviceContactsRepository.get(),
        normalizeBlikPhoneNumberUseCase.get(),
        encodeBlikPhoneNumberUseCase.get(),
        blikRepository.get(),
        dispatcherProvider.get(),
        blikCustomerContextHandler.get(),
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikDeviceContactsRepository: Provider<BlikItemsProvider>,
            normalizeBlikPhoneNumberUseCase: Provider<PhoneNumberNormalizer>,
            encodeBlikPhoneNumberUseCase: Provider<Sha256HashUseCase>,
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
        ) = FetchBlikContactsUseCaseFactory(
            blikDeviceContactsRepository,
            normalizeBlikPhoneNumberUseCase,
            encodeBlikPhoneNumberUseCase,
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler,
        )

        // This is the only call site of the FetchBlikContactsUseCase constructor. Its six
        // parameters must stay in the constructor's order, and get() and create mirror that order.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikDeviceContactsRepository: BlikItemsProvider,
            normalizeBlikPhoneNumberUseCase: PhoneNumberNormalizer,
            encodeBlikPhoneNumberUseCase: Sha256HashUseCase,
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider,
        ) = FetchBlikContactsUseCase(
            blikDeviceContactsRepository,
            normalizeBlikPhoneNumberUseCase,
            encodeBlikPhoneNumberUseCase,
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler,
        )
    }
}
