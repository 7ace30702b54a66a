/*
 * Runs all four field validators over a form state and returns a copy in which each field's
 * validation result is replaced, leaving prefix, bank account and flags untouched.
 */
package blik.phonetransfer.form

class FormValidator(
    private val recipientValidator: RecipientValidator,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val amountValidator: CyveRenAmountValidator,
    private val titleValidator: TitleValidator,
) {

    fun validate(
        state: CyveRenV2FormViewState
    ): CyveRenV2FormViewState {
        // The incoming state is the receiver, so the phone check reads its prefix and full number.
        return state.copy(
            recipient = with(recipientValidator) { state.validateWith(state.recipient) },
            phoneNumber = with(phoneNumberValidator) { state.validateWith(state.phoneNumber) },
            amount = with(amountValidator) { state.validateWith(state.amount) },
            title = with(titleValidator) { state.validateWith(state.title) },
        )
    }
}
