/*
 * Builds SendMoneyContactListViewModel instances through Dagger's Factory interface. The factory
 * holds six Providers. get() resolves each one and passes the results to newViewModel, which calls
 * the view model constructor with the same named arguments. newFactory wraps six Providers in a
 * new factory, and newViewModel can also be called directly with dependencies that are already
 * resolved.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import app.transfer.steps.TransferRequestFactory

import app.store.Store

import app.sendmoney.mapping.SendMoneyViewHelper

import annotations.MethodMarker

import dagger.internal.Factory

import javax.inject.Provider

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.home.GetListFavouritesSendMoneyUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetOneGarvaRenUseCase

/**
 * Each parameter is a Provider rather than an instance, so no dependency is resolved until get()
 * runs; names and order match newFactory and newViewModel.
 */
class SendMoneyContactListViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getListFavouritesSendMoneyUseCase: Provider<GetListFavouritesSendMoneyUseCase>,
    private val getGarvaRenUseCase: Provider<GetOneGarvaRenUseCase>,
    private val sendMoneyOperativeDecorator: Provider<SendMoneyViewHelper>,
    private val transferRequestProvider: Provider<TransferRequestFactory>,
    private val sharedDataInterface: Provider<Store>
) : Factory<SendMoneyContactListViewModel> {

    /**
     * Every call resolves all six Providers again and constructs a new view model, so repeated
     * get() calls do not return the same view model.
     */
    override fun get(): SendMoneyContactListViewModel =
        newViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            getListFavouritesSendMoneyUseCase = getListFavouritesSendMoneyUseCase.get(),
            getGarvaRenUseCase = getGarvaRenUseCase.get(),
            sendMoneyOperativeDecorator = sendMoneyOperativeDecorator.get(),
            transferRequestProvider = transferRequestProvider.get(),
            sharedDataInterface = sharedDataInterface.get()
        )

    companion object {
        // @JvmStatic lets Java code call newFactory on the class itself; newViewModel lacks it, so
        // Java reaches it through the Companion object.
        @JvmStatic
        @MethodMarker
        fun newFactory(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getListFavouritesSendMoneyUseCase: Provider<GetListFavouritesSendMoneyUseCase>,
            getGarvaRenUseCase: Provider<GetOneGarvaRenUseCase>,
            sendMoneyOperativeDecorator: Provider<SendMoneyViewHelper>,
            transferRequestProvider: Provider<TransferRequestFactory>,
            sharedDataInterface: Provider<Store>
        ): SendMoneyContactListViewModelFactory =
            SendMoneyContactListViewModelFactory(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                getListFavouritesSendMoneyUseCase = getListFavouritesSendMoneyUseCase,
                getGarvaRenUseCase = getGarvaRenUseCase,
                sendMoneyOperativeDecorator = sendMoneyOperativeDecorator,
                transferRequestProvider = transferRequestProvider,
                sharedDataInterface = sharedDataInterface
            )

        // Takes resolved dependencies instead of Providers and passes each through unchanged by
        // name, so adding a view model dependency means updating this method, newFactory, the
        // constructor fields and get() together.
        @MethodMarker
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getListFavouritesSendMoneyUseCase: GetListFavouritesSendMoneyUseCase,
            getGarvaRenUseCase: GetOneGarvaRenUseCase,
            sendMoneyOperativeDecorator: SendMoneyViewHelper,
            transferRequestProvider: TransferRequestFactory,
            sharedDataInterface: Store
        ): SendMoneyContactListViewModel =
            SendMoneyContactListViewModel(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                getListFavouritesSendMoneyUseCase = getListFavouritesSendMoneyUseCase,
                getGarvaRenUseCase = getGarvaRenUseCase,
                sendMoneyOperativeDecorator = sendMoneyOperativeDecorator,
                transferRequestProvider = transferRequestProvider,
                sharedDataInterface = sharedDataInterface
            )
    }
}
