/*
 * Builds TransferAmountAndRecipientViewModel through dependency injection. It holds 27
 * javax.inject providers and resolves them only when a view model is requested. Control runs from
 * create, which wraps the providers in a new factory, to get, which calls get on each provider
 * once and passes the results to newViewModel, which then calls the view model constructor. The
 * three argument lists must keep the same positional order. The factory keeps no state of its own
 * beyond the providers it was given.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import annotations.MethodMarker
import app.config.SettingsStore
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.sendmoney.tracking.TransferTracker
import app.store.Store
import app.transfer.sendoption.TransferSendOptionProvider
import app.transfer.steps.TransferRequestFactory
import transferconfig.TransferFormConfig
import ui.state.FeatureToggle
import ui.state.PhoneModelState
import ui.state.RecipientNameFormatter
import ui.state.ResponseCallback
import ui.state.TextInputState

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.detail.GetBankDetailsTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetListFavouritesSendMoneyUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetPreConfirmTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferPhoneCountriesInfoUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreConfirmNoSepaTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateCountryAndCurrencyByStringUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateNewRecipientByCustomInputUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateNewRecipientMobilePhoneUseCase

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Implements Dagger's Factory, which is itself a Provider of the view model, so it can be injected
 * anywhere a Provider of TransferAmountAndRecipientViewModel is expected. The constructor only
 * stores the 27 providers and calls none of them, so building this factory never creates a
 * dependency. Each field is read only in get, and each is passed on unchanged from create.
 */
