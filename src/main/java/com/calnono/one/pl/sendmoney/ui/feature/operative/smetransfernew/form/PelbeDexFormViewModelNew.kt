/*
 * Holds the state of a transfer form in one MutableStateFlow and turns user edits, focus changes
 * and selections into new immutable State copies. Each field change passes through
 * PelbeDexFormValidator. One of the private emit helpers then writes the value and error back,
 * rebuilding only the nested model it touches. initialize supplies the transfer mask and the date
 * choices that IBAN validation and the date picker read. continueClicked validates the whole form
 * in viewModelScope, compares the amount with the linked VAT account funds, and sends a
 * confirmation or split-payment effect through a rendezvous channel.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts2.BankAccountItem
import app.common.view.formatAmountText
import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeZusAccountModel
import app.transfer.model2.AmountAndDescription
import app.transfer.model2.CalendarPickerSelection
import app.transfer.model2.RecipientAccount
import app.transfer.model2.SmeIxteFenData
import app.validation.Validatable
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.DescriptionValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientNameValidationError
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Contributed to the AppScope multibinding of ViewModel, so the dependency graph supplies the
 * validator, string loader and delegate.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
/**
 * Kotlin class delegation forwards the SafeFlowUseCaseDelegate members to the injected delegate,
 * so this class exposes them without implementing them itself.
 */
