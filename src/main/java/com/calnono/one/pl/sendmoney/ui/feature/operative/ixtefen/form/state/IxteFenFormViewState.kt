/*
 * Immutable snapshot of a transfer form's screen: source account details, recipient, amount,
 * title, IBAN and date, with a validation-state enum for each checked input. isFormValid folds
 * four of those enums into one flag, and EMPTY is the starting snapshot.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.state

import java.math.BigDecimal
import java.util.Date

data class IxteFenFormViewState(
    val loading: Boolean,
    val bankAccountName: String,
    val bankAccountBalance: String,
    val bankAccountNumber: String,
    val recipientName: String,
    val recipientValidationState: RequiredFieldValidationState,
    val recipientAccountNumber: String,
    val recipientSelected: Boolean,
    val isContentVisible: Boolean,
    val amountValidationState: AmountValidationState,
    val amount: BigDecimal?,
    val title: String,
    val titleValidationState: TitleValidationState,
    val ibanValidationState: IbanValidationState,
    val transferDate: Date?,
    val isAnotherDateTextVisible: Boolean
) {
    /**
     * PENDING means not yet checked; only CORRECT counts as valid in isFormValid.
     */
    enum class IbanValidationState {
        PENDING,
        TOO_SHORT,
        TOO_LONG,
        MASK_NOT_MATCH,
        CHECKSUM_INCORRECT,
        CORRECT
    }

    enum class RequiredFieldValidationState {
        PENDING,
        EMPTY,
        CORRECT
    }

    enum class TitleValidationState {
        PENDING,
        EMPTY,
        CORRECT,
        INVALID_CHARACTERS
    }

    enum class AmountValidationState {
        PENDING,
        EMPTY_AMOUNT,
        TOO_SMALL_AMOUNT,
        TOO_LARGE_AMOUNT,
        CORRECT_AMOUNT
    }

    /**
     * Stored at construction rather than recomputed on each read, so each copy() gets a fresh
     * value. A single PENDING or error state makes it false. Loading, amount and transferDate play
     * no part in it.
     */
    val isFormValid: Boolean =
        amountValidationState == AmountValidationState.CORRECT_AMOUNT &&
                ibanValidationState == IbanValidationState.CORRECT &&
                recipientValidationState == RequiredFieldValidationState.CORRECT &&
                titleValidationState == TitleValidationState.CORRECT

    companion object {
        /**
         * Every validation state is PENDING, so isFormValid starts false. Amount and transferDate
         * are null rather than zero or the current date.
         */
        val EMPTY = IxteFenFormViewState(
            loading = false,
            bankAccountName = "",
            bankAccountBalance = "",
            bankAccountNumber = "",
            recipientName = "",
            recipientValidationState = RequiredFieldValidationState.PENDING,
            recipientAccountNumber = "",
            recipientSelected = false,
            isContentVisible = false,
            amountValidationState = AmountValidationState.PENDING,
            amount = null,
            title = "",
            titleValidationState = TitleValidationState.PENDING,
            ibanValidationState = IbanValidationState.PENDING,
            transferDate = null,
            isAnotherDateTextVisible = false
        )
    }
}
