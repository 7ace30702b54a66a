/*
 * Holds the state of a screen for managing contactless payment methods and turns each user action
 * into a use-case flow launched in viewModelScope. Successful results are written into one
 * MutableStateFlow. Failures become one-shot UiEvents sent over a rendezvous channel. Most actions
 * set loading when their flow starts and clear it when it completes. Every item list passes
 * through publishItems, which applies the kids filter and rebuilds the default-payment summary and
 * empty notice from the same list. refreshSelectedPaymentApp does nothing until
 * getAvailablePayments has published a non-empty list.
 */
package com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik.result.BlikMaintenanceMessageModel
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.contactlesspayment.domain.usecase.ActivatePaymentMethodUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.BlikContactlessNavigationMapper
import com.calnono.one.pl.contactlesspayment.domain.usecase.CheckNfcAvailableUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.CheckNfcEnabledUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ChangeDefaultPaymentMethodUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ConfirmBlikContactlessActivationUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.GetAllCardsUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.RefreshContactlessCardsPaymentAppUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.RefreshContactlessPaymentInput
import com.calnono.one.pl.contactlesspayment.domain.usecase.ToggleDefaultPaymentMethodUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.VerifySelectedAppForPaymentUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.error.SafeFlowError
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import contactless.state.AppIsNotSelected
import contactless.state.AppSelectionState
import contactless.state.ContactlessAction
import contactless.state.ContactlessCardModel
import contactless.state.DeviceSecurityError
import contactless.state.PaymentAppState
import contactless.state.PaymentError
import injection.config.AppScope
import app.blik.items.ContactlessPaymentContentItem
import app.blik.items.ContactlessPaymentDefaultPaymentItem
import app.blik.items.ContactlessPaymentEmptyItem
import app.blik.items.NFCDisabledInfoItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging4.Logger2 as Logger
import app.paymentmethod.ui.PaymentMethodUiMapper
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.Strings
import com.calnono.one.pl.domain.error.DomainResult
import util.extensions.logTag

