/*
 * Holds the editable state of a transfer form in one StateFlow: the source account, the recipient
 * name and IBAN, the amount, the description and the date. It re-validates each field through
 * IxteFenFormValidator as the UI reports text changes and focus loss. Every field update goes
 * through a private emit helper that replaces the field's value and error together in a fresh copy
 * of the immutable State. setTransferMask has to run before IBAN checks and before any date is
 * picked, because it supplies the mask and the date options. continueClicked validates the whole
 * form, lets the validator write errors back through those same helpers and, only on success,
 * sends a one-shot NavigateToConfirmation event built from the resulting state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.accounts2.BankAccountItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.validation.Validatable
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.DescriptionValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientNameValidationError
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import zus.transfer3.AmountAndDescription
import zus.transfer3.DatePickerOption
import zus.transfer3.RecipientAccount
import zus.transfer3.IxteFenData
import java.math.BigDecimal
import java.util.Calendar

/**
 * Anvil contributes this class to the ViewModel multibinding of AppScope; the
 * SafeFlowUseCaseDelegate members are implemented by delegating to the injected instance.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class IxteFenFormViewModelNew(
    private val zusFormValidator: IxteFenFormValidator,
    private val stringLoader: LocalizedStrings,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every change reads the current value and writes back a modified copy, so State is never
     * mutated in place.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    /**
     * With a RENDEZVOUS channel, send suspends until a collector takes the event, so no event is
     * buffered for later.
     */
    private val eventChannel = Channel<NavigationEvent>(Channel.RENDEZVOUS)
    /**
     * receiveAsFlow hands each event to a single collector once; events are not replayed to later
     * or additional collectors.
     */
    val events = eventChannel.receiveAsFlow()

    companion object {
        // Allowed characters, including Polish diacritics
        val descriptionRegex =
            Regex("^([ 0-9A-Za-z\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c\u0104\u0106\u0118\u0141\u0143\u00d3\u015a\u0179\u017b\\`!@#\$%^*_+\\-=\\(\\)\\[\\]{};:,.?\\/]*)\$")

        // Compared with descriptionRegex, this set also admits the ampersand, the backslash and
        // one more escaped character, and lists the space last.
        val nameRegex =
            Regex("^([0-9A-Za-z\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c\u0104\u0106\u0118\u0141\u0143\u00d3\u015a\u0179\u017b`!@#\$%^&*()_+\\-=\\[\\]{};:,.?/\u2013\\\\ ]*)\$")
    }

    /**
     * The parameter defaults to true, while State defaults to false, so account selection stays
     * disabled until this is called.
     */
    fun setSelectedBankAccount(
        selectedBankAccount: TransferBankAccountModel?,
        accountSelectionEnabled: Boolean = true
    ) {
        mutableState.value = mutableState.value.copy(
            selectedBankAccount = selectedBankAccount,
            accountSelectionEnabled = accountSelectionEnabled,
        )
    }

    /**
     * Resets the date choices as well as the mask, so calling it again discards any date the user
     * picked and selects Today. The OtherDate range runs from now to the same moment one calendar
     * year later.
     */
    fun setTransferMask(transferMask: String?) {
        // currentDate and minimumDate are separate instances because Calendar is mutable, and a
        // shared instance could be changed through either reference.
        val currentDate = Calendar.getInstance()
        val minimumDate = Calendar.getInstance()
        val maximumDate = Calendar.getInstance().also {
            it.add(Calendar.YEAR, 1)
        }
        val initialAvailableDates = listOf(
            DatePickerOption.Today,
            DatePickerOption.OtherDate(currentDate, minimumDate, maximumDate)
        )
        mutableState.value = mutableState.value.copy(
            transferMask = transferMask,
            transferDate = initialAvailableDates.first(),
            transferAvailableDates = initialAvailableDates
        )
    }

    /**
     * A null payee leaves the state untouched. The name and IBAN are rebuilt with only a value
     * set, so they carry whatever error Validatable has by default. The payee's transaction title
     * overrides the description only when it is non-empty; otherwise the current description is
     * kept.
     */
    fun onPayeeSelected(payee: BankAccountItem?) {
        if (payee != null) {
            mutableState.value = mutableState.value.copy(
                recipientAccountInput = RecipientAccount(
                    recipientName = Validatable(value = payee.name),
                    recipientIban = Validatable(value = payee.number)
                ),
                recipientAccountSelected = payee,
                amountAndDescription = if (payee.transactionTitle.isNotEmpty()) {
                    mutableState.value.amountAndDescription.copy(
                        description = Validatable(value = payee.transactionTitle)
                    )
                } else {
                    mutableState.value.amountAndDescription
                }
            )
        }
    }

    fun onRecipientNameChanged(recipientName: String, textPasted: Boolean) {
        // Once the name shows INVALID_CHARS, later keystrokes are validated in the same mode as
        // pasted text until that error clears.
        val filterCharacters =
            mutableState.value.recipientAccountInput.recipientName.error == RecipientNameValidationError.INVALID_CHARS || textPasted
        emitRecipientNameValue(
            recipientName = recipientName,
            recipientNameError = zusFormValidator.validateRecipientName(
                recipientName = recipientName,
                textPasted = filterCharacters
            )
        )
    }

    fun onRecipientNameFocusChanged(hasFocus: Boolean) {
        val recipientName = mutableState.value.recipientAccountInput.recipientName
        // Acts only on focus loss with a non-null name; gaining focus, or blurring an untouched
        // field, changes nothing.
        if (!hasFocus && recipientName.value.hasValue()) {
            val filterCharacters =
                recipientName.error == RecipientNameValidationError.INVALID_CHARS
            val recipientNameError =
                zusFormValidator.validateRecipientName(
                    recipientName = recipientName.value.orEmpty(),
                    textPasted = filterCharacters,
                    focusChanged = true
                )
            emitRecipientNameValue(
                recipientName = recipientName.value,
                recipientNameError = recipientNameError
            )
        }
    }

    /**
     * An unset mask is passed to the validator as an empty string.
     */
    fun onIbanChanged(iban: String) {
        emitIbanValue(
            iban = iban,
            recipientIbanError = zusFormValidator.validateRecipientIban(
                iban = iban,
                transferMask = mutableState.value.transferMask.orEmpty()
            )
        )
    }

    fun onIbanFocusChanged(hasFocus: Boolean) {
        val recipientIban = mutableState.value.recipientAccountInput.recipientIban.value
        // Three cases apply. Losing focus with a value re-validates with focusChanged. A null
        // value, whether focus is gained or lost, is replaced by "" and validated without
        // focusChanged. Gaining focus with a value does nothing.
        if (!hasFocus && recipientIban.hasValue()) {
            val mask = mutableState.value.transferMask.orEmpty()
            val ibanError = zusFormValidator.validateRecipientIban(
                iban = recipientIban.orEmpty(),
                transferMask = mask,
                focusChanged = true
            )
            emitIbanValue(
                iban = recipientIban,
                recipientIbanError = ibanError
            )
        } else if (!recipientIban.hasValue()) {
            val mask = mutableState.value.transferMask.orEmpty()
            val ibanError = zusFormValidator.validateRecipientIban(
                iban = "",
                transferMask = mask
            )
            emitIbanValue(
                iban = "",
                recipientIbanError = ibanError
            )
        }
    }

    fun onAmountChanged(amount: BigDecimal?) {
        // A cleared amount is stored as zero, so after this call the amount value is never null.
        val newAmount = amount ?: BigDecimal.ZERO
        emitAmountValue(
            amount = newAmount,
            amountError = zusFormValidator.validateAmount(
                amount = newAmount
            )
        )
    }

    /**
     * Follows the same three cases as onIbanFocusChanged, with zero standing in for the empty
     * value.
     */
    fun onAmountFocusChanged(hasFocus: Boolean) {
        val amount = mutableState.value.amountAndDescription.amount.value
        if (!hasFocus && amount.hasValue()) {
            emitAmountValue(
                amount = amount,
                amountError = zusFormValidator.validateAmount(
                    amount = amount ?: BigDecimal.ZERO,
                    focusChanged = true
                )
            )
        } else if (!amount.hasValue()) {
            val newAmount = BigDecimal.ZERO
            emitAmountValue(
                amount = newAmount,
                amountError = zusFormValidator.validateAmount(amount = newAmount)
            )
        }
    }

    /**
     * Only the recipient fields and the selected payee are reset; a description pre-filled from
     * that payee stays in place.
     */
    fun clearRecipient() {
        mutableState.value = mutableState.value.copy(
            recipientAccountInput = RecipientAccount(
                recipientName = Validatable(value = null),
                recipientIban = Validatable(value = null)
            ),
            recipientAccountSelected = null
        )
    }

    fun continueClicked() {
        // The validator receives the state as it was at launch, and its emit callbacks write into
        // mutableState. buildTransferData runs afterwards and reads mutableState again, so it sees
        // whatever the validator emitted.
        viewModelScope.launch {
            val isFormValid = zusFormValidator.validateForm(
                state = mutableState.value,
                emitDescription = ::emitDescriptionValue,
                emitAmount = ::emitAmountValue,
                emitIban = ::emitIbanValue,
                emitName = ::emitRecipientNameValue
            )
            if (isFormValid) {
                // Because the channel is rendezvous, this coroutine waits here until the UI
                // collects the event.
                eventChannel.send(
                    NavigationEvent.NavigateToConfirmation(
                        transferData = buildTransferData()
                    )
                )
            }
        }
    }

    private fun buildTransferData(): IxteFenData {
        val data = mutableState.value

        // A null description falls back to the localized default text; an empty string is kept as
        // it is.
        val description =
            data.amountAndDescription.description.value ?: stringLoader.getString(ResourceIds2.defaultDescription).toString()
        val amount = data.amountAndDescription.amount.value
        // Only an OtherDate selection yields a time; Today, or no selection, gives null.
        val transferDate = (data.transferDate as? DatePickerOption.OtherDate)?.date?.time
        // This is true only while a payee picked through onPayeeSelected is set, and
        // clearRecipient sets it back to false.
        val recipientAccountSelected = data.recipientAccountSelected != null
        // ZUS is the recipient when no name was entered
        val recipientName = data.recipientAccountInput.recipientName.value ?: "ZUS"
        val recipientIban = data.recipientAccountInput.recipientIban.value.orEmpty()

        return IxteFenData(
            amount = amount,
            transferDate = transferDate,
            description = description,
            recipientSelected = recipientAccountSelected,
            recipientName = recipientName,
            recipientBankAccountItem = BankAccountItem(
                id = "",
                name = recipientName,
                number = recipientIban.filterNot { char -> char.isWhitespace() },
                availableFunds = "",
                isSelected = false
            )
        )
    }

    /**
     * This only checks for null, so an empty string or a zero amount counts as having a value.
     */
    private fun <T> T.hasValue() = this != null

    /**
     * The value and the error are always replaced together; passing a null error clears a
     * previously shown error.
     */
    private fun emitAmountValue(amount: BigDecimal?, amountError: AmountValidationError?) {
        val state = mutableState.value.amountAndDescription
        mutableState.value = mutableState.value.copy(
            amountAndDescription = state.copy(
                amount = state.amount.copy(
                    value = amount,
                    error = amountError
                )
            )
        )
    }

    private fun emitDescriptionValue(
        description: String?,
        descriptionError: DescriptionValidationError?
    ) {
        val state = mutableState.value.amountAndDescription
        mutableState.value = mutableState.value.copy(
            amountAndDescription = state.copy(
                description = state.description.copy(
                    value = description,
                    error = descriptionError
                )
            )
        )
    }

    private fun emitIbanValue(iban: String?, recipientIbanError: RecipientIbanValidationError?) {
        val state = mutableState.value.recipientAccountInput
        mutableState.value = mutableState.value.copy(
            recipientAccountInput = state.copy(
                recipientIban = state.recipientIban.copy(
                    value = iban,
                    error = recipientIbanError
                )
            )
        )
    }

    private fun emitRecipientNameValue(
        recipientName: String?,
        recipientNameError: RecipientNameValidationError?
    ) {
        val state = mutableState.value.recipientAccountInput
        mutableState.value = mutableState.value.copy(
            recipientAccountInput = state.copy(
                recipientName = state.recipientName.copy(
                    value = recipientName,
                    error = recipientNameError
                )
            )
        )
    }

    fun setTransferDate(date: DatePickerOption) {
        val state = mutableState.value
        // The selected option replaces the available option of the same type
        val newDates =
            state.transferAvailableDates.map { element ->
                if (date.javaClass == element.javaClass) date
                else element
            }
        mutableState.value = state.copy(transferDate = date, transferAvailableDates = newDates)
    }

    fun onDescriptionChanged(description: String, textPasted: Boolean) {
        // Once the description shows INVALID_CHARS, later keystrokes are validated in the same
        // mode as pasted text until that error clears.
        val filterCharacters =
            mutableState.value.amountAndDescription.description.error == DescriptionValidationError.INVALID_CHARS || textPasted
        val descriptionError =
            zusFormValidator.validateDescription(
                description = description,
                textPasted = filterCharacters
            )
        emitDescriptionValue(
            description = description,
            descriptionError = descriptionError
        )
    }

    fun onDescriptionFocusChanged(hasFocus: Boolean) {
        val description = mutableState.value.amountAndDescription.description
        // Unlike the IBAN and amount handlers, a null description is left null on focus changes
        // rather than being replaced by an empty value.
        if (!hasFocus && description.value.hasValue()) {
            val filterCharacters = description.error == DescriptionValidationError.INVALID_CHARS
            val descriptionError =
                zusFormValidator.validateDescription(
                    description = description.value.orEmpty(),
                    textPasted = filterCharacters,
                    focusChanged = true
                )
            emitDescriptionValue(
                description = description.value.orEmpty(),
                descriptionError = descriptionError
            )
        }
    }

    /**
     * NavigateToConfirmation is the only subtype, and the event carries the transfer data
     * assembled after successful validation.
     */
    sealed class NavigationEvent {
        data class NavigateToConfirmation(val transferData: IxteFenData) : NavigationEvent()
    }

    /**
     * transferDate is null and the option list is empty until setTransferMask runs;
     * accountSelectionEnabled stays false until setSelectedBankAccount runs.
     */
    data class State(
        val transferMask: String? = null,
        val accountSelectionEnabled: Boolean = false,
        val selectedBankAccount: TransferBankAccountModel? = null,
        val recipientAccountInput: RecipientAccount = RecipientAccount(),
        val recipientAccountSelected: BankAccountItem? = null,
        val transferDate: DatePickerOption? = null,
        val amountAndDescription: AmountAndDescription = AmountAndDescription(),
        val transferAvailableDates: List<DatePickerOption> = emptyList()
    )
}
