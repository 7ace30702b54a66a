/*
 * Checks the transfer form's amount, description, recipient name and recipient IBAN, and returns
 * an error enum or null for each. Every field check takes focusChanged and checkAll flags.
 * Emptiness and most IBAN rules fire only when one of these is set, while the length and character
 * rules run on every call. As a result, typing raises an error only for input that is already
 * wrong. validateForm runs all four checks with checkAll, passes each value and its result to a
 * callback, and returns whether the form may go on.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form

import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.DescriptionValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientNameValidationError
import java.math.BigDecimal

class IxteFenFormValidator {

    /**
     * Only a zero amount is flagged, and only on focus change or full check.
     */
    fun validateAmount(
        amount: BigDecimal,
        focusChanged: Boolean = false,
        checkAll: Boolean = false
    ): AmountValidationError? =
        when {
            (checkAll || focusChanged) && amount.signum() == 0 -> AmountValidationError.EMPTY
            else -> null
        }

    /**
     * A null description gives no error even under checkAll. The branches are ordered, so a
     * 150-character string with bad characters reports INVALID_LENGTH, not a character error.
     */
    fun validateDescription(
        description: String?,
        textPasted: Boolean = false,
        focusChanged: Boolean = false,
        checkAll: Boolean = false
    ): DescriptionValidationError? =
        description?.let {
            when {
                (checkAll || focusChanged) && it.isEmpty() -> DescriptionValidationError.EMPTY
                it.length > 140 -> DescriptionValidationError.INVALID_LENGTH
                // Pasted text gets the plural INVALID_CHARS and typed text the singular
                // INVALID_CHAR. The regex is read from IxteFenFormViewModelNew.
                !IxteFenFormViewModelNew.descriptionRegex.matches(it) -> if (textPasted) DescriptionValidationError.INVALID_CHARS else DescriptionValidationError.INVALID_CHAR
                else -> null
            }
        }

    // The IBAN is entered without the country code; a Polish account number has 26 digits.
    fun validateRecipientIban(
        iban: String,
        transferMask: String,
        focusChanged: Boolean = false,
        checkAll: Boolean = false
    ): RecipientIbanValidationError? =
        when {
            (checkAll || focusChanged) && iban.isEmpty() ->
                RecipientIbanValidationError.EMPTY
            (checkAll || focusChanged) && iban.length < 26 ->
                RecipientIbanValidationError.INVALID
            (checkAll || focusChanged) && !IbanUtils.isValidIBAN(
                "${IbanConstants.Countries.POLAND.code}${iban}"
            ) -> RecipientIbanValidationError.INVALID
            (checkAll || focusChanged) && iban.contains(transferMask).not() ->
                RecipientIbanValidationError.NOT_ZUS_IBAN
            // Only this rule applies without focusChanged or checkAll, so an entry over 26
            // characters is flagged as soon as it is typed. With checkAll, a 25-character entry
            // stops at the length branch above. A 26-character entry goes on to the checksum, with
            // the Polish country code prefixed, and then to the transfer mask test.
            iban.length > 26 ->
                RecipientIbanValidationError.INVALID
            else -> null
        }

    /**
     * Follows validateDescription with an 80-character limit and the name regex. Null gives no
     * error, emptiness needs a flag, and length is tested before characters.
     */
    fun validateRecipientName(
        recipientName: String?,
        textPasted: Boolean = false,
        focusChanged: Boolean = false,
        checkAll: Boolean = false
    ): RecipientNameValidationError? =
        recipientName?.let {
            when {
                (checkAll || focusChanged) && it.isEmpty() -> RecipientNameValidationError.EMPTY
                it.length > 80 -> RecipientNameValidationError.INVALID_LENGTH
                !IxteFenFormViewModelNew.nameRegex.matches(it) -> if (textPasted) RecipientNameValidationError.INVALID_CHARS else RecipientNameValidationError.INVALID_CHAR
                else -> null
            }
        }

    /**
     * Runs every field check with checkAll set and passes each value with its result, including
     * null, to its callback in the order description, amount, name, IBAN. Returns true only when
     * no counted error remains.
     */
    fun validateForm(
        state: IxteFenFormViewModelNew.State,
        emitDescription: (String?, DescriptionValidationError?) -> Unit,
        emitAmount: (BigDecimal, AmountValidationError?) -> Unit,
        emitIban: (String, RecipientIbanValidationError?) -> Unit,
        emitName: (String?, RecipientNameValidationError?) -> Unit
    ): Boolean {
        val description = state.amountAndDescription.description.value
        // A missing amount becomes zero, which checkAll turns into AmountValidationError.EMPTY.
        val amount = state.amountAndDescription.amount.value ?: BigDecimal.ZERO
        val name = state.recipientAccountInput.recipientName.value
        val iban = state.recipientAccountInput.recipientIban.value.orEmpty()
        // If a field already shows INVALID_CHARS, that is passed as textPasted, so the full check
        // keeps the pasted-text variant and does not switch to INVALID_CHAR.
        val nameErrorAlreadyChecked =
            state.recipientAccountInput.recipientName.error == RecipientNameValidationError.INVALID_CHARS
        val descriptionErrorAlreadyChecked =
            state.amountAndDescription.description.error == DescriptionValidationError.INVALID_CHARS

        val descriptionError = validateDescription(
            description = description,
            textPasted = descriptionErrorAlreadyChecked,
            focusChanged = false,
            checkAll = true
        )
        emitDescription(description, descriptionError)
        val isDescriptionInError = descriptionError != null

        val amountError = validateAmount(amount, checkAll = true)
        emitAmount(amount, amountError)
        val isAmountError = amountError != null

        val nameError = validateRecipientName(name, nameErrorAlreadyChecked, checkAll = true)
        emitName(name, nameError)
        // Name and IBAN errors are still emitted but do not block the form while
        // recipientAccountSelected is set.
        val isNameError = nameError != null
                && state.recipientAccountSelected == null

        val ibanError = validateRecipientIban(iban, state.transferMask.orEmpty(), checkAll = true)
        emitIban(iban, ibanError)
        val isIbanError = ibanError != null
                && state.recipientAccountSelected == null

        return isDescriptionInError.not()
                && isAmountError.not()
                && isNameError.not()
                && isIbanError.not()
    }
}
