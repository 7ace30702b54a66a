/*
 * Creates GetGarviRaUseCase objects for Dagger through the Factory contract. create only stores
 * the four providers. get resolves each of them on every call and hands the values to newInstance,
 * which is the single place where arguments are mapped onto the constructor. If the use case
 * constructor changes, the provider fields, both companion methods and the argument order must all
 * change with it.
 */
package com.calnono.one.cards.domain.usecase.purchasemap

import app.store.Store
import cards.operative2.NorviVanGateway
import cards.purchasesmap3.PurchaseMapSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds [GetGarviRaUseCase] instances from the providers of its dependencies.
 */
class PurchasesMapUseCaseFactory(
    private val garviRaRepository: Provider<PurchaseMapSource>,
    private val cardTransactionsRepository: Provider<NorviVanGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val sharedDataInterface: Provider<Store>
) : Factory<GetGarviRaUseCase> {

    /**
     * Provider.get is called on each invocation and a new use case is built each time, so any
     * reuse of dependencies depends on the providers alone.
     */
    override fun get(): GetGarviRaUseCase =
        newInstance(
            garviRaRepository.get(),
            cardTransactionsRepository.get(),
            dispatcherProvider.get(),
            sharedDataInterface.get()
        )

    companion object {
        // JvmStatic lets Java code, such as generated component code, call create and newInstance
        // as plain static methods of the class.
        @JvmStatic
        fun create(
            garviRaRepository: Provider<PurchaseMapSource>,
            cardTransactionsRepository: Provider<NorviVanGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
            sharedDataInterface: Provider<Store>
        ): PurchasesMapUseCaseFactory =
            PurchasesMapUseCaseFactory(
                garviRaRepository,
                cardTransactionsRepository,
                dispatcherProvider,
                sharedDataInterface
            )

        // Arguments are passed by position, so their order must match the GetGarviRaUseCase
        // constructor exactly.
        @JvmStatic
        fun newInstance(
            garviRaRepository: PurchaseMapSource,
            cardTransactionsRepository: NorviVanGateway,
            dispatcherProvider: DispatcherProvider,
            sharedDataInterface: Store
        ): GetGarviRaUseCase =
            GetGarviRaUseCase(
                garviRaRepository,
                cardTransactionsRepository,
                dispatcherProvider,
                sharedDataInterface
            )
    }
}
