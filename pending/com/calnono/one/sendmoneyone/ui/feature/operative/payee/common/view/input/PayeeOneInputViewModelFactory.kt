/*
 * Builds PayeeOneInputViewModel for dagger from twelve dependencies held as javax.inject.Provider
 * instances. get() resolves every provider at call time and passes the results to newViewModel, so
 * each call returns a new view model; whether its dependencies are fresh or shared is up to each
 * provider. createFactory is the static way to wrap the providers, and newViewModel builds a view
 * model straight from resolved instances. All four places list the dependencies in the same order
 * and pass them by position. Adding, removing or reordering one therefore means changing the
 * constructor, get, createFactory and newViewModel together.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.CreatePayeeConfirmationUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.CreatePayeeExecuteUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.EditPayeeExecuteUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.UpdatePayeeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccUseCase
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import app.store.Store
import tracking2.ProviderFactories
import app.transfer.steps.TransferRequestFactory

/**
 * Keeps providers rather than instances, so nothing is resolved when the factory itself is
 * created; resolution waits for get.
 */
class PayeeOneInputViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val payeeRequestProvider: Provider<ProviderFactories>,
    private val updatePayeeUseCase: Provider<UpdatePayeeUseCase>,
    private val createPayeeConfirmationUseCase: Provider<CreatePayeeConfirmationUseCase>,
    private val editPayeeExecuteUseCase: Provider<EditPayeeExecuteUseCase>,
    private val createPayeeExecuteUseCase: Provider<CreatePayeeExecuteUseCase>,
    private val transferRequestProvider: Provider<TransferRequestFactory>,
    private val validateIbanOrCccUseCase: Provider<ValidateIbanOrCccUseCase>,
    private val payeeOperativeInputDelegate: Provider<PayeeOperativeInputDelegate>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val stringLoader: Provider<LocalizedStrings>,
) : Factory<PayeeOneInputViewModel> {
    /**
     * Calls get() once on every provider, in declared order, then delegates to newViewModel; the
     * twelve arguments line up with its parameters by position.
     */
    override fun get(): PayeeOneInputViewModel = newViewModel(safeFlowUseCaseDelegate.get(),
        sharedDataInterface.get(), payeeRequestProvider.get(), updatePayeeUseCase.get(),
        createPayeeConfirmationUseCase.get(), editPayeeExecuteUseCase.get(),
        createPayeeExecuteUseCase.get(), transferRequestProvider.get(),
        validateIbanOrCccUseCase.get(), payeeOperativeInputDelegate.get(),
        loadingViewModelManager.get(), stringLoader.get())

    companion object {
        // Only wraps the given providers; none of them is called here.
        @JvmStatic
        fun createFactory(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            payeeRequestProvider: Provider<ProviderFactories>,
            updatePayeeUseCase: Provider<UpdatePayeeUseCase>,
            createPayeeConfirmationUseCase: Provider<CreatePayeeConfirmationUseCase>,
            editPayeeExecuteUseCase: Provider<EditPayeeExecuteUseCase>,
            createPayeeExecuteUseCase: Provider<CreatePayeeExecuteUseCase>,
            transferRequestProvider: Provider<TransferRequestFactory>,
            validateIbanOrCccUseCase: Provider<ValidateIbanOrCccUseCase>,
            payeeOperativeInputDelegate: Provider<PayeeOperativeInputDelegate>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            stringLoader: Provider<LocalizedStrings>,
        ): PayeeOneInputViewModelFactory {
            return PayeeOneInputViewModelFactory(safeFlowUseCaseDelegate, sharedDataInterface,
                payeeRequestProvider, updatePayeeUseCase, createPayeeConfirmationUseCase,
                editPayeeExecuteUseCase, createPayeeExecuteUseCase, transferRequestProvider,
                validateIbanOrCccUseCase, payeeOperativeInputDelegate, loadingViewModelManager,
                stringLoader)
        }

        // Plain constructor call with no extra logic, so it can build a view model from instances
        // obtained outside dagger. Here payeeRequestProvider carries a ProviderFactories instance
        // and transferRequestProvider a TransferRequestFactory, not providers.
        @JvmStatic
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            payeeRequestProvider: ProviderFactories,
            updatePayeeUseCase: UpdatePayeeUseCase,
            createPayeeConfirmationUseCase: CreatePayeeConfirmationUseCase,
            editPayeeExecuteUseCase: EditPayeeExecuteUseCase,
            createPayeeExecuteUseCase: CreatePayeeExecuteUseCase,
            transferRequestProvider: TransferRequestFactory,
            validateIbanOrCccUseCase: ValidateIbanOrCccUseCase,
            payeeOperativeInputDelegate: PayeeOperativeInputDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            stringLoader: LocalizedStrings,
        ): PayeeOneInputViewModel {
            // Positional call: each argument lands on the constructor parameter at the same index,
            // so the order here must follow that constructor.
            return PayeeOneInputViewModel(safeFlowUseCaseDelegate, sharedDataInterface,
                payeeRequestProvider, updatePayeeUseCase, createPayeeConfirmationUseCase,
                editPayeeExecuteUseCase, createPayeeExecuteUseCase, transferRequestProvider,
                validateIbanOrCccUseCase, payeeOperativeInputDelegate, loadingViewModelManager,
                stringLoader)
        }
    }
}
