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
 * Holds eight unresolved dependencies and hands them, resolved, to GetAllCardsUseCase.
 */
class GetAllCardsUseCaseFactory(
    private val paymentRepository: L20.a_2<PaymentMethodsRepository>,
    private val customerRepository: L20.a_2<CustomerContextProvider>,
    private val imageRepository: L20.a_2<CardImageResolver>,
    private val paymentAppRepository: L20.a_2<PaymentAppRepository>,
    private val googlePayRepository: L20.a_2<CardTokenService>,
    private val blikContactlessStateRepository: L20.a_2<PelmeVoStateSource>,
    private val blikContactlessVisibility: L20.a_2<GarvoVanFeature>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : aW.e_2<GetAllCardsUseCase> {

    /**
     * Every dependency's get() runs on each call, left to right in the order listed, and a new
     * GetAllCardsUseCase is built each time; nothing is cached here.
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

        // @JvmStatic exposes this as a static method for Java callers; parameters pass through
        // unchanged and in the same order.
        @JvmStatic
        fun createFactory(
            paymentRepository: L20.a_2<PaymentMethodsRepository>,
            customerRepository: L20.a_2<CustomerContextProvider>,
            imageRepository: L20.a_2<CardImageResolver>,
            paymentAppRepository: L20.a_2<PaymentAppRepository>,
            googlePayRepository: L20.a_2<CardTokenService>,
            blikContactlessStateRepository: L20.a_2<PelmeVoStateSource>,
            blikContactlessVisibility: L20.a_2<GarvoVanFeature>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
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

        // Arguments reach GetAllCardsUseCase by position, so adding or reordering a dependency
        // means changing the fields, get(), createFactory and this list together.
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