class TransferAmountAndRecipientViewModelProvider(
    private val sharedDataInterface: Provider<Store>,
    private val sendMoneyConfig: Provider<TransferFormConfig>,
    private val operativeDecorator: Provider<SendMoneyViewHelper>,
    private val transferDateOptionsDelegate: Provider<TransferSendOptionProvider>,
    private val accountDecorator: Provider<AccountTextFormatter>,
    private val transferNoSepaValidationManager: Provider<FeatureToggle>,
    private val transferRequestProvider: Provider<TransferRequestFactory>,
    private val getListFavouritesSendMoneyUseCase: Provider<GetListFavouritesSendMoneyUseCase>,
    private val validateCountryAndCurrencyByStringUseCase: Provider<ValidateCountryAndCurrencyByStringUseCase>,
    private val preValidateRecipientTransferUseCase: Provider<PreValidateRecipientTransferUseCase>,
    private val preValidateNewRecipientTransferUseCase: Provider<PreValidateNewRecipientTransferUseCase>,
    private val validateIbanOrCccUseCase: Provider<ValidateIbanOrCccForTransfersUseCase>,
    private val validateNewRecipientByCustomInputUseCase: Provider<ValidateNewRecipientByCustomInputUseCase>,
    private val validateNewRecipientMobilePhoneUseCase: Provider<ValidateNewRecipientMobilePhoneUseCase>,
    private val getPreConfirmTransferUseCase: Provider<GetPreConfirmTransferUseCase>,
    private val preConfirmNoSepaTransferUseCase: Provider<PreConfirmNoSepaTransferUseCase>,
    private val getTransferPhoneCountriesInfoUseCase: Provider<GetTransferPhoneCountriesInfoUseCase>,
    private val transferResponseManager: Provider<ResponseCallback>,
    private val transferMobilePhoneManager: Provider<PhoneModelState>,
    private val transferRecipientCustomInputManager: Provider<TextInputState>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val getTransferSepaTypeUseCase: Provider<GetTransferSepaTypeUseCase>,
    private val getBankDetailsUseCase: Provider<GetBankDetailsTransferUseCase>,
    private val transferAmountAndRecipientTracker: Provider<TransferTracker>,
    private val transferRecipientNormalizerManager: Provider<RecipientNameFormatter>,
    private val staticConfig: Provider<SettingsStore>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<TransferAmountAndRecipientViewModel> {

    // Each call resolves every dependency anew and returns a new view model instance. Whether two
    // calls share an underlying dependency, such as the Store or the LoadingViewModelManager,
    // depends only on how that provider was bound and scoped. It does not depend on this class.
    // Callers that need one view model per screen must therefore cache the result themselves.
    override fun get(): TransferAmountAndRecipientViewModel {
        // Kotlin evaluates these arguments left to right, so the providers are resolved in this
        // order. If one provider throws, no view model is built, and the exception propagates
        // after the earlier dependencies have already been obtained. newViewModel declares all 27
        // parameters non-null, so a null from a provider is rejected at that call instead of
        // reaching the view model.
        return newViewModel(
            sharedDataInterface.get(),
            sendMoneyConfig.get(),
            operativeDecorator.get(),
            transferDateOptionsDelegate.get(),
            accountDecorator.get(),
            transferNoSepaValidationManager.get(),
            transferRequestProvider.get(),
            getListFavouritesSendMoneyUseCase.get(),
            validateCountryAndCurrencyByStringUseCase.get(),
            preValidateRecipientTransferUseCase.get(),
            preValidateNewRecipientTransferUseCase.get(),
            validateIbanOrCccUseCase.get(),
            validateNewRecipientByCustomInputUseCase.get(),
            validateNewRecipientMobilePhoneUseCase.get(),
            getPreConfirmTransferUseCase.get(),
            preConfirmNoSepaTransferUseCase.get(),
            getTransferPhoneCountriesInfoUseCase.get(),
            transferResponseManager.get(),
            transferMobilePhoneManager.get(),
            transferRecipientCustomInputManager.get(),
            loadingViewModelManager.get(),
            getTransferSepaTypeUseCase.get(),
            getBankDetailsUseCase.get(),
            transferAmountAndRecipientTracker.get(),
            transferRecipientNormalizerManager.get(),
            staticConfig.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    // Static entry points for whoever wires the graph. create builds the factory from providers,
    // and newViewModel builds the view model from instances that are already resolved. Keeping
    // construction in newViewModel lets get and any other caller share one call site for the view
    // model constructor.
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            sharedDataInterface: Provider<Store>,
            sendMoneyConfig: Provider<TransferFormConfig>,
            operativeDecorator: Provider<SendMoneyViewHelper>,
            transferDateOptionsDelegate: Provider<TransferSendOptionProvider>,
            accountDecorator: Provider<AccountTextFormatter>,
            transferNoSepaValidationManager: Provider<FeatureToggle>,
            transferRequestProvider: Provider<TransferRequestFactory>,
            getListFavouritesSendMoneyUseCase: Provider<GetListFavouritesSendMoneyUseCase>,
            validateCountryAndCurrencyByStringUseCase: Provider<ValidateCountryAndCurrencyByStringUseCase>,
            preValidateRecipientTransferUseCase: Provider<PreValidateRecipientTransferUseCase>,
            preValidateNewRecipientTransferUseCase: Provider<PreValidateNewRecipientTransferUseCase>,
            validateIbanOrCccUseCase: Provider<ValidateIbanOrCccForTransfersUseCase>,
            validateNewRecipientByCustomInputUseCase: Provider<ValidateNewRecipientByCustomInputUseCase>,
            validateNewRecipientMobilePhoneUseCase: Provider<ValidateNewRecipientMobilePhoneUseCase>,
            getPreConfirmTransferUseCase: Provider<GetPreConfirmTransferUseCase>,
            preConfirmNoSepaTransferUseCase: Provider<PreConfirmNoSepaTransferUseCase>,
            getTransferPhoneCountriesInfoUseCase: Provider<GetTransferPhoneCountriesInfoUseCase>,
            transferResponseManager: Provider<ResponseCallback>,
            transferMobilePhoneManager: Provider<PhoneModelState>,
            transferRecipientCustomInputManager: Provider<TextInputState>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            getTransferSepaTypeUseCase: Provider<GetTransferSepaTypeUseCase>,
            getBankDetailsUseCase: Provider<GetBankDetailsTransferUseCase>,
            transferAmountAndRecipientTracker: Provider<TransferTracker>,
            transferRecipientNormalizerManager: Provider<RecipientNameFormatter>,
            staticConfig: Provider<SettingsStore>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): TransferAmountAndRecipientViewModelProvider {
            // The arguments are passed positionally in the same order as the constructor's
            // parameters. Adding or removing a dependency means changing create, this call, the
            // constructor, get and newViewModel together, keeping one order throughout.
            return TransferAmountAndRecipientViewModelProvider(
                sharedDataInterface,
                sendMoneyConfig,
                operativeDecorator,
                transferDateOptionsDelegate,
                accountDecorator,
                transferNoSepaValidationManager,
                transferRequestProvider,
                getListFavouritesSendMoneyUseCase,
                validateCountryAndCurrencyByStringUseCase,
                preValidateRecipientTransferUseCase,
                preValidateNewRecipientTransferUseCase,
                validateIbanOrCccUseCase,
                validateNewRecipientByCustomInputUseCase,
                validateNewRecipientMobilePhoneUseCase,
                getPreConfirmTransferUseCase,
                preConfirmNoSepaTransferUseCase,
                getTransferPhoneCountriesInfoUseCase,
                transferResponseManager,
                transferMobilePhoneManager,
                transferRecipientCustomInputManager,
                loadingViewModelManager,
                getTransferSepaTypeUseCase,
                getBankDetailsUseCase,
                transferAmountAndRecipientTracker,
                transferRecipientNormalizerManager,
                staticConfig,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Accepts instances that are already resolved rather than providers, so it can build the
         * view model directly, for example with hand-made or test doubles, without any provider.
         * It adds no logic and no validation beyond Kotlin's non-null parameter types.
         */
        @JvmStatic
        @MethodMarker
        fun newViewModel(
            sharedDataInterface: Store,
            sendMoneyConfig: TransferFormConfig,
            operativeDecorator: SendMoneyViewHelper,
            transferDateOptionsDelegate: TransferSendOptionProvider,
            accountDecorator: AccountTextFormatter,
            transferNoSepaValidationManager: FeatureToggle,
            transferRequestProvider: TransferRequestFactory,
            getListFavouritesSendMoneyUseCase: GetListFavouritesSendMoneyUseCase,
            validateCountryAndCurrencyByStringUseCase: ValidateCountryAndCurrencyByStringUseCase,
            preValidateRecipientTransferUseCase: PreValidateRecipientTransferUseCase,
            preValidateNewRecipientTransferUseCase: PreValidateNewRecipientTransferUseCase,
            validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
            validateNewRecipientByCustomInputUseCase: ValidateNewRecipientByCustomInputUseCase,
            validateNewRecipientMobilePhoneUseCase: ValidateNewRecipientMobilePhoneUseCase,
            getPreConfirmTransferUseCase: GetPreConfirmTransferUseCase,
            preConfirmNoSepaTransferUseCase: PreConfirmNoSepaTransferUseCase,
            getTransferPhoneCountriesInfoUseCase: GetTransferPhoneCountriesInfoUseCase,
            transferResponseManager: ResponseCallback,
            transferMobilePhoneManager: PhoneModelState,
            transferRecipientCustomInputManager: TextInputState,
            loadingViewModelManager: LoadingViewModelManager,
            getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase,
            getBankDetailsUseCase: GetBankDetailsTransferUseCase,
            transferAmountAndRecipientTracker: TransferTracker,
            transferRecipientNormalizerManager: RecipientNameFormatter,
            staticConfig: SettingsStore,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): TransferAmountAndRecipientViewModel {
            // Arguments are positional and must match the order of the view model constructor's
            // parameters. Most of the dependency types here are distinct, so a swap between two
            // differently typed arguments fails to compile. Keeping the names aligned with the
            // constructor still helps a maintainer check each position by eye.
            return TransferAmountAndRecipientViewModel(
                sharedDataInterface,
                sendMoneyConfig,
                operativeDecorator,
                transferDateOptionsDelegate,
                accountDecorator,
                transferNoSepaValidationManager,
                transferRequestProvider,
                getListFavouritesSendMoneyUseCase,
                validateCountryAndCurrencyByStringUseCase,
                preValidateRecipientTransferUseCase,
                preValidateNewRecipientTransferUseCase,
                validateIbanOrCccUseCase,
                validateNewRecipientByCustomInputUseCase,
                validateNewRecipientMobilePhoneUseCase,
                getPreConfirmTransferUseCase,
                preConfirmNoSepaTransferUseCase,
                getTransferPhoneCountriesInfoUseCase,
                transferResponseManager,
                transferMobilePhoneManager,
                transferRecipientCustomInputManager,
                loadingViewModelManager,
                getTransferSepaTypeUseCase,
                getBankDetailsUseCase,
                transferAmountAndRecipientTracker,
                transferRecipientNormalizerManager,
                staticConfig,
                safeFlowUseCaseDelegate
            )
        }
    }
}
