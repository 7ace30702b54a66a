/*
 * Drives a mobile top-up form: the host screen supplies an account, operators and internet
 * contacts, the user enters a number, an amount and possibly an agreement tick, and a phone check
 * then leads to confirmation. All screen data sits in one immutable State inside a
 * MutableStateFlow, and the handlers read the current value and write back a copy. One-off
 * outcomes such as navigation, errors and opening or closing the amount sheet go through a channel
 * instead. A valid number selects an operator by prefix and a matching contact, which moves the
 * view from number entry to amount or agreement. continueClicked checks each gate in turn and only
 * then calls the check-phone use case, whose success path builds the confirmation event from the
 * state at that moment.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.validation.Validatable
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.CheckPhoneUseCase
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import topup.TopupBankAccountModel
import topup.TopupCheckPhoneRequestModel
import topup.TopupCheckPhoneResponseModel
import topup.TopupContactModel
import topup.TopupOperatorModel
import topup.TopupPhoneParams
import topup.ValueModel
import topup.contact.TopupContactDataItem

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TopUpFromViewModelNew(
    private val checkPhoneUseCase: CheckPhoneUseCase,
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    companion object {
        /**
         * Starting state: no account, operator, amount or contact, the number view shown, and both
         * validatables empty with no error.
         */
        private val INITIAL_STATE = State(
            loading = false,
            viewState = TopUpViewState.NUMBER_VISIBLE,
            selectedAccount = null,
            internetContacts = emptyList(),
            phoneContacts = emptyList(),
            selectedOperator = null,
            selectedValue = null,
            contact = null,
            enteredPhoneNumber = Validatable(null),
            customValue = Validatable(null),
            operators = emptyList(),
            agreementExpanded = false,
            agreementChecked = Validatable(false),
            accountSelectionEnabled = false,
        )
    }

    private val mutableState = MutableStateFlow(INITIAL_STATE)
    /**
     * Exposed as a read-only StateFlow type, so only this class can write state.
     */
    val uiState: StateFlow<State> = mutableState

    /**
     * Built with the default constructor, so the channel is a rendezvous channel: send suspends
     * until a collector takes the event. Through receiveAsFlow each event reaches one collector
     * only.
     */
    private val eventChannel = Channel<TopUpEvent>()
    val eventFlow: Flow<TopUpEvent> = eventChannel.receiveAsFlow()

    /**
     * Runs only after onPhoneNumberChanged has cleared contact, so a number with no match leaves
     * the contact empty.
     */
    private fun selectContactByPhone(phone: String) {
        // Internet contacts take precedence over device contacts on an exact phoneNo match. For
        // internet contacts, contactTrusted is the inverse of highAuthFlag. If neither list matches,
        // contact stays null.
        val selectedContact = mutableState.value.internetContacts.find { it.phone.phoneNo == phone }
        val selectedPhoneContact = mutableState.value.phoneContacts.find { it.phone.phoneNo == phone }
        if (selectedContact != null) {
            mutableState.value = mutableState.value.copy(
                contact = TopupContactDataItem(
                    phoneNumber = selectedContact.phone.phoneNo,
                    name = selectedContact.name,
                    initials = "",
                    contactTrusted = !selectedContact.phone.highAuthFlag
                )
            )
        } else if (selectedPhoneContact != null) {
            mutableState.value = mutableState.value.copy(
                contact = TopupContactDataItem(
                    phoneNumber = selectedPhoneContact.phone.phoneNo,
                    name = selectedPhoneContact.name,
                    initials = "",
                    contactTrusted = false
                )
            )
        }
    }

    /**
     * Suspends because the channel send waits for a collector. It also serves as the unauthorized,
     * network and generic-error callback in checkPhoneNumber.
     */
    private suspend fun sendGenericErrorEvent() {
        eventChannel.send(TopUpEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR))
    }

    /**
     * Returns null when the amount is acceptable. Only the integer part counts: with min 5 and max
     * 100, 25.7 becomes 25 and passes, while 0 or 101 is Invalid. A null value always passes. With
     * no operator selected, both bounds are 0, so any non-null value is Invalid.
     */
    private fun validateCustomValue(value: BigDecimal?): ValidationResult? {
        val operatorValues = mutableState.value.selectedOperator?.topupValues
        val minValue = operatorValues?.min ?: 0
        val maxValue = operatorValues?.max ?: 0
        val bigDecimalValue = value?.toInt() ?: 0
        return if (value != null && (bigDecimalValue == 0 || bigDecimalValue > maxValue || bigDecimalValue < minValue)) {
            ValidationResult.Invalid
        } else null
    }

    /**
     * Null means valid. The check counts characters, not digits, so exactly 9 characters pass and
     * null or any other length gives Invalid.
     */
    private fun validatePhoneNumber(phoneNumber: String?): PhoneValidationResult? =
        if (phoneNumber != null && phoneNumber.length == 9) null else PhoneValidationResult.Invalid

    /**
     * Expects the number without the country code, since prefixes are matched from its first
     * character. For example, with operator A at ["50"] and B at ["51"], "501234567" selects A.
     */
    private fun selectOperatorByPhone(phone: String) {
        // The first operator in list order whose prefix starts the number wins. Null or empty
        // prefix lists never match.
        val operator = mutableState.value.operators.find { operatorModel ->
            operatorModel.prefixes.orEmpty().any { phone.startsWith(it) }
        }

        // A match goes through selectOperator, which sets the view and amount. No match returns to
        // number entry and marks the number PrefixNotFound.
        operator?.let(::selectOperator) ?: run {
            mutableState.value = mutableState.value.copy(
                viewState = TopUpViewState.NUMBER_VISIBLE,
                selectedOperator = null,
                selectedValue = null,
                enteredPhoneNumber = mutableState.value.enteredPhoneNumber.copy(
                    error = PhoneValidationResult.PrefixNotFound
                )
            )
        }
    }

    /**
     * Returns a new list with one extra ValueModel appended, and the input list stays unchanged.
     */
    private fun addDefaultValueRange(values: List<ValueModel>): List<ValueModel> =
        values + listOf(ValueModel(0, 0, true))

    /**
     * Only operators of the two range types get the extra entry. Other operators, and range
     * operators whose values are null, pass through as they are.
     */
    private fun adjustOperatorRanges(operators: List<TopupOperatorModel>): List<TopupOperatorModel> =
        operators.map { operator ->
            operator.topupValues.let {
                if (it.type == "RANGE_AND_DEFINED_AMOUNT" || it.type == "RANGE_AMOUNT") {
                    // selected is reassigned after copy() so the operator's own selection flag
                    // carries over to the adjusted copy. selectOperator reads it to pick the
                    // agreement step.
                    operator.copy(
                        topupValues = it.copy(
                            values = it.values?.let(::addDefaultValueRange)
                        )
                    ).apply { selected = operator.selected }
                } else operator
            }
        }

    /**
     * Returns false when the account or its available funds are null. The comparison is inclusive,
     * so funds of 50.00 cover an amount of 50.
     */
    private fun hasSufficientBalance(
        selectedBankAccount: TopupBankAccountModel?,
        topupAmount: Int,
    ) = selectedBankAccount?.availableFunds?.value
        ?.let { it >= BigDecimal.valueOf(topupAmount.toLong()) } ?: false

    /**
     * Builds a cold flow and starts it in viewModelScope, so the call returns at once and the work
     * stops when the ViewModel is cleared. Success and failure are handled per emission.
     */
    private fun checkPhoneNumber(phoneNumber: String, operatorId: Long?, amount: Int?) {
        checkPhoneUseCase.safePrepare(
            TopupCheckPhoneRequestModel(
                idOperator = operatorId,
                msisdn = phoneNumber,
                reloadAmount = amount
            ),
            onUnauthorized = ::sendGenericErrorEvent,
            onNetworkUnavailable = ::sendGenericErrorEvent,
            onGenericError = ::sendGenericErrorEvent
        ).onStart {
            // The loading flag is set here when collection starts. The only reset in this method
            // is in catch.
            mutableState.value = mutableState.value.copy(loading = true)
        }.onEach { result ->
            if (result is Result2.Success) {
                handleCheckPhoneResult(result.data)
            }
            if (result is Result2.Failure) {
                sendGenericErrorEvent()
            }
        }.catch {
            mutableState.value = mutableState.value.copy(loading = false)
        }.launchIn(viewModelScope)
    }

    /**
     * If reload is possible but the account or amount is missing, it returns without sending any
     * event. Otherwise it sends one navigation event with the state as it is after the check.
     */
    private suspend fun handleCheckPhoneResult(result: TopupCheckPhoneResponseModel) {
        if (result.reloadPossible) {
            val selectedAccount = mutableState.value.selectedAccount
            val selectedValue = mutableState.value.selectedValue
            if (selectedAccount == null || selectedValue == null) return

            // Keeps the chosen contact but takes the phone number from the entered value, without
            // the country code. If no contact was chosen, it builds a fallback item from the
            // entered number.
            val contact = mutableState.value.contact?.copy(
                phoneNumber = mutableState.value.enteredPhoneNumber.value.orEmpty()
            ) ?: TopupContactDataItem("", "", mutableState.value.enteredPhoneNumber.value.orEmpty(), false)

            eventChannel.send(
                TopUpEvent.NavigateToConfirmation(
                    selectedAccount = selectedAccount,
                    value = selectedValue,
                    selectedContact = contact,
                    selectedOperator = mutableState.value.selectedOperator
                )
            )
        } else {
            eventChannel.send(TopUpEvent.ShowInvalidPhoneNumberOrOperatorError)
        }
    }

    /**
     * Replaces the account, the contacts and the operators, with ranges adjusted. It does not
     * touch the current selection or number, so it should run before the user types for prefix
     * matching to find operators.
     */
    fun setTopUpData(accountModel: TopupBankAccountModel?, operators: List<TopupOperatorModel>, internetContacts: List<TopupContactModel>, accountSelectionEnabled: Boolean) {
        mutableState.value = mutableState.value.copy(
            selectedAccount = accountModel,
            internetContacts = internetContacts,
            operators = adjustOperatorRanges(operators),
            accountSelectionEnabled = accountSelectionEnabled
        )
    }

    /**
     * Choosing an operator discards any typed custom amount. Operators flagged selected go to
     * the agreement step, and all others go to amount selection.
     */
    fun selectOperator(operator: TopupOperatorModel) {
        // Values may be null, and then both the cheapest and the selected value stay null.
        val values = operator.topupValues.values
        // When values is not null, minBy needs at least one non-custom entry. A value already
        // flagged selected takes precedence over the cheapest predefined amount.
        val cheapestValue = values?.filter { !it.custom }?.minBy { it.value }
        val selectedValue = values?.find { it.selected } ?: cheapestValue
        // Null and false both count as not selected, so only an explicit true opens the agreement
        // step.
        mutableState.value = mutableState.value.copy(
            viewState = if (operator.selected == true) TopUpViewState.AGREEMENT_VISIBLE else TopUpViewState.AMOUNT_VISIBLE,
            selectedOperator = operator,
            selectedValue = selectedValue,
            customValue = Validatable(null)
        )
    }

    /**
     * Each change first resets operator, amount, contact and the number error. A number of the
     * wrong length, such as 8 characters, stays in number view without an error, because errors
     * for length appear only on continue.
     */
    fun onPhoneNumberChanged(phone: String?) {
        val state = mutableState.value
        val phoneError = validatePhoneNumber(phone)

        mutableState.value = state.copy(
            viewState = TopUpViewState.NUMBER_VISIBLE,
            selectedOperator = null,
            selectedValue = null,
            contact = null,
            enteredPhoneNumber = state.enteredPhoneNumber.copy(value = phone, error = null)
        )

        // Operator lookup runs before contact lookup. Both read the state just written above, so
        // this order depends on that reset being in place.
        if (phoneError == null && phone != null) {
            selectOperatorByPhone(phone)
            selectContactByPhone(phone)
        }
    }

    fun showExactAmountBottomSheet() {
        // Launched because send suspends until the screen collects the event.
        viewModelScope.launch { eventChannel.send(TopUpEvent.ShowExactAmountBottomSheet) }
    }

    /**
     * Ticking or unticking clears the error that continueClicked set.
     */
    fun onAgreementChecked(checked: Boolean) {
        val state = mutableState.value
        mutableState.value = state.copy(
            agreementChecked = state.agreementChecked.copy(
                value = checked,
                error = null
            )
        )
    }

    fun toggleAgreementExpanded() {
        val state = mutableState.value
        mutableState.value = state.copy(
            agreementExpanded = !state.agreementExpanded // Toggle expansion state
        )
    }

    /**
     * A null account is ignored and the previous selection is kept.
     */
    fun selectAccount(account: TopupBankAccountModel?) {
        val state = mutableState.value
        account?.let { mutableState.value = state.copy(selectedAccount = it) }
    }

    /**
     * The typed custom amount is left as it is, so the amount field and the selection can disagree
     * until the next confirm.
     */
    fun selectPredefinedValue(value: ValueModel) {
        val state = mutableState.value
        mutableState.value = state.copy(selectedValue = value)
    }

    /**
     * An empty field is treated as zero, and zero fails validation, so confirming with nothing
     * typed shows Invalid and keeps the sheet open.
     */
    fun confirmExactAmount() {
        val state = mutableState.value
        val customValue = state.customValue
        val bigDecimalValue = customValue.value ?: BigDecimal.ZERO
        val validationResult = validateCustomValue(bigDecimalValue)
        if (validationResult == null) {
            val intValue = bigDecimalValue.toInt()
            val values = mutableState.value.selectedOperator?.topupValues?.values
            // An amount equal to a predefined option selects that option rather than the custom
            // entry. For example, typing 20 where 20 is predefined selects the predefined item.
            val selectedPredefinedValue = values?.find { it.value == intValue && !it.custom }
            val customValueItem = values?.find { it.custom }

            if (selectedPredefinedValue == null) {
                // Writes the amount into the operator's custom entry itself and then selects a
                // copy of it. If the operator has no custom entry, the selection becomes null.
                customValueItem?.value = intValue
                mutableState.value = mutableState.value.copy(
                    selectedValue = customValueItem?.copy(),
                    customValue = customValue.copy(value = bigDecimalValue, error = null)
                )
            } else {
                // Resets the custom entry's amount to 0 and empties the field, because a
                // predefined option now holds the choice.
                customValueItem?.value = 0
                mutableState.value = mutableState.value.copy(
                    selectedValue = selectedPredefinedValue,
                    customValue = customValue.copy(value = null, error = null)
                )
            }
            // The sheet closes only on a valid amount, while an invalid one keeps it open with its
            // error.
            viewModelScope.launch {
                eventChannel.send(TopUpEvent.CloseExactAmountBottomSheet)
            }
        } else {
            // Keeps the rejected amount in the field so the user can see and correct it.
            mutableState.value = mutableState.value.copy(
                customValue = customValue.copy(
                    value = bigDecimalValue,
                    error = validationResult
                )
            )
        }
    }

    fun onContactSelected(contact: TopupContactDataItem) {
        onPhoneNumberChanged(contact.phoneNumber)
    }

    /**
     * The state is read once at the start. The gates then run in order: the number, but only in
     * number view; the agreement, but only in agreement view; then amount and balance; and only
     * after all of them the phone check.
     */
    fun continueClicked() {
        viewModelScope.launch {
            val state = mutableState.value
            val selectedValue = state.selectedValue
            if (state.viewState == TopUpViewState.NUMBER_VISIBLE) {
                val phoneValidationResult = validatePhoneNumber(mutableState.value.enteredPhoneNumber.value)
                if (phoneValidationResult != null) {
                    mutableState.value = mutableState.value.copy(
                        enteredPhoneNumber = mutableState.value.enteredPhoneNumber.copy(
                            error = phoneValidationResult
                        )
                    )
                    // Stops here, so later gates do not run while the number is invalid.
                    return@launch
                }
            }
            if (state.viewState == TopUpViewState.AGREEMENT_VISIBLE &&
                !state.agreementChecked.value
            ) {
                // The agreement error is a plain true flag. onAgreementChecked clears it.
                mutableState.value = mutableState.value.copy(
                    agreementChecked = mutableState.value.agreementChecked.copy(error = true)
                )
                return@launch
            }
            when {
                // A null selected amount takes this branch as well, as does a missing account.
                // Both produce the same event as low funds.
                selectedValue == null || !hasSufficientBalance(
                    state.selectedAccount,
                    selectedValue.value
                ) -> {
                    eventChannel.send(TopUpEvent.NotEnoughFounds)
                }

                else -> {
                    // prepend the country calling code
                    checkPhoneNumber(
                        "48" + state.enteredPhoneNumber.value,
                        state.selectedOperator?.id,
                        selectedValue.value
                    )
                }
            }
        }
    }


    /**
     * Revalidates only while an error is shown, so typing can clear an error at once. A new error
     * appears only on focus loss or confirm. A null input is stored as zero.
     */
    fun onCustomValueChanged(value: BigDecimal?) {
        val bigDecimalValue = value ?: BigDecimal.ZERO
        val customValue = mutableState.value.customValue

        if (customValue.error != null) {
            val validationResult = validateCustomValue(bigDecimalValue)
            mutableState.value = mutableState.value.copy(
                customValue = customValue.copy(value = bigDecimalValue, error = validationResult)
            )
        } else {
            mutableState.value = mutableState.value.copy(
                customValue = customValue.copy(value = bigDecimalValue)
            )
        }
    }

    /**
     * Validates only when focus leaves a non-empty field. The result replaces any earlier error,
     * so a valid amount clears it.
     */
    fun onCustomValueFocusChanged(hasFocus: Boolean) {
        val customValue = mutableState.value.customValue

        if (!hasFocus && customValue.value != null) {
            val validationResult = validateCustomValue(customValue.value)
            mutableState.value = mutableState.value.copy(
                customValue = customValue.copy(error = validationResult)
            )
        }
    }

    /**
     * Each emission replaces the device contact list. Contact matching happens only in
     * onPhoneNumberChanged, so contacts that arrive after a number was entered are not matched
     * until the number changes.
     */
    fun getPhoneContacts() {
        getPhoneContactsUseCase.safePrepare()
            .onEach { contacts ->
                mutableState.value = mutableState.value.copy(
                    phoneContacts = contacts.map {
                        // Device contacts get highAuthFlag = true and gsmOperatorId 0.
                        // selectContactByPhone gives them contactTrusted false.
                        TopupContactModel(
                            name = it.name,
                            phone = TopupPhoneParams(
                                phoneNo = it.phone,
                                highAuthFlag = true,
                                gsmOperatorId = 0
                            )
                        )
                    }
                )
            }.launchIn(viewModelScope)
    }
    /**
     * One-off outcomes sent through eventChannel, each delivered once to the collecting screen.
     */
    sealed class TopUpEvent {
        data object ShowExactAmountBottomSheet: TopUpEvent()
        data object CloseExactAmountBottomSheet: TopUpEvent()
        /**
         * Sent by handleCheckPhoneResult only when reload is possible and both the account and the
         * amount are set.
         */
        data class NavigateToConfirmation(
            val selectedAccount: TopupBankAccountModel,
            val value: ValueModel,
            val selectedContact: TopupContactDataItem,
            val selectedOperator: TopupOperatorModel?
        ): TopUpEvent()
        /**
         * Sent by continueClicked when the amount is missing or the account cannot cover it.
         */
        data object NotEnoughFounds: TopUpEvent()
        data class ShowGenericError(val errorType: GlobalErrorType): TopUpEvent()
        data object ShowInvalidPhoneNumberOrOperatorError: TopUpEvent()
    }

    /**
     * Immutable snapshot of the form. enteredPhoneNumber holds the number without the country
     * code, and each validatable pairs a value with an optional error.
     */
    data class State(
        val loading: Boolean,
        val viewState: TopUpViewState,
        val selectedAccount: TopupBankAccountModel?,
        val internetContacts: List<TopupContactModel>,
        val phoneContacts: List<TopupContactModel>,
        val selectedOperator: TopupOperatorModel?,
        val selectedValue: ValueModel?,
        val contact: TopupContactDataItem?,
        val enteredPhoneNumber: Validatable<String?, PhoneValidationResult>,
        val customValue: Validatable<BigDecimal?, ValidationResult>,
        val operators: List<TopupOperatorModel>,
        val agreementExpanded: Boolean,
        val agreementChecked: Validatable<Boolean, Boolean>,
        val accountSelectionEnabled: Boolean
    )
}
