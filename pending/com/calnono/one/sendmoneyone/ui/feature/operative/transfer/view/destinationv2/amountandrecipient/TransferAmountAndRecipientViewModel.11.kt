package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoney.domain.model.CoreNewRecipientSourceType
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.squareup.anvil.annotations.ContributesMultibinding
import transferconfig.TransferFormConfig
import transfer.state.ExchangeAmountCalculator
import blik.phonetransfer.form.RecipientValidator
import transfer.state.TransferFormStore
import transfer.state.TransferViewConfigurationHost
import handler.TransferInputHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import sendmoney.model.TransferPhoneCountryModel
import injection.config.AppScope
import app.transfer.sendoption.TransferSendOptionProvider
import ui.state.FeatureToggle
import state.FormInputState
import ui.state.PhoneModelState
import ui.state.TextInputState
import app.store.Store
import app.store.StoreHolder
import java.util.Calendar

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferAmountAndRecipientViewModel(
    safeFlowDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
    override val recipientRules: TransferFormConfig,
    override val transferConfig: SendMoneyViewHelper,
    override val featureFlagsProvider: TransferSendOptionProvider,
    override val ibanFormatter: AccountTextFormatter,
    override val featureFlags: FeatureToggle,
    private val inputHandler: TransferInputHandler,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val formInputState: FormInputState,
    private val loadingManager: LoadingViewModelManager,
    private val getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase,
) : ViewModel(),
    StoreHolder,
    TransferViewConfigurationHost,
    TransferFormStore,
    RecipientValidator,
    ExchangeAmountCalculator,
    SafeFlowUseCaseDelegate by safeFlowDelegate {

    private val formState: MutableStateFlow<NewRecipientNameAliasState> =
        MutableStateFlow(NewRecipientNameAliasState())
    private val countryStateFlow: MutableStateFlow<NewRecipientIbanState> =
        MutableStateFlow(NewRecipientIbanState())
    private val amountFlow: MutableStateFlow<NewRecipientMobilePhoneState> =
        MutableStateFlow(NewRecipientMobilePhoneState())
    private val currencyFlow: MutableStateFlow<NewRecipientCustomInputState> =
        MutableStateFlow(NewRecipientCustomInputState())

    /**
     * With WhileSubscribed, this value follows `state` only while something collects it, and it
     * stays RecipientState.Empty until the first collection. Upstream stops 5000 ms after the last
     * collector leaves, and reads of `.value` then return the last mapped value.
     */
    private val recipientInfoState: StateFlow<RecipientState> = state
        .map { it.recipientState }
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000L
            ), RecipientState.Empty
        )

    private val enabledState = MutableStateFlow(value = false)
    private val _currencyRepository = TextInputState()
    private val bankInfoProvider = PhoneModelState()


    fun validateCurrentBicOrSwift() {
        // Nothing is validated when no BIC or SWIFT is set.
        transferState?.bicOrSwift?.let { validateBicOrSwift(it) }
    }

    fun onStartDateChanged(fromDate: Calendar) {
        this.applyStartDate(fromDate, transferState)
    }

    fun onEndDateChanged(toDate: Calendar) {
        // The cached end date is kept on the transfer, while the screen state updates even when
        // there is no transfer.
        transferState?.cachedEnd = toDate
        stateFlow.update { it.copy(regularDateTo = toDate) }
    }

    fun onOpenCurrencyChangeBottomSheet() {
        // Without a transfer, no bottom sheet event is emitted.
        val transferModel = transferState ?: return
        viewModelScope.launch {
            events.emit(
                TransferAmountAndRecipientEvent.OpenCurrencyChangeBottomSheet(
                    selectedCurrencyId = transferModel.currencyInfo.countryCode
                )
            )
        }
    }

    fun onDeadlineFlagChanged(deadlineFlagChecked: Boolean) {
        this.applyEndDateEnabled(deadlineFlagChecked, transferState)
    }

    fun onScheduledDateChanged(date: Calendar) {
        // When transferState is null, only the screen state receives the date.
        transferState?.sendStart = date
        stateFlow.update { it.copy(scheduledDate = date) }
    }

    fun onOpenCountryChangeBottomSheet() {
        val transferModel = transferState ?: return
        viewModelScope.launch {
            events.emit(
                TransferAmountAndRecipientEvent.OpenCountryChangeBottomSheet(
                    selectedCountryCode = transferModel.destinationCountry.countryCode
                )
            )
        }
    }

    fun onIbanHelpInfo() {
        val transferModel = transferState ?: return
        viewModelScope.launch {
            events.emit(
                TransferAmountAndRecipientEvent.IbanHelpInfo(
                    language = transferModel.language,
                    countryCode = transferModel.destinationCountry.countryCode
                )
            )
        }
    }

    fun onSaveFavouriteChanged(saveAsFavourite: Boolean) {
        transferState?.saveFavourite = saveAsFavourite
        formState.update { it.copy(saveFavouriteRecipient = saveAsFavourite) }
    }

    fun onPhoneCountryChanged(phoneCountryModel: TransferPhoneCountryModel) {
        bankInfoProvider.setModel(phoneCountryModel)
        // Null country fields become "" and a null input length becomes 0.
        amountFlow.update { currentState ->
            currentState.copy(
                phonePrefix = phoneCountryModel.prefix.orEmpty(),
                phoneCountry = phoneCountryModel.countryCode.orEmpty(),
                phoneInputLength = phoneCountryModel.inputLength ?: 0
            )
        }
    }

    fun onPhoneNumberChanged(unformatted: String, formatted: String) {
        // Every edit resets the input state to DEFAULT, which clears any earlier error display.
        amountFlow.update {
            it.copy(
                phoneNumber = unformatted,
                phoneFormattedNumber = formatted,
                phoneInputState = FlamePhoneInputState.DEFAULT
            )
        }
        // The prefix comes from the state updated above. It is empty until a phone country has
        // been chosen.
        bankInfoProvider.setPhoneNumber(
            prefix = amountFlow.value.phonePrefix,
            phone = unformatted,
            formattedPhone = formatted
        )
    }

    fun onSendTypeChanged(transferOneSendType: TransferOneSendType) {
        transferState?.let { transfer ->
            transfer.sendDateType = TransferOneSendType.toSendDateType(transferOneSendType)
            // sendDateType is assigned before these checks, so they see the new type. REGULAR
            // revalidates the group only when an IBAN can be built.
            if (transfer.sendDateType == TransferSendDateType.NOW) {
                updateRecipientAmount()
            }
            if (transfer.sendDateType == TransferSendDateType.REGULAR) {
                val iban = transfer.buildIban()
                if (!iban.isNullOrEmpty()) {
                    validateSelectedGroup()
                }
            }
        }
        // The selected send type is stored even when transferState is null.
        stateFlow.update { currentState -> currentState.copy(selectedSendType = transferOneSendType) }
    }

    fun onIbanChanged(iban: String) {
        transferState?.recipientIbanText = iban
        // Any edit resets validation to Idle. The pasted flag survives later typing and is cleared
        // only when the field becomes empty. take(2) returns fewer characters for short input, for
        // example "E" gives "E".
        countryStateFlow.update { currentState ->
            currentState.copy(
                ibanOrCcc = iban,
                isPastedIBAN = (currentState.isPastedIBAN && iban.isNotEmpty()),
                validatorState = IbanValidationState.Idle,
                // The first two characters of an IBAN are its country code
                ibanCountryValue = iban.take(2)
            )
        }
    }

    fun onIbanPasted() {
        countryStateFlow.update { it.copy(isPastedIBAN = true) }
    }

    fun onIbanFocusChanged(hasFocus: Boolean) {
        // This is updated for every recipient type. The rest of the method applies only to a new
        // recipient.
        enabledState.update { hasFocus }
        if (recipientInfoState.value is RecipientState.NewRecipient) {
            // The old focus must be read before the update below. Read afterwards, it would always
            // equal hasFocus and the focus-loss check would never pass.
            val hadFocus = countryStateFlow.value.hasFocus
            countryStateFlow.update { currentState ->
                currentState.copy(
                    hasFocus = hasFocus,
                    validatorState = if (hasFocus) IbanValidationState.Idle else currentState.validatorState
                )
            }
            // Validation runs only on a focus-to-no-focus transition with a non-empty IBAN.
            // Regaining focus instead resets the validator to Idle.
            if (hadFocus && !hasFocus) {
                val iban = countryStateFlow.value.ibanOrCcc
                if (!iban.isNullOrEmpty()) {
                    validateSelectedGroup()
                }
            }
        }
    }

    fun onCustomInputChanged(value: String) {
        // Editing clears the not-enough-symbols flag until the next check.
        currencyFlow.update { it.copy(value = value, notEnoughSymbols = false) }
        _currencyRepository.setText(value = value)
    }

    fun onContinueClicked() {
        // This runs before the null check, so recipient state is cleared even when there is no
        // transfer.
        clearRecipientState()
        val transfer = transferState ?: return
        val isNewIbanRecipient =
            transfer.recipientGroup == TransferRecipientGroupType.NEW_RECIPIENT && transfer.newRecipientSource == CoreNewRecipientSourceType.IBAN
        // A new recipient entered by IBAN goes straight to checkTransferType, skipping the
        // scheduled-transfer branch.
        if (isNewIbanRecipient) {
            checkTransferType()
            return
        }
        viewModelScope.launch {
            if (transferConfig.isMelmeRen) {
                events.emit(TransferAmountAndRecipientEvent.ContinueClicked)
            } else {
                checkTransferType()
            }
        }
    }
}
