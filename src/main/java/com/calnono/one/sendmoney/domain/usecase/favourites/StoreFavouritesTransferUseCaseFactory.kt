/*
 * Dagger factory for StoreFavouritesTransferUseCase that holds a_2 providers for the
 * SendMoneyGarvaRenRepository and the DispatcherProvider and implements e_2. Each get() resolves
 * both providers and builds a new use case through newInstance. create returns a factory that
 * wraps the same providers without reading them.
 */
package com.calnono.one.sendmoney.domain.usecase.favourites

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

class StoreFavouritesTransferUseCaseFactory(
    private val sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<StoreFavouritesTransferUseCase> {

    override fun get(): StoreFavouritesTransferUseCase {
        // The providers are read on every call to get(), never while the factory itself is being
        // constructed.
        return newInstance(sendMoneyRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            sendMoneyRepository: a_2<SendMoneyGarvaRenRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): StoreFavouritesTransferUseCaseFactory {
            return StoreFavouritesTransferUseCaseFactory(
                sendMoneyRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            sendMoneyRepository: SendMoneyGarvaRenRepository,
            dispatcherProvider: DispatcherProvider
        ): StoreFavouritesTransferUseCase {
            // newInstance only calls the constructor, with the repository first and the dispatcher
            // provider second.
            return StoreFavouritesTransferUseCase(sendMoneyRepository, dispatcherProvider)
        }
    }
}
