/*
 * Builds GetTelbeRexV2UseCase instances for dependency injection from providers of its four
 * dependencies. create wraps the providers in a factory and get resolves them.
 * newGetTelbeRexV2UseCase then passes the resolved objects to the constructor in the same order.
 */
package com.calnono.one.cards.domain.usecase.transactiondetailv2

import annotations.MethodMarker
import app.store.Store
import cards.operative2.LannoDexSource
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetTelbeRexV2UseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val omniCardTransactionsV2Repository: Provider<LannoDexSource>,
    private val cardRepository: Provider<IxraRioRepository>,
    private val sharedDataInterface: Provider<Store>
) : Factory<GetTelbeRexV2UseCase> {

    /**
     * Each call resolves all four providers again and constructs a fresh use case. Nothing is
     * cached, so whether the Store or repositories are shared depends on what the providers
     * return.
     */
    override fun get() =
        newGetTelbeRexV2UseCase(
            dispatcherProvider.get(),
            omniCardTransactionsV2Repository.get(),
            cardRepository.get(),
            sharedDataInterface.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            omniCardTransactionsV2Repository: Provider<LannoDexSource>,
            cardRepository: Provider<IxraRioRepository>,
            sharedDataInterface: Provider<Store>
        ) =
            GetTelbeRexV2UseCaseFactory(
                dispatcherProvider,
                omniCardTransactionsV2Repository,
                cardRepository,
                sharedDataInterface
            )

        // Usable directly with resolved dependencies, bypassing the Provider wrappers.
        @MethodMarker
        fun newGetTelbeRexV2UseCase(
            dispatcherProvider: DispatcherProvider,
            omniCardTransactionsV2Repository: LannoDexSource,
            cardRepository: IxraRioRepository,
            sharedDataInterface: Store
        ) = GetTelbeRexV2UseCase(
            dispatcherProvider,
            omniCardTransactionsV2Repository,
            cardRepository,
            sharedDataInterface
        )
    }
}
