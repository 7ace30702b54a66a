/*
 * Builds GetFavouriteDetailUseCase for dependency injection: the factory keeps Providers and
 * resolves both dependencies on each get, while newInstance builds straight from values already
 * resolved.
 */
package com.calnono.one.sendmoney.domain.usecase.favourites.detail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sendmoney.home.SendMoneyHomeRequests

class GetFavouriteDetailUseCaseFactory(
        private val sendMoneyDetailRepository: Provider<SendMoneyHomeRequests>,
        private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetFavouriteDetailUseCase> {

    /**
     * Each call asks both Providers again, so whether the repository and dispatcher are shared or
     * fresh is decided by those providers, not here.
     */
    override fun get() = newInstance(sendMoneyDetailRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(sendMoneyDetailRepository: Provider<SendMoneyHomeRequests>, dispatcherProvider: Provider<DispatcherProvider>): GetFavouriteDetailUseCaseFactory =
                GetFavouriteDetailUseCaseFactory(sendMoneyDetailRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(sendMoneyDetailRepository: SendMoneyHomeRequests, dispatcherProvider: DispatcherProvider) =
                GetFavouriteDetailUseCase(sendMoneyDetailRepository, dispatcherProvider)
    }
}
