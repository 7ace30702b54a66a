package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import ui.state.PhoneModelState
import ui.state.RecipientNameFormatter
import ui.state.ResponseCallback
import DQ.RecipientValidator
import DQ.TransferFormActions
import DQ.TransferFormStore
import DQ.TransferViewConfigurationHost
import DQ.ViewConfigurationState
import app.store.StoreHolder
import KR.TransferOperativeStore
import injection.config.AppScope
import OO.TransferFormConfig
import SP.AccountTextFormatter
import SP.SendMoneyViewHelper
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.ChevronState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.FavouritesState
import com.calnono.one.sendmoneyone.ui.feature.common.compose.RecipientDataComposeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.squareup.anvil.annotations.ContributesMultibinding
import app.transfer.model.TransferInfoMarker
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.view.iconUrlForBank
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
@Suppress("TooManyFunctions")
class TransferAmountAndRecipientViewModel
@Inject
constructor(
    safeFlowDelegate: SafeFlowUseCaseDelegate,
    override val store: TransferOperativeStore,
    private val transferConfig: TransferFormConfig,
    private val sendMoneyViewHelper: SendMoneyViewHelper,
    private val accountTextFormatter: AccountTextFormatter,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val responseCallback: ResponseCallback,
    private val phoneModelState: PhoneModelState,
    private val loadingManager: LoadingViewModelManager,
    private val getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase,
    private val recipientNameFormatter: RecipientNameFormatter,
) : ViewModel(),
    StoreHolder,
    TransferFormActions,
    TransferFormStore,
    RecipientValidator,
    TransferViewConfigurationHost,
    SafeFlowUseCaseDelegate by safeFlowDelegate {
    private var pendingTransferInfo: TransferInfoMarker? = null
    private val stateDelegate: ReadWriteProperty<Any?, TransferOperativeModel?> = StoredValueDelegate()
    private val formState = MutableStateFlow(NewRecipientNameAliasState())
    private val amountFlow = MutableStateFlow(NewRecipientMobilePhoneState())

    override val viewConfigurationFlow: MutableStateFlow<ViewConfigurationState> =
        MutableStateFlow(ViewConfigurationState.Idle())
    private val contactsBottomSheetState: MutableStateFlow<FavouritesState> = MutableStateFlow(FavouritesState.FavouritesLoading)
    private val recipientState = MutableStateFlow<RecipientState>(RecipientState.NewRecipient())
    private val recipientInfoState: StateFlow<RecipientState> = recipientState.asStateFlow()
    // Holds one pending event and drops the oldest when a collector lags, so emit never suspends
    // and a burst of taps delivers only the latest. With no collector at all, events are lost.
    private val eventFlow = MutableSharedFlow<TransferAmountAndRecipientEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val events = eventFlow.asSharedFlow()
    private val amountRecipientState: StateFlow<AmountRecipientState> =
        MutableStateFlow(AmountRecipientState()).asStateFlow()

    // Does nothing when there is no transfer state. Origin, recipient and amount are applied
    // before validation so that it sees the restored values.
    fun loadInitialState() {
        getTransferState()?.let { infoWrapper ->
            infoWrapper.countryDetail?.let { updateOriginAccount(it) }
            updateRecipientInfo(infoWrapper)
            initAmountInfo(infoWrapper)
            updateRecipientValidation(infoWrapper.isForeign(), infoWrapper.toSepaType(), recipientInfoState.value)
            applyInfoWrapper(infoWrapper)
            loadFavourites(infoWrapper)
            loadPhoneCountries()
            // A pending transfer info takes priority. It is handed to the callback and the
            // previous selection is cleared instead of being restored.
            val pendingInfo = pendingTransferInfo
            if (pendingInfo != null) {
                responseCallback.handle(pendingInfo)
                clearRecipientSelection()
            } else {
                updateSelectedRecipient()
            }
        }
    }

    fun setDescription(description: String) {
        applyDescription(description, getTransferState())
    }

    fun setChevronState(chevronState: ChevronState) {
        amountFlow.update { it.copy(chevronState = chevronState) }
    }

    fun onBicOrSwiftHelp() {
        getTransferState()?.let { state ->
            viewModelScope.launch {
                eventFlow.emit(TransferAmountAndRecipientEvent.BicOrSwiftHelp(state.getLanguage()))
            }
        }
    }

    fun setBicOrSwift(bicOrSwift: String) {
        getTransferState()?.setRecipientNote(bicOrSwift)
    }

    fun onRecipientNameChanged(
        recipientName: String,
        isFocused: Boolean,
    ) {
        getTransferState()?.setDisplayName(recipientName)
        val currentState = contactsBottomSheetState.value
        // Suggestions come from the already filtered favourites. While favourites are still
        // loading or failed, the list is empty.
        val fullContacts = (currentState as? FavouritesState.FavouritesData)?.filteredFavourites.orEmpty()
        // Whitespace-only input shows no suggestions, but because the check below uses isEmpty, it
        // keeps the current recipient.
        val filteredContacts =
            if (recipientName.isNotBlank()) {
                fullContacts.filter { it.matches(recipientName) }
            } else {
                emptyList()
            }
        // The save flag is raised only when there is at least one match and the field has focus.
        formState.update { state ->
            state.copy(
                recipientAlias = recipientName,
                favourites = filteredContacts,
                saveFavouriteRecipient = filteredContacts.isNotEmpty() && isFocused,
            )
        }
        // Only a fully cleared field drops a selected recipient back to a new one.
        if (recipientName.isEmpty()) {
            recipientState.update { RecipientState.NewRecipient() }
        }
    }

    fun setAmount(amount: BigDecimal) {
        applyAmount(amount, getTransferState())
    }

    fun setRecipientAmount(recipientAmount: BigDecimal) {
        applyRecipientAmount(recipientAmount, getTransferState())
    }

    fun setPeriodicDayType(periodicDayType: PeriodicDayType) {
        getTransferState()?.setPeriodicDay(periodicDayType)
        // The UI state is updated even when there is no transfer state, so the screen and the
        // model can diverge.
        getStateFlow().update { it.copy(periodicDayType = periodicDayType) }
    }

    fun setPeriodicity(periodicityType: PeriodicityType) {
        getTransferState()?.setPeriodicity(periodicityType)
        getStateFlow().update { it.copy(periodicity = periodicityType) }
    }

    fun setPaymentCostOption(paymentCostOption: TransferOneNoSepaPaymentType) {
        getTransferState()?.setPaymentType(paymentCostOption)
        getStateFlow().update { it.copy(paymentOption = paymentCostOption) }
    }

    fun setBankName(bankName: String) {
        getTransferState()?.validationState?.updateBankName(bankName)
        getStateFlow().update { it.copy(bankName = bankName) }
    }

    fun setCity(city: String) {
        getTransferState()?.validationState?.updateCity(city)
        getStateFlow().update { it.copy(bankLocality = city) }
    }

    fun setAlias(alias: String) {
        getTransferState()?.setFavouriteAlias(alias)
        formState.update { it.copy(favouriteAlias = alias) }
    }

    fun setCountryInfo(countryInfo: CountryInfoModel) {
        getTransferState()?.updateCountryInfo(countryInfo)
        // The bank address and BIC/SWIFT belong to the previous country, so they are reset.
        getStateFlow().update {
            it.copy(recipientCountryInfo = countryInfo, bankFullAddress = "", bicSwiftCode = null)
        }
        updateRecipientCountry(countryInfo)
        updateHolder()
        updateConcept()
        // An IBAN already entered is revalidated against the new country
        getTransferState()
            ?.takeIf { !it.buildIban().isNullOrEmpty() }
            ?.let {
                validateSelectedGroup()
            } ?: run {
            clearRecipientSelection()
        }
    }

    fun setRecipientCurrencyInfo(
        recipientCurrencyInfoModel: CurrencyInfoModel,
        invalidateTransferType: Boolean,
    ) {
        getTransferState()?.updateCurrencyInfo(recipientCurrencyInfoModel)
        // Rate and exchange rate type were quoted for the previous currency, so they are cleared
        // until fetched again.
        getStateFlow().update {
            it.copy(
                recipientCurrencyInfoModel = recipientCurrencyInfoModel,
                rate = null,
                exchangeRateType = null,
            )
        }
        // The recipient selection is kept unless the caller says the currency change invalidates
        // the transfer type.
        if (invalidateTransferType) {
            clearRecipientSelection()
        }
    }

    fun applyOriginAccount() {
        // Without a transfer state or an origin country detail this is a no-op, and the selection
        // is left as is.
        val updatedState = getTransferState() ?: return
        updatedState.countryDetail?.let { originAccountSelected ->
            updateOriginAccount(originAccountSelected)
            clearRecipientSelection()
        }
    }

    fun onAliasHelpInfo() {
        viewModelScope.launch {
            eventFlow.emit(TransferAmountAndRecipientEvent.AliasHelp)
        }
    }

    // Only the save flag is reset. Alias and suggestions stay.
    fun resetFormState() {
        formState.update { it.copy(saveFavouriteRecipient = false) }
    }

    fun updateSelectedRecipient() {
        val transferState = getTransferState()

        transferState?.let {
            // FAVOURITE and RECENT validate even when nothing is selected. A null result then
            // falls back to a new recipient below.
            val selectedRecipient = when (it.recipientGroup) {
                TransferRecipientGroupType.FAVOURITE -> {
                    val data = it.selectedPayee?.let { payee -> buildRecipientInfo(payee) }
                    validateSelectedGroup()
                    data
                }
                TransferRecipientGroupType.RECENT -> {
                    // The full IBAN is rebuilt as country code, check digits and BBAN, with the
                    // BBAN empty when it is missing, for example "ES" + "91" + BBAN, before
                    // masking.
                    val data = it.selectedRecent?.let { recent ->
                        val recipientData = RecipientDataComposeModel(
                            name = getTransferConfig().getCurrencyCode(recent.creditorName),
                            iban = getIbanFormatter().maskIban(
                                recent.iban.countryCode +
                                    recent.iban.checkDigits +
                                    (recent.iban.codBban ?: ""),
                            ),
                            iconUrl = recent.iban.iconUrlForBank,
                            logoDescription = BankLogoModel.fromBankCode(recent.iban.codBban).logoDescription,
                            isTrusted = recent.isTrusted,
                        )

                        RecipientState.SelectedRecipient(recipientData)
                    }
                    validateSelectedGroup()
                    data
                }
                TransferRecipientGroupType.NEW_RECIPIENT -> {
                    // A new recipient is validated only once an IBAN has been entered. Otherwise
                    // any earlier selection is cleared.
                    val amountText = it.buildIban().orEmpty()
                    if (amountText.isNotEmpty()) {
                        validateSelectedGroup()
                    } else {
                        clearRecipientSelection()
                    }
                    RecipientState.NewRecipient()
                }
            }

            // This runs after validation in every branch, so the selected-recipient state is set
            // last.
            recipientState.update {
                selectedRecipient ?: RecipientState.NewRecipient()
            }
        }
    }
}

@Suppress("LongParameterList")
class StoredValueDelegate : ReadWriteProperty<Any?, TransferOperativeModel?> {
    private var value: TransferOperativeModel? = null

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): TransferOperativeModel? = value

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: TransferOperativeModel?,
    ) {
        this.value = value
    }
}
