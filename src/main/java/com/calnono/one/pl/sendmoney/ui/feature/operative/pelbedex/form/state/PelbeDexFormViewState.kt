/*
 * Holds the immutable UI state of the PelbeDex transfer form: account and recipient details,
 * amount, title, transfer date and a validation state for each checked field. New states start
 * from defaultState, where every validation enum is PENDING and the optional amount and date are
 * null, and are changed by copying. The valid property folds the four validation enums into one
 * flag that is true only when each of them holds its correct value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.state

import java.math.BigDecimal
import java.util.Date

data class PelbeDexFormViewState(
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
    companion object {
        /**
         * Shared starting state for the form. Every validation begins at PENDING, so valid is
         * false here until each field has been checked.
         */
        val defaultState =
            PelbeDexFormViewState(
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

    // The form is valid only when every validated field is correct
    val valid: Boolean
        get() = amountValidationState == AmountValidationState.CORRECT_AMOUNT &&
            ibanValidationState == IbanValidationState.CORRECT &&
            recipientValidationState == RequiredFieldValidationState.CORRECT &&
            titleValidationState == TitleValidationState.CORRECT

    /**
     * PENDING marks an amount that has not been checked yet, and only CORRECT_AMOUNT lets valid
     * become true.
     */
    enum class AmountValidationState {
        PENDING,
        EMPTY_AMOUNT,
        TOO_SMALL_AMOUNT,
        TOO_LARGE_AMOUNT,
        CORRECT_AMOUNT
    }

    enum class TitleValidationState {
        PENDING,
        EMPTY,
        CORRECT,
        INVALID_CHARACTERS
    }

    enum class RequiredFieldValidationState {
        PENDING,
        EMPTY,
        CORRECT
    }

    /**
     * Only CORRECT counts toward valid, and every other value, including PENDING, keeps the form
     * invalid.
     */
    enum class IbanValidationState {
        PENDING,
        TOO_SHORT,
        TOO_LONG,
        MASK_NOT_MATCH,
        CHECKSUM_INCORRECT,
        CORRECT
    }
}
