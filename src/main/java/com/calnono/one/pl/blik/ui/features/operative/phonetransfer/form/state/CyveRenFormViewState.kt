/*
 * Holds what the phone-transfer form shows: account and recipient texts, the entered phone number
 * and title, one validation state each for phone number and amount, and a loading flag.
 * isReadyToSubmit is true only when both validation states are their CORRECT values. The empty
 * state starts both at PENDING, so a fresh form is not ready.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.state

data class CyveRenFormViewState(
    val bankAccountName: String,
    val bankAccountBalance: String,
    val changeBankAccountButtonVisible: Boolean,
    val recipientName: String,
    val phoneNumber: String,
    val title: String,
    val phoneNumberValidationState: PhoneNumberValidationState,
    val amountValidationState: AmountValidationState,
    val loading: Boolean
) {

    enum class PhoneNumberValidationState {
        PENDING,
        EMPTY_NUMBER,
        TOO_SHORT_NUMBER,
        CORRECT_NUMBER
    }

    enum class AmountValidationState {
        PENDING,
        EMPTY_AMOUNT,
        TOO_SMALL_AMOUNT,
        TOO_BIG_AMOUNT,
        CORRECT_AMOUNT
    }

    /**
     * Loading is not consulted, so a state with loading true and both fields correct still returns
     * true.
     */
    fun isReadyToSubmit(): Boolean {
        return phoneNumberValidationState == PhoneNumberValidationState.CORRECT_NUMBER
                && amountValidationState == AmountValidationState.CORRECT_AMOUNT
    }

    companion object {

        private val EMPTY_STATE = CyveRenFormViewState(
            bankAccountName = "",
            bankAccountBalance = "",
            changeBankAccountButtonVisible = false,
            recipientName = "",
            phoneNumber = "",
            title = "",
            phoneNumberValidationState = PhoneNumberValidationState.PENDING,
            amountValidationState = AmountValidationState.PENDING,
            loading = false
        )

        /**
         * Returns the same shared instance every time; all fields are val, so derive new states
         * with copy.
         */
        val empty get() = EMPTY_STATE
    }
}
