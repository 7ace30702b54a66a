/*
 * Builds PolandPayeeOneInputViewModel from twenty dependencies, each reached through a
 * javax.inject Provider. The factory keeps the providers rather than their values, so nothing is
 * resolved until get() runs. get() then asks every provider once and hands the results to
 * newInstance, which calls the view model constructor. create builds the factory from the same
 * twenty providers, and newInstance can be called directly when the dependencies are already at
 * hand. Every argument is passed by name, so parameter order carries no meaning. Adding or
 * removing a dependency still means changing the constructor, create, newInstance and get()
 * together.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view

import javax.inject.Provider
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.store.Store
import app.transfer.steps.TransferRequestFactory
import dagger.internal.Factory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.AccountValidationUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.BankAccountInfoUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.BankInfoUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetBankDetailsTransferUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PolandSetSelectedFavouriteUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PolandValidateIbanOrCccForTransfersUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.SendMoneyValidateIbanOrCccForTransfersUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.ValidatePayeeNipUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.CreatePayeeConfirmationUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.CreatePayeeExecuteUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.EditPayeeExecuteUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.UpdatePayeeUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOperativeInputDelegate
import presentation.contract.StateProvider
import tracking2.ProviderFactories

/**
 * Builds [PolandPayeeOneInputViewModel] from the providers of its dependencies.
 */
class PolandPayeeOneInputViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val createPayeeConfirmationUseCase: Provider<CreatePayeeConfirmationUseCase>,
    private val createPayeeExecuteUseCase: Provider<CreatePayeeExecuteUseCase>,
    private val validateIbanOrCccUseCase: Provider<PolandValidateIbanOrCccForTransfersUseCase>,
    private val validateIntlIbanOrCccUseCase: Provider<SendMoneyValidateIbanOrCccForTransfersUseCase>,
    private val bankAccountInfoUseCase: Provider<BankAccountInfoUseCase>,
    private val bankInfoUseCase: Provider<BankInfoUseCase>,
    private val getBankDetailsTransferUseCase: Provider<GetBankDetailsTransferUseCase>,
    private val validateAccountUseCase: Provider<AccountValidationUseCase>,
    private val payeeRequestProvider: Provider<ProviderFactories>,
    private val transferRequestProvider: Provider<TransferRequestFactory>,
    private val updatePayeeUseCase: Provider<UpdatePayeeUseCase>,
    private val editPayeeExecuteUseCase: Provider<EditPayeeExecuteUseCase>,
    private val validateNipUseCase: Provider<ValidatePayeeNipUseCase>,
    private val sendMoneyRequestProvider: Provider<StateProvider>,
    private val setSelectedFavouriteUseCase: Provider<PolandSetSelectedFavouriteUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val payeeOperativeInputDelegate: Provider<PayeeOperativeInputDelegate>,
) : Factory<PolandPayeeOneInputViewModel> {
    // Each call yields a new view model, because newInstance always invokes the constructor.
    // Whether the dependencies inside it are new or shared depends on how each provider was bound,
    // since get() only asks each provider for its value. payeeRequestProvider,
    // transferRequestProvider and sendMoneyRequestProvider are ordinary dependencies despite their
    // names: each is a Provider of ProviderFactories, TransferRequestFactory or StateProvider, and
    // is resolved with .get() like the rest.
    override fun get(): PolandPayeeOneInputViewModel {
        // Kotlin evaluates named arguments in the order written here, so the providers are asked
        // from safeFlowUseCaseDelegate down to payeeOperativeInputDelegate. If one throws, the
        // ones after it are never asked and the constructor is never reached. For example, a
        // failure in bankInfoUseCase, the eighth, leaves the twelve providers from
        // getBankDetailsTransferUseCase onward untouched, and no view model is built.
        return newInstance(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            sharedDataInterface = sharedDataInterface.get(),
            createPayeeConfirmationUseCase = createPayeeConfirmationUseCase.get(),
            createPayeeExecuteUseCase = createPayeeExecuteUseCase.get(),
            validateIbanOrCccUseCase = validateIbanOrCccUseCase.get(),
            validateIntlIbanOrCccUseCase = validateIntlIbanOrCccUseCase.get(),
            bankAccountInfoUseCase = bankAccountInfoUseCase.get(),
            bankInfoUseCase = bankInfoUseCase.get(),
            getBankDetailsTransferUseCase = getBankDetailsTransferUseCase.get(),
            validateAccountUseCase = validateAccountUseCase.get(),
            payeeRequestProvider = payeeRequestProvider.get(),
            transferRequestProvider = transferRequestProvider.get(),
            updatePayeeUseCase = updatePayeeUseCase.get(),
            editPayeeExecuteUseCase = editPayeeExecuteUseCase.get(),
            validateNipUseCase = validateNipUseCase.get(),
            sendMoneyRequestProvider = sendMoneyRequestProvider.get(),
            setSelectedFavouriteUseCase = setSelectedFavouriteUseCase.get(),
            loadingViewModelManager = loadingViewModelManager.get(),
            stringLoader = stringLoader.get(),
            payeeOperativeInputDelegate = payeeOperativeInputDelegate.get(),
        )
    }

    // create and newInstance read no state of a factory instance, so they can be called without
    // having one.
    companion object {
        const val stability = 8

        @MethodMarker
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            createPayeeConfirmationUseCase: Provider<CreatePayeeConfirmationUseCase>,
            createPayeeExecuteUseCase: Provider<CreatePayeeExecuteUseCase>,
            validateIbanOrCccUseCase: Provider<PolandValidateIbanOrCccForTransfersUseCase>,
            validateIntlIbanOrCccUseCase: Provider<SendMoneyValidateIbanOrCccForTransfersUseCase>,
            bankAccountInfoUseCase: Provider<BankAccountInfoUseCase>,
            bankInfoUseCase: Provider<BankInfoUseCase>,
            getBankDetailsTransferUseCase: Provider<GetBankDetailsTransferUseCase>,
            validateAccountUseCase: Provider<AccountValidationUseCase>,
            payeeRequestProvider: Provider<ProviderFactories>,
            transferRequestProvider: Provider<TransferRequestFactory>,
            updatePayeeUseCase: Provider<UpdatePayeeUseCase>,
            editPayeeExecuteUseCase: Provider<EditPayeeExecuteUseCase>,
            validateNipUseCase: Provider<ValidatePayeeNipUseCase>,
            sendMoneyRequestProvider: Provider<StateProvider>,
            setSelectedFavouriteUseCase: Provider<PolandSetSelectedFavouriteUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            stringLoader: Provider<LocalizedStrings>,
            payeeOperativeInputDelegate: Provider<PayeeOperativeInputDelegate>,
        ): PolandPayeeOneInputViewModelFactory =
            PolandPayeeOneInputViewModelFactory(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                sharedDataInterface = sharedDataInterface,
                createPayeeConfirmationUseCase = createPayeeConfirmationUseCase,
                createPayeeExecuteUseCase = createPayeeExecuteUseCase,
                validateIbanOrCccUseCase = validateIbanOrCccUseCase,
                validateIntlIbanOrCccUseCase = validateIntlIbanOrCccUseCase,
                bankAccountInfoUseCase = bankAccountInfoUseCase,
                bankInfoUseCase = bankInfoUseCase,
                getBankDetailsTransferUseCase = getBankDetailsTransferUseCase,
                validateAccountUseCase = validateAccountUseCase,
                payeeRequestProvider = payeeRequestProvider,
                transferRequestProvider = transferRequestProvider,
                updatePayeeUseCase = updatePayeeUseCase,
                editPayeeExecuteUseCase = editPayeeExecuteUseCase,
                validateNipUseCase = validateNipUseCase,
                sendMoneyRequestProvider = sendMoneyRequestProvider,
                setSelectedFavouriteUseCase = setSelectedFavouriteUseCase,
                loadingViewModelManager = loadingViewModelManager,
                stringLoader = stringLoader,
                payeeOperativeInputDelegate = payeeOperativeInputDelegate,
            )

        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,

            sharedDataInterface: Store,

            createPayeeConfirmationUseCase: CreatePayeeConfirmationUseCase,

            createPayeeExecuteUseCase: CreatePayeeExecuteUseCase,

            validateIbanOrCccUseCase: PolandValidateIbanOrCccForTransfersUseCase,

            validateIntlIbanOrCccUseCase: SendMoneyValidateIbanOrCccForTransfersUseCase,

            bankAccountInfoUseCase: BankAccountInfoUseCase,

            bankInfoUseCase: BankInfoUseCase,

            getBankDetailsTransferUseCase: GetBankDetailsTransferUseCase,

            validateAccountUseCase: AccountValidationUseCase,

            payeeRequestProvider: ProviderFactories,

            transferRequestProvider: TransferRequestFactory,

            updatePayeeUseCase: UpdatePayeeUseCase,

            editPayeeExecuteUseCase: EditPayeeExecuteUseCase,

            validateNipUseCase: ValidatePayeeNipUseCase,

            sendMoneyRequestProvider: StateProvider,

            setSelectedFavouriteUseCase: PolandSetSelectedFavouriteUseCase,

            loadingViewModelManager: LoadingViewModelManager,

            stringLoader: LocalizedStrings,

            payeeOperativeInputDelegate: PayeeOperativeInputDelegate,
        ): PolandPayeeOneInputViewModel =
            PolandPayeeOneInputViewModel(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                sharedDataInterface = sharedDataInterface,
                createPayeeConfirmationUseCase = createPayeeConfirmationUseCase,
                createPayeeExecuteUseCase = createPayeeExecuteUseCase,
                validateIbanOrCccUseCase = validateIbanOrCccUseCase,
                validateIntlIbanOrCccUseCase = validateIntlIbanOrCccUseCase,
                bankAccountInfoUseCase = bankAccountInfoUseCase,
                bankInfoUseCase = bankInfoUseCase,
                getBankDetailsTransferUseCase = getBankDetailsTransferUseCase,
                validateAccountUseCase = validateAccountUseCase,
                payeeRequestProvider = payeeRequestProvider,
                transferRequestProvider = transferRequestProvider,
                updatePayeeUseCase = updatePayeeUseCase,
                editPayeeExecuteUseCase = editPayeeExecuteUseCase,
                validateNipUseCase = validateNipUseCase,
                sendMoneyRequestProvider = sendMoneyRequestProvider,
                setSelectedFavouriteUseCase = setSelectedFavouriteUseCase,
                loadingViewModelManager = loadingViewModelManager,
                stringLoader = stringLoader,
                payeeOperativeInputDelegate = payeeOperativeInputDelegate,
            )
    }
}
