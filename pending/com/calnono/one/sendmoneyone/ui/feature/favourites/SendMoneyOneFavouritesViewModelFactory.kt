/*
 * Builds SendMoneyOneFavouritesViewModel for dependency injection by holding one javax.inject
 * Provider per constructor argument and resolving all of them only when get() runs. newInstance
 * creates the factory from the eight providers. createViewModel takes the already resolved objects
 * and calls the view model constructor. Control therefore runs from get() through every provider
 * to createViewModel and then to the constructor. All three entry points pass their arguments by
 * position in one fixed order, so adding or reordering a view model dependency means updating the
 * constructor, both companion functions and the call in get() together.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites

import dagger.internal.Factory as InstanceFactory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.favourites.GetCreatePayeeAvailabilityUseCase
import com.calnono.one.sendmoney.domain.usecase.favourites.GetFilterFavouritesAndCountryUseCase
import com.calnono.one.sendmoney.domain.usecase.favourites.StoreFavouritesTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedFavouriteUseCase
import payee.PayeeSorter
import javax.inject.Provider as InstanceProvider
import app.transfer.steps.TransferRequestFactory

/**
 * Keeping providers rather than instances defers every lookup until a view model is actually
 * requested.
 */
class SendMoneyOneFavouritesViewModelFactory(private val transferRequestProvider: InstanceProvider<TransferRequestFactory>, private val payeeSortProvider: InstanceProvider<PayeeSorter>, private val getFilterFavouritesAndCountryUseCase: InstanceProvider<GetFilterFavouritesAndCountryUseCase>, private val storeFavouritesTransferUseCase: InstanceProvider<StoreFavouritesTransferUseCase>, private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>, private val setSelectedFavouriteUseCase: InstanceProvider<SetSelectedFavouriteUseCase>, private val getCreatePayeeAvailabilityUseCase: InstanceProvider<GetCreatePayeeAvailabilityUseCase>, private val coreEventBus: InstanceProvider<CoreEventBus>) : InstanceFactory<SendMoneyOneFavouritesViewModel> {
    /**
     * Each call asks all eight providers and returns a new view model, and the factory caches
     * nothing; whether a provider returns a shared object or a new one depends on how it was
     * bound.
     */
    override fun get(): SendMoneyOneFavouritesViewModel {
        return createViewModel(transferRequestProvider.get(), payeeSortProvider.get(), getFilterFavouritesAndCountryUseCase.get(), storeFavouritesTransferUseCase.get(), safeFlowUseCaseDelegate.get(), setSelectedFavouriteUseCase.get(), getCreatePayeeAvailabilityUseCase.get(), coreEventBus.get())
    }

    companion object {
        /**
         * This function only forwards to the constructor, passing the providers in the same order.
         */
        @JvmStatic
        fun newInstance(transferRequestProvider: InstanceProvider<TransferRequestFactory>, payeeSortProvider: InstanceProvider<PayeeSorter>, getFilterFavouritesAndCountryUseCase: InstanceProvider<GetFilterFavouritesAndCountryUseCase>, storeFavouritesTransferUseCase: InstanceProvider<StoreFavouritesTransferUseCase>, safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>, setSelectedFavouriteUseCase: InstanceProvider<SetSelectedFavouriteUseCase>, getCreatePayeeAvailabilityUseCase: InstanceProvider<GetCreatePayeeAvailabilityUseCase>, coreEventBus: InstanceProvider<CoreEventBus>): SendMoneyOneFavouritesViewModelFactory {
            return SendMoneyOneFavouritesViewModelFactory(transferRequestProvider, payeeSortProvider, getFilterFavouritesAndCountryUseCase, storeFavouritesTransferUseCase, safeFlowUseCaseDelegate, setSelectedFavouriteUseCase, getCreatePayeeAvailabilityUseCase, coreEventBus)
        }

        /**
         * Callers that already hold instances can build the view model here without going through
         * providers.
         */
        @JvmStatic
        fun createViewModel(transferRequestProvider: TransferRequestFactory, payeeSortProvider: PayeeSorter, getFilterFavouritesAndCountryUseCase: GetFilterFavouritesAndCountryUseCase, storeFavouritesTransferUseCase: StoreFavouritesTransferUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, setSelectedFavouriteUseCase: SetSelectedFavouriteUseCase, getCreatePayeeAvailabilityUseCase: GetCreatePayeeAvailabilityUseCase, coreEventBus: CoreEventBus): SendMoneyOneFavouritesViewModel {
            return SendMoneyOneFavouritesViewModel(transferRequestProvider, payeeSortProvider, getFilterFavouritesAndCountryUseCase, storeFavouritesTransferUseCase, safeFlowUseCaseDelegate, setSelectedFavouriteUseCase, getCreatePayeeAvailabilityUseCase, coreEventBus)
        }
    }
}
