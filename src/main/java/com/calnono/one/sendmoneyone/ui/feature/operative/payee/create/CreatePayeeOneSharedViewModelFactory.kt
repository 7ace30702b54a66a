/*
 * Builds CreatePayeeOneSharedViewModel from four providers and implements dagger.internal.Factory.
 * get resolves every provider again on each call and passes the results to createViewModel, so
 * each call returns a new view model built from whatever instances the providers give at that
 * moment. The static createFactory wraps given providers, and createViewModel builds a view model
 * directly from dependencies that are already resolved; @JvmStatic exposes both to Java as static
 * methods.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create

import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.SetUpCreatePayeesUseCase
import transferconfig.TransferFormConfig

/**
 * sharedDataInterface supplies the Store that the view model exposes as its store.
 */
class CreatePayeeOneSharedViewModelFactory(
    private val sharedDataInterface: javax.inject.Provider<Store>,
    private val setUpCreatePayeesUseCase: javax.inject.Provider<SetUpCreatePayeesUseCase>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val sendMoneyConfig: javax.inject.Provider<TransferFormConfig>
) : dagger.internal.Factory<CreatePayeeOneSharedViewModel> {

    override fun get(): CreatePayeeOneSharedViewModel =
        createViewModel(
            sharedDataInterface.get(),
            setUpCreatePayeesUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            sendMoneyConfig.get()
        )

    companion object {

        @JvmStatic
        fun createFactory(
            sharedDataInterface: javax.inject.Provider<Store>,
            setUpCreatePayeesUseCase: javax.inject.Provider<SetUpCreatePayeesUseCase>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            sendMoneyConfig: javax.inject.Provider<TransferFormConfig>
        ): CreatePayeeOneSharedViewModelFactory =
            CreatePayeeOneSharedViewModelFactory(
                sharedDataInterface,
                setUpCreatePayeesUseCase,
                safeFlowUseCaseDelegate,
                sendMoneyConfig
            )

        // The arguments go to the view model constructor in this order: store, use case, delegate,
        // config.
        @JvmStatic
        fun createViewModel(
            sharedDataInterface: Store,
            setUpCreatePayeesUseCase: SetUpCreatePayeesUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sendMoneyConfig: TransferFormConfig
        ): CreatePayeeOneSharedViewModel =
            CreatePayeeOneSharedViewModel(
                sharedDataInterface,
                setUpCreatePayeesUseCase,
                safeFlowUseCaseDelegate,
                sendMoneyConfig
            )
    }
}
