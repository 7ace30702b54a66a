/*
 * Builds EditPayeeOneSharedViewModel from four providers in the shape of a Dagger Factory. get
 * resolves the providers at call time and hands the values to newInstance, so each call constructs
 * a new ViewModel from whatever the providers return at that moment. create only wraps the
 * providers in a factory, while newInstance takes values that are already resolved. Both are JVM
 * statics so they can be called from Java without the companion.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.SetUpEditPayeesUseCase
import transferconfig.TransferFormConfig
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

/**
 * Creates [EditPayeeOneSharedViewModel] instances with the dependencies taken from providers.
 */
class EditPayeeOneSharedViewModelFactory(
    private val sharedDataInterface: Provider<Store>,
    private val sendMoneyConfig: Provider<TransferFormConfig>,
    private val setUpEditPayeesUseCase: Provider<SetUpEditPayeesUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<EditPayeeOneSharedViewModel> {
    /**
     * Providers are read in constructor argument order: store, config, use case, delegate.
     */
    override fun get(): EditPayeeOneSharedViewModel =
        newInstance(
            sharedDataInterface.get(),
            sendMoneyConfig.get(),
            setUpEditPayeesUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<Store>,
            sendMoneyConfig: Provider<TransferFormConfig>,
            setUpEditPayeesUseCase: Provider<SetUpEditPayeesUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ) = EditPayeeOneSharedViewModelFactory(
            sharedDataInterface,
            sendMoneyConfig,
            setUpEditPayeesUseCase,
            safeFlowUseCaseDelegate
        )

        // The arguments are passed positionally, so their order must match the ViewModel
        // constructor.
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            sendMoneyConfig: TransferFormConfig,
            setUpEditPayeesUseCase: SetUpEditPayeesUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) =
            EditPayeeOneSharedViewModel(
                sharedDataInterface,
                sendMoneyConfig,
                setUpEditPayeesUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
