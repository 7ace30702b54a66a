/*
 * Checks the ZUS transfer form one field at a time and as a whole. Each field method returns an
 * error enum or null. The focusChanged and checkAll flags turn on the checks for empty or
 * incomplete input, so those stay silent while the user types. validateForm reads the values from
 * the view model State and runs every field check with checkAll. It pushes each result back
 * through the caller's emit callbacks and returns whether the form may proceed.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form

import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.DescriptionValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientNameValidationError
import java.math.BigDecimal

/**
 * Validator for ZUS transfers form fields
 */
class PelbeDexFormValidator {

	fun validateAmount(
		amount: BigDecimal,
		focusChanged: Boolean = false,
		checkAll: Boolean = false
	): AmountValidationError? {
		// signum ignores scale, so 0 and 0.00 both give EMPTY, while any non-zero value passes,
		// negative ones included.
		return (if (checkAll || focusChanged) {
			if (amount.signum() == 0) {
				AmountValidationError.EMPTY
			} else {
				null
			}
		} else {
			null
		})
	}

	fun validateDescription(
		description: String?,
		textPasted: Boolean = false, // Special case for pasting text
		focusChanged: Boolean = false,
		checkAll: Boolean = false
	): DescriptionValidationError? {
		// Return null if description is null to indicate no error
		if (description == null) return null

		// Check for empty description if required
		if ((checkAll || focusChanged) && description.isEmpty()) {
			return DescriptionValidationError.EMPTY
		}

		// Check for length
		if (description.length > 140) {
			// The length and character checks run even while the user is typing, and length wins:
			// a 141-character text with a disallowed character reports INVALID_LENGTH.
			return DescriptionValidationError.INVALID_LENGTH
		}

		// Check for invalid characters
		if (!PelbeDexFormViewModelNew.descriptionRegex
				.matches(description)
		) {
			// The regex is read from PelbeDexFormViewModelNew, so a change there changes this
			// check; textPasted only picks which of the two enum values comes back.
			return if (textPasted) {
				DescriptionValidationError.INVALID_CHARS
			} else {
				DescriptionValidationError.INVALID_CHAR
			}
		}

		return null
	}

	/**
	 * iban carries no country code. It passes only at exactly 26 characters, checksum-valid once
	 * the Polish country code is prefixed, and starting with transferMask. Example on focus loss:
	 * 25 characters give INVALID, 26 with a bad checksum give INVALID, and 26 valid ones without
	 * the mask give NOT_ZUS_IBAN.
	 */
	fun validateIban(
		iban: String,
		transferMask: String,
		focusChanged: Boolean = false,
		checkAll: Boolean = false
	): RecipientIbanValidationError? {
		if ((checkAll || focusChanged) && iban.isEmpty()) {
			return RecipientIbanValidationError.EMPTY
		}

		if ((checkAll || focusChanged) && iban.length < 26) {
			return RecipientIbanValidationError.INVALID
		}

		if ((checkAll || focusChanged) && !IbanUtils.isValidIBAN(IbanConstants.Countries.POLAND.code + iban)) {
			return RecipientIbanValidationError.INVALID
		}

		if ((checkAll || focusChanged) && !iban.startsWith(transferMask)) {
			return RecipientIbanValidationError.NOT_ZUS_IBAN
		}

		// This check ignores the flags, so a 27th character is rejected while the user is still
		// typing.
		return if (iban.length > 26) {
			RecipientIbanValidationError.INVALID
		} else {
			null
		}
	}

	fun validateRecipientName(
		recipientName: String?,
		textPasted: Boolean = false, // Special case for pasting text
		focusChanged: Boolean = false,
		checkAll: Boolean = false
	): RecipientNameValidationError? {
		// Return null if name is null to indicate no error
		if (recipientName == null) return null

		// Check for empty name if required
		if ((checkAll || focusChanged) && recipientName.isEmpty()) {
			return RecipientNameValidationError.EMPTY
		}

		// Check for length
		if (recipientName.length > 80) {
			return RecipientNameValidationError.INVALID_LENGTH
		}

		// Check for invalid characters
		if (!PelbeDexFormViewModelNew.recipientNameRegex
				.matches(recipientName)
		) {
			return if (textPasted) {
				RecipientNameValidationError.INVALID_CHARS
			} else {
				RecipientNameValidationError.INVALID_CHAR
			}
		}

		return null
	}

	fun validateForm(
		state: PelbeDexFormViewModelNew.State,
		emitDescription: (
			input: String?,
			validationError: DescriptionValidationError?
		) -> Unit,
		emitAmount: (
			input: BigDecimal?,
			validationError: AmountValidationError?
		) -> Unit,
		emitIban: (
			input: String?,
			validationError: RecipientIbanValidationError?
		) -> Unit,
		emitName: (
			input: String?,
			validationError: RecipientNameValidationError?
		) -> Unit
	): Boolean {
		val description = state.amountAndDescription.description.value as String?
		val amount = state.amountAndDescription.amount.value as BigDecimal? ?: BigDecimal.ZERO
		val recipientName = state.recipientAccountInput.recipientName.value as String?
		val recipientIban = state.recipientAccountInput.recipientIban.value as String? ?: ""

		// Special case check for check all validation, we need to know if an invalid char was pasted
		val hasInvalidCharsText =
			state.recipientAccountInput.recipientName.error == RecipientNameValidationError.INVALID_CHARS

		// textPasted comes from the error the field already shows, so an INVALID_CHARS error from
		// pasting keeps that form instead of turning into INVALID_CHAR on submit.
		val descriptionError = validateDescription(
			description = description,
			checkAll = true,
			textPasted = state.amountAndDescription.description.error == DescriptionValidationError.INVALID_CHARS
		)

		emitDescription(
			description,
			descriptionError
		)

		val amountError = validateAmount(
			amount = amount,
			checkAll = true
		)
		emitAmount(
			amount,
			amountError
		)

		val recipientNameError = validateRecipientName(
			recipientName = recipientName,
			checkAll = true,
			textPasted = hasInvalidCharsText
		)
		emitName(
			recipientName,
			recipientNameError
		)

		val ibanError = validateIban(
			iban = recipientIban,
			transferMask = state.transferMask ?: "",
			checkAll = true
		)
		// Name and IBAN errors are emitted even when a recipient account is selected; only the
		// returned result leaves them out.
		emitIban(
			recipientIban,
			ibanError
		)

		// Recipient errors only count when no recipient is selected
		return listOf(
			descriptionError,
			amountError,
			recipientNameError.takeIf { state.recipientAccountSelected == null },
			ibanError.takeIf { state.recipientAccountSelected == null }
		).all { it == null }
	}
}
