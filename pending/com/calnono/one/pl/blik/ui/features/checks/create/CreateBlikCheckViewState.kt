/*
 * Immutable snapshot of the create-check form: the inputs, their validation results and the
 * loading and button flags, plus the dropdown choices for expiry time.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import java.math.BigDecimal

data class CreateBlikCheckViewState(
    val amountInputValue: BigDecimal?,
    val expiryTimeInputValue: CreateBlikCheckViewModel.CheckExpirationTime,
    val nameInputValue: String?,
    val maxCheckAmount: String,
    val expiryTimeDropdownValues: List<CreateBlikCheckViewModel.CheckExpirationTime>,
    val amountInputValidationState: AmountError,
    val nameInputValidationState: NameInputValidationState,
    val buttonActive: Boolean,
    val loading: Boolean
) {

    /**
     * Position of the chosen expiry in the dropdown list, or -1 when that value is not in the
     * list.
     */
    val expiryTimeIndex
        get() = expiryTimeDropdownValues.indexOf(expiryTimeInputValue)

    companion object {
        // Starting form: nothing entered, 24-hour expiry, every expiry value in enum order, button
        // off and not loading.
        val DEFAULT = CreateBlikCheckViewState(
            amountInputValue = null,
            expiryTimeInputValue = CreateBlikCheckViewModel.CheckExpirationTime.HOURS_24,
            nameInputValue = null,
            maxCheckAmount = "",
            expiryTimeDropdownValues = CreateBlikCheckViewModel.CheckExpirationTime.values().toList(),
            amountInputValidationState = AmountError.CheckBoxStatePressed,
            nameInputValidationState = NameInputValidationState.NameValid,
            buttonActive = false,
            loading = false
        )
    }
}
