/*
 * Holds the whole immutable screen state of the form, starting from an empty baseline. A nested
 * enum pairs each amount validation result with whether it is an error and which message resource
 * to show.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.state

import app.resources5.ResourceIds2
import java.util.Date

data class BelsaFenFormViewState(
    val loading: Boolean,
    val bankAccountName: String,
    val bankAccountBalance: String,
    val bankAccountNumber: String,
    val foundationAccountNumber: String,
    val isContentVisible: Boolean,
    val amountValidationState: AmountValidationState,
    val transferDate: Date?,
    val isAnotherDateTextVisible: Boolean,
    val transferTitle: String,
    val recipientName: String,
    val bankAccountEditable: Boolean
) {
    companion object {
        /**
         * The starting state has every text blank, the content hidden, no date and validation
         * PENDING, so no amount error shows before any input.
         */
        val empty = BelsaFenFormViewState(
            loading = false,
            bankAccountName = "",
            bankAccountBalance = "",
            bankAccountNumber = "",
            foundationAccountNumber = "",
            isContentVisible = false,
            amountValidationState = AmountValidationState.PENDING,
            transferDate = null,
            isAnotherDateTextVisible = false,
            transferTitle = "",
            recipientName = "",
            bankAccountEditable = false
        )
    }

    /**
     * This is computed once at construction from amountValidationState, and copy() computes it
     * again for each new instance.
     */
    val isCorrectAmount = amountValidationState == AmountValidationState.CORRECT_AMOUNT

    /**
     * errorMsgId is null only for the two states that are not errors, PENDING and CORRECT_AMOUNT,
     * so a message id exists exactly when isError is true.
     */
    enum class AmountValidationState(val isError: Boolean, val errorMsgId: Int? = null) {
        PENDING(false),
        EMPTY_AMOUNT(
            true,
            ResourceIds2.send_money_amount_manager_empty_amount_error_message
        ),
        TOO_SMALL_AMOUNT(
            true,
            ResourceIds2.send_money_amount_manager_too_small_amount_error_message
        ),
        TOO_BIG_AMOUNT(
            true,
            ResourceIds2.send_money_amount_manager_too_big_amount_error_message
        ),
        CORRECT_AMOUNT(false)
    }
}
