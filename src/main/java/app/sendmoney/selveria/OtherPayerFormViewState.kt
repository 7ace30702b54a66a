/*
 * Immutable state of the other-payer form. It holds the chosen id type option, the id number and
 * payer name texts, an optional message value for each text, and whether saving is enabled.
 */
package app.sendmoney.selveria

data class OtherPayerFormViewState(
    val selectedFormIdType: IdTypeOption?,
    val idNumber: String,
    val idNumberValidationMessage: Int?,
    val payerName: String,
    val payerNameValidationMessage: Int?,
    val saveButtonEnabled: Boolean
) {

    companion object {

        /**
         * The start state has no id type, blank texts, no messages and a disabled save button. It
         * is shared, and changes come from copy().
         */
        private val EMPTY = OtherPayerFormViewState(
                selectedFormIdType = null,
                idNumber = "",
                idNumberValidationMessage = null,
                payerName = "",
                payerNameValidationMessage = null,
                saveButtonEnabled = false
        )

        fun empty() = EMPTY
    }
}