/**
 * Anvil contributes this class as a ViewModel binding into AppScope's multibinding set.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class ManageContactlessPaymentsViewModel(
    private val getAllCardsUseCase: GetAllCardsUseCase,
    private val itemMapper: PaymentMethodUiMapper,
    private val stringLoader: StringLoader,
    private val confirmBlikContactlessActivationUseCase: ConfirmBlikContactlessActivationUseCase,
    private val toggleDefaultPaymentMethodUseCase: ToggleDefaultPaymentMethodUseCase,
    private val isNFCEnabledUseCase: CheckNfcEnabledUseCase,
    private val verifySelectedAppForPaymentUseCase: VerifySelectedAppForPaymentUseCase,
    private val refreshContactlessCardsPaymentAppUseCase: RefreshContactlessCardsPaymentAppUseCase,
    private val activatePaymentMethodUseCase: ActivatePaymentMethodUseCase,
    private val changeDefaultPaymentMethodUseCase: ChangeDefaultPaymentMethodUseCase,
    private val entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
    private val checkNfcAvailableUseCase: CheckNfcAvailableUseCase,
    private val fetchMaintenanceMatrixUseCase: BlikContactlessNavigationMapper,
    private val getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
    safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) : ViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The single source of UI state. Writes go through update {}, which applies each copy to the
     * latest value, so concurrent flows don't overwrite each other's fields.
     */
    private val stateFlow = MutableStateFlow(ContactlessPaymentsState.EMPTY)
    val state: StateFlow<ContactlessPaymentsState> = stateFlow

    /**
     * Because the channel is rendezvous, each send suspends the sending flow's onEach until the UI
     * receives the event. While nobody collects, that flow's onCompletion, and with it the loading
     * reset, waits too.
     */
    private val eventChannel: Channel<UiEvent> = Channel(Channel.RENDEZVOUS)
    /**
     * receiveAsFlow hands each event to only one collector, so an event is consumed once even if
     * several collectors are active.
     */
    val events: Flow<UiEvent>
        get() = eventChannel.receiveAsFlow()
    /**
     * Holds the last refresh job, so refreshSelectedPaymentApp can skip starting a new refresh
     * while one is still running.
     */
    private var refreshJob: Job? = null

    /**
     * Id of the card last passed to changeDefaultPaymentMethod, which
     * refreshAndRestoreSelectedPaymentApp replays after a refresh. It stays null until the first
     * change and is set even when that change fails.
     */
    private var selectedPaymentId: String? = null

    /**
     * This when is an exhaustive expression over AppSelectionState, and Unselected is its only
     * branch. Adding a new state stops compilation until that state is mapped here.
     */
    private fun toGlobalErrorType(error: AppSelectionState) = when (error) {
        AppSelectionState.Unselected -> GlobalErrorType.GENERIC_ERROR
    }

    /**
     * Everything the screen renders. publishItems writes the list, the default summary and the
     * empty notice together. checkNFCState sets nfcDisabledInfoItem, checkKidsApp sets isKidsApp,
     * and the action flows toggle loading.
     */
    data class ContactlessPaymentsState(
        val contactlessPaymentItemList: List<ContactlessPaymentContentItem>,
        val defaultPaymentItem: ContactlessPaymentDefaultPaymentItem?,
        val emptyStateItem: ContactlessPaymentEmptyItem?,
        val nfcDisabledInfoItem: NFCDisabledInfoItem?,
        val loading: Boolean,
        val isKidsApp: Boolean
    ) {
        companion object {
            /**
             * The starting state has no items, no notices and nothing loading, and it is not a
             * kids app until checkKidsApp reports otherwise.
             */
            val EMPTY: ContactlessPaymentsState = ContactlessPaymentsState(
                contactlessPaymentItemList = emptyList(),
                defaultPaymentItem = null,
                emptyStateItem = null,
                nfcDisabledInfoItem = null,
                loading = false,
                isKidsApp = false
            )
        }
    }

    /**
     * Effects the UI performs once. They travel through eventChannel and are not kept in state, so
     * they are not replayed when the state is collected again.
     */
    sealed interface UiEvent {
        data object OpenBlikContactlessScreen : UiEvent
        data object RefreshGlobalPosition : UiEvent
        data object NfcAvailable : UiEvent
        data object NfcNotAvailable : UiEvent
        /**
         * Nullable, because it carries whatever the maintenance matrix holds under BLIK_CODE.
         */
        data class BlikMaintenance(val message: BlikMaintenanceMessageModel?) : UiEvent
        data object HideLoadingFragment : UiEvent
        data object ScreenLockNotSetError : UiEvent
        data object ShowNoDefaultPaymentPopup : UiEvent
        data object RootedDeviceError : UiEvent
        data object BlikContactlessEnabledOrDisabledError : UiEvent
        /**
         * Only getAvailablePayments sends this with closeWindowOnDismiss set to true. Every other
         * sender keeps the default of false.
         */
        data class Error(val type: GlobalErrorType, val closeWindowOnDismiss: Boolean = false) : UiEvent
        /**
         * Sent when verification reports AppIsNotSelected, so the UI can ask for this package and
         * class to become the payment app.
         */
        data class SetAppForPayment(val packageName: String, val packageClass: String) : UiEvent
        data class InstallApp(val packageName: String) : UiEvent
        data class NavigateToSca(val pelmeVoModel: PolandPelmeVoModel) : UiEvent
    }

    /**
     * Maps the use case's Boolean to NfcAvailable or NfcNotAvailable. A failure sends no event, so
     * the UI gets no answer in that case.
     */
    fun isContactlessPaymentAvailable() {
        checkNfcAvailableUseCase.plainSafePrepareNoInput()
            .onEach { result ->
                if (result is DomainResult.Success) {
                    eventChannel.send(
                        if (result.data) UiEvent.NfcAvailable else UiEvent.NfcNotAvailable
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Refreshes the cards and, once that flow completes, replays changeDefaultPaymentMethod for
     * the stored id against the refreshed list. If no refresh starts, because one is running or
     * the list is empty, the callback never runs and nothing is restored. findItemByPaymentId
     * expects exactly one item with that id.
     */
    fun refreshAndRestoreSelectedPaymentApp() {
        refreshSelectedPaymentApp(onCompletion = {
            selectedPaymentId?.let { paymentId ->
                changeDefaultPaymentMethod(
                    findItemByPaymentId(stateFlow.value.contactlessPaymentItemList, paymentId).model
                )
            }
        })
    }

    /**
     * Enters the Blik contactless flow. On success the UI opens its screen, and loading covers the
     * whole call.
     */
    fun openBlikContactless() {
        entryToBlikContactlessUseCase.prepareNoInput()
            .onStart { stateFlow.update { state -> state.copy(loading = true) } }
            .onEach { result ->
                if (result is DomainResult.Success) {
                    eventChannel.send(UiEvent.OpenBlikContactlessScreen)
                }
                if (result is DomainResult.Failure) {
                    val error = result.error
                    if (error is SafeFlowError.Domain) {
                        // This when must be exhaustive over the domain error, and
                        // RootedDeviceError is its only case. Any new case needs a branch here
                        // before the code compiles.
                        eventChannel.send(
                            when (error.error) {
                                is DeviceSecurityError.RootedDeviceError -> UiEvent.RootedDeviceError
                            }
                        )
                    }
                    if (error is SafeFlowError.Global) {
                        // For global errors the use case supplies its own type, which is
                        // translated through errorType.
                        eventChannel.send(UiEvent.Error(error.type.errorType))
                    }
                }
            }
            .onCompletion { stateFlow.update { state -> state.copy(loading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Re-reads the payment-app state of the items already shown and republishes them. refreshBlik
     * is passed to the use case unchanged. The callback runs only when a refresh flow is actually
     * launched.
     */
    fun refreshSelectedPaymentApp(refreshBlik: Boolean = false, onCompletion: () -> Unit = {}) {
        // refreshJob is null before the first call, and its isActive turns false once its flow
        // completes. For example, with two quick calls the second sees the first still active and
        // is ignored, along with its onCompletion.
        if ((refreshJob == null || refreshJob?.isActive == false) && hasPaymentItems()) {
            refreshJob = refreshContactlessCardsPaymentAppUseCase
                .plainSafePrepare(
                    RefreshContactlessPaymentInput(
                        state.value.contactlessPaymentItemList.map { it.model },
                        refreshBlik
                    )
                )
                .onEach { result ->
                    if (result is DomainResult.Success) {
                        // The results replace the whole list, so the kids filter, the default
                        // summary and the notice are all recomputed.
                        publishItems(result.data.map { itemMapper.toViewState(it) })
                    }
                    if (result is DomainResult.Failure) {
                        // Failures are only logged. The shown list stays as it was, and the flow
                        // still completes, so onCompletion runs.
                        Logger.log(javaClass.simpleName, result.error)
                    }
                }
                .onCompletion { onCompletion() }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Reads the published list, which may already be filtered for kids. If filtering left it
     * empty, refresh is skipped.
     */
    private fun hasPaymentItems(): Boolean = state.value.contactlessPaymentItemList.isNotEmpty()

    /**
     * Activates a method. On success the returned model replaces the matching item's model and the
     * item is marked activated.
     */
    fun activatePaymentMethod(model: PaymentMethodModel) {
        activatePaymentMethodUseCase.prepare(model)
            .onStart { stateFlow.update { state -> state.copy(loading = true) } }
            .onEach { result ->
                if (result is DomainResult.Success) {
                    val activatedMethod = result.data
                    // Only activating a GooglePayMethod also asks the UI to refresh the global
                    // position.
                    if (activatedMethod is PaymentMethodModel.GooglePayMethod) {
                        eventChannel.send(UiEvent.RefreshGlobalPosition)
                    }
                    // The list is read when the result arrives, not when activation started, so
                    // changes published in between are kept.
                    val updatedList = stateFlow.value.contactlessPaymentItemList
                        .markPaymentMethodActivated(activatedMethod)
                    publishItems(updatedList)
                }
                if (result is DomainResult.Failure) {
                    val error = result.error
                    if (error is SafeFlowError.Domain) {
                        // An exhaustive when over PaymentAppState. A missing app asks the UI to
                        // install that package, an unavailable app is a generic error, and an
                        // unsupported app only hides the loading fragment.
                        eventChannel.send(
                            when (val appState = error.error) {
                                is PaymentAppState.AppNotInstalled -> UiEvent.InstallApp(appState.packageName)
                                is PaymentAppState.AppUnavailable -> UiEvent.Error(GlobalErrorType.GENERIC_ERROR)
                                PaymentAppState.AppNotSupported -> UiEvent.HideLoadingFragment
                            }
                        )
                    }
                    if (error is SafeFlowError.Global) {
                        eventChannel.send(UiEvent.Error(error.type.errorType))
                    }
                }
            }
            .onCompletion { stateFlow.update { state -> state.copy(loading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Shows the NFC-disabled notice when the use case reports NFC off and clears it when NFC is
     * on. The notice is built on each success and discarded when NFC is enabled. A failure leaves
     * the notice as it was.
     */
    fun checkNFCState() {
        isNFCEnabledUseCase.plainSafePrepareNoInput()
            .onEach { result ->
                if (result is DomainResult.Success) {
                    val isNfcEnabled = result.data
                    stateFlow.update { state ->
                        state.copy(
                            nfcDisabledInfoItem = createNfcDisabledInfo().takeUnless { isNfcEnabled }
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loads every card and publishes them. It returns the launched Job, so a caller can join or
     * cancel the load. Each failure here is sent with closeWindowOnDismiss set.
     */
    fun getAvailablePayments(): Job =
        getAllCardsUseCase.prepareNoInput()
            .onStart { stateFlow.update { state -> state.copy(loading = true) } }
            .onEach { result ->
                if (result is DomainResult.Success) {
                    publishItems(result.data.map { itemMapper.toViewState(it) })
                }
                if (result is DomainResult.Failure) {
                    val error = result.error
                    if (error is SafeFlowError.Domain) {
                        // Domain errors here are AppSelectionState values, which toGlobalErrorType
                        // converts.
                        eventChannel.send(UiEvent.Error(toGlobalErrorType(error.error), closeWindowOnDismiss = true))
                    }
                    if (error is SafeFlowError.Global) {
                        eventChannel.send(UiEvent.Error(error.type.errorType, closeWindowOnDismiss = true))
                    }
                }
            }
            .onCompletion { stateFlow.update { state -> state.copy(loading = false) } }
            .launchIn(viewModelScope)

    /**
     * Loads the strings through StringLoader each time it is called, so they follow the current
     * string resources.
     */
    private fun createNfcDisabledInfo(): NFCDisabledInfoItem =
        NFCDisabledInfoItem(
            title = stringLoader.getString(Strings.contactlessPaymentsNFCDisabledInfoTitle),
            subtitle = stringLoader.getString(Strings.contactlessPaymentsNFCDisabledInfodescription)
        )

    /**
     * Asks to confirm turning Blik contactless on. On success the returned model goes to the UI in
     * NavigateToSca. The toggle itself is not run here; toggleDefaultPaymentMethod runs it only
     * when it is called with withSca set.
     */
    private fun confirmBlikContactlessActivation() {
        confirmBlikContactlessActivationUseCase.prepareNoInput()
            .onStart { stateFlow.update { state -> state.copy(loading = true) } }
            .onEach { result ->
                if (result is DomainResult.Success) {
                    eventChannel.send(UiEvent.NavigateToSca(result.data))
                }
                if (result is DomainResult.Failure) {
                    // Every failure, domain or global, is logged and shown as the same
                    // enable/disable error.
                    Logger.log(logTag(), result.error)
                    eventChannel.send(UiEvent.BlikContactlessEnabledOrDisabledError)
                }
            }
            .onCompletion { stateFlow.update { state -> state.copy(loading = false) } }
            .launchIn(viewModelScope)
    }

    fun toggleDefaultPaymentMethod(
        paymentMethod: PaymentMethodModel,
        isEnabled: Boolean,
        withSca: Boolean = false
    ) {
        // Only enabling Blik without withSca takes the confirmation path. For example, (Blik,
        // true, false) goes to confirmation, while (Blik, true, true), (Blik, false, false) and
        // any non-Blik method go straight to the toggle use case.
        if (paymentMethod is PaymentMethodModel.Blik && isEnabled && !withSca) {
            confirmBlikContactlessActivation()
            return
        }

        toggleDefaultPaymentMethodUseCase
            .prepare(ToggleDefaultPaymentMethodUseCase.Input(paymentMethod, isEnabled))
            .onStart { stateFlow.update { state -> state.copy(loading = true) } }
            .onEach { result ->
                if (result is DomainResult.Success) {
                    // On success only the matching item's isEnabled flag changes locally, and the
                    // list is not reloaded.
                    updateDefaultPaymentEnabled(isEnabled, paymentMethod)
                }
                if (result is DomainResult.Failure) {
                    val error = result.error
                    if (error is SafeFlowError.Domain) {
                        // A domain error of ContactlessAction.Activate maps to the Blik
                        // enable/disable error. Every other domain error is shown as generic.
                        eventChannel.send(
                            when (error.error) {
                                is ContactlessAction.Activate -> UiEvent.BlikContactlessEnabledOrDisabledError
                                else -> UiEvent.Error(GlobalErrorType.GENERIC_ERROR)
                            }
                        )
                    }
                    if (error is SafeFlowError.Global) {
                        eventChannel.send(UiEvent.Error(error.type.errorType))
                    }
                }
            }
            .onCompletion { stateFlow.update { state -> state.copy(loading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Items are matched by equality of the whole PaymentMethodModel, not by id. An item whose
     * model differs in any field from the passed one keeps its old flag.
     */
    private fun updateDefaultPaymentEnabled(isEnabled: Boolean, defaultPaymentMethod: PaymentMethodModel) {
        val list = stateFlow.value.contactlessPaymentItemList.map {
            if (it.model.paymentMethodModel == defaultPaymentMethod) {
                it.copy(
                    model = it.model.copy(
                        isEnabled = isEnabled
                    )
                )
            } else {
                it
            }
        }
        publishItems(list)
    }

    /**
     * The id is stored before any work, so a later restore can replay it even if this attempt
     * fails. The change use case runs only after the dedicated payment app is verified. A
     * verification failure is passed on through flowOf, so both steps share one error handler.
     */
    fun changeDefaultPaymentMethod(model: ContactlessCardModel) {
        selectedPaymentId = model.paymentMethodModel.id
        // flatMapLatest cancels a running change flow if verification emits again before that flow
        // finishes.
        verifySelectedAppForPaymentUseCase.prepare(model.dedicatedPaymentApp).flatMapLatest { result ->
            if (result is DomainResult.Success) {
                changeDefaultPaymentMethodUseCase.prepare(model)
            } else {
                flowOf(result)
            }
        }.onStart { stateFlow.update { state -> state.copy(loading = true) } }
            .onEach { result ->
                if (result is DomainResult.Success) {
                    val allItems = stateFlow.value.contactlessPaymentItemList
                    // Selection is applied by id to the list that is current when the result
                    // arrives, so models refreshed in the meantime are kept.
                    publishItems(updateSelection(allItems, model.paymentMethodModel.id))
                }
                if (result is DomainResult.Failure) {
                    val error = result.error
                    if (error is SafeFlowError.Domain) {
                        // AppIsNotSelected asks the UI to pick the app by package and class.
                        // Cancelled only hides the loading fragment. Domain errors without a
                        // mapping become generic.
                        eventChannel.send(
                            when (val reason = error.error) {
                                is AppIsNotSelected -> UiEvent.SetAppForPayment(reason.packageName, reason.packageClass)
                                is PaymentError.Cancelled -> UiEvent.HideLoadingFragment
                                is PaymentError.ScreenLockNotSet -> UiEvent.ScreenLockNotSetError
                                is PaymentError.DeviceRooted -> UiEvent.RootedDeviceError
                                else -> UiEvent.Error(GlobalErrorType.GENERIC_ERROR)
                            }
                        )
                    }
                    if (error is SafeFlowError.Global) {
                        eventChannel.send(UiEvent.Error(error.type.errorType))
                    }
                }
            }
            .onCompletion { stateFlow.update { state -> state.copy(loading = false) } }
            .launchIn(viewModelScope)
    }

    // Selects the new item and deselects any other selected item that uses the same payment app.
    private fun updateSelection(
        list: List<ContactlessPaymentContentItem>,
        newSelectedPaymentMethodId: String?
    ): List<ContactlessPaymentContentItem> {
        val newSelectedPaymentMethodModel = if (newSelectedPaymentMethodId != null) {
            findItemByPaymentId(list, newSelectedPaymentMethodId).model
        } else {
            null
        }

        // For example, take A (app X, selected), B (app X) and C (app Y, selected). Selecting B
        // sets A to false and B to true, and C is unchanged because it uses a different app.
        return list.map { contactlessPaymentMethodItem ->
            when {
                contactlessPaymentMethodItem.model.paymentMethodModel == newSelectedPaymentMethodModel?.paymentMethodModel -> {
                    contactlessPaymentMethodItem.copy(
                        model = contactlessPaymentMethodItem.model.copy(
                            isSelected = true
                        )
                    )
                }

                contactlessPaymentMethodItem.model.isSelected && newSelectedPaymentMethodModel?.dedicatedPaymentApp == contactlessPaymentMethodItem.model.dedicatedPaymentApp -> {
                    contactlessPaymentMethodItem.copy(
                        model = contactlessPaymentMethodItem.model.copy(
                            isSelected = false
                        )
                    )
                }

                else -> contactlessPaymentMethodItem
            }
        }
    }

    /**
     * single throws NoSuchElementException when no item has the id and IllegalArgumentException
     * when more than one does, so ids must be unique in the list.
     */
    private fun findItemByPaymentId(
        contactlessPaymentItemList: List<ContactlessPaymentContentItem>,
        paymentId: String
    ): ContactlessPaymentContentItem = contactlessPaymentItemList.single { it.model.paymentMethodModel.id == paymentId }

    private fun List<ContactlessPaymentContentItem>.markPaymentMethodActivated(
        activatedPaymentMethod: PaymentMethodModel
    ): List<ContactlessPaymentContentItem> {
        // Items are matched by id rather than by equality, so the activated model replaces the old
        // one even if other fields changed, and isActivated is set. Other items are kept as they
        // are.
        return map { contactlessPaymentMethodItem ->
            if (contactlessPaymentMethodItem.model.paymentMethodModel.id == activatedPaymentMethod.id) {
                contactlessPaymentMethodItem.copy(
                    model = contactlessPaymentMethodItem.model.copy(
                        isActivated = true,
                        paymentMethodModel = activatedPaymentMethod
                    )
                )
            } else {
                contactlessPaymentMethodItem
            }
        }
    }

    private fun publishItems(contactlessPaymentItemList: List<ContactlessPaymentContentItem>) {
        // isKidsApp is read from the current state before the update. checkKidsApp stores it
        // before calling here. In a kids app only Blik items are kept.
        val filteredList = if (state.value.isKidsApp) {
            contactlessPaymentItemList.filter { it.model.paymentMethodModel is PaymentMethodModel.Blik }
        } else {
            contactlessPaymentItemList
        }

        stateFlow.update { state ->
            val newDefaultItem = findDefaultItem(filteredList)
            // The mapper chooses the notice from two flags. For example, an empty filtered list
            // gives hasItems false and hasDefaultItem false.
            val newEmptyStateItem = itemMapper.createNotice(
                hasItems = filteredList.isNotEmpty(),
                hasDefaultItem = newDefaultItem != null
            )
            state.copy(
                contactlessPaymentItemList = filteredList,
                defaultPaymentItem = newDefaultItem,
                emptyStateItem = newEmptyStateItem
            )
        }
    }

    /**
     * The default is the first item that is selected and whose dedicated payment app is selected
     * too. When there is none the result is null, which clears the summary.
     */
    private fun findDefaultItem(contactlessPaymentItemList: List<ContactlessPaymentContentItem>) =
        contactlessPaymentItemList
            .firstOrNull { it.model.isSelected && it.model.isDedicatedPaymentAppSelected }
            ?.let { itemMapper.toSummaryState(it.model) }

    /**
     * Runs action only when the navigation matrix has no BLIK_CODE entry. Otherwise that entry is
     * sent as BlikMaintenance and action is skipped.
     */
    fun checkBlikMaintenance(action: () -> Unit) {
        val matrix = fetchMaintenanceMatrixUseCase.getNavigations()
        if (BlikNavigation.BLIK_CODE in matrix) {
            // The lookup is synchronous and only the send is launched, because send suspends on
            // the rendezvous channel.
            viewModelScope.launch {
                eventChannel.send(UiEvent.BlikMaintenance(matrix[BlikNavigation.BLIK_CODE]))
            }
        } else {
            action()
        }
    }

    /**
     * Stores the under-13 flag and republishes the current list, so the Blik-only filter applies
     * at once. Items dropped by filtering are gone from state, and setting the flag back to false
     * does not restore them until the list is loaded again.
     */
    fun checkKidsApp() {
        getIsUserUnder13UseCase.plainSafePrepareNoInput()
            .onEach { result ->
                if (result is DomainResult.Success) {
                    val isKidsApp = result.data
                    stateFlow.update { state -> state.copy(isKidsApp = isKidsApp) }
                    publishItems(stateFlow.value.contactlessPaymentItemList)
                }
            }.launchIn(viewModelScope)
    }
}
