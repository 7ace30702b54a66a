/*
 * Runs a phone top-up screen. onInit loads bank accounts, operators and two contact lists, and
 * passes each result out as a TopupEvent through eventsFlow; UI flags live in the state StateFlow
 * and the matched contact in contact. The screen keeps the cached lists and hands them back into
 * later calls such as onPhoneNumberChanged and applySelection, so this class stores no operator or
 * contact list itself. Typing a number finds an operator by prefix, builds its amount list and
 * looks up a contact. The chosen amount and the statement checkbox then decide whether continue is
 * enabled.
 */
package com.calnono.one.pl.topup.ui.feature.topup

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.view.formatAmountText
import app.core.result.Result2 as OperationResult
import topup.TopupAmountSelectableModel as TopupAmountSelectable
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.CheckPhoneUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBankAccountsUseCase
import com.calnono.one.pl.topup.domain.usecase.FindContactByNumberUseCase
import com.calnono.one.pl.topup.domain.usecase.GetDefaultBankAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.GetOperatorsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetSantanderContactsUseCase
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import text.watch.toListItem
import topup.TopupBankAccountModel
import topup.TopupCheckPhoneRequestModel
import topup.TopupCheckPhoneResponseModel
import topup.TopupContactModel
import topup.TopupOperatorModel
import topup.TopupPhoneContactModel
import topup.contact.TopupContactDataItem
import topup.state.TopupEvent
import topup.state.TopupViewState

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, so it is built through that
 * graph rather than constructed directly.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TopupPhoneViewModel(
    private val fetchBankAccountsUseCase: FetchBankAccountsUseCase,
    private val getOperatorsUseCase: GetOperatorsUseCase,
    private val getSantanderContactsUseCase: GetSantanderContactsUseCase,
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    private val resolveDefaultBankAccountUseCase: GetDefaultBankAccountUseCase,
    private val searchContactUseCase: FindContactByNumberUseCase,
    private val checkPhoneUseCase: CheckPhoneUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every change goes through update, which copies the current TopupViewState, so fields that a
     * call does not name keep their values.
     */
    private val mMutableState = MutableStateFlow(value = TopupViewState())
    val state: StateFlow<TopupViewState> = mMutableState

    /**
     * Stays null until searchContact or applySelection sets it; applySelection can also reset it
     * to null.
     */
    private val mMutableContact = MutableStateFlow<TopupContactDataItem?>(value = null)
    val contact: StateFlow<TopupContactDataItem?> = mMutableContact

    /**
     * A Channel created with no arguments is a rendezvous channel: send suspends until a collector
     * takes the event, so every send here runs inside a coroutine. receiveAsFlow hands each event
     * to a single collector and does not replay it.
     */
    private val _events = Channel<TopupEvent>()
    val eventsFlow: kotlinx.coroutines.flow.Flow<TopupEvent> = _events.receiveAsFlow()

    /**
     * An empty operator list is reported as the same generic initial error as a failed load,
     * because no number could be matched against it.
     */
    private suspend fun emitOperators(operators: List<TopupOperatorModel>) {
        if (operators.isEmpty()) {
            _events.send(TopupEvent.InitialError(GlobalErrorType.GENERIC_ERROR))
        } else {
            _events.send(TopupEvent.CacheOperators(operators))
        }
    }

    private suspend fun emitSantanderContacts(santanderContacts: List<TopupContactModel>) {
        _events.send(TopupEvent.CacheSantanderContacts(santanderContacts))
    }

    private suspend fun emitPhoneContacts(phoneContacts: List<TopupPhoneContactModel>) {
        _events.send(TopupEvent.CachePhoneContacts(phoneContacts))
    }

    /**
     * Only resets refreshAmountList to false. applySelection calls it after updateAmounts, so the
     * flag it raised for that rebuild is dropped again.
     */
    private fun clearErrors() {
        mMutableState.update {
            it.copy(refreshAmountList = false)
        }
    }

    /**
     * Sends PhoneContactsLoaded, the event used after contacts permission is granted, instead of
     * the CachePhoneContacts event that emitPhoneContacts sends.
     */
    private suspend fun emitCachedPhoneContacts(phoneContacts: List<TopupPhoneContactModel>) {
        _events.send(TopupEvent.PhoneContactsLoaded(phoneContacts))
    }

    fun onPhoneNumberChanged(
        number: String,
        gsmOperators: List<TopupOperatorModel>,
        santanderContacts: List<TopupContactModel>,
        phoneContacts: List<TopupPhoneContactModel>
    ) {
        // Operator and contact lookup only start once the number has at least 9 digits
        if (number.length >= 9) {
            // The operator check runs before the contact lookup, but the lookup runs in its own
            // coroutine, so the two can finish in either order.
            verifyOperator(number, gsmOperators)
            searchContact(number, santanderContacts, phoneContacts)
        } else {
            // A short number hides the form and the prefix error. For example, "12345678" (8
            // characters) takes this branch, while "123456789" starts both lookups. Any contact
            // found earlier stays in contact.
            mMutableState.update { it.copy(showFullForm = false, showPrefixError = false) }
        }
    }

    /**
     * Public, so the screen can also call it directly. find returns the first operator in list
     * order with a matching prefix, and operators whose prefixes are null never match. For
     * example, prefixes ["50"] match "501234567". A match stores the name, sends
     * OperatorRecognized and selects the operator; no match sends Closed and shows the prefix
     * error.
     */
    fun verifyOperator(phone: String, gsmOperators: List<TopupOperatorModel>) {
        // The operator is recognized by one of its number prefixes
        val foundOperator = gsmOperators.find { operator ->
            operator.prefixes?.any { prefix -> phone.startsWith(prefix) } == true
        }
        foundOperator?.let {
            mMutableState.update { currentState ->
                currentState.copy(selectedOperatorName = it.name)
            }
            // Each event gets its own coroutine, so the caller does not wait for the screen to
            // receive it.
            viewModelScope.launch {
                _events.send(TopupEvent.OperatorRecognized(it))
            }

            selectOperator(it)
        } ?: run {
            viewModelScope.launch {
                _events.send(TopupEvent.Closed)
            }
            showUnknownOperator()
        }
    }

    /**
     * Passes both cached contact lists and the typed number to the use case. A found contact is
     * sent and stored as a list item. Otherwise a placeholder item with two empty fields and the
     * typed number takes its place, so contact is never left null here.
     */
    private fun searchContact(
        input: String,
        contacts: List<TopupContactModel>,
        phoneContacts: List<TopupPhoneContactModel>
    ) {
        viewModelScope.launch {
            val contact = searchContactUseCase.invoke(contacts, phoneContacts, input)

            if (contact != null) {
                _events.send(TopupEvent.PhoneContactSelected(contact.toListItem()))
                mMutableContact.value = contact.toListItem()
            } else {
                _events.send(TopupEvent.PhoneContactSelected(TopupContactDataItem("", "", input)))
                mMutableContact.value = TopupContactDataItem("", "", input)
            }
        }
    }

    private fun showUnknownOperator() {
        mMutableState.update {
            it.copy(
                showPrefixError = true,
                showFullForm = false,
                isContinueEnabled = false
            )
        }
    }

    /**
     * Passes the amount picked earlier to updateAmounts, so after an operator change that amount
     * stays selected if the new operator offers it.
     */
    private fun selectOperator(operator: TopupOperatorModel) {
        mMutableState.update {
            it.copy(
                showFullForm = true,
                showPrefixError = false,
                refreshAmountList = true
            )
        }
        updateAmounts(operator, mMutableState.value.selectedTopupAmountValue)
    }

    /**
     * Builds the amount list from the operator's defined values, sorted by value. A non-zero bonus
     * becomes a "+bonus" subtitle. If the previously chosen amount exists in the list, it alone is
     * selected; otherwise each value's own selected flag is kept. Example: values 20 and 10 (bonus
     * 5) with 20 chosen earlier give [10 "+5", 20 selected].
     */
    private fun updateAmounts(selectedOperator: TopupOperatorModel, selectedAmountValue: Int?) {
        viewModelScope.launch {
            _events.send(TopupEvent.Started)
        }

        val defined = selectedOperator.topupValues
        val amounts = mutableListOf<TopupAmountSelectable>()

        defined.values?.let { valueList ->
            val hasExternalSelection = valueList.any { selectedAmountValue != null && it.value == selectedAmountValue }
            amounts.addAll(
                valueList.sortedBy { it.value }.map { value ->
                    val bonusText = if (value.bonus != 0) "+${value.bonus}" else ""
                    TopupAmountSelectable(
                        value = value.value,
                        subtitle = bonusText,
                        isSelected = if (hasExternalSelection) {
                            selectedAmountValue != null && value.value == selectedAmountValue
                        } else {
                            value.selected
                        }
                    )
                }
            )
        }

        // Range types get one extra entry with a null value and a "(min-max)" subtitle, e.g.
        // "(5-500)". This entry is never preselected.
        if (selectedOperator.topupValues.type == "RANGE_AND_DEFINED_AMOUNT"
            || selectedOperator.topupValues.type == "RANGE_AMOUNT"
        ) {
            amounts.add(
                TopupAmountSelectable(
                    value = null,
                    subtitle = "(${defined.min}-${defined.max})",
                    isSelected = false
                )
            )
        }

        viewModelScope.launch {
            _events.send(TopupEvent.AmountsLoaded(amounts))
        }

        // AmountSelected is sent only when some entry starts selected with a non-null value.
        val defaultAmount = amounts.firstOrNull { it.isSelected }?.value
        defaultAmount?.let {
            viewModelScope.launch {
                _events.send(TopupEvent.AmountSelected(it))
            }
        }
    }

    fun onAmountSelectionChanged(
        clickedItem: TopupAmountSelectable,
        items: List<TopupAmountSelectable>,
        selectedGsmOperator: TopupOperatorModel?,
        statementCheckbox: Boolean
    ) {
        // Clicking the item that is already selected changes nothing and sends no event.
        if (clickedItem.isSelected) return

        // Selects the clicked item and clears the one selected before. Items are matched to
        // clickedItem with ==.
        val updated = items.map { listItem ->
            when {
                listItem == clickedItem -> listItem.copy(isSelected = true)
                listItem.isSelected -> listItem.copy(isSelected = false)
                else -> listItem
            }
        }

        val selectedAmount = clickedItem.value
        // A null value (the range entry) is stored as 0, and updateAmounts later compares against
        // this stored value.
        mMutableState.update {
            it.copy(
                refreshAmountList = false,
                selectedTopupAmountValue = selectedAmount ?: 0
            )
        }

        // These sends share one coroutine, so AmountListUpdated always comes before AmountEntered
        // or Dismissed.
        viewModelScope.launch {
            _events.send(TopupEvent.AmountListUpdated(updated))
            if (selectedAmount != null) {
                _events.send(TopupEvent.AmountEntered(selectedAmount))
            } else {
                _events.send(TopupEvent.Dismissed)
            }
        }

        // Only a defined amount updates the continue button here, with isOther false. Choosing the
        // range entry leaves isContinueEnabled unchanged.
        selectedAmount?.let {
            updateCheckboxState(
                isOther = false,
                number = it,
                selectedGsmOperator = selectedGsmOperator,
                checked = statementCheckbox
            )
        }
    }

    /**
     * Returns null and leaves state untouched when there is no operator. For a typed amount, the
     * value must lie within min..max (inclusive) and the box must be checked. Example: with range
     * 5..500, 600 stays disabled even when checked. For a defined amount, only the checkbox
     * counts.
     */
    fun updateCheckboxState(
        isOther: Boolean,
        number: Int,
        selectedGsmOperator: TopupOperatorModel?,
        checked: Boolean
    ): Unit? = selectedGsmOperator?.let {
        val validRange = it.topupValues.min..it.topupValues.max
        val shouldEnable = (isOther && number in validRange && checked) || (!isOther && checked)
        mMutableState.update { current -> current.copy(isContinueEnabled = shouldEnable) }
    }

    /**
     * Only flips the expanded flag of the statement view; no event is sent.
     */
    fun toggleStatementCheckbox() {
        mMutableState.update { it.copy(isStatementViewFull = !it.isStatementViewFull) }
    }

    /**
     * A null account fills the name, balance and number fields with empty strings.
     * hasMultipleAccounts depends only on the list size, e.g. 2 accounts give true.
     */
    private fun updateBankAccount(accounts: List<TopupBankAccountModel>, account: TopupBankAccountModel?) {
        mMutableState.update {
            it.copy(
                bankAccountName = account?.name.orEmpty(),
                bankAccountBalance = account?.let { formatBalance(it) }.orEmpty(),
                bankAccountNumber = account?.let { maskAccountNumber(it) }.orEmpty(),
                hasMultipleAccounts = accounts.size > 1
            )
        }
    }

    private fun updateContact(contact: TopupContactDataItem?) {
        mMutableContact.value = contact
    }

    /**
     * Unlike onContactsAccessGranted, this load does not touch the loading flag. Each emission is
     * sent as CachePhoneContacts.
     */
    fun cachePhoneContacts() {
        getPhoneContactsUseCase.safePrepare(Unit)
            .onEach { phoneContacts ->
                emitPhoneContacts(phoneContacts)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Restores the screen from values the screen holds. With an operator, the form is shown and
     * the amounts are rebuilt around the previously chosen value; without one, only the form is
     * hidden. The bank account and contact are applied in both cases, and a null contact clears
     * contact.
     */
    fun applySelection(
        bankAccounts: List<TopupBankAccountModel>,
        selectedAccount: TopupBankAccountModel?,
        contact: TopupContactDataItem?,
        selectedGsmOperator: TopupOperatorModel?
    ) {
        selectedGsmOperator?.let {
            mMutableState.update { current ->
                current.copy(
                    selectedOperatorName = it.name,
                    showFullForm = true,
                    refreshAmountList = true
                )
            }

            updateAmounts(it, mMutableState.value.selectedTopupAmountValue)
            clearErrors()
        } ?: mMutableState.update { it.copy(showFullForm = false) }

        updateBankAccount(bankAccounts, selectedAccount)
        updateContact(contact)
    }

    /**
     * Starts three independent flows in viewModelScope that run side by side. Only the bank
     * account load drives the loading flag. Each failing load sends its own InitialError, so the
     * screen can receive more than one.
     */
    fun onInit() {
        fetchBankAccountsUseCase.safePrepare(Unit)
            .onStart {
                mMutableState.update { it.copy(loading = true) }
            }
            .onEach { result ->
                when (result) {
                    is OperationResult.Success -> {
                        handleBankAccountsResult(result.data)
                    }
                    is OperationResult.Failure -> {
                        _events.send(TopupEvent.InitialError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .onCompletion { mMutableState.update { it.copy(loading = false) } }
            .launchIn(viewModelScope)

        getOperatorsUseCase.safePrepare(Unit)
            .onEach { result ->
                when (result) {
                    is OperationResult.Success -> {
                        emitOperators(result.data)
                    }
                    is OperationResult.Failure -> {
                        _events.send(TopupEvent.InitialError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .launchIn(viewModelScope)

        getSantanderContactsUseCase.safePrepare(Unit)
            .onEach { result ->
                when (result) {
                    is OperationResult.Success -> {
                        emitSantanderContacts(result.data)
                    }
                    is OperationResult.Failure -> {
                        _events.send(TopupEvent.InitialError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shows loading while the device contacts load and sends them as PhoneContactsLoaded.
     */
    fun onContactsAccessGranted() {
        getPhoneContactsUseCase.safePrepare(Unit)
            .onStart {
                mMutableState.update { it.copy(loading = true) }
            }
            .onEach { contacts -> emitCachedPhoneContacts(contacts) }
            .onCompletion { mMutableState.update { it.copy(loading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Only sends Opened; the screen decides how to react.
     */
    fun onContactsAccessPermanentlyDenied() {
        viewModelScope.launch {
            _events.send(TopupEvent.Opened)
        }
    }

    /**
     * CacheAccounts is sent even when no default account is resolved. In that case Retried is
     * sent, the same event as a change-account click, and the account fields are left as they
     * were.
     */
    private suspend fun checkForDefaultAccount(accounts: List<TopupBankAccountModel>) {
        resolveDefaultBankAccountUseCase.invoke(accounts)
            .let { defaultAccount ->
                _events.send(TopupEvent.CacheAccounts(accounts, defaultAccount))
                if (defaultAccount != null) {
                    updateBankAccount(accounts, defaultAccount)
                } else {
                _events.send(TopupEvent.Retried)
            }
        }
    }

    /**
     * Returns the launched Job.
     */
    fun onBankAccountChangeClick() = viewModelScope.launch {
        _events.send(TopupEvent.Retried)
    }

    /**
     * Funds of 50.00 against an amount of 50 are sufficient, as in the new top-up form; a missing
     * account or missing funds give false.
     */
    fun hasSufficientBalance(selectedBankAccount: TopupBankAccountModel?, topupAmount: Int): Boolean =
        selectedBankAccount?.availableFunds?.value?.let { it >= BigDecimal.valueOf(topupAmount.toLong()) } ?: false

    /**
     * Builds the request from the operator id, number and amount, keeps loading on for the call,
     * and sends the response on success.
     */
    fun checkPhoneNumber(phoneNumber: String, operatorId: Long?, amount: Int?) {
        val params = TopupCheckPhoneRequestModel(operatorId, phoneNumber, amount)
        checkPhoneUseCase.safePrepare(params)
            .onStart { mMutableState.update { it.copy(loading = true) } }
            .onEach { result ->
                when (result) {
                    is OperationResult.Success -> handleCheckPhoneResult(result.data)
                    is OperationResult.Failure -> _events.send(TopupEvent.InitialError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .onCompletion { mMutableState.update { it.copy(loading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * The send runs in its own coroutine so the flow's onEach does not wait for the screen to
     * receive it.
     */
    private fun handleCheckPhoneResult(result: TopupCheckPhoneResponseModel) {
        viewModelScope.launch {
            _events.send(TopupEvent.ResponseReceived(result))
        }
    }

    /**
     * No accounts sends Cleared. Several accounts go through default resolution. A single account
     * is cached and shown directly, so firstOrNull cannot be null here.
     */
    private suspend fun handleBankAccountsResult(accounts: List<TopupBankAccountModel>) {
        if (accounts.isEmpty()) {
            _events.send(TopupEvent.Cleared)
        } else if(accounts.size > 1) {
            checkForDefaultAccount(accounts)
        } else {
            val account = accounts.firstOrNull()
            _events.send(TopupEvent.CacheAccounts(accounts, account))
            updateBankAccount(accounts, account)
        }
    }

    /**
     * Keeps the last four characters behind an asterisk, e.g. "12345678" gives "*5678". A number
     * shorter than four characters is kept whole.
     */
    private fun maskAccountNumber(account: TopupBankAccountModel): String {
        val lastFourDigits = account.number.takeLast(4)
        return "*$lastFourDigits"
    }

    /**
     * Formats availableFunds with the default type format and text currency format, then turns the
     * result into a String.
     */
    private fun formatBalance(account: TopupBankAccountModel) =
        account.availableFunds.formatAmountText(
            TypeFormat.DEFAULT,
            CurrencyFormat.TEXT
        ).toString()
}
