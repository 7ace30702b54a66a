package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.FavouritesState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SelectedOriginAccountData
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import app.config.SettingsStore
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import operation.OperationData
import injection.config.AppScope
import app.transfer.sendoption.TransferSendOptionProvider
import app.store.Store
import app.store.StoreHolder
import app.sendmoney.tracking.TransferTracker
import transferconfig.TransferFormConfig
import ui.state.FeatureToggle
import ui.state.PhoneModelState
import ui.state.RecipientNameFormatter
import ui.state.ResponseCallback
import ui.state.TextInputState
import app.transfer.steps.TransferRequestFactory
import transfer.state.ExchangeAmountCalculator
import blik.phonetransfer.form.RecipientValidator
import transfer.state.TransferFormStore
import transfer.state.TransferViewConfigurationHost
import transfer.state.ViewConfigurationState

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TransferAmountAndRecipientViewModel(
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
) : ViewModel(), StoreHolder,
    TransferViewConfigurationHost,
    TransferFormStore,
    RecipientValidator,
    ExchangeAmountCalculator,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val amountFormatter = sharedDataInterface
    private val accountRepository = sendMoneyConfig
    private val analyticsTracker = operativeDecorator
    private val featureFlagsProvider = transferDateOptionsDelegate
    private val recipientMapper = accountDecorator
    private val mapper = transferNoSepaValidationManager
    private val recipientMapper2 = transferRequestProvider
    private val favouritesUseCase = getListFavouritesSendMoneyUseCase
    private val validateCountryAndCurrencyUseCase = validateCountryAndCurrencyByStringUseCase
    private val preValidateRecipientUseCase = preValidateRecipientTransferUseCase
    private val preValidateNewRecipientUseCase = preValidateNewRecipientTransferUseCase
    private val validateIbanOrCccUseCase = validateIbanOrCccUseCase
    private val validateNewRecipientByCustomInputUseCase = validateNewRecipientByCustomInputUseCase
    private val validateMobilePhoneUseCase = validateNewRecipientMobilePhoneUseCase
    private val getPreConfirmTransferUseCase = getPreConfirmTransferUseCase
    private val preConfirmNoSepaUseCase = preConfirmNoSepaTransferUseCase
    private val phoneCountriesInfoUseCase = getTransferPhoneCountriesInfoUseCase
    private val detailsRepository = transferResponseManager
    private val bankInfoProvider = transferMobilePhoneManager
    private val currencyRepository = transferRecipientCustomInputManager
    private val loadingManager = loadingViewModelManager
    private val getTransferSepaTypeUseCase = getTransferSepaTypeUseCase
    private val bankDetailsUseCase = getBankDetailsUseCase
    private val tracker = transferAmountAndRecipientTracker
    private val holderSanitizer = transferRecipientNormalizerManager
    private val remoteConfig = staticConfig

    private var operationData: OperationData? = null

    private var infoWrapper: TransferOneInfoWrapper by StoredValueDelegate()

    private val originAccountFlow = MutableStateFlow(SelectedOriginAccountData())

    // These four hold the inputs for a new recipient. They are merged into recipientInfoState.
    private val formState = MutableStateFlow(NewRecipientNameAliasState())
    private val countryStateFlow = MutableStateFlow(NewRecipientIbanState())
    private val amountFlow = MutableStateFlow(NewRecipientMobilePhoneState())
    private val currencyFlow = MutableStateFlow(NewRecipientCustomInputState())
    private val uiState = MutableStateFlow(AmountRecipientState())
    private val recipientStateFlow = MutableStateFlow(ViewConfigurationState())
    // The contacts sheet starts in its loading state.
    private val contactsBottomSheetState = MutableStateFlow<FavouritesState>(FavouritesState.FavouritesLoading)
    // A new recipient is the starting state, matching the initial value of recipientInfoState.
    private val recipientState = MutableStateFlow<RecipientState>(RecipientState.NewRecipient())

    // Only a NewRecipient gets the four input states copied in. Any other recipient state passes
    // through unchanged, so edits to those inputs do not alter it.
    private val recipientInfoState = combine(
        recipientState,
        formState,
        countryStateFlow,
        amountFlow,
        currencyFlow
    ) { state, nameAlias, iban, mobile, customInput ->
        when (state) {
            is RecipientState.NewRecipient -> state.copy(
                nameAliasState = nameAlias,
                ibanState = iban,
                mobilePhoneState = mobile,
                customInputState = customInput
            )
            else -> state
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RecipientState.NewRecipient())

    // distinctUntilChanged runs before filterNotNull, so a country that is cleared and then set
    // again is handled twice. For example, A, null, A calls onIbanCountryValueChanged for A two
    // times.
    private val events2 = countryStateFlow
        .map { it.countryValue }
        .distinctUntilChanged()
        .filterNotNull()
        .onEach { onIbanCountryValueChanged(it) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    // Has no replay and no buffer, so a value only takes effect while loadingFlow is being
    // collected.
    private val isValidFlow = MutableSharedFlow<Boolean>()

    // Shows the loader with a translucent background while true, hides it otherwise
    private val loadingFlow = isValidFlow.distinctUntilChanged().onEach {
        // Equal values in a row are dropped first, so two true values show the loader once.
        if (it) {
            loadingManager.showWithOpacity(withBackground = true, opacity = 0.8f)
        } else {
            loadingManager.showDelay()
        }
    }

    // flagEvents reads this as isBlocked. True forces the continue flag to false, and it starts
    // false.
    private val enabledState = MutableStateFlow(false)

    // The continue button stays disabled while loading, while enabledState is set or while any input is invalid
    private val flagEvents = combine(
        recipientInfoState,
        amountRecipientStateFlow(),
        loadingFlow,
        enabledState
    ) { recipient, amountRecipient, isLoading, isBlocked ->
        when {
            // Nothing reaches this block until isValidFlow has emitted once, because combine waits
            // for a first value from every source and loadingFlow has no initial value. Until then
            // no flag is produced and screenStateFlow stays at DEFAULT. Loading and enabledState
            // win over validity, and isRecipientValid is only called once both invalid checks have
            // passed.
            isLoading -> false
            isBlocked -> false
            isAmountRecipientInvalid(amountRecipient) -> false
            isRecipientInvalid(recipient) -> false
            else -> isRecipientValid(recipient, amountRecipient.transferSepaTypeModel)
        }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    // There is no replay, so an event emitted while nothing collects events is dropped and not
    // delivered later.
    private val eventFlow = MutableSharedFlow<TransferAmountAndRecipientEvent>()
    val events = eventFlow.asSharedFlow()

    // Holds DEFAULT until all five sources have produced a value.
    private val screenStateFlow = combine(
        originAccountFlow,
        recipientInfoState,
        amountRecipientStateFlow(),
        viewConfigurationStateFlow(),
        flagEvents,
        ::TransferAmountAndRecipientViewState
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), TransferAmountAndRecipientViewState.DEFAULT)

    // Nothing else collects events2, so without these launches onIbanCountryValueChanged would
    // never run. Collecting flagEvents here keeps its WhileSubscribed upstreams, including
    // recipientInfoState, running for the life of viewModelScope.
    init {
        loadingFlow.launchIn(viewModelScope)
        events2.launchIn(viewModelScope)
        flagEvents.launchIn(viewModelScope)
    }

    // An empty string is sent when no country is selected. Before the first combined state, this
    // reads the values in DEFAULT.
    private fun trackContinue() {
        tracker.trackContinue(
            screenStateFlow.value.amountRecipient.country?.code ?: "",
            TransferOneSendType.from(screenStateFlow.value.amountRecipient.transferType)
        )
    }
}
