package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.FavouritesState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow as q_2
import kotlinx.coroutines.flow.update
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.transfer.steps.TransferRequestFactory
import app.store.Store
import app.store.StoreHolder
import app.sendmoney.tracking.TransferTracker
import transferconfig.TransferFormConfig
import app.transfer.model.TransferInfoMarker
import transfer.state.ExchangeAmountCalculator
import blik.phonetransfer.form.RecipientValidator
import transfer.state.TransferFormStore
import transfer.state.TransferViewConfigurationHost
import ui.state.PhoneModelState
import ui.state.TextInputState

/**
 * Anvil binds this class into the AppScope ViewModel multibinding set.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TransferAmountAndRecipientViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    override val amountFormatter: Store,
    private val accountRepository: TransferFormConfig,
    private val analyticsTracker: SendMoneyViewHelper,
    override val recipientMapper: AccountTextFormatter,
    override val transferRequestFactory: TransferRequestFactory,
    override val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    override val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val bankInfoProvider: PhoneModelState,
    override val currencyRepository: TextInputState,
    override val getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase,
    override val tracker: TransferTracker,
    private val stateDelegate: ReadWriteProperty<Any?, Any?>,
    override val countryStateFlow: MutableStateFlow<NewRecipientIbanState>,
    override val contactsBottomSheetState: MutableStateFlow<FavouritesState>,
    override val recipientState: MutableStateFlow<RecipientState>,
    override val recipientInfoState: StateFlow<RecipientState>,
    override val flagEvents: q_2<Boolean>
) : ViewModel(),
    StoreHolder,
    TransferViewConfigurationHost,
    TransferFormStore,
    RecipientValidator,
    ExchangeAmountCalculator,
    SafeFlowUseCaseDelegate by safeFlowDelegate {

    private var pendingTransferInfo: TransferInfoMarker? = null

    /**
     * The recipient rules are the same TransferFormConfig instance that was injected as
     * accountRepository.
     */
    override val recipientRules: TransferFormConfig
        get() = accountRepository

    fun selectContactById(
        contactId: String
    ) {
        val state = contactsBottomSheetState.value
        // Only a loaded favourites list can be searched; otherwise nothing changes.
        val favouritesData = (state as? FavouritesState.FavouritesData) ?: return
        val contact = favouritesData.getAllFavourites()
            .find { it.itemId == contactId }
        // If no favourite has this itemId, null is passed to selectPayee. The recipient refresh
        // and detail clearing below still run.
        getTransferState()?.selectPayee(contact?.payeeModel)
        updateSelectedRecipient()
        clearSelectedDetails()
    }

    fun openPaymentsCostsBottomSheet() {
        // The payment costs sheet is only requested while a transfer state exists. Otherwise the
        // call does nothing.
        if (getTransferState() != null) {
            viewModelScope.launch {
                eventFlow.emit(TransferAmountAndRecipientEvent.OpenPaymentsCosts)
            }
        }
    }

    fun originAccountChangeClicked() {
        // The tracking event is recorded synchronously, before the navigation event is emitted.
        tracker.trackEvent(SendMoneyTrackerTag.TransferInformation.Event.CHANGE_ACCOUNT)
        viewModelScope.launch {
            eventFlow.emit(TransferAmountAndRecipientEvent.OriginAccountChange)
        }
    }

    fun showPeriodicityTypeBottomSheet() {
        viewModelScope.launch {
            eventFlow.emit(TransferAmountAndRecipientEvent.PeriodicityType)
        }
    }

    fun showPeriodicityDayTypeBottomSheet() {
        viewModelScope.launch {
            eventFlow.emit(TransferAmountAndRecipientEvent.PeriodicityDayType)
        }
    }

    fun requestToCreateNewContact() {
        viewModelScope.launch {
            // With no transfer state, the new contact is requested as non-national.
            val isNational = getTransferState()?.isNationalTransfer() ?: false
            eventFlow.emit(TransferAmountAndRecipientEvent.CreateNewContact(isNational))
        }
    }

    fun setRecipientModel(model: TransferStepDisplay) {
        recipientState.update { RecipientState.NewRecipient(model) }
        getTransferState()?.setNewRecipientSource(
            getTransferConfig().toSourceType(model)
        )
        // This comes after the recipient state and new-recipient source are set, because
        // buildSendOption reads both the transfer state and the current recipient info.
        viewConfigurationFlow.update {
            it.copy(
                sendOption = getSendOptionProvider().buildSendOption(
                    transferState = getTransferState(),
                    recipientState = recipientInfoState.value
                )
            )
        }
    }

    override fun getTransferConfig(): SendMoneyViewHelper = analyticsTracker

    fun updateStreetAndNumber(streetAndNumber: String) {
        getTransferState()?.validationState.updateStreetAndNumber(streetAndNumber)
        stateFlow.update { it.copy(bankStreetAndNumber = streetAndNumber) }
    }

    fun resetState() {
        getTransferState()?.resetRecipientState()
        // The pending transfer info is dropped together with the recipient state, so nothing from
        // a previous recipient carries over after a reset.
        pendingTransferInfo = null
        // A reset always goes back to the split phone input.
        countryStateFlow.update { it.copy(isSplitPhoneInputSelected = true) }
        notifyStateChange()
    }

    fun updateCurrencyForced(currencyForced: Boolean) {
        // This has no effect when there is no transfer state.
        getTransferState()?.isCurrencyForced = currencyForced
    }

    fun proceedWithInternationalTransfer(validateRecipientResponse: TransferInfoMarker) {
        getTransferState()?.let {
            it.selectedSepaType = TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER
            it.selectedSendDateOption = null
        }
        // The SEPA type and cleared send date are set on the calling thread before the IO
        // coroutine starts, so runInternationalTransfer already sees them. With no transfer state,
        // the transfer still runs without those changes.
        viewModelScope.launch(Dispatchers.IO) {
            runInternationalTransfer(validateRecipientResponse)
        }
    }
}
