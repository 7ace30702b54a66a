/*
 * Builds EditStandingOrderTransferStartDialogViewModel instances for a dependency container. The
 * class holds four Provider handles, and each get() call resolves all four and hands the results
 * to newViewModel, which calls the view model constructor in the same argument order. The static
 * create method only wraps the constructor, so callers holding providers can obtain a factory
 * without calling it directly. Nothing is resolved when the factory is built, so the providers are
 * read lazily, once per get().
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers

import annotations.MethodMarker
import bean.Bean
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit.SetUpEditTransactionStandingOrderUseCase
import javax.inject.Provider
import app.store.Store
import transferconfig.TransferFormConfig

class EditStandingOrderTransferStartDialogViewModelFactory(
    private val setUpEditTransactionStandingOrderUseCase: Provider<SetUpEditTransactionStandingOrderUseCase>,
    private val sendMoneyConfig: Provider<TransferFormConfig>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>
) : Bean<EditStandingOrderTransferStartDialogViewModel> {

    companion object Factory {
        @JvmStatic
        @MethodMarker
        fun create(
            setUpEditTransactionStandingOrderUseCase: Provider<SetUpEditTransactionStandingOrderUseCase>,
            sendMoneyConfig: Provider<TransferFormConfig>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>
        ): EditStandingOrderTransferStartDialogViewModelFactory {
            // Passes the four providers through unchanged and in declaration order; nothing here
            // checks or resolves them.
            return EditStandingOrderTransferStartDialogViewModelFactory(
                setUpEditTransactionStandingOrderUseCase,
                sendMoneyConfig,
                safeFlowUseCaseDelegate,
                sharedDataInterface
            )
        }

        @MethodMarker
        fun newViewModel(
            setUpEditTransactionStandingOrderUseCase: SetUpEditTransactionStandingOrderUseCase,
            sendMoneyConfig: TransferFormConfig,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store
        ) = EditStandingOrderTransferStartDialogViewModel(
            setUpEditTransactionStandingOrderUseCase,
            sendMoneyConfig,
            safeFlowUseCaseDelegate,
            sharedDataInterface
        )

    }

    /**
     * Calls get() on every provider each time a view model is requested, so whether view models
     * share dependencies depends on what each provider returns.
     */
    override fun get(): EditStandingOrderTransferStartDialogViewModel {
        return newViewModel(
            setUpEditTransactionStandingOrderUseCase.get(),
            sendMoneyConfig.get(),
            safeFlowUseCaseDelegate.get(),
            sharedDataInterface.get()
        )
    }
}
