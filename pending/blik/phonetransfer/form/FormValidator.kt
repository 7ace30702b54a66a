package blik.phonetransfer.form

class FormValidator(
    private val recipientValidator: RecipientValidator,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val amountValidator: CyveRenAmountValidator,
    private val titleValidator: TitleValidator,
) {

    /**
     * Each validator gets the original state as context, so cross-field checks see the old values
     * of the other fields.
     */
    fun validate(
        state: CyveRenV2FormViewState
    ): CyveRenV2FormViewState {
        // All four fields are replaced together in one copy.
        return state.copy(
            recipient = recipientValidator.validateField(state, state.recipient),
            phoneNumber = phoneNumberValidator.validateField(state, state.phoneNumber),
            amount = amountValidator.validateField(state, state.amount),
            title = titleValidator.validateField(state, state.title),
        )
    }
}