class PelbeDexFormViewModelNew(
    private val zusFormValidator: PelbeDexFormValidator,
    private val stringLoader: LocalizedStrings,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * One immutable snapshot of the form that handlers replace with copies. transferMask stays
     * null until initialize, and the handlers that read it fall back to an empty string.
     */
    data class State constructor(
        val transferMask: String? = null,
        val accountSelectionEnabled: Boolean = false,
        val selectedBankAccount: PelbeDexBankAccountModel? = null,
        val linkedVatAccount: SmeZusAccountModel? = null,
        val recipientAccountInput: RecipientAccount = RecipientAccount(),
        val recipientAccountSelected: BankAccountItem? = null,
        val transferDate: CalendarPickerSelection? = null,
        val amountAndDescription: AmountAndDescription = AmountAndDescription(),
        val transferAvailableDates: List<CalendarPickerSelection> = emptyList(),
    )

    /**
     * One-shot outcomes of continueClicked; both carry transfer data built from the state at the
     * moment of sending.
     */
    sealed class Effect {
        data class NavigateToConfirmation(
            val transferData: SmeIxteFenData,
        ) : Effect()

        /**
         * amount is the already formatted text of the gap between the entered amount and the
         * linked funds.
         */
        data class ShowSplitPaymentBottomSheet(
            val transferData: SmeIxteFenData,
            val amount: String,
        ) : Effect()
    }

    companion object {
        /**
         * Matches a whole string made only of the listed characters; because of the star
         * quantifier an empty string matches too. Unlike descriptionRegex, this set also allows
         * the ampersand, the en dash and the backslash.
         */
        val recipientNameRegex = ("^([0-9A-Za-z" +
                "\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c\u0104\u0106\u0118\u0141\u0143\u00d3\u015a\u0179\u017b" +
                "`" +
                "!@#\$%^&*" +
                "()_+\\-=\\[\\]{};:,.?/" +
                "\u2013\\\\" +
                " ]*)\$").toRegex()

        /**
         * Whole-string match over a narrower set than recipientNameRegex: spaces, digits, Latin
         * letters, the listed accented letters and the punctuation shown, with no ampersand, en
         * dash or backslash.
         */
        val descriptionRegex = ("^([ 0-9A-Za-z" +
                "\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c\u0104\u0106\u0118\u0141\u0143\u00d3\u015a\u0179\u017b" +
                "\\`" +
                "!@#\$%^*_+\\-=\\(\\)\\[\\]{};:,.?\\/]*)\$").toRegex()
    }

    /**
     * All writes go through _state; observers get only the read-only StateFlow view.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    /**
     * With RENDEZVOUS capacity, send suspends until a collector takes the effect, so
     * continueClicked's coroutine waits while nothing collects navigationEvents.
     */
    private val navigationChannel = Channel<Effect>(Channel.RENDEZVOUS)

    /**
     * receiveAsFlow hands each effect to a single collector; several collectors would split the
     * events rather than each seeing all of them.
     */
    val navigationEvents: Flow<Effect> = navigationChannel.receiveAsFlow()

    /**
     * Reads the state at call time, so calling it after validateForm picks up whatever the emit
     * callbacks wrote.
     */
    private fun buildTransferData(): SmeIxteFenData {
        val state = _state.value

        // Only a null description falls back to the localized default; an empty string is kept as
        // is.
        val description = state.amountAndDescription.description.value
            ?: stringLoader.getString(ResourceIds.Se0).toString()

        val amount = state.amountAndDescription.amount.value
        // Only an OtherDate selection yields a time; Today leaves transferDate null.
        val date = (state.transferDate as? CalendarPickerSelection.OtherDate)?.date?.time
        // True only when a payee was picked through onPayeeSelected; clearRecipient sets it back
        // to false.
        val vatLinked = state.recipientAccountSelected != null
        // A missing recipient name becomes the literal "ZUS".
        val name = state.recipientAccountInput.recipientName.value ?: "ZUS"
        val description2 = state.recipientAccountInput.recipientName.value ?: "ZUS"

        // All whitespace is stripped, so an input like "12 3456 7890" becomes "1234567890", and a
        // null IBAN becomes an empty number.
        val cleanIban = (state.recipientAccountInput.recipientIban.value ?: "")
        val filteredIban = cleanIban.filter { !it.isWhitespace() }

        // Built from the typed inputs with an empty id and funds, so only the name and the
        // compacted number reach the transfer data.
        val recipient = BankAccountItem(
            id = "",
            name = description2,
            number = filteredIban,
            availableFunds = "",
            isSelected = false
        )

        return SmeIxteFenData(
            amount = amount,
            transferDate = date,
            description = description,
            recipientSelected = vatLinked,
            recipientName = name,
            recipientBankAccountItem = recipient
        )
    }

    /**
     * validateForm also receives these emit helpers as callbacks, so whole-form results land in
     * state exactly as per-field edits do.
     */
    private fun emitAmountValue(amountValue: BigDecimal?, error: AmountValidationError?) {
        val currentState = _state.value
        val currentAmountAndDescription = currentState.amountAndDescription
        val currentAmount = currentAmountAndDescription.amount

        val updatedAmount = currentAmount.copy(
            value = amountValue,
            error = error
        )
        val updatedAmountAndDescription = currentAmountAndDescription.copy(amount = updatedAmount)

        _state.value = currentState.copy(amountAndDescription = updatedAmountAndDescription)
    }

    private fun emitDescriptionValue(description: String?, error: DescriptionValidationError?) {
        val currentState = _state.value
        val currentAmountAndDescription = currentState.amountAndDescription
        val currentDescription = currentAmountAndDescription.description

        val updatedDescriptionModel = currentDescription.copy(
            value = description,
            error = error
        )
        val updatedAmountAndDescription =
            currentAmountAndDescription.copy(description = updatedDescriptionModel)

        _state.value = currentState.copy(amountAndDescription = updatedAmountAndDescription)
    }

    private fun emitIbanValue(iban: String?, error: RecipientIbanValidationError?) {
        val currentState = _state.value
        val currentRecipientAccount = currentState.recipientAccountInput
        val currentRecipientIban = currentRecipientAccount.recipientIban

        val updatedIbanModel = currentRecipientIban.copy(
            value = iban,
            error = error
        )
        val updatedRecipientAccount =
            currentRecipientAccount.copy(recipientIban = updatedIbanModel)

        _state.value = currentState.copy(recipientAccountInput = updatedRecipientAccount)
    }

    private fun emitRecipientNameValue(name: String?, error: RecipientNameValidationError?) {
        val currentState = _state.value
        val currentRecipientAccount = currentState.recipientAccountInput
        val currentRecipientName = currentRecipientAccount.recipientName

        val updatedNameModel = currentRecipientName.copy(
            value = name,
            error = error
        )
        val updatedRecipientAccount =
            currentRecipientAccount.copy(recipientName = updatedNameModel)

        _state.value = currentState.copy(recipientAccountInput = updatedRecipientAccount)
    }

    /**
     * Validates on every keystroke against the mask from initialize; before initialize the mask is
     * empty.
     */
    fun onIbanChanged(iban: String) {
        val transferMask = _state.value.transferMask ?: ""
        val determinedError = zusFormValidator.validateIban(
            iban = iban,
            transferMask = transferMask
        )
        emitIbanValue(iban, determinedError)
    }

    /**
     * On blur with a value it revalidates with focusChanged true. If no IBAN was ever entered, it
     * writes an empty string and its error whatever the focus, so even focusing an untouched field
     * runs validation.
     */
    fun onIbanFocusChanged(focus: Boolean) {
        val iban = _state.value.recipientAccountInput.recipientIban.value
        if (!focus && iban != null) {
            val transferMask = _state.value.transferMask ?: ""
            val determinedError = zusFormValidator.validateIban(
                iban = iban,
                transferMask = transferMask,
                focusChanged = true
            )
            emitIbanValue(iban, determinedError)
        } else if (iban == null) {
            val transferMask = _state.value.transferMask ?: ""

            val determinedError = zusFormValidator.validateIban(
                iban = "",
                transferMask = transferMask
            )
            emitIbanValue("", determinedError)
        }
    }

    /**
     * Once the field shows INVALID_CHARS, later edits are validated as if pasted, until a result
     * other than INVALID_CHARS is stored. For example, a paste that gives INVALID_CHARS makes the
     * next typed character also pass textPasted true.
     */
    fun onRecipientNameChanged(name: String, isPasted: Boolean) {
        val alreadyErrorFlow: Boolean = _state.value.recipientAccountInput.recipientName.error ==
                RecipientNameValidationError.INVALID_CHARS || isPasted
        val determinedError = zusFormValidator.validateRecipientName(
            recipientName = name,
            textPasted = alreadyErrorFlow
        )
        emitRecipientNameValue(name, determinedError)
    }

    /**
     * Only a blur with an existing name revalidates; unlike the IBAN handler, a null name is left
     * untouched.
     */
    fun onRecipientNameFocusChanged(focus: Boolean) {
        val currentState = _state.value
        val nameState = currentState.recipientAccountInput.recipientName
        val name = nameState.value

        if (!focus && name != null) {
            val nameToBeValidated: String = name
            val alreadyErrorFlow: Boolean = nameState.error ==
                    RecipientNameValidationError.INVALID_CHARS
            val determinedError = zusFormValidator.validateRecipientName(
                recipientName = nameToBeValidated,
                textPasted = alreadyErrorFlow,
                focusChanged = true
            )
            emitRecipientNameValue(nameToBeValidated, determinedError)
        }
    }

    /**
     * accountSelectionEnabled defaults to true, so callers must pass false explicitly to store
     * false.
     */
    fun onBankAccountSelected(
        selectedBankAccount: PelbeDexBankAccountModel,
        accountSelectionEnabled: Boolean = true,
    ) {
        _state.update {
            it.copy(
                selectedBankAccount = selectedBankAccount,
                accountSelectionEnabled = accountSelectionEnabled
            )
        }
    }

    /**
     * continueClicked compares the amount against this account's availableFunds; with no account
     * the funds count as zero.
     */
    fun onVatAccountSelected(selectedBankAccount: SmeZusAccountModel) {
        _state.update {
            it.copy(linkedVatAccount = selectedBankAccount)
        }
    }

    /**
     * Builds two choices: Today, the default, and OtherDate with the current time as selection and
     * minimum and one year ahead as maximum. Three separate Calendar instances are needed because
     * add changes max in place; a shared instance would move the selection and minimum as well.
     */
    fun initialize(transferMask: String) {
        val now = Calendar.getInstance()
        val min = Calendar.getInstance()
        val max = Calendar.getInstance()
        max.add(Calendar.YEAR, 1)

        val dates = listOf(
            CalendarPickerSelection.Today,
            CalendarPickerSelection.OtherDate(now, min, max)
        )

        _state.update {
            it.copy(
                transferMask = transferMask,
                transferDate = dates.first(),
                transferAvailableDates = dates
            )
        }
    }

    /**
     * A null payee is ignored. A picked payee replaces both recipient inputs with Validatables
     * built from its name and number. A non-empty transactionTitle overwrites the description,
     * while an empty one keeps what the user typed.
     */
    fun onPayeeSelected(payee: BankAccountItem?) {
        payee ?: return
        val stateValue = _state.value
        _state.value = stateValue.copy(
            recipientAccountInput = RecipientAccount(
                Validatable(payee.name),
                Validatable(payee.number),
            ),
            recipientAccountSelected = payee,
            amountAndDescription = stateValue.amountAndDescription.let {
                if (payee.transactionTitle.isNotEmpty())
                    it.copy(description = Validatable(payee.transactionTitle))
                else it
            }
        )
    }

    /**
     * A cleared field (null) is stored and validated as zero, so after any edit the amount in
     * state is non-null.
     */
    fun onAmountChanged(amount: BigDecimal?) {
        val amountToBeValidated = amount ?: BigDecimal.ZERO
        emitAmountValue(amountToBeValidated, zusFormValidator.validateAmount(amountToBeValidated))
    }

    /**
     * A blur with an amount revalidates with focusChanged true; an amount never set is written as
     * zero whatever the focus.
     */
    fun onAmountFocusChanged(focus: Boolean) {
        val currentState = _state.value
        val amountState = currentState.amountAndDescription.amount
        val amount = amountState.value

        if (!focus && amount != null) {
            val amountToBeValidated: BigDecimal = amount
            emitAmountValue(
                amountToBeValidated,
                zusFormValidator.validateAmount(amountToBeValidated, focusChanged = true)
            )
        } else if (amount == null) {
            emitAmountValue(BigDecimal.ZERO, zusFormValidator.validateAmount(BigDecimal.ZERO))
        }
    }

    /**
     * Resets both recipient inputs to null values and drops the picked payee, so the next transfer
     * data reports recipientSelected false.
     */
    fun clearRecipient() {
        _state.value = _state.value.copy(
            recipientAccountInput = RecipientAccount(
                Validatable(null),
                Validatable(null),
            ),
            recipientAccountSelected = null
        )
    }

    /**
     * Launched in viewModelScope because validateForm is called from a coroutine and sending to
     * the rendezvous channel suspends.
     */
    fun continueClicked() {
        viewModelScope.launch {
            val state = _state.value

            // validateForm gets the snapshot taken here and writes per-field errors through the
            // emit callbacks; the state is read again afterwards so later steps see those results.
            val isFormValid = zusFormValidator.validateForm(
                state = state,
                emitDescription = ::emitDescriptionValue,
                emitAmount = ::emitAmountValue,
                emitIban = ::emitIbanValue,
                emitName = ::emitRecipientNameValue,
            )

            if (isFormValid) {
                val currentState = _state.value
                // Example: amount 500 with funds 300 goes to the split branch; amount 300 with
                // funds 300 navigates straight to confirmation, because the check is less than or
                // equal.
                val amount = currentState.amountAndDescription.amount.value ?: BigDecimal.ZERO
                val zusFunds =
                    currentState.linkedVatAccount?.availableFunds?.value ?: BigDecimal.ZERO

                // With no linked VAT account the funds count as zero, so any positive amount takes
                // the else branch, where the null funds model lets no effect be sent.
                if (amount <= zusFunds) {
                    navigationChannel.send(
                        Effect.NavigateToConfirmation(
                            transferData = buildTransferData()
                        )
                    )
                } else {
                    // Amount exceeds the linked VAT account funds: offer a split payment for the difference
                    currentState.linkedVatAccount?.availableFunds?.let { fundsModel ->
                        val splitAmount = fundsModel.copy(value = (fundsModel.value - amount).abs())

                        // funds minus amount is negative in this branch, so abs turns 300 minus
                        // 500 into 200; copy keeps the funds model's other fields for formatting
                        // as text.
                        val formattedSplitAmount = splitAmount.formatAmountText(
                            currencyFormat = CurrencyFormat.TEXT
                        )

                        navigationChannel.send(
                            Effect.ShowSplitPaymentBottomSheet(
                                transferData = buildTransferData(),
                                amount = formattedSplitAmount.toString()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces the list entry of the same runtime class with the picked selection. Choosing an
     * OtherDate with a new day updates the OtherDate entry and leaves Today as it was.
     */
    fun onDateSelected(date: CalendarPickerSelection) {
        _state.value = _state.value.run {
            copy(
                transferDate = date,
                transferAvailableDates = state.value.transferAvailableDates.map {
                    if (date::class.java == it::class.java) date else it
                }
            )
        }
    }

    /**
     * Uses the same rule as onRecipientNameChanged: an existing INVALID_CHARS error or a paste
     * makes the validator treat the text as pasted.
     */
    fun onDescriptionChanged(description: String, isPasted: Boolean) {
        val alreadyErrorFlow: Boolean =
            _state.value.amountAndDescription.description.error ==
                    DescriptionValidationError.INVALID_CHARS || isPasted

        val determinedError = zusFormValidator.validateDescription(
            description = description,
            textPasted = alreadyErrorFlow
        )

        emitDescriptionValue(description, determinedError)
    }

    /**
     * Only a blur with an existing description revalidates. It keeps the INVALID_CHARS flag but
     * does not count the blur itself as a paste.
     */
    fun onDescriptionFocusChanged(focus: Boolean) {
        val descriptionState = _state.value.amountAndDescription.description
        val currentDescription = descriptionState.value

        if (!focus && currentDescription != null) {
            val descriptionToBeValidated: String = currentDescription

            val alreadyErrorFlow: Boolean = descriptionState.error ==
                    DescriptionValidationError.INVALID_CHARS

            val determinedError = zusFormValidator.validateDescription(
                description = descriptionToBeValidated,
                textPasted = alreadyErrorFlow,
                focusChanged = true
            )

            emitDescriptionValue(descriptionToBeValidated, determinedError)
        }
    }
}
