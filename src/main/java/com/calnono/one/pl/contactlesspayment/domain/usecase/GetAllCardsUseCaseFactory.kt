/*
 * Builds GetAllCardsUseCase for Dagger from eight injected dependencies. get() resolves each
 * provider and forwards the values by position through newGetAllCardsUseCase to the constructor.
 * The argument lists in get(), createFactory and newGetAllCardsUseCase all follow one order, and
 * that order must match the GetAllCardsUseCase constructor. A dependency added or removed has to
 * change all three lists together.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.sca2.PelmeVoStateSource
import app.garvovan.repository.GarvoVanFeature
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contactless.api.CardImageResolver
import contactless.api.PaymentAppRepository
import contactless.api.PaymentMethodsRepository
import app.customer.context.CustomerContextProvider
import card.token.CardTokenService

/**
 * Each field holds a provider rather than a value, so building the factory creates nothing. The
 * googlePayRepository field is typed CardTokenService.
 */
class GetAllCardsUseCaseFactory(
    private val paymentRepository: javax.inject.Provider<PaymentMethodsRepository>,
    private val customerRepository: javax.inject.Provider<CustomerContextProvider>,
    private val imageRepository: javax.inject.Provider<CardImageResolver>,
    private val paymentAppRepository: javax.inject.Provider<PaymentAppRepository>,
    private val googlePayRepository: javax.inject.Provider<CardTokenService>,
    private val blikContactlessStateRepository: javax.inject.Provider<PelmeVoStateSource>,
    private val blikContactlessVisibility: javax.inject.Provider<GarvoVanFeature>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<GetAllCardsUseCase> {

    /**
     * Resolves all eight providers in constructor-parameter order on every call and returns a
     * fresh GetAllCardsUseCase. Kotlin evaluates the arguments left to right, so a provider that
     * throws stops the build before the constructor runs, and it skips the providers listed after
     * it.
     */
    override fun get(): GetAllCardsUseCase = newGetAllCardsUseCase(
        paymentRepository.get(),
        customerRepository.get(),
        imageRepository.get(),
        paymentAppRepository.get(),
        googlePayRepository.get(),
        blikContactlessStateRepository.get(),
        blikContactlessVisibility.get(),
        dispatcherProvider.get()
    )

    companion object {

        // Wraps the eight providers in a new factory without resolving any of them.
        @JvmStatic
        fun createFactory(
            paymentRepository: javax.inject.Provider<PaymentMethodsRepository>,
            customerRepository: javax.inject.Provider<CustomerContextProvider>,
            imageRepository: javax.inject.Provider<CardImageResolver>,
            paymentAppRepository: javax.inject.Provider<PaymentAppRepository>,
            googlePayRepository: javax.inject.Provider<CardTokenService>,
            blikContactlessStateRepository: javax.inject.Provider<PelmeVoStateSource>,
            blikContactlessVisibility: javax.inject.Provider<GarvoVanFeature>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): GetAllCardsUseCaseFactory = GetAllCardsUseCaseFactory(
            paymentRepository,
            customerRepository,
            imageRepository,
            paymentAppRepository,
            googlePayRepository,
            blikContactlessStateRepository,
            blikContactlessVisibility,
            dispatcherProvider
        )

        // Constructs the use case from dependencies that are already resolved. get() calls it, and
        // a caller that already holds all eight values can use it directly.
        @JvmStatic
        fun newGetAllCardsUseCase(
            paymentRepository: PaymentMethodsRepository,
            customerRepository: CustomerContextProvider,
            imageRepository: CardImageResolver,
            paymentAppRepository: PaymentAppRepository,
            googlePayRepository: CardTokenService,
            blikContactlessStateRepository: PelmeVoStateSource,
            blikContactlessVisibility: GarvoVanFeature,
            dispatcherProvider: DispatcherProvider,
        ): GetAllCardsUseCase = GetAllCardsUseCase(
            paymentRepository,
            customerRepository,
            imageRepository,
            paymentAppRepository,
            googlePayRepository,
            blikContactlessStateRepository,
            blikContactlessVisibility,
            dispatcherProvider
        )
    }

}
