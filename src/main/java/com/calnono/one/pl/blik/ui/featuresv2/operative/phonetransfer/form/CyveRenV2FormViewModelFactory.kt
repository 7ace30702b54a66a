/*
 * Builds CyveRenV2FormViewModel instances for Dagger by holding one provider per constructor
 * dependency and resolving them on demand. create only stores the ten providers in a new factory.
 * Each later get call pulls one value from every provider and hands all ten to newInstance, which
 * calls the view model constructor. newInstance can also be called directly when the caller
 * already holds concrete dependencies. Nothing is cached in this class, so every get returns a new
 * view model.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form

import blik.phonetransfer.form.FormValidator
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.CheckBlikTransactionLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.CheckBlikWalletStatusUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikDestinationAccountUseCase
import com.calnono.one.pl.domain.phoneprefix.GetPrefixByPhoneNumberUseCase
import contacts2.PhoneNumberParser
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

/**
 * Takes providers rather than instances, so resolving the use cases, parser, loading manager and
 * delegate waits until get is called. Whether a provider returns a fresh or a shared object
 * depends on its binding, not on this class.
 */
class CyveRenV2FormViewModelFactory(fetchBankAccountsUseCase: InstanceProvider<FetchBlikBankAccountsUseCase>, getPrefixByPhoneNumberUseCase: InstanceProvider<GetPrefixByPhoneNumberUseCase>, formValidator: InstanceProvider<FormValidator>, checkTransactionLimitsUseCase: InstanceProvider<CheckBlikTransactionLimitsUseCase>, checkWalletStatusUseCase: InstanceProvider<CheckBlikWalletStatusUseCase>, fetchDestinationAccountUseCase: InstanceProvider<FetchBlikDestinationAccountUseCase>, fetchChallengeUseCase: InstanceProvider<FetchBlikChallengeUseCase>, phoneNumberParser: InstanceProvider<PhoneNumberParser>, loadingManager: InstanceProvider<LoadingViewModelManager>, safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>) : InstanceFactory<CyveRenV2FormViewModel> {
    private val fetchBankAccountsUseCase: InstanceProvider<FetchBlikBankAccountsUseCase>
    private val getPrefixByPhoneNumberUseCase: InstanceProvider<GetPrefixByPhoneNumberUseCase>
    private val formValidator: InstanceProvider<FormValidator>
    private val checkTransactionLimitsUseCase: InstanceProvider<CheckBlikTransactionLimitsUseCase>
    private val checkWalletStatusUseCase: InstanceProvider<CheckBlikWalletStatusUseCase>
    private val fetchDestinationAccountUseCase: InstanceProvider<FetchBlikDestinationAccountUseCase>
    private val fetchChallengeUseCase: InstanceProvider<FetchBlikChallengeUseCase>
    private val phoneNumberParser: InstanceProvider<PhoneNumberParser>
    private val loadingManager: InstanceProvider<LoadingViewModelManager>
    private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>
    /**
     * Copies each constructor parameter into its matching private field. The fields have no
     * initializers, so each one must be assigned here before get can read it.
     */
    init {
        this.fetchBankAccountsUseCase = fetchBankAccountsUseCase
        this.getPrefixByPhoneNumberUseCase = getPrefixByPhoneNumberUseCase
        this.formValidator = formValidator
        this.checkTransactionLimitsUseCase = checkTransactionLimitsUseCase
        this.checkWalletStatusUseCase = checkWalletStatusUseCase
        this.fetchDestinationAccountUseCase = fetchDestinationAccountUseCase
        this.fetchChallengeUseCase = fetchChallengeUseCase
        this.phoneNumberParser = phoneNumberParser
        this.loadingManager = loadingManager
        this.safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
    }

    /**
     * Calls get on all ten providers in constructor order on every invocation. A provider that
     * throws stops the view model from being built, and two calls produce two separate view
     * models.
     */
    override fun get(): CyveRenV2FormViewModel {
        return Companion.newInstance(this.fetchBankAccountsUseCase.get(), this.getPrefixByPhoneNumberUseCase.get(), this.formValidator.get(), this.checkTransactionLimitsUseCase.get(), this.checkWalletStatusUseCase.get(), this.fetchDestinationAccountUseCase.get(), this.fetchChallengeUseCase.get(), this.phoneNumberParser.get(), this.loadingManager.get(), this.safeFlowUseCaseDelegate.get())
    }

    companion object {
        /**
         * Static entry point that wraps the given providers in a new factory without resolving any
         * of them.
         */
        @JvmStatic
        fun create(fetchBankAccountsUseCase: InstanceProvider<FetchBlikBankAccountsUseCase>, getPrefixByPhoneNumberUseCase: InstanceProvider<GetPrefixByPhoneNumberUseCase>, formValidator: InstanceProvider<FormValidator>, checkTransactionLimitsUseCase: InstanceProvider<CheckBlikTransactionLimitsUseCase>, checkWalletStatusUseCase: InstanceProvider<CheckBlikWalletStatusUseCase>, fetchDestinationAccountUseCase: InstanceProvider<FetchBlikDestinationAccountUseCase>, fetchChallengeUseCase: InstanceProvider<FetchBlikChallengeUseCase>, phoneNumberParser: InstanceProvider<PhoneNumberParser>, loadingManager: InstanceProvider<LoadingViewModelManager>, safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>): CyveRenV2FormViewModelFactory {
            return CyveRenV2FormViewModelFactory(fetchBankAccountsUseCase, getPrefixByPhoneNumberUseCase, formValidator, checkTransactionLimitsUseCase, checkWalletStatusUseCase, fetchDestinationAccountUseCase, fetchChallengeUseCase, phoneNumberParser, loadingManager, safeFlowUseCaseDelegate)
        }

        /**
         * Passes its arguments by position to the CyveRenV2FormViewModel constructor. A change to
         * that constructor's parameters needs the same change here, in get and in create.
         */
        @JvmStatic
        fun newInstance(fetchBankAccountsUseCase: FetchBlikBankAccountsUseCase, getPrefixByPhoneNumberUseCase: GetPrefixByPhoneNumberUseCase, formValidator: FormValidator, checkTransactionLimitsUseCase: CheckBlikTransactionLimitsUseCase, checkWalletStatusUseCase: CheckBlikWalletStatusUseCase, fetchDestinationAccountUseCase: FetchBlikDestinationAccountUseCase, fetchChallengeUseCase: FetchBlikChallengeUseCase, phoneNumberParser: PhoneNumberParser, loadingManager: LoadingViewModelManager, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CyveRenV2FormViewModel {
            return CyveRenV2FormViewModel(fetchBankAccountsUseCase, getPrefixByPhoneNumberUseCase, formValidator, checkTransactionLimitsUseCase, checkWalletStatusUseCase, fetchDestinationAccountUseCase, fetchChallengeUseCase, phoneNumberParser, loadingManager, safeFlowUseCaseDelegate)
        }
    }
}
